package com.appodeal.ads;

public final class ModulesFactory extends RequestSupport.Lambda implements RequestTask.Invokable {

    public static final ModulesFactory INSTANCE = new ModulesFactory();

    public ModulesFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call fetches the controllers again and lists six, one per ad type.
        return CollectionSupport.Lists.listOf(new AdController[]{InterstitialAdHolder.getController(), Native.getController(), BannerAdHolder.getController(), VideoAdManager.getVideoAdType(), RewardedVideoHolder.getRewardedController(), MrecAdHolder.getController()});
    }
}
