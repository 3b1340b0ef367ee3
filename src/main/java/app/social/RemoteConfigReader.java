/*
 * Reads Firebase Remote Config values by key, trying versioned keys before the plain key. Both
 * getters use the same lookup and return defaultValue when the value is empty or an exception
 * occurs.
 */
package app.social;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigReader {

    // Versioned keys ("v<n>_<key>") take precedence, newest first, over the plain key.
    public static Long getLong(final FirebaseRemoteConfig prefs, final String key, final Long defaultValue) {
        try {
            String value = null;
            boolean keyFound = false;
            // Scans from v44 down to v1 and stops at the first hit. If both v3_key and v12_key
            // exist, v12_key is used.
            for (int version = 44; version > 0; version--) {
                if (prefs.getAll().containsKey("v" + version + "_" + key)) {
                    keyFound = true;
                    value = prefs.getString("v" + version + "_" + key);
                    break;
                }
            }
            // Remote Config returns an empty string for an unknown key, and the check below turns
            // that into defaultValue.
            if (!keyFound) value = prefs.getString(key);
            // A non-numeric value makes parseLong throw, and the catch below then returns
            // defaultValue.
            if (!"".equals(value)) return Long.parseLong(value);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    public static String getString(final FirebaseRemoteConfig prefs, final String key, final String defaultValue) {
        try {
            String value = null;
            boolean keyFound = false;
            for (int version = 44; version > 0; version--) {
                if (prefs.getAll().containsKey("v" + version + "_" + key)) {
                    keyFound = true;
                    value = prefs.getString("v" + version + "_" + key);
                    break;
                }
            }
            if (!keyFound) value = prefs.getString(key);
            // A key that exists but holds an empty value is treated the same as a missing one.
            if (!"".equals(value)) return value;
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

}
