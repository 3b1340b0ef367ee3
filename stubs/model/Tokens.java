// Stand-in for the Firestore SDK's internal field path: the dotted name of a document field.
package model;

public final class Tokens {
    public final String path;

    public Tokens(String path) {
        this.path = path;
    }
}
