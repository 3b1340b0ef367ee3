// Plain stand-in for an internal class of Firebase Performance, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package perf;

import android.content.Context;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Sends performance events once it is set up. */
public class TransportController {
    public static TransportController instance;
    public core.CoreApp app;
    public Context ctLower;
    public String networkOrder;
    public config.PerfConfig perfConfig;
    public RateLimiter rateLimiter;
    public lifecycle.AppStateMonitor appStateMonitor;
    public inject.Provider<datatransport.TransportFactory> transportFactoryProvider;
    public LogTransport logTransport;
    public metrics.AppDetails.Builder appDetailsBuilder;
    public final AtomicBoolean forceCtRestart = new AtomicBoolean();
    public final Queue<PendingEvent> target = new ConcurrentLinkedQueue<>();
    public Executor executor;
}
