/*
 * Runnable that dispatches on an action code to one of four static methods, each taking a
 * different DTB type. It casts the shared Object field to the type that method expects.
 */
package com.amazon.device.ads;

// Referenced classes of package com.amazon.device.ads:
//            DTBAdMRAIDController, DTBAdMRAIDInterstitialController, DTBAdRequest, DTBMetricsConfiguration

public final class bCwuPirLujLqVZXvW4yKzDP2qTP
    implements Runnable {
	
    public final int K9FrrYNJHy58nnn;
    public final Object cLHVUzdLXgc2rRGnE0;

    @Override
    public final void run() {
    	
        // The cast must match the action: for example, action 2 needs a DTBAdRequest, or run
        // throws ClassCastException. Every value other than 0, 1 and 2 reaches the
        // DTBMetricsConfiguration branch.
        switch (K9FrrYNJHy58nnn) {
            case 0:
                DTBAdMRAIDController.DtdpyyEExH8a8qE998AKE16fdC8g((DTBAdMRAIDController)cLHVUzdLXgc2rRGnE0);
            	return;

            case 1:
                DTBAdMRAIDInterstitialController.mkrkeNdlipFch4U((DTBAdMRAIDInterstitialController)cLHVUzdLXgc2rRGnE0);
            	return;

            case 2:
                DTBAdRequest.Wr2h8HD23sF4zj6wHjEfO1S6s2((DTBAdRequest)cLHVUzdLXgc2rRGnE0);
            	return;

            default:
                DTBMetricsConfiguration.P02FdWW3iB9fVJV6((DTBMetricsConfiguration)cLHVUzdLXgc2rRGnE0);
        }
        
    }

    public bCwuPirLujLqVZXvW4yKzDP2qTP(Object obj,int action) {
        this.K9FrrYNJHy58nnn = action;
        cLHVUzdLXgc2rRGnE0 = obj;
    }
}
