// Stand-in for the MPAndroidChart library the app bundled, which no registry here serves: a plain
// chart that keeps its settings, data and marker and draws each data set as a line; the names
// are those the files use.
package TDtwSyGQXCjm80UMy;

import android.content.res.Resources;

/** Chart utilities (Utils). */
public final class L6otJakvvRqqfBsewBblCC12 {
    /** Density-independent pixels to pixels. */
    public static float X8JodzlHlAE8HuC0Gv9TNNf(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
