// Plain stand-in for an internal class of the Firebase core, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package util;

public interface ValueListener<T> {
    void onValue(T value);
}
