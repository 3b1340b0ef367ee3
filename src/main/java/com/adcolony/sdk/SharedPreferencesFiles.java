/*
 * Static helper that removes a named SharedPreferences file through the given Context.
 */
package com.adcolony.sdk;

import android.content.Context;

public final class SharedPreferencesFiles {

    public static void delete(Context context, String name) {
        context.deleteSharedPreferences(name);
    }
}
