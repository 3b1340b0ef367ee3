// Stand-in for the logger of the IAB VAST/MRAID ad player library that the app bundled.
package logging;

import android.util.Log;

public final class JsLogger {
    private JsLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
