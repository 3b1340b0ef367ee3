// Stand-in for Cloud Functions for Firebase, which no registry here serves: a callable runs the
// function of that name from this folder in-process; a name with none fails as the server would.
package com.google.firebase.functions;

public final class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
