/*
 * Touch listener that hands each touch event to one of three static handlers, chosen by a stored
 * int, and returns that handler's result as its own.
 */
package com.amazon.device.ads;

import android.view.MotionEvent;
import android.view.View;

// Referenced classes of package com.amazon.device.ads:
//            DTBAdMRAIDController, DTBAdMRAIDExpandedController, DTBAdView

public final class ipF947AqutW3PWGWPT
    implements android.view.View.OnTouchListener
{
	
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // The returned boolean tells the View whether the event was consumed. Codes 0 and 1 route
        // to the MRAID and expanded controllers; any other value treats the object as a DTBAdView.
        switch (K9FrrYNJHy58nnn) {
        	
        	case 0:
                return DTBAdMRAIDController.X8JodzlHlAE8HuC0Gv9TNNf((DTBAdMRAIDController)cLHVUzdLXgc2rRGnE0, view, motionevent);

            case 1:
                return DTBAdMRAIDExpandedController.mkrkeNdlipFch4U((DTBAdMRAIDExpandedController)cLHVUzdLXgc2rRGnE0, view, motionevent);

            default:
                return DTBAdView.Wr2h8HD23sF4zj6wHjEfO1S6s2((DTBAdView)cLHVUzdLXgc2rRGnE0, view, motionevent);
        }
    }

    public final int K9FrrYNJHy58nnn;
    public final Object cLHVUzdLXgc2rRGnE0;

    public ipF947AqutW3PWGWPT(Object obj,int i)
    {
        K9FrrYNJHy58nnn = i;
        cLHVUzdLXgc2rRGnE0 = obj;
    }
}
