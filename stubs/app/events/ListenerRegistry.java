// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package app.events;

import java.util.Collection;
import java.util.HashSet;

/** A registry of listeners waiting for a result. */
public class ListenerRegistry {
    public final Collection<PendingListener> pendingListeners = new HashSet<>();

    public static class PendingListener {
        public boolean removed;
        public ResultListener listener;
        public Object result;
        public ListenerRegistry registry;
    }
}
