// Plain stand-in for an internal class of the Firebase core, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package tokens;

public interface TokenResult {
    String getToken();
}
