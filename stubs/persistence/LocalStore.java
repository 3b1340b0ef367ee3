// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package persistence;

import android.util.SparseArray;

/** The local document store. */
public class LocalStore {
    public final SparseArray<TargetData> targetDataById = new SparseArray<>();
    public MutationQueue mutationQueue;
    public RemoteDocuments remoteDocuments;
    public OverlayCache overlayCache;
    public LocalDocumentsView localDocuments;

    public interface MutationQueue {
        void acknowledgeBatch(mutation.MutationBatch batch, com.google.protobuf.ByteString streamToken);
        void removeMutationBatch(mutation.MutationBatch batch);
        void performConsistencyCheck();
    }

    public interface RemoteDocuments {
        model.MutableDocument get(model.DocumentKey key);
        void add(model.MutableDocument document, model.ActivityWrapper readTime);
    }

    public interface OverlayCache {
        void removeOverlaysForBatchId(int batchId);
    }
}
