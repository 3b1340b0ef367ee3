// Plain stand-in for an internal class of Google's datatransport library, which no registry here
// serves; the app's merged classes name it, and nothing in the app runs it.
package scheduling;

public class WorkStarter {
    public Store store;
    public Scheduler scheduler;

    public interface Store {
        Iterable<transport.DeliveryContext> activeContexts();
    }

    public interface Scheduler {
        void schedule(transport.DeliveryContext context, int attempt);
    }
}
