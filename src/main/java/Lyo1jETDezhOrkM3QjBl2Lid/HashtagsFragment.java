package Lyo1jETDezhOrkM3QjBl2Lid;

import adcallbacks.AdEventCallback;

import com.startapp.sdk.adsbase.adlisteners.VideoListener;

/**
 * A StartApp rewarded video that played to its end earns the reward of the waiting callback.
 */
public final class HashtagsFragment implements VideoListener {
    public final AdEventCallback callback;
    public final int kind;

    public HashtagsFragment(AdEventCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onVideoCompleted() {
        callback.onRewardEarned();
    }
}
