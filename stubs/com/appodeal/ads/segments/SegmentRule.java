// Plain stand-in for a library-internal class that the app's merged classes name and no registry
// here serves; nothing in the app runs it.
package com.appodeal.ads.segments;

/** A segment rule: its value type code and its value. */
public class SegmentRule {
    public int type;
    public Object value;
}
