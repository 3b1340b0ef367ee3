// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package AdSlots;

/** A write batch and what the backend answered for it. */
public class BatchResult {
    public Object batch;
    public Object streamToken;
    public Object docVersions;
    public Object mutationResults;
    public Object commitVersion;
}
