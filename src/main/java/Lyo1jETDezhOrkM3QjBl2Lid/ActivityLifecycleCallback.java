package Lyo1jETDezhOrkM3QjBl2Lid;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.MainActivity;

/**
 * Offers the splash interstitial as MainActivity comes to the front: on the first resume when
 * splashOnOpen is set, and then on every splashOnResumeFreq-th resume after it.
 */
public final class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    public final AdManager manager;
    public int resumes = 0;

    public ActivityLifecycleCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!(activity instanceof MainActivity)) return;
        resumes++;
        long frequency = manager.config.splashOnResumeFreq;
        if ((resumes == 1 && manager.config.splashOnOpen) || (resumes > 1 && frequency > 0 && (resumes - 1) % frequency == 0))
            manager.showSplashDialog();
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
