// Plain stand-in for an internal class of Firebase Remote Config, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package sync;

public class SnapshotWriter {
    public Store store;

    public interface Store {
        Object apply(snapshots.Snapshot snapshot);
    }
}
