// Plain stand-in for an internal class of Firebase Performance, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package util;

import java.util.concurrent.TimeUnit;

public class Rate {
    public Rate(long tokens, long time, TimeUnit unit) {
    }
}
