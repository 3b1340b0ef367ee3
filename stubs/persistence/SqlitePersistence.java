// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package persistence;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

public class SqlitePersistence {
    public SqliteTargetCache targetCache;
    public RemoteDocumentCache remoteDocumentCache;

    public Query query(String sql) {
        return new Query();
    }

    public interface RemoteDocumentCache {
        void removeAll(List keys);
    }

    public static class Query {
        public Query binding(Object... args) {
            return this;
        }

        public Object firstValue(Function function) {
            return 0L;
        }

        public int forEach(Consumer consumer) {
            return 0;
        }
    }
}
