// Stand-in for the Amazon APS/DTB ad SDK, an ad service not rebuilt here: the bid request. The synthetic
// lambda bodies that the app's merged runnables call keep their names and do nothing.
package com.amazon.device.ads;

public class DTBAdRequest {
    public static void Wr2h8HD23sF4zj6wHjEfO1S6s2(DTBAdRequest r) {
    }

    public static void X8JodzlHlAE8HuC0Gv9TNNf(DTBAdRequest r) {
    }

    public static void P02FdWW3iB9fVJV6(DTBAdRequest r, DtbMetrics metrics) {
    }
}
