// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package mutation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MutationBatch {
    public int batchId;
    public final List<Mutation> mutations = new ArrayList<>();

    public HashSet<model.DocumentKey> getKeys() {
        HashSet<model.DocumentKey> keys = new HashSet<>();
        for (Mutation mutation : mutations) keys.add(mutation.key);
        return keys;
    }
}
