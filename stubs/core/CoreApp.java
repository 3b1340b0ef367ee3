// Plain stand-in for an internal class of the Firebase core, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package core;

import android.content.Context;

/** A configured app. */
public class CoreApp {
    public Context applicationContext;
    public Options options = new Options();

    public void ensureActive() {
    }

    public static class Options {
        public String appId;
    }
}
