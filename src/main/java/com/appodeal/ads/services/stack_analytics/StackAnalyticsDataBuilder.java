/*
 * Fills JSON builders with stack analytics context. Index 0 writes the installer store and the
 * side-load flag, and any other index builds a root object with app, os and device sections. The
 * app and os objects live on the shared StackAnalyticsParams and are filled only while still
 * empty, so later calls reuse them. The device object is rebuilt on every call. A failure in one
 * section is logged at debug level and does not stop the later sections.
 */
package com.appodeal.ads.services.stack_analytics;

import android.content.Context;
import android.util.Log;

import com.appodeal.ads.modules.common.internal.data.ApplicationData;
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder;
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class StackAnalyticsDataBuilder extends Lambda
    implements Function1 {

    // selects which of the two builders this instance runs
    public final int caseIndex;
    /**
     * Supplies applicationData plus the cached appInfo and osInfo objects that persist between
     * invocations.
     */
    public final StackAnalyticsParams collector;
    public final Context context;

    public StackAnalyticsDataBuilder(StackAnalyticsParams collector, Context context, int i) {
        super(1);
        this.caseIndex = i;
        this.collector = collector;
        this.context = context;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Index 0 is the nested app builder created below, and every other value runs the root
        // builder.
        switch (this.caseIndex) {
            case 0:
                JsonObjectBuilder builder = (JsonObjectBuilder) receiver;
                // Both values are read from applicationData using the stored context.
                builder.hasValue("installerStore", ((ApplicationData) this.collector.applicationData).getInstaller(this.context));
                builder.hasValue("isSideLoaded", ((ApplicationData) this.collector.applicationData).isSideLoaded(this.context));
                break;
            default:
                JsonObjectBuilder rootBuilder = (JsonObjectBuilder) receiver;
                StackAnalyticsParams collector = this.collector;
                Context context = this.context;
                // The cached app object is filled only once, and a non-empty object from an
                // earlier call is reused as is.
                if (((JSONObject) collector.appInfo).length() == 0) {
                    try {
                        // Fills the existing appInfo object in place with a case-0 instance of
                        // this class.
                        JsonObjectBuilderKt.jsonObject((JSONObject) collector.appInfo, new StackAnalyticsDataBuilder(collector, context, 0));
                    } catch (Throwable throwable) {
                        // If appInfo is still empty after a failure, the next call tries again,
                        // and either way it is attached below.
                        Log.d("StackAnalytics", "Exception", throwable);
                    }
                }
                rootBuilder.hasObject("app", (JSONObject) collector.appInfo);
                StackAnalyticsParams osCollector = this.collector;
                // Same fill-once rule as the app section, applied to osInfo.
                if (((JSONObject) osCollector.osInfo).length() == 0) {
                    try {
                        // OS fields come from StackAnalyticsData run with index 1.
                        JsonObjectBuilderKt.jsonObject((JSONObject) osCollector.osInfo, new com.appodeal.ads.services.stack_analytics.crash_hunter.StackAnalyticsData(osCollector, 1));
                    } catch (Throwable throwable) {
                        Log.d("StackAnalytics", "Exception", throwable);
                    }
                }
                rootBuilder.hasObject("os", (JSONObject) osCollector.osInfo);
                StackAnalyticsParams deviceCollector = this.collector;
                Context deviceContext = this.context;
                JSONObject deviceInfo;
                try {
                    // Not cached: a fresh device object is built on each call.
                    deviceInfo = JsonObjectBuilderKt.jsonObject(new DeviceInfoBuilder(1, deviceCollector, deviceContext));
                } catch (Throwable throwable) {
                    Log.d("StackAnalytics", "Exception", throwable);
                    // A failed build is replaced by the object that DeviceInfoFallback builds.
                    deviceInfo = JsonObjectBuilderKt.jsonObject(DeviceInfoFallback.instance);
                }
                rootBuilder.hasObject("device", deviceInfo);
                break;
        }
        // Returns Unit because this is used as a Function1 builder block.
        return Unit.INSTANCE;
    }
}
