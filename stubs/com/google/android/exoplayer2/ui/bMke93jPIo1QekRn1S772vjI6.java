// Plain stand-in for an internal class of the ExoPlayer-like media player that the app bundled,
// which no registry here serves; the app's merged classes name it, and nothing in the app runs it.
package com.google.android.exoplayer2.ui;

/** A player view control that shows or hides. */
public class bMke93jPIo1QekRn1S772vjI6 {
    public void LCV9rdAF63PesrIohe(boolean shown) {
    }
}
