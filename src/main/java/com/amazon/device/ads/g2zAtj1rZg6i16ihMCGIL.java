/*
 * Runnable that dispatches to one of five static methods by a code given first in the constructor.
 * Each method takes a target object plus one argument. Both are stored as Object and cast at run
 * time to the pair the selected method needs, such as a DTBAdRequest with DtbMetrics, or a
 * DTBMetricsProcessor with a List.
 */
package com.amazon.device.ads;

import java.util.List;
import java.util.Map;

public final class g2zAtj1rZg6i16ihMCGIL implements Runnable {

    public final int K9FrrYNJHy58nnn;
    public final Object cLHVUzdLXgc2rRGnE0;
    public final Object Rm7fjbNtOngmODRoHPBQ;

    @Override
    public final void run() {
        // Codes 1 and 3 both take a String as the second argument, but on different targets. Codes
        // outside 0 to 3 fall to the DTBMetricsProcessor branch, where second must be a List.
        switch (K9FrrYNJHy58nnn) {

            case 0:
                DTBAdMRAIDBannerController.mkrkeNdlipFch4U(
                        (DTBAdMRAIDBannerController) cLHVUzdLXgc2rRGnE0,
                        (Map) Rm7fjbNtOngmODRoHPBQ
                );
                return;

            case 1:
                DTBAdMRAIDController.Wr2h8HD23sF4zj6wHjEfO1S6s2(
                        (DTBAdMRAIDController) cLHVUzdLXgc2rRGnE0,
                        (String) Rm7fjbNtOngmODRoHPBQ
                );
                return;

            case 2:
                DTBAdRequest.P02FdWW3iB9fVJV6(
                        (DTBAdRequest) cLHVUzdLXgc2rRGnE0,
                        (DtbMetrics) Rm7fjbNtOngmODRoHPBQ
                );
                return;

            case 3:
                DTBAdView.WebBridge.P02FdWW3iB9fVJV6(
                        (DTBAdView.WebBridge) cLHVUzdLXgc2rRGnE0,
                        (String) Rm7fjbNtOngmODRoHPBQ
                );
                return;

            default:
                DTBMetricsProcessor.Wr2h8HD23sF4zj6wHjEfO1S6s2(
                        (DTBMetricsProcessor) cLHVUzdLXgc2rRGnE0,
                        (List) Rm7fjbNtOngmODRoHPBQ
                );
        }
    }

    public g2zAtj1rZg6i16ihMCGIL(int which, Object first, Object second) {
        this.K9FrrYNJHy58nnn = which;
        this.cLHVUzdLXgc2rRGnE0 = first;
        this.Rm7fjbNtOngmODRoHPBQ = second;
    }
}
