// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package mutation;

import java.util.ArrayList;
import java.util.List;

public class MutationResult {
    public final List<Object> transformResults = new ArrayList<>();
}
