// Stand-in for the Amazon APS/DTB ad SDK, an ad service not rebuilt here: the metrics processor. The synthetic
// lambda bodies that the app's merged runnables call keep their names and do nothing.
package com.amazon.device.ads;

import java.util.List;

public class DTBMetricsProcessor {
    public static void P02FdWW3iB9fVJV6(DTBMetricsProcessor p) {
    }

    public static void Wr2h8HD23sF4zj6wHjEfO1S6s2(DTBMetricsProcessor p, List<?> metrics) {
    }
}
