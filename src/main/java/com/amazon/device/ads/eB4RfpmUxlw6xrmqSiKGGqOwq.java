/*
 * Runnable that forwards a banner controller, together with an int and a boolean captured at
 * construction, to one of two static DTBAdMRAIDBannerController methods.
 */
package com.amazon.device.ads;

// Referenced classes of package com.amazon.device.ads:
//            DTBAdMRAIDBannerController

public final class eB4RfpmUxlw6xrmqSiKGGqOwq
    implements Runnable {
	
    public final int K9FrrYNJHy58nnn;
    public final DTBAdMRAIDBannerController cLHVUzdLXgc2rRGnE0;
    public final int Rm7fjbNtOngmODRoHPBQ;
    public final boolean ZoMYACQuraQ1P1LvtnCQlg;

    @Override
    public final void run() {
        // Both branches receive the same three arguments; only the chosen method differs, with 0
        // picking the first and any other action the second.
        switch (K9FrrYNJHy58nnn) {
        	
            case 0:
                DTBAdMRAIDBannerController.cLHVUzdLXgc2rRGnE0(cLHVUzdLXgc2rRGnE0, Rm7fjbNtOngmODRoHPBQ, ZoMYACQuraQ1P1LvtnCQlg);
            	return;

            default:
                DTBAdMRAIDBannerController.Si7bY9cptVT5uNtBnPuEkkIob(cLHVUzdLXgc2rRGnE0, Rm7fjbNtOngmODRoHPBQ, ZoMYACQuraQ1P1LvtnCQlg);
        }
    }

    /**
     * The action code is the last parameter here, unlike the (obj, action) order used by the other
     * dispatchers in this package.
     */
    public eB4RfpmUxlw6xrmqSiKGGqOwq(DTBAdMRAIDBannerController dtbadmraidbannercontroller,int value, boolean flag,int action) {
        K9FrrYNJHy58nnn = action;
        cLHVUzdLXgc2rRGnE0 = dtbadmraidbannercontroller;
        this.Rm7fjbNtOngmODRoHPBQ = value;
        this.ZoMYACQuraQ1P1LvtnCQlg = flag;
    }
}
