/*
 * Runnable that, by an action code, invokes a static method on either a DTBAdRequest or a
 * DTBInterstitialActivity held as an untyped Object.
 */
package com.amazon.device.ads;

// Referenced classes of package com.amazon.device.ads:
//            DTBAdRequest, DTBInterstitialActivity

public final class dEoB7troLcl2OZJBDt6vSAKU527V
    implements Runnable
{
	
    public final int K9FrrYNJHy58nnn;
    public final Object cLHVUzdLXgc2rRGnE0;

    @Override
    public final void run()
    {
    	
    // Action 0 needs a DTBAdRequest. Any other code treats the object as a
    // DTBInterstitialActivity, and a mismatched type fails the cast.
    switch (K9FrrYNJHy58nnn) {

    	case 0:
            DTBAdRequest.X8JodzlHlAE8HuC0Gv9TNNf((DTBAdRequest)cLHVUzdLXgc2rRGnE0);
            return;

        default:
            DTBInterstitialActivity.P02FdWW3iB9fVJV6((DTBInterstitialActivity)cLHVUzdLXgc2rRGnE0);
    	}
    	
    }

    public dEoB7troLcl2OZJBDt6vSAKU527V(Object obj,int action)
    {
        this.K9FrrYNJHy58nnn = action;
        cLHVUzdLXgc2rRGnE0 = obj;
    }
}
