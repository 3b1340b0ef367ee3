/*
 * Runnable that, when run, passes its stored DTBAdMRAIDBannerController and View to one static
 * controller method.
 */
package com.amazon.device.ads;

import android.view.View;

public final class VCyOmoZaWZzG7fdkIN7WiXYq implements Runnable
{

    public final DTBAdMRAIDBannerController K9FrrYNJHy58nnn;
    public final View cLHVUzdLXgc2rRGnE0;

    @Override
    public final void run()
    {
        DTBAdMRAIDBannerController.tByM7Ob7N5HDaWlgmEIL1J5C7Nepm(K9FrrYNJHy58nnn, cLHVUzdLXgc2rRGnE0);
        return;
    }

    /**
     * The view parameter is typed DTBAdView but is stored widened to View for the static call.
     */
    public VCyOmoZaWZzG7fdkIN7WiXYq(DTBAdMRAIDBannerController dtbadmraidbannercontroller, DTBAdView dtbadview)
    {
        K9FrrYNJHy58nnn = dtbadmraidbannercontroller;
        cLHVUzdLXgc2rRGnE0 = dtbadview;
    }
}
