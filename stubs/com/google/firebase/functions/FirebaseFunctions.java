// Stand-in for Cloud Functions for Firebase, which no registry here serves: a callable runs the
// function of that name from this folder in-process; a name with none fails as the server would.
package com.google.firebase.functions;

public final class FirebaseFunctions {
    private static FirebaseFunctions instance;

    private FirebaseFunctions() {
    }

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) instance = new FirebaseFunctions();
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
