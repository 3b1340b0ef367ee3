/*
 * Runnable that runs one of four static DTBAdMRAIDBannerController methods on a stored controller,
 * selected by an action code.
 */
package com.amazon.device.ads;

public final class xJdsHhxDzny8ic7VzW implements Runnable {
	
    public final int K9FrrYNJHy58nnn;
    public final DTBAdMRAIDBannerController cLHVUzdLXgc2rRGnE0;

    @Override
    public final void run() {
        // Codes 0, 1 and 2 each choose a distinct method; every other code, for example 3 or 7,
        // uses the default branch.
        switch (K9FrrYNJHy58nnn) {

            case 0:
                DTBAdMRAIDBannerController.DblOGQzHpHHfkYstxc6NgcuTMOXs(cLHVUzdLXgc2rRGnE0);
            	return;

            case 1:
                DTBAdMRAIDBannerController.K9FrrYNJHy58nnn(cLHVUzdLXgc2rRGnE0);
            	return;

            case 2:
                DTBAdMRAIDBannerController.ZoMYACQuraQ1P1LvtnCQlg(cLHVUzdLXgc2rRGnE0);
            	return;

            default:
                DTBAdMRAIDBannerController.XbnnKNBPRxatgGff2(cLHVUzdLXgc2rRGnE0);
        
        }
    }

    public xJdsHhxDzny8ic7VzW(DTBAdMRAIDBannerController dtbadmraidbannercontroller,int action) {
        K9FrrYNJHy58nnn = action;
        cLHVUzdLXgc2rRGnE0 = dtbadmraidbannercontroller;
    }
}
