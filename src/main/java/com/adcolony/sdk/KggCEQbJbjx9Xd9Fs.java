package com.adcolony.sdk;

import android.content.Context;

public final class KggCEQbJbjx9Xd9Fs {

    /**
     * Removes the preferences file whose name is passed in.
     */
    public static void Wr2h8HD23sF4zj6wHjEfO1S6s2(Context context, String name) {
        context.deleteSharedPreferences(name);
    }
}
