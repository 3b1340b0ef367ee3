// Stand-in for Cloud Functions for Firebase, which no registry here serves: a callable runs the
// function of that name from this folder in-process; a name with none fails as the server would.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        try {
            if ("getProfileData".equals(name)) {
                return Tasks.forResult(new HttpsCallableResult(ProfileDataFunction.call((java.util.Map<?, ?>) data)));
            }
            throw new FirebaseFunctionsException("NOT_FOUND", FirebaseFunctionsException.Code.NOT_FOUND, name);
        } catch (FirebaseFunctionsException e) {
            return Tasks.forException(e);
        }
    }
}
