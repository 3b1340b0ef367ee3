// Plain stand-in for an internal class of the Amazon ad SDK, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package com.amazon.device.ads;

/** A task that hands one queued event on. */
public class T0gzgFKUAmOQPreYMBtwVQ2bv implements Runnable {
    public T0gzgFKUAmOQPreYMBtwVQ2bv(int kind, Object owner, Object item) {
    }

    @Override
    public void run() {
    }
}
