// Stand-in for the Amazon APS/DTB ad SDK, an ad service not rebuilt here: the metrics record and its submitter. The synthetic
// lambda bodies that the app's merged runnables call keep their names and do nothing.
package com.amazon.device.ads;

public class DtbMetrics {
    public static class Submitter {
        public static void P02FdWW3iB9fVJV6(Submitter s) {
        }
    }
}
