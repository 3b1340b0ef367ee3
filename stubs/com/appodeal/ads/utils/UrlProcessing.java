// Stand-in for the Appodeal SDK's URL processing: a step that rewrites an ad URL from its parameters.
package com.appodeal.ads.utils;

import android.os.Bundle;

public final class UrlProcessing {
    private UrlProcessing() {
    }

    public interface Processor {
        String processUrl(Bundle params, String url);
    }
}
