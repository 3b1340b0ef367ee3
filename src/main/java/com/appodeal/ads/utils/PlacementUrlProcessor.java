/*
 * Replaces the placement macro in a URL with the bundle's "placement_id" value, handling both the
 * literal and the percent-encoded form of the macro and logging the URL before and after.
 */
package com.appodeal.ads.utils;

import android.os.Bundle;
import android.text.TextUtils;

public final class PlacementUrlProcessor implements UrlProcessing.Processor {

    private static final String APPODEALX_PLACEMENT_ID_MACROS = "${APPODEALX_PLACEMENT_ID}";
    /**
     * Same macro with "$", "{" and "}" percent-encoded.
     */
    private static final String APPODEALX_PLACEMENT_ID_MACROS_ENCODED = "%24%7BAPPODEALX_PLACEMENT_ID%7D";

    /**
     * Replaces placement_id macros from string with it's value.
     * @param paramsBundle bundle with url params
     * @param url String should be processed
     * @return string with raplaces macroses with values
     */
    @Override
    public final String processUrl(Bundle paramsBundle, String url) {
        // An empty URL, a missing key or a null value returns the URL unchanged; paramsBundle
        // itself must not be null.
        if (!TextUtils.isEmpty(url) && paramsBundle.containsKey("placement_id")) {
            String placementId = paramsBundle.getString("placement_id");
            if (placementId != null) {
                InternalLog.Printer.print("AppodealXPlacementUrlProcessor", String.format("Before prepare url: %s", url));
                if (url.contains(APPODEALX_PLACEMENT_ID_MACROS)) {
                    url = url.replace(APPODEALX_PLACEMENT_ID_MACROS, placementId);
                }
                // String.replace swaps every occurrence, and this second pass runs on the result
                // of the first.
                if (url.contains(APPODEALX_PLACEMENT_ID_MACROS_ENCODED)) {
                    url = url.replace(APPODEALX_PLACEMENT_ID_MACROS_ENCODED, placementId);
                }
                InternalLog.Printer.print("AppodealXPlacementUrlProcessor", String.format("After prepare url: %s", url));
            }
        }
        return url;
    }
}
