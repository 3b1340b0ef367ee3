/*
 * Feeds VAST loader results into a VideoAdController: on success it stores the request and URI on
 * the controller and its show params, then calls processVast; on failure it sets state, finishes
 * loading and clears the loading flag.
 */
package com.appodeal.ads;

import android.net.Uri;

import com.ralrero.iab.vast.VastRequest;

public final class VastLoadListener implements
        com.appodeal.ads.utils.VastLoader.Listener {

    public final VideoAdController controller;

    public VastLoadListener(VideoAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onVastLoaded(Uri uri, VastRequest request) {
        controller.vastRequest = request;
        controller.showParams.vastRequest = request;
        controller.showParams.uri = uri;
        // The request and URI are stored first so they are in place when processVast runs.
        controller.processVast();
    }

    @Override
    public final void onVastFailed() {
        // State is set to 1 before finishLoad is called, and loading is cleared only after it
        // returns.
        controller.state = 1;
        controller.finishLoad();
        controller.loading = false;
    }
}
