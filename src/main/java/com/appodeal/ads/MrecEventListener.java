/*
 * Bridges MREC ad events to the app. Each event override logs a verbose entry under the Mrec tag,
 * then forwards to the matching MrecCallbacks method if callbacks has been set.
 */
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.LogConstants;
import com.appodeal.ads.utils.Log;

public final class MrecEventListener extends AdEvents.Listener {

    /**
     * This is set from outside, and while it is null, events are logged but not delivered.
     */
    public MrecCallbacks callbacks;

    @Override
    public final void onLoaded(AdRequest adRequest, AdObject adObject) {
        // The precache status is read from the loaded object's ad unit, both for the log text and
        // for the callback.
        Log.log("Mrec", LogConstants.EVENT_NOTIFY_LOADED, String.format("isPrecache: %s", adObject.adUnit.isPrecache()), Log.LogLevel.verbose);
        if (callbacks != null) {
            // Only the precache flag reaches the callback, while the request and the ad object
            // stay internal.
            callbacks.onMrecLoaded(adObject.adUnit.isPrecache());
        }
    }

    @Override
    public final void onClicked(AdRequest adRequest, AdObject adObject, Object data) {
        // The click data argument is ignored, and only the event itself is reported.
        Log.log("Mrec", LogConstants.EVENT_NOTIFY_CLICKED, Log.LogLevel.verbose);
        if (callbacks != null) {
            callbacks.onMrecClicked();
        }
    }

    @Override
    public final void onExpired(AdRequest adRequest, AdObject adObject) {
        Log.log("Mrec", LogConstants.EVENT_NOTIFY_EXPIRED, Log.LogLevel.verbose);
        if (callbacks != null) {
            callbacks.onMrecExpired();
        }
    }

    @Override
    public final void onLoadFailed(AdRequest adRequest, AdObject adObject) {
        Log.log("Mrec", LogConstants.EVENT_NOTIFY_LOAD_FAILED, Log.LogLevel.verbose);
        if (callbacks != null) {
            callbacks.onMrecFailedToLoad();
        }
    }

    @Override
    public final void onShowFailed(AdRequest adRequest, AdObject adObject, Object data) {
        Log.log("Mrec", LogConstants.EVENT_NOTIFY_SHOW_FAILED, Log.LogLevel.verbose);
        if (callbacks != null) {
            callbacks.onMrecShowFailed();
        }
    }

    @Override
    public final void onShown(AdRequest adRequest, AdObject adObject, Object data) {
        Log.log("Mrec", LogConstants.EVENT_NOTIFY_SHOWN, Log.LogLevel.verbose);
        if (callbacks != null) {
            callbacks.onMrecShown();
        }
    }
}
