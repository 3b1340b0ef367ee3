/*
 * Builds the common analytics JSON and forwards log events to the event service, both through one
 * Kotlin single-argument function object. The constructor's index picks the branch, and it fixes
 * what the two stored objects must be. Index 0 expects a StackAnalyticsParams and a Context, and
 * it fills a JsonObjectBuilder from the application, user and device data. Every other index
 * expects the service options and an EventService. That branch turns each InternalLogEvent whose
 * level matches the configured report level into an EventData map and queues it. Both branches
 * return Unit.
 */
package com.appodeal.ads.services.stack_analytics;

import android.content.Context;
import android.util.Log;

import com.appodeal.ads.modules.common.internal.data.ApplicationData;
import com.appodeal.ads.modules.common.internal.data.DeviceData;
import com.appodeal.ads.modules.common.internal.data.UserPersonalData;
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder;
import com.appodeal.ads.modules.common.internal.log.InternalLogEvent;
import com.appodeal.ads.modules.common.internal.service.ServiceOptions;
import com.appodeal.ads.services.stack_analytics.event_service.AddEventTask;
import com.appodeal.ads.services.stack_analytics.event_service.EventData;
import com.appodeal.ads.services.stack_analytics.event_service.EventService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One class covers both callbacks and picks its branch by caseIndex. A mismatch between the index
 * and the objects stored with it fails with a ClassCastException at invoke time.
 */
public final class StackAnalyticsHandler extends Lambda implements Function1 {
    /**
     * For index 0 this holds a StackAnalyticsParams; for any other index it holds a
     * ServiceOptions.StackAnalytics.
     */
    public final Object capturedData;
    /**
     * For index 0 this holds the Context that the key and package lookups need; for any other
     * index it holds the EventService that receives events.
     */
    public final Object target;
    public final int caseIndex;

    public StackAnalyticsHandler(int i, Object obj, Object obj2) {
        // Arity 1 matches the single argument that invoke receives.
        super(1);
        this.caseIndex = i;
        this.capturedData = obj;
        this.target = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0: fills the common request JSON, otherwise: forwards a log event to the event service
        switch (this.caseIndex) {
            // The argument must be the JsonObjectBuilder being filled, so this branch only works
            // as a builder block.
            case 0:
                JsonObjectBuilder jsonObject = (JsonObjectBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonObject, "$this$jsonObject");
                jsonObject.hasValue("sdk", ((ApplicationData) ((StackAnalyticsParams) this.capturedData).applicationData).getSdkVersion());
                // The SDK key and the package name, version and code are the only values that need
                // the stored Context.
                jsonObject.hasValue("app_key", ((ApplicationData) ((StackAnalyticsParams) this.capturedData).applicationData).getSdkKey((Context) this.target));
                jsonObject.hasValue("ifa", ((UserPersonalData) ((StackAnalyticsParams) this.capturedData).userPersonalData).getIfa());
                jsonObject.hasValue("adidg", Boolean.valueOf(((UserPersonalData) ((StackAnalyticsParams) this.capturedData).userPersonalData).wasAdIdGenerated()));
                jsonObject.hasValue("timestamp", ((DeviceData) ((StackAnalyticsParams) this.capturedData).deviceData).getTimeStamp());
                jsonObject.hasValue("framework", ((ApplicationData) ((StackAnalyticsParams) this.capturedData).applicationData).getFrameworkName());
                jsonObject.hasValue("framework_version", ((ApplicationData) ((StackAnalyticsParams) this.capturedData).applicationData).getFrameworkVersion());
                jsonObject.hasValue("plugin_version", ((ApplicationData) ((StackAnalyticsParams) this.capturedData).applicationData).getPluginVersion());
                jsonObject.hasValue("segment_id", ((ApplicationData) ((StackAnalyticsParams) this.capturedData).applicationData).getSegmentId());
                jsonObject.hasValue("session_uuid", ((ApplicationData) ((StackAnalyticsParams) this.capturedData).applicationData).getSessionUuid());
                jsonObject.hasValue("session_uptime", ((ApplicationData) ((StackAnalyticsParams) this.capturedData).applicationData).getUptime());
                jsonObject.hasValue("session_uptime_m", ((ApplicationData) ((StackAnalyticsParams) this.capturedData).applicationData).getUptimeMono());
                // The token and extra data are passed to hasObject rather than hasValue, unlike
                // every other field here.
                jsonObject.hasObject("token", ((UserPersonalData) ((StackAnalyticsParams) this.capturedData).userPersonalData).getCachedToken());
                jsonObject.hasObject("ext", ((UserPersonalData) ((StackAnalyticsParams) this.capturedData).userPersonalData).getExtraData());
                jsonObject.hasValue("package", ((ApplicationData) ((StackAnalyticsParams) this.capturedData).applicationData).getPackageName((Context) this.target));
                jsonObject.hasValue("package_version", ((ApplicationData) ((StackAnalyticsParams) this.capturedData).applicationData).getVersionName((Context) this.target));
                jsonObject.hasValue("package_code", ((ApplicationData) ((StackAnalyticsParams) this.capturedData).applicationData).getVersionCode((Context) this.target));
                return Unit.INSTANCE;
            // Any index other than 0, negative values included, lands here.
            default:
                InternalLogEvent it = (InternalLogEvent) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The match is exact equality, so events at any other level are dropped silently,
                // whether lower or higher.
                if (Intrinsics.areEqual(it.getLogLevel(), ((ServiceOptions.StackAnalytics) this.capturedData).getReportLogLevel())) {
                    String key = it.getKey();
                    String event = it.getEvent();
                    String message = it.getMessage();
                    // A null message or session UUID becomes an empty string. Key and event go
                    // into the map as they are.
                    if (message == null) {
                        message = "";
                    }
                    String sessionUuid = it.getSessionUuid();
                    if (sessionUuid == null) {
                        sessionUuid = "";
                    }
                    // The timestamp records when the event is forwarded here, to the millisecond
                    // and in the device's default locale. A new SimpleDateFormat on each call
                    // means no formatter is shared between threads.
                    Map map = MapsKt.mapOf(new Pair[]{new Pair<>("key", key), new Pair<>("event", event), new Pair<>("message", message), new Pair<>("session_uuid", sessionUuid), new Pair<>("session_uptime_m", it.getSessionUptime()), new Pair<>("log_level", it.getLogLevel()), new Pair<>("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date()))});
                    EventService eventService = (EventService) this.target;
                    EventData eventData = new EventData(map);
                    // The debug trace is written only while the static debug flag is set.
                    if (StackAnalyticsService.isDebug) {
                        Log.d("StackAnalytics", "Event [add] ");
                    }
                    // Storing the event is handed to the service's launch call rather than done
                    // inline.
                    eventService.launch(new AddEventTask(eventService, eventData, null));
                }
                // Unit is returned whether or not the event passed the level filter.
                return Unit.INSTANCE;
        }
    }
}
