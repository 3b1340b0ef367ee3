/*
 * Converts a Throwable and its stack frames into org.json objects for crash reports.
 * exceptionToJson builds the exception object and calls stackFramesToJson for its frames.
 */
package com.appodeal.ads.services.stack_analytics.crash_hunter;

import android.util.Log;

import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder;
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilderKt;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CrashReportJson {

    /**
     * If any step throws, the result is an empty JSONObject, so callers never see a partial
     * object.
     */
    public static final JSONObject exceptionToJson(Throwable th) {
        try {
            // A class with no package yields a null module, and org.json's put drops a key whose
            // value is null. The thread id is that of the thread running this method.
            JSONObject value = new JSONObject()
                    .put("module", th.getClass().getPackage() == null ? null : th.getClass().getPackage().getName())
                    .put("thread_id", Thread.currentThread().getId())
                    .put("type", th.getClass().getSimpleName())
                    .put("value", th.getLocalizedMessage())
                    .put("stacktrace", new JSONObject().put("frames", stackFramesToJson(th.getStackTrace())));

            JSONObject type = new JSONObject();
            // An ANR gets no handled flag. Errors and RuntimeExceptions are marked handled true
            // and checked exceptions false, so a NullPointerException gives true and an
            // IOException gives false.
            if (th instanceof AnrError) {
                type.put("type", "ANR");
            } else {
                type.put("type", "Exception");
                type.put("handled", (th instanceof Error) || (th instanceof RuntimeException));
            }
            value.put("mechanism", type);
            return value;

        } catch (Throwable e) {
            Log.d("StackAnalytics", "Exception", e);
            return new JSONObject();
        }
    }

    /**
     * A null or empty array yields an empty JSONArray.
     */
    public static final JSONArray stackFramesToJson(StackTraceElement[] stackframes) {
        JSONArray framesArray = new JSONArray();
        if (stackframes != null && stackframes.length != 0) {
            for (StackTraceElement element : stackframes) {
                // One object is added per frame, in the array's order.
                framesArray.put(JsonObjectBuilderKt.jsonObject(new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        JsonObjectBuilder jsonObject = (JsonObjectBuilder) obj;
                        Intrinsics.checkNotNullParameter(jsonObject, "$this$jsonObject");
                        jsonObject.hasValue("native", Boolean.valueOf(element.isNativeMethod()));
                        jsonObject.hasValue("filename", element.getFileName());
                        Unit unit = Unit.INSTANCE;
                        jsonObject.hasValue("function", element.getMethodName());
                        // StackTraceElement reports a negative line number when none is available,
                        // and that value is passed through unchanged.
                        jsonObject.hasValue("lineno", Integer.valueOf(element.getLineNumber()));
                        jsonObject.hasValue("module", element.getClassName());
                        return Unit.INSTANCE;
                    }
                }));
            }
        }
        return framesArray;
    }
}
