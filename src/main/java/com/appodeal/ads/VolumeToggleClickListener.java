/*
 * Switches a video ad's player between full volume and silence on each click, recording the
 * current mode in the controller's muted flag.
 */
package com.appodeal.ads;

import android.view.View;

public final class VolumeToggleClickListener implements View.OnClickListener {

    public final VideoAdController videoAd;

    public VolumeToggleClickListener(VideoAdController videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public final void onClick(View view) {
        // Clicks change nothing when volume control is unavailable.
        if (videoAd.isVolumeControlAvailable()) {
            if (videoAd.muted) {
                // Volume 1 on both channels restores full sound; 0 on both mutes.
                videoAd.player.setVolume(1, 1);
                videoAd.muted = false;
            } else {
                videoAd.player.setVolume(0, 0);
                videoAd.muted = true;
            }
            videoAd.isNative();
        }
    }
}
