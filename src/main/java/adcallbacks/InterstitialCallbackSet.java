package adcallbacks;

/**
 * The callbacks waiting on full-screen ads, in the order the listeners try them: the splash on
 * open, the exit on back, a preload, then the game's; resetTimer waits on the rewarded ad.
 */
public final class InterstitialCallbackSet {
    public AdEventCallback onClosedCallback;
    public AdEventCallback deferredCallback;
    public AdEventCallback preloadCallback;
    public AdEventCallback fallback;
    public AdEventCallback resetTimer;
}
