package adcallbacks;

/**
 * What a screen hears of an ad it waits for. Each network's listener tells the first callback it
 * holds; a callback overrides only the events it needs.
 */
public abstract class AdEventCallback {
    public void onAdLoaded() {}
    public void onAdFailed() {}
    public void onAdClicked() {}
    public void onAdDisplayed() {}
    public void onAdHidden() {}
    public void onAdNotDisplayed() {}
    public void onRewardEarned() {}
}
