// Plain stand-in for a library-internal class that the app's merged classes name and no registry
// here serves; nothing in the app runs it.
package cache;

public class WriteSession {
    public final Buffer buffer = new Buffer();

    public static class Buffer {
        public void flush() {
        }
    }
}
