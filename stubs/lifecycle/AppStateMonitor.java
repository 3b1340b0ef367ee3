// Plain stand-in for an internal class of Firebase Performance, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package lifecycle;

import java.util.HashSet;
import java.util.Set;

public class AppStateMonitor {
    private static AppStateMonitor instance;
    public final Set<Object> stateCallbacks = new HashSet<>();

    public static synchronized AppStateMonitor getInstance() {
        if (instance == null) instance = new AppStateMonitor();
        return instance;
    }
}
