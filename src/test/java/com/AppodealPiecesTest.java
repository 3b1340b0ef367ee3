package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import com.appodeal.ads.services.stack_analytics.crash_hunter.AnrError;
import com.appodeal.ads.services.stack_analytics.crash_hunter.CrashHunter;
import com.appodeal.ads.services.stack_analytics.crash_hunter.CrashHunterExceptionHandler;
import com.appodeal.ads.services.stack_analytics.crash_hunter.CrashReportJson;
import com.appodeal.ads.utils.NameComparator;
import com.appodeal.ads.utils.NumberedListAdapter;
import com.appodeal.ads.utils.OptionItem;
import com.appodeal.ads.utils.PlacementUrlProcessor;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppodealPiecesTest {
    @Test
    public void placementMacrosArePlainOrEncodedAndNeedAnId() {
        Bundle params = new Bundle();
        String url = "https://ads.test/?p=${APPODEALX_PLACEMENT_ID}&q=%24%7BAPPODEALX_PLACEMENT_ID%7D";
        assertEquals(url, new PlacementUrlProcessor().processUrl(params, url));
        params.putString("placement_id", "p7");
        assertEquals("https://ads.test/?p=p7&q=p7", new PlacementUrlProcessor().processUrl(params, url));
    }

    @Test
    public void optionsAreListedByNameAndNumberedFromOne() {
        ArrayList<OptionItem> items = new ArrayList<>(Arrays.asList(
                new OptionItem("beta", "Beta network", "1", 0, "1.0", 0, true),
                new OptionItem("Alpha", "Alpha network", "2", 0, "2.0", 0, true)));
        items.sort(new NameComparator());
        NumberedListAdapter adapter = new NumberedListAdapter(RuntimeEnvironment.getApplication(), items);
        ViewGroup row = (ViewGroup) adapter.getView(1, null, null);
        assertEquals("2", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("Beta network", ((TextView) row.getChildAt(1)).getText().toString());
    }

    @Test
    public void crashReportsDescribeTheThrowableAndItsFrames() throws Exception {
        JSONObject report = CrashReportJson.exceptionToJson(new IllegalStateException("broken"));
        assertEquals("IllegalStateException", report.getString("type"));
        assertEquals("java.lang", report.getString("module"));
        assertEquals("broken", report.getString("value"));
        assertTrue(report.getJSONObject("mechanism").getBoolean("handled"));
        JSONObject frame = report.getJSONObject("stacktrace").getJSONArray("frames").getJSONObject(0);
        assertEquals(getClass().getName(), frame.getString("module"));
        assertEquals("crashReportsDescribeTheThrowableAndItsFrames", frame.getString("function"));

        assertFalse(CrashReportJson.exceptionToJson(new java.io.IOException()).getJSONObject("mechanism").getBoolean("handled"));
        JSONObject anr = CrashReportJson.exceptionToJson(new AnrError("hang", Thread.currentThread())).getJSONObject("mechanism");
        assertEquals("ANR", anr.getString("type"));
        assertFalse(anr.has("handled"));
    }

    @Test
    public void theCrashHandlerReportsThenHandsOnToThePreviousOne() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn[0] = error);
        try {
            CrashHunter hunter = new CrashHunter();
            RuntimeException crash = new RuntimeException("crash");
            new CrashHunterExceptionHandler(hunter).uncaughtException(Thread.currentThread(), crash);
            assertEquals(1, hunter.reports.size());
            assertSame(crash, handedOn[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
