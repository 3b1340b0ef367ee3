package Lyo1jETDezhOrkM3QjBl2Lid;

import adcallbacks.AdEventCallback;

import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import java.util.function.Supplier;

/**
 * kind 0: a StartApp rewarded video that played to its end earns the reward of the waiting
 * callback. kind 12: the index backfill's transaction, run by the persistence layer.
 */
public final class VideoOrBackfillCallback implements VideoListener, Supplier<Object> {
    public final Object target;
    public final int kind;

    public VideoOrBackfillCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onVideoCompleted() {
        ((AdEventCallback) target).onRewardEarned();
    }

    @Override
    public Object get() {
        return ((indexing.Backfiller) target).backfill();
    }
}
