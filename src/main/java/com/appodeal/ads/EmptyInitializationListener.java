/*
 * Initialization listener that ignores both the failure callback and the finished callback.
 */
package com.appodeal.ads;

import com.appodeal.ads.networking.LoadingError;

public final class EmptyInitializationListener implements NetworkInitializationListener {
    @Override
    public final void onInitializationFailed(LoadingError loadingError) {
    }

    @Override
    public final void onInitializationFinished(Object obj) {
    }
}
