// Plain stand-in for an internal class of Firebase Remote Config, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

/** The fetch metadata kept in preferences, written under its lock. */
public class ConfigMetadataClient {
    public final Object frcInfoLock = new Object();
    public SharedPreferences frcMetadata;
}
