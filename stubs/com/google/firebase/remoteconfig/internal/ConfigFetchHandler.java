// Plain stand-in for an internal class of Firebase Remote Config, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package com.google.firebase.remoteconfig.internal;

/** The config fetch handler: its backoff steps and its metadata. */
public class ConfigFetchHandler {
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};
    public ConfigMetadataClient metadataClient = new ConfigMetadataClient();

    /** A fetch response. */
    public static class FetchResponse {
    }
}
