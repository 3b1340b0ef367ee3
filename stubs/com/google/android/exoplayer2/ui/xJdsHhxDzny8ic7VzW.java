// Plain stand-in for an internal class of the ExoPlayer-like media player that the app bundled,
// which no registry here serves; the app's merged classes name it, and nothing in the app runs it.
package com.google.android.exoplayer2.ui;

/** A player view control. */
public class xJdsHhxDzny8ic7VzW {
    public void X8JodzlHlAE8HuC0Gv9TNNf() {
    }

    public void cLHVUzdLXgc2rRGnE0() {
    }
}
