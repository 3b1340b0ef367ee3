/*
 * Thread that runs the given initializer with the stored context once it is started, so the
 * initialisation happens off the calling thread.
 */
package com.appodeal.ads;

import android.content.Context;

public final class ServiceStartThread extends Thread {
    public final Context appContext;
    public final AppInitializer initializer;

    public ServiceStartThread(AppInitializer initializer, Context context) {
        this.initializer = initializer;
        this.appContext = context;
    }

    @Override
    public final void run() {
        super.run();
        this.initializer.initialize(this.appContext);
    }
}
