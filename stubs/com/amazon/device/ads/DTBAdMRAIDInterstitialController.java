// Stand-in for the Amazon APS/DTB ad SDK, an ad service not rebuilt here: the MRAID interstitial controller. The synthetic
// lambda bodies that the app's merged runnables call keep their names and do nothing.
package com.amazon.device.ads;

public class DTBAdMRAIDInterstitialController {
    public static void mkrkeNdlipFch4U(DTBAdMRAIDInterstitialController c) {
    }

    public static void tByM7Ob7N5HDaWlgmEIL1J5C7Nepm(DTBAdMRAIDInterstitialController c) {
    }

    public static void LCV9rdAF63PesrIohe(DTBAdMRAIDInterstitialController c) {
    }
}
