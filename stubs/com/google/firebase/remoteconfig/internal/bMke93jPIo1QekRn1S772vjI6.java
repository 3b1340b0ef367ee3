// Plain stand-in for an internal class of Firebase Remote Config, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

/** The fetch metadata kept in preferences, written under its lock. */
public class bMke93jPIo1QekRn1S772vjI6 {
    public final Object Wr2h8HD23sF4zj6wHjEfO1S6s2 = new Object();
    public SharedPreferences P02FdWW3iB9fVJV6;
}
