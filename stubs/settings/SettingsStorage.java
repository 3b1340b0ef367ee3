// Plain stand-in for an internal class of Firebase Remote Config, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package settings;

import android.content.Context;

public class SettingsStorage {
    public Context context;
    public String fileName;
}
