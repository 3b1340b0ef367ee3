// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package fragments;

/** A document snapshot built from a read. */
public class HashtagsFragment {
    public HashtagsFragment(Object firestore, Object key, documents.DocumentEntry document, boolean fromCache, boolean pendingWrites) {
    }
}
