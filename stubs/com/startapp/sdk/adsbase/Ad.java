// Stand-in for the StartApp (Start.io) ad SDK, which no registry here serves: it answers no fill
// unless a test makes an ad available, and showing one calls back as the SDK would.
package com.startapp.sdk.adsbase;

public interface Ad {
    boolean isReady();
}
