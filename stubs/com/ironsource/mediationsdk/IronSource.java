// Stand-in for the IronSource mediation SDK, which no registry here serves: it answers no fill
// unless a test makes an ad available, and showing one calls back as the SDK would.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Keeps the SDK's state in static fields and calls back on the caller's thread: loadInterstitial
 * reports ready or a 509 no-fill error before it returns, where IronSource loads over the network
 * and answers later; init only records the key, with no network setup, and onResume and onPause do
 * nothing, unlike the SDK, which forwards these lifecycle calls.
 */
public final class IronSource {
    static String appKey;
    static boolean consent;
    static boolean interstitialAvailable;
    static boolean rewardedAvailable;
    static boolean bannerAvailable;
    private static boolean interstitialReady;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;

    /** A test's own calls: the next loads fill. */
    public static void makeInterstitialAvailable() {
        interstitialAvailable = true;
    }

    public static void makeRewardedVideoAvailable() {
        rewardedAvailable = true;
        if (rewardedVideoListener != null) rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
    }

    public static void makeBannerAvailable() {
        bannerAvailable = true;
    }

    static IronSourceError noFill() {
        return new IronSourceError(509, "No fill");
    }

    public static void init(Activity activity, String key) {
        appKey = key;
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setConsent(boolean value) {
        consent = value;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = interstitialAvailable;
        if (interstitialListener == null) return;
        if (interstitialReady) interstitialListener.onInterstitialAdReady();
        else interstitialListener.onInterstitialAdLoadFailed(noFill());
    }

    public static boolean isInterstitialReady() {
        return appKey != null && interstitialReady;
    }

    public static void showInterstitial() {
        if (interstitialListener == null) return;
        if (!isInterstitialReady()) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "No ad to show"));
            return;
        }
        interstitialReady = interstitialAvailable = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        InterstitialListener listener = interstitialListener;
        new Handler(Looper.getMainLooper()).post(listener::onInterstitialAdClosed);
    }

    public static boolean isRewardedVideoAvailable() {
        return appKey != null && rewardedAvailable;
    }

    public static void showRewardedVideo() {
        RewardedVideoListener listener = rewardedVideoListener;
        if (listener == null) return;
        if (!isRewardedVideoAvailable()) {
            listener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ad to show"));
            return;
        }
        rewardedAvailable = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAvailabilityChanged(false);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo", "Virtual Item", 1));
            listener.onRewardedVideoAdClosed();
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        banner.load(appKey != null && bannerAvailable);
    }
}
