// Plain stand-in for a library-internal class that the app's merged classes name and no registry
// here serves; nothing in the app runs it.
package com.appodeal.ads.segments;

/** The segment that matched: its id and its name. */
public class MatchedSegment {
    public long id = -1L;
    public final Info info = new Info();

    public static class Info {
        public String name;
    }
}
