// Plain stand-in for an internal class of the Firebase core, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package auth;

public class AuthUser {
    public static final AuthUser SIGNED_OUT = new AuthUser(null);
    public final String uid;

    public AuthUser(String uid) {
        this.uid = uid;
    }
}
