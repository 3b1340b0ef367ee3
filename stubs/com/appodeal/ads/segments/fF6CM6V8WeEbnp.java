// Plain stand-in for a library-internal class that the app's merged classes name and no registry
// here serves; nothing in the app runs it.
package com.appodeal.ads.segments;

/** A segment: its id and its name. */
public class fF6CM6V8WeEbnp {
    public long P02FdWW3iB9fVJV6 = -1L;
    public final Info Wr2h8HD23sF4zj6wHjEfO1S6s2 = new Info();

    public static class Info {
        public String P02FdWW3iB9fVJV6;
    }
}
