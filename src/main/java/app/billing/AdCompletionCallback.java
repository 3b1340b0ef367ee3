package app.billing;

import adcallbacks.AdEventCallback;

/**
 * Waits on the networks that requestInterstitial asked to load: with the splash on open, the first
 * ad that loads is offered in the splash dialog, and the wait ends when that ad closes or when every
 * network failed; without it, the wait ends at the first load.
 */
public class AdCompletionCallback extends AdEventCallback {
    public int pending;
    public final Lyo1jETDezhOrkM3QjBl2Lid.AdManager manager;

    public AdCompletionCallback(Lyo1jETDezhOrkM3QjBl2Lid.AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded() {
        if (manager.config.splashOnOpen) manager.showSplashDialog();
        else onAdClosed();
    }

    @Override
    public void onAdFailed() {
        if (--pending <= 0) onAdClosed();
    }

    @Override
    public void onAdHidden() {
        onAdClosed();
    }

    @Override
    public void onAdNotDisplayed() {
        onAdClosed();
    }

    /** The splash is over: this callback leaves its slot, so later ads go to the screens' own. */
    public void onAdClosed() {
        if (manager.interstitialCallbacks.onClosedCallback == this) manager.interstitialCallbacks.onClosedCallback = null;
    }
}
