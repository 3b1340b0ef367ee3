package com.appodeal.ads.utils;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.TextFormatter;
import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.utils.exception_handler.ErrorReport;

/**
 * Logs that an ad of the given type was not shown and drops it from the pending show list.
 */
public final class AdNotShownTask implements Runnable {
    public final AdType adType;
    public final AdNetwork adNetwork;

    public AdNotShownTask(AdType adType, AdNetwork adNetwork) {
        this.adType = adType;
        this.adNetwork = adNetwork;
    }

    @Override
    public final void run() {
        // The message reads as network name followed by the ad type's display name, then "was not
        // shown".
        Log.log(new ErrorReport(String.format("%s %s was not shown", TextFormatter.formatName(adNetwork.getName()), adType.getDisplayName())));
        // Logging happens first, so the report is written even if removal fails.
        AdShowWatcher.pendingAdTypes.remove(adType);
    }
}
