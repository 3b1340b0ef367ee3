// Stand-in for Cloud Functions for Firebase, which no registry here serves: a callable runs the
// function of that name from this folder in-process; a name with none fails as the server would.
package com.google.firebase.functions;

/** A callable that failed: its code and the details the function gave. */
public final class FirebaseFunctionsException extends Exception {
    public enum Code { NOT_FOUND, INVALID_ARGUMENT, INTERNAL }

    public final Code code;
    public final Object details;

    public FirebaseFunctionsException(String message, Code code, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
