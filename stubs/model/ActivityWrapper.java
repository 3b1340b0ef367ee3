// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package model;

/** A snapshot version. */
public class ActivityWrapper implements Comparable<ActivityWrapper> {
    public long timestamp;

    @Override
    public int compareTo(ActivityWrapper other) {
        return Long.compare(timestamp, other.timestamp);
    }
}
