// Stand-in for the Amazon APS/DTB ad SDK, an ad service not rebuilt here: the MRAID banner controller. The synthetic
// lambda bodies that the app's merged runnables call keep their names and do nothing.
package com.amazon.device.ads;

import android.view.View;
import java.util.Map;

public class DTBAdMRAIDBannerController {
    public static void jg9q7IZnJXOoIhssqaZ53exbv8o(DTBAdMRAIDBannerController c) {
    }

    public static void bWCX0z7a5mL3(DTBAdMRAIDBannerController c) {
    }

    public static void YBpCfFBpGou4e9RTOn(DTBAdMRAIDBannerController c) {
    }

    public static void DblOGQzHpHHfkYstxc6NgcuTMOXs(DTBAdMRAIDBannerController c) {
    }

    public static void K9FrrYNJHy58nnn(DTBAdMRAIDBannerController c) {
    }

    public static void ZoMYACQuraQ1P1LvtnCQlg(DTBAdMRAIDBannerController c) {
    }

    public static void XbnnKNBPRxatgGff2(DTBAdMRAIDBannerController c) {
    }

    public static void tByM7Ob7N5HDaWlgmEIL1J5C7Nepm(DTBAdMRAIDBannerController c, View view) {
    }

    public static void cLHVUzdLXgc2rRGnE0(DTBAdMRAIDBannerController c, int value, boolean flag) {
    }

    public static void Si7bY9cptVT5uNtBnPuEkkIob(DTBAdMRAIDBannerController c, int value, boolean flag) {
    }

    public static void mkrkeNdlipFch4U(DTBAdMRAIDBannerController c, Map<?, ?> properties) {
    }
}
