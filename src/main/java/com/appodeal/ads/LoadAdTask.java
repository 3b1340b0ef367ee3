/*
 * Runnable that captures every argument of a load call so the call can be deferred. When it runs,
 * it passes them to the static AdController2.load.
 */
package com.appodeal.ads;

import android.app.Activity;

public final class LoadAdTask implements Runnable {
    public final AdController2 adController;
    public final Activity activity;
    public final AdRequest adRequest;
    public final AdObject adObject;
    public final AppContextHolder contextHolder;
    public final AppContextHolder settingsHolder;
    public final AdController adProvider;

    public LoadAdTask(AdController2 adController, Activity activity, AdRequest adRequest, AdObject adObject, AppContextHolder contextHolder, AppContextHolder settingsHolder, AdController adProvider) {
        this.adController = adController;
        this.activity = activity;
        this.adRequest = adRequest;
        this.adObject = adObject;
        this.contextHolder = contextHolder;
        this.settingsHolder = settingsHolder;
        this.adProvider = adProvider;
    }

    @Override
    public final void run() {
        // The seven captured fields are passed in constructor order, followed by a fixed false.
        AdController2.load(this.adController, this.activity, this.adRequest, this.adObject, this.contextHolder, this.settingsHolder, this.adProvider, false);
    }
}
