// Plain stand-in for an internal class of Firebase Remote Config, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package settings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

/** The remote config client's caches. */
public class Prefs {
    public final Cache fetchedCache = new Cache();
    public final Cache activeCache = new Cache();
    public Executor executor;

    public static class Cache {
        public Task<configdata.ConfigSnapshot> load() {
            return Tasks.forResult(new configdata.ConfigSnapshot());
        }
    }
}
