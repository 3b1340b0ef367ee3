package Lyo1jETDezhOrkM3QjBl2Lid;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered when the user gave StartApp no consent. StartApp asks nothing of the activities then,
 * so every step is empty.
 */
public final class EmptyLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
