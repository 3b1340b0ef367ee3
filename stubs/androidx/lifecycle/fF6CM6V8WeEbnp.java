// Plain stand-in for a library-internal class that the app's merged classes name and no registry
// here serves; nothing in the app runs it.
package androidx.lifecycle;

/** A component that has a lifecycle. */
public interface fF6CM6V8WeEbnp {
}
