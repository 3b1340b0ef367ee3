/*
 * Runnable that resets a controller by dropping its pending request and clearing its activity map.
 */
package com.appodeal.ads;

public final class ClearCacheTask implements Runnable {
    public final AdController2 controller;

    @Override
    public final void run() {
        AdController2 adController = this.controller;
        adController.pendingRequest = null;
        adController.activityMap.clear();
    }

    public ClearCacheTask(AdController2 adController) {
        this.controller = adController;
    }
}
