// Plain stand-in for an internal class of the ExoPlayer-like media player that the app bundled,
// which no registry here serves; the app's merged classes name it, and nothing in the app runs it.
package mediautil;

import android.os.Build;

public class MediaUtil {
    public static final int sdkLevel = Build.VERSION.SDK_INT;
}
