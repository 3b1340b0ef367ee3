// Plain stand-in for a library-internal class that the app's merged classes name and no registry
// here serves; nothing in the app runs it.
package factory;

public interface Supplier {
    Object get();
}
