// Stand-in for the StartApp (Start.io) ad SDK, which no registry here serves: it answers no fill
// unless a test makes an ad available, and showing one calls back as the SDK would.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public final class StartAppAd implements Ad {
    public enum AdMode { AUTOMATIC, REWARDED_VIDEO }

    static boolean splashDisabled;
    private boolean ready;
    private AdMode mode = AdMode.AUTOMATIC;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void loadAd(AdEventListener listener) {
        ready = StartAppSDK.canFill();
        if (listener == null) return;
        if (ready) listener.onReceiveAd(this);
        else listener.onFailedToReceiveAd(this);
    }

    public void loadAd(AdMode adMode) {
        mode = adMode;
        loadAd((AdEventListener) null);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    /** Displayed, then hidden once the main looper runs; a rewarded video completes first. */
    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            if (listener != null) listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        StartAppSDK.fills = false;
        if (listener != null) listener.adDisplayed(this);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mode == AdMode.REWARDED_VIDEO && videoListener != null) videoListener.onVideoCompleted();
            if (listener != null) listener.adHidden(this);
        });
        return true;
    }
}
