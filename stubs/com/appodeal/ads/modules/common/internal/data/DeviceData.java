// Stand-in for the Appodeal SDK's device data: the device clock.
package com.appodeal.ads.modules.common.internal.data;

public final class DeviceData {
    public Long getTimeStamp() {
        return System.currentTimeMillis();
    }
}
