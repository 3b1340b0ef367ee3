// Stand-in for the public API of the Appodeal ad SDK, which no registry here serves: it answers no
// fill unless a test makes an ad type available, and showing one calls back as the SDK would.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;

    static String appKey;
    static int initializedTypes;
    static int autoCacheOff;
    static int availableTypes;
    static int loadedTypes;
    static int bannerViewId;
    private static BannerCallbacks bannerCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    /** A test's own call: loads of these ad types fill from now on. */
    public static void makeAdAvailable(int adTypes) {
        availableTypes |= adTypes;
        if (appKey != null) cacheAll(adTypes & ~autoCacheOff & initializedTypes);
    }

    public static String getVersion() {
        // Fixed here; the SDK returns its own version string.
        return "stand-in";
    }

    public static void setAutoCache(int adTypes, boolean autoCache) {
        if (autoCache) autoCacheOff &= ~adTypes;
        else autoCacheOff |= adTypes;
    }

    public static void initialize(Activity activity, String key, int adTypes, boolean consent) {
        appKey = key;
        initializedTypes = adTypes;
        // Activity and consent are ignored here, and no ad network starts as in the SDK; loads
        // fill only for types made available.
        cacheAll(adTypes & ~autoCacheOff);
    }

    public static void cache(Activity activity, int adTypes) {
        cacheAll(adTypes);
    }

    private static void cacheAll(int adTypes) {
        if ((adTypes & BANNER) != 0) load(BANNER);
        if ((adTypes & INTERSTITIAL) != 0) load(INTERSTITIAL);
        if ((adTypes & REWARDED_VIDEO) != 0) load(REWARDED_VIDEO);
    }

    private static void load(int type) {
        boolean fills = appKey != null && (availableTypes & type) != 0;
        if (fills) loadedTypes |= type;
        if (type == BANNER && bannerCallbacks != null) {
            if (fills) bannerCallbacks.onBannerLoaded(50, false);
            else bannerCallbacks.onBannerFailedToLoad();
        } else if (type == INTERSTITIAL && interstitialCallbacks != null) {
            if (fills) interstitialCallbacks.onInterstitialLoaded(false);
            else interstitialCallbacks.onInterstitialFailedToLoad();
        } else if (type == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
            if (fills) rewardedVideoCallbacks.onRewardedVideoLoaded(false);
            else rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
        }
    }

    public static boolean isLoaded(int adTypes) {
        return (loadedTypes & adTypes) != 0;
    }

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    /** Shows a loaded ad: a banner goes into the banner view; full-screen ads close on the next loop. */
    public static boolean show(Activity activity, int adType) {
        int type = adType == BANNER_VIEW ? BANNER : adType;
        if (!isLoaded(type)) {
            if (type == INTERSTITIAL && interstitialCallbacks != null) interstitialCallbacks.onInterstitialShowFailed();
            if (type == REWARDED_VIDEO && rewardedVideoCallbacks != null) rewardedVideoCallbacks.onRewardedVideoShowFailed();
            if (type == BANNER && bannerCallbacks != null) bannerCallbacks.onBannerShowFailed();
            return false;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (type == BANNER) {
            ViewGroup container = activity.findViewById(bannerViewId);
            // A blank view replaces the banner the SDK would show.
            if (container != null && container.getChildCount() == 0) container.addView(new View(activity));
            if (bannerCallbacks != null) bannerCallbacks.onBannerShown();
        } else if (type == INTERSTITIAL) {
            loadedTypes &= ~INTERSTITIAL;
            InterstitialCallbacks callbacks = interstitialCallbacks;
            if (callbacks != null) {
                callbacks.onInterstitialShown();
                // Closes by itself on the next main-loop turn, while the SDK waits for the user to
                // close the ad.
                main.post(callbacks::onInterstitialClosed);
            }
        } else if (type == REWARDED_VIDEO) {
            loadedTypes &= ~REWARDED_VIDEO;
            RewardedVideoCallbacks callbacks = rewardedVideoCallbacks;
            if (callbacks != null) {
                callbacks.onRewardedVideoShown();
                main.post(() -> {
                    // A fixed reward here, where the SDK reports the reward set up for the app.
                    callbacks.onRewardedVideoFinished(1, "reward");
                    callbacks.onRewardedVideoClosed(true);
                });
            }
        }
        return true;
    }
}
