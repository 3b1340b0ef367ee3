// Stand-in for the Amazon APS/DTB ad SDK, an ad service not rebuilt here: the video listener. The synthetic
// lambda bodies that the app's merged runnables call keep their names and do nothing.
package com.amazon.device.ads;

public interface DTBAdVideoListener {
}
