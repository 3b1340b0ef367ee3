/*
 * Runnable that picks one of six static methods across several DTB classes by an action code set
 * in the constructor. It casts the stored target object to the class that method expects.
 */
package com.amazon.device.ads;

public final class bHXLBAupRCsAB implements Runnable {
	
    public final int K9FrrYNJHy58nnn;
    public final Object cLHVUzdLXgc2rRGnE0;

    @Override
    public final void run() {
        // Codes 0 to 4 each map to their own branch. Any other code, including 5 or a negative,
        // goes to DTBMetricsProcessor, so the target must then be a DTBMetricsProcessor or the
        // cast fails.
        switch (K9FrrYNJHy58nnn) {
            case 0:
                DTBAdMRAIDBannerController.YBpCfFBpGou4e9RTOn((DTBAdMRAIDBannerController)cLHVUzdLXgc2rRGnE0);
                return;

            case 1:
                DTBAdMRAIDController.P02FdWW3iB9fVJV6((DTBAdMRAIDController)cLHVUzdLXgc2rRGnE0);
                return;

            case 2:
                DTBAdMRAIDInterstitialController.tByM7Ob7N5HDaWlgmEIL1J5C7Nepm((DTBAdMRAIDInterstitialController)cLHVUzdLXgc2rRGnE0);
                return;

            case 3:
                DTBBidInspector$1.P02FdWW3iB9fVJV6((DTBBidInspector$1)cLHVUzdLXgc2rRGnE0);
                return;

            case 4:
                DTBAdRequest.X8JodzlHlAE8HuC0Gv9TNNf((DTBAdRequest)cLHVUzdLXgc2rRGnE0);
                return;

            default:
                DTBMetricsProcessor.P02FdWW3iB9fVJV6((DTBMetricsProcessor)cLHVUzdLXgc2rRGnE0);
                return;
            	
        }
    }

    public bHXLBAupRCsAB(Object obj,int action) {
        this.K9FrrYNJHy58nnn = action;
        cLHVUzdLXgc2rRGnE0 = obj;
    }
}
