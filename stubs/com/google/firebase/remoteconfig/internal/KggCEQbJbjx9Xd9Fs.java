// Plain stand-in for an internal class of Firebase Remote Config, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package com.google.firebase.remoteconfig.internal;

/** The config fetch handler: its backoff steps and its metadata. */
public class KggCEQbJbjx9Xd9Fs {
    public static final int[] Rm7fjbNtOngmODRoHPBQ = {2, 4, 8, 16, 32, 64, 128, 256};
    public bMke93jPIo1QekRn1S772vjI6 XbnnKNBPRxatgGff2 = new bMke93jPIo1QekRn1S772vjI6();

    /** A fetch response. */
    public static class KggCEQbJbjx9Xd9Fs_2 {
    }
}
