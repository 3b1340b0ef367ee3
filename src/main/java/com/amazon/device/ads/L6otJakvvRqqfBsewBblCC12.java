/*
 * Runnable that calls one of two static DTBAdMRAIDBannerController methods on a stored controller,
 * chosen by an int fixed at construction.
 */
package com.amazon.device.ads;

// Referenced classes of package com.amazon.device.ads:
//            DTBAdMRAIDBannerController

public final class L6otJakvvRqqfBsewBblCC12
    implements Runnable {

    public final DTBAdMRAIDBannerController cLHVUzdLXgc2rRGnE0;

    @Override
    public final void run() {
        // Only 0 selects the first method; any other value, such as 1 or -1, falls to the default
        // branch.
        switch (K9FrrYNJHy58nnn) {
            case 0:
                DTBAdMRAIDBannerController.jg9q7IZnJXOoIhssqaZ53exbv8o(this.cLHVUzdLXgc2rRGnE0);
                return;

            default:
                DTBAdMRAIDBannerController.bWCX0z7a5mL3(this.cLHVUzdLXgc2rRGnE0);
                return;
        }
    }

    public L6otJakvvRqqfBsewBblCC12(DTBAdMRAIDBannerController dtbadmraidbannercontroller,int i) {
        K9FrrYNJHy58nnn = i;
        cLHVUzdLXgc2rRGnE0 = dtbadmraidbannercontroller;
    }

    public final int K9FrrYNJHy58nnn;
}
