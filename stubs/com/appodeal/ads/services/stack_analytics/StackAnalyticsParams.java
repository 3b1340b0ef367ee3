// Stand-in for the Appodeal SDK's stack-analytics parameters: the data sources its request JSON is
// read from, and the app and os sections kept once built.
package com.appodeal.ads.services.stack_analytics;

import com.appodeal.ads.modules.common.internal.data.ApplicationData;
import com.appodeal.ads.modules.common.internal.data.DeviceData;
import com.appodeal.ads.modules.common.internal.data.UserPersonalData;
import org.json.JSONObject;

public final class StackAnalyticsParams {
    public final Object applicationData;
    public final Object userPersonalData;
    public final Object deviceData;
    public final JSONObject appInfo = new JSONObject();
    public final JSONObject osInfo = new JSONObject();

    public StackAnalyticsParams(ApplicationData applicationData, UserPersonalData userPersonalData, DeviceData deviceData) {
        this.applicationData = applicationData;
        this.userPersonalData = userPersonalData;
        this.deviceData = deviceData;
    }
}
