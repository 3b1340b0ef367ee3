package adcallbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered while a full-screen ad shows, so that the activities the ad opens pass through the
 * application's lifecycle callbacks; it has nothing to do for them.
 */
public final class RewardedCallbackSet implements Application.ActivityLifecycleCallbacks {
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
