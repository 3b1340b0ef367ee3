// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package mutation;

public class Mutation {
    public model.DocumentKey key;

    public void applyToRemoteDocument(model.MutableDocument document, MutationResult result) {
    }
}
