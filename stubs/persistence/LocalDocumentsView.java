// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package persistence;

import java.util.Set;

public class LocalDocumentsView {
    public RemoteDocumentCache remoteDocumentCache;

    public void recalculateOverlays(Object documents) {
    }

    public Object getDocuments(Set keys) {
        return null;
    }

    public interface RemoteDocumentCache {
        Object getAll(Set keys);
    }
}
