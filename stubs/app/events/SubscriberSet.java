// Plain stand-in for an internal class of the ExoPlayer-like media player that the app bundled,
// which no registry here serves; the app's merged classes name it, and nothing in the app runs it.
package app.events;

import java.util.function.IntConsumer;

/** A set of subscribers told of one event each. */
public class SubscriberSet {
    public interface ProgressCallback {
        void invoke(Object consumer);
    }

    public static class ProgressSubscriber {
        public boolean done;
        public boolean finished;
        public IntConsumer listener;
        public Object consumer;
    }
}
