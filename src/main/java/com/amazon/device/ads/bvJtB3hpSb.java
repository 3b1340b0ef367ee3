/*
 * Runnable that calls either a DTBAdMRAIDInterstitialController method or a DtbMetrics.Submitter
 * method on its stored object, depending on the action code.
 */
package com.amazon.device.ads;

// Referenced classes of package com.amazon.device.ads:
//            DTBAdMRAIDInterstitialController, DtbMetrics

public final class bvJtB3hpSb implements Runnable {
	
    public final int K9FrrYNJHy58nnn;
    public final Object cLHVUzdLXgc2rRGnE0;

    @Override
    public final void run() {
    	
    // Only action 0 reaches the interstitial branch; every other value casts the object to
    // DtbMetrics.Submitter.
    switch (K9FrrYNJHy58nnn) {

        	case 0:
                DTBAdMRAIDInterstitialController.LCV9rdAF63PesrIohe((DTBAdMRAIDInterstitialController)cLHVUzdLXgc2rRGnE0);
                return;

            default:
                DtbMetrics.Submitter.P02FdWW3iB9fVJV6((DtbMetrics.Submitter)cLHVUzdLXgc2rRGnE0);
    	}
    }

    public bvJtB3hpSb(Object obj,int action) {
        this.K9FrrYNJHy58nnn = action;
        cLHVUzdLXgc2rRGnE0 = obj;
    }
}
