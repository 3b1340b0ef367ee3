/*
 * Formats messages as a prefix plus optional detail and sends them with the stored tag to Log
 * under the "SDK-Public" category, always at verbose level.
 */
package com.appodeal.ads;

import android.text.TextUtils;

import com.appodeal.ads.utils.Log;

public final class SdkLogger {
    public final String tag;
    public final String prefix;

    public SdkLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    public final void logVerbose(String message) {
        // A null or empty message logs the bare prefix; otherwise the output is "prefix. message".
        Log.log("SDK-Public", tag, TextUtils.isEmpty(message) ? prefix : String.format("%s. %s", prefix, message),
                Log.LogLevel.verbose);
    }

    public final void logError(String message) {
        // Errors also go out at verbose level, with a fixed phrase between prefix and message.
        Log.log("SDK-Public", tag,
                String.format("%s. Error during executing method - %s", prefix, message),
                Log.LogLevel.verbose);
    }
}
