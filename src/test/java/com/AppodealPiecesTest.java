/*
 * Unit tests that each build one piece of the ad SDK with test data and check what it produces.
 * The pieces covered are URL macro filling, the numbered options list, crash and ANR report JSON,
 * the analytics request payload, log-event storage and sending, consent lookup, activity tracking,
 * SDK start-up and consent-form error delivery. Several tests touch process-wide objects such as
 * ContextProvider.INSTANCE, SessionStore and the default uncaught-exception handler. Those tests
 * set what they need first, and the crash-handler test puts the old handler back in a finally
 * block. Suspend functions are driven from Java by handing the continuation from runBlocking
 * straight to them.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.appodeal.ads.ActivityFlowStarter;
import com.appodeal.ads.AdController;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InitializeSdkCoreContinuation;
import com.appodeal.ads.ModulesFactory;
import com.appodeal.ads.RequestServiceManager;
import com.appodeal.ads.RewardedVideoHolder;
import com.appodeal.ads.ServiceManagerHolder;
import com.appodeal.ads.ServicesInitializer;
import com.appodeal.ads.SessionStore;
import com.appodeal.ads.VideoAdManager;
import com.appodeal.ads.context.ActivityDestroyedHandler;
import com.appodeal.ads.context.ActivityResumedHandler;
import com.appodeal.ads.context.ContextProvider;
import com.appodeal.ads.context.State;
import com.appodeal.ads.modules.common.internal.data.ApplicationData;
import com.appodeal.ads.modules.common.internal.data.DeviceData;
import com.appodeal.ads.modules.common.internal.data.UserPersonalData;
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilderKt;
import com.appodeal.ads.modules.common.internal.log.InternalLogEvent;
import com.appodeal.ads.modules.common.internal.service.ServiceOptions;
import com.appodeal.ads.regulator.ConsentSdkImpl;
import com.appodeal.ads.regulator.usecases.LoadConsentUseCase;
import com.appodeal.ads.services.ServicesLazyHolder;
import com.appodeal.ads.services.stack_analytics.StackAnalyticsDataBuilder;
import com.appodeal.ads.services.stack_analytics.StackAnalyticsHandler;
import com.appodeal.ads.services.stack_analytics.StackAnalyticsParams;
import com.appodeal.ads.services.stack_analytics.crash_hunter.AnrError;
import com.appodeal.ads.services.stack_analytics.crash_hunter.AnrWatcher;
import com.appodeal.ads.services.stack_analytics.crash_hunter.CrashAnrListener;
import com.appodeal.ads.services.stack_analytics.crash_hunter.CrashHunter;
import com.appodeal.ads.services.stack_analytics.crash_hunter.CrashHunterExceptionHandler;
import com.appodeal.ads.services.stack_analytics.crash_hunter.CrashReportJson;
import com.appodeal.ads.services.stack_analytics.event_service.DimensionUtils;
import com.appodeal.ads.services.stack_analytics.event_service.EventData;
import com.appodeal.ads.services.stack_analytics.event_service.EventService;
import com.appodeal.ads.services.stack_analytics.event_service.EventWorker;
import com.appodeal.ads.services.stack_analytics.event_service.SQLiteEventStore;
import com.appodeal.ads.services.stack_analytics.event_service.TryReportCoroutine;
import com.appodeal.ads.utils.NameComparator;
import com.appodeal.ads.utils.NumberedListAdapter;
import com.appodeal.ads.utils.OptionItem;
import com.appodeal.ads.utils.PlacementUrlProcessor;
import com.appodeal.consent.Consent;
import com.appodeal.consent.ConsentManager;
import com.appodeal.consent.ConsentManagerError;
import com.appodeal.consent.internal.InternalForm;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

@RunWith(RobolectricTestRunner.class)
public class AppodealPiecesTest {
    @Test
    public void placementMacrosArePlainOrEncodedAndNeedAnId() {
        Bundle params = new Bundle();
        // The same placement macro appears twice, once plain and once percent-encoded, so the
        // assertions cover both spellings.
        String url = "https://ads.test/?p=${APPODEALX_PLACEMENT_ID}&q=%24%7BAPPODEALX_PLACEMENT_ID%7D";
        // With no "placement_id" in the bundle, processUrl leaves both macros in place and returns
        // the URL exactly as given.
        assertEquals(url, new PlacementUrlProcessor().processUrl(params, url));
        params.putString("placement_id", "p7");
        // Once the bundle holds an id, both spellings are replaced by it.
        assertEquals("https://ads.test/?p=p7&q=p7", new PlacementUrlProcessor().processUrl(params, url));
    }

    @Test
    public void optionsAreListedByNameAndNumberedFromOne() {
        ArrayList<OptionItem> items = new ArrayList<>(Arrays.asList(
                new OptionItem("beta", "Beta network", "1", 0, "1.0", 0, true),
                new OptionItem("Alpha", "Alpha network", "2", 0, "2.0", 0, true)));
        // Sorting puts "Alpha" ahead of "beta", so adapter position 1 holds the beta item.
        items.sort(new NameComparator());
        NumberedListAdapter adapter = new NumberedListAdapter(RuntimeEnvironment.getApplication(), items);
        // getView is called with no recycled view and no parent. The row's first child shows the
        // position counted from one (position 1 gives "2"), and its second child shows the item's
        // second constructor argument.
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
        // Frame 0 is the top of the stack, which is this test method, because the exception was
        // created here.
        JSONObject frame = report.getJSONObject("stacktrace").getJSONArray("frames").getJSONObject(0);
        assertEquals(getClass().getName(), frame.getString("module"));
        assertEquals("crashReportsDescribeTheThrowableAndItsFrames", frame.getString("function"));

        // The handled flag depends on the throwable: it is true for the IllegalStateException
        // above and false for an IOException.
        assertFalse(CrashReportJson.exceptionToJson(new java.io.IOException()).getJSONObject("mechanism").getBoolean("handled"));
        // For an AnrError, built from a message and a thread, the mechanism is typed "ANR" and has
        // no handled key at all.
        JSONObject anr = CrashReportJson.exceptionToJson(new AnrError("hang", Thread.currentThread())).getJSONObject("mechanism");
        assertEquals("ANR", anr.getString("type"));
        assertFalse(anr.has("handled"));
    }

    @Test
    public void theCrashHandlerReportsThenHandsOnToThePreviousOne() {
        // The current default handler is kept so the finally block can restore it.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = new Throwable[1];
        // A recording lambda becomes the default handler before CrashHunterExceptionHandler is
        // built, so it is in place whenever that handler looks for one to pass the throwable on
        // to.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn[0] = error);
        try {
            CrashHunter hunter = new CrashHunter();
            RuntimeException crash = new RuntimeException("crash");
            // Called directly on the test thread, the handler first adds one report to the hunter
            // and then passes the very same throwable to the default handler.
            new CrashHunterExceptionHandler(hunter).uncaughtException(Thread.currentThread(), crash);
            assertEquals(1, hunter.reports.size());
            assertSame(crash, handedOn[0]);
        } finally {
            // Without this, later tests in the process would run with the recording lambda as
            // their default handler.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void theStackAnalyticsRequestCarriesTheSdkAppAndDeviceData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationData app = new ApplicationData();
        app.sdkKey = "key-1";
        UserPersonalData user = new UserPersonalData();
        user.extraData = new JSONObject().put("level", 3);
        StackAnalyticsParams params = new StackAnalyticsParams(app, user, new DeviceData());

        // Here StackAnalyticsHandler takes 0, the params and a context, and acts as a block that
        // jsonObject runs to fill the common request fields. With 1 and a service, as in a later
        // test, it forwards log events instead.
        JSONObject common = JsonObjectBuilderKt.jsonObject(new StackAnalyticsHandler(0, params, context));
        // app_key comes from ApplicationData.sdkKey, package comes from the context, and ext is
        // the user's extraData object.
        assertEquals("key-1", common.getString("app_key"));
        assertEquals(context.getPackageName(), common.getString("package"));
        assertEquals(3, common.getJSONObject("ext").getInt("level"));
        // These params produce no token field in the request.
        assertFalse(common.has("token"));

        // The data builder fills the "app", "os" and "device" sections.
        JSONObject sections = JsonObjectBuilderKt.jsonObject(new StackAnalyticsDataBuilder(params, context, 1));
        assertTrue(sections.getJSONObject("app").getBoolean("isSideLoaded"));
        // The "app" section is the same JSONObject held in params.appInfo, not a copy of it.
        assertSame(params.appInfo, sections.getJSONObject("app"));
        assertEquals("Android", sections.getJSONObject("os").getString("name"));
        assertTrue(sections.getJSONObject("device").has("model"));
    }

    @Test
    public void onlyLogEventsAtTheReportLevelAreStored() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteEventStore store = new SQLiteEventStore(context, "forwarded.db");
        // The unconfined dispatcher starts each coroutine on the calling thread. That lets the
        // stored events be read straight after invoke without waiting on another thread.
        EventService service = new EventService(store, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        // The options name "error" as the report level, so only events at that level reach the
        // store.
        StackAnalyticsHandler forward = new StackAnalyticsHandler(1, new ServiceOptions.StackAnalytics("error"), service);
        // This event is at "error" level and has a null message, so it is stored.
        forward.invoke(new InternalLogEvent("Ads", "load", null, "error", "s-1", 12));
        // A "debug" event is dropped even though it has a message.
        forward.invoke(new InternalLogEvent("Ads", "load", "skipped", "debug", "s-1", 13));
        List<DimensionUtils> events = store.events(10);
        assertEquals(1, events.size());
        // The null message is stored as an empty string, and the session id is kept under
        // "session_uuid".
        assertEquals("", events.get(0).data.map.get("message"));
        assertEquals("s-1", events.get(0).data.map.get("session_uuid"));
    }

    @Test
    public void sentEventsAreDeletedAndTheWorkerFreed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteEventStore store = new SQLiteEventStore(context, "sent.db");
        store.add(new EventData(Collections.singletonMap("key", "first")));
        store.add(new EventData(Collections.singletonMap("key", "second")));
        EventWorker worker = new EventWorker(context, store, "events", 10);
        // isRunning is set as if a run were already under way, so the test can check that the
        // coroutine clears it when it finishes.
        worker.isRunning.set(true);
        // events(1) returns at most one stored event. Here that is "first", so only it is sent and
        // deleted, and "second" stays in the store.
        List<DimensionUtils> batch = store.events(1);
        // From Java, runBlocking's continuation is passed as the last argument of the coroutine's
        // invoke.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> new TryReportCoroutine(worker, batch).invoke(scope, done));
        List<DimensionUtils> left = store.events(10);
        assertEquals(1, left.size());
        assertEquals("second", left.get(0).data.map.get("key"));
        assertFalse(worker.isRunning.get());
        // sentReports holds one entry for the single batch sent.
        assertEquals(1, worker.sentReports.size());
    }

    /** The device lists this process as not responding. */
    @Implements(ActivityManager.class)
    public static class NotRespondingActivityManager extends ShadowActivityManager {
        /**
         * Every call reports a single process in the NOT_RESPONDING state. The info's other fields
         * keep their default values.
         */
        @Implementation
        protected List<ActivityManager.ProcessErrorStateInfo> getProcessesInErrorState() {
            ActivityManager.ProcessErrorStateInfo info = new ActivityManager.ProcessErrorStateInfo();
            info.condition = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING;
            return Collections.singletonList(info);
        }
    }

    @Test
    @Config(shadows = NotRespondingActivityManager.class)
    public void aBlockedMainThreadIsReportedAsAnAnr() throws Exception {
        CrashHunter hunter = new CrashHunter();
        AnrWatcher watcher = new AnrWatcher(RuntimeEnvironment.getApplication(), new CrashAnrListener(hunter));
        // The watcher runs on its own thread, so the test thread polls every 50 ms for at most 240
        // rounds (12 seconds) and stops at the first report.
        watcher.start();
        // the main looper stays paused, so the watcher's tick never runs
        for (int i = 0; i < 240 && hunter.reports.isEmpty(); i++) Thread.sleep(50);
        // The watcher is told to stop and is also interrupted, so any wait it is in ends as well.
        watcher.stopped = true;
        watcher.interrupt();
        // The loop exits at the first report, and this assertion also requires that no second
        // report arrived by then.
        assertEquals(1, hunter.reports.size());
        assertEquals("ANR", hunter.reports.get(0).getJSONObject("mechanism").getString("type"));
    }

    @Test
    public void theConsentRequestEndsInTheRegulatorData() throws Exception {
        // A single thread backs the SDK's coroutine scope, so the test can later keep that thread
        // busy while it makes a second request.
        java.util.concurrent.ExecutorService sdkThread = java.util.concurrent.Executors.newSingleThreadExecutor();
        ConsentSdkImpl sdk = new ConsentSdkImpl(RuntimeEnvironment.getApplication(),
                new LoadConsentUseCase(ConsentManager.INSTANCE), CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.ExecutorsKt.from(sdkThread)));
        // getRegulatorData is a suspend function. It receives runBlocking's continuation as its
        // last argument and returns a Consent carrying the status and zone it was given.
        Consent consent = (Consent) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> sdk.getRegulatorData("key-1", null, Consent.Status.PERSONALIZED, Consent.Zone.GDPR, done));
        assertEquals(Consent.Status.PERSONALIZED, consent.getStatus());
        assertEquals(Consent.Zone.GDPR, consent.getZone());
        // A second request while that thread is still busy gets its own answer.
        sdkThread.execute(() -> java.util.concurrent.locks.LockSupport.parkNanos(300_000_000L));
        Consent again = (Consent) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> sdk.getRegulatorData("key-1", null, Consent.Status.NON_PERSONALIZED, Consent.Zone.GDPR, done));
        assertEquals(Consent.Status.NON_PERSONALIZED, again.getStatus());
        // shutdownNow interrupts the parked task, and parkNanos returns when interrupted, so the
        // thread does not outlive the test.
        sdkThread.shutdownNow();
    }

    @Test
    public void resumedAndDestroyedActivitiesAreTracked() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ContextProvider provider = ContextProvider.INSTANCE;
        // The state is set before each handler call because what a resume does to the state
        // depends on the current state, as the Paused case at the end shows.
        provider.state.setValue(new State.Resumed(null));
        // On resume, the activity becomes currentActivity, the value of activityFlow and the
        // activity held by the Resumed state.
        new ActivityResumedHandler(provider).invoke(activity);
        assertSame(activity, provider.currentActivity);
        assertSame(activity, provider.activityFlow.getValue());
        assertSame(activity, provider.state.getValue().getActivity());

        // Destroying the tracked activity clears currentActivity and the state's activity, but the
        // state itself stays Resumed.
        new ActivityDestroyedHandler(provider).invoke(activity);
        assertNull(provider.currentActivity);
        assertTrue(provider.state.getValue() instanceof State.Resumed);
        assertNull(provider.state.getValue().getActivity());

        // When the state is Paused, a resume leaves the state without an activity, although the
        // handler still runs.
        provider.state.setValue(new State.Paused(null));
        new ActivityResumedHandler(provider).invoke(activity);
        assertNull(provider.state.getValue().getActivity());
    }

    @Test
    public void initializationSetsUpTheAskedAdTypesAndCallsBackOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextProvider.INSTANCE.context = app;
        AdController rewarded = RewardedVideoHolder.getRewardedController();
        AdController video = VideoAdManager.getVideoAdType();
        // Both the rewarded and the video controllers are registered, so the test can see that
        // only the requested type is acted on.
        SessionStore.controllers.setValue(Arrays.asList(rewarded, video));
        List<Object> finished = new ArrayList<>();
        // Only Appodeal.REWARDED_VIDEO is asked for, so the rewarded controller is started and the
        // video controller stays disabled. finished::add records each completion callback.
        InitializeSdkCoreContinuation init = new InitializeSdkCoreContinuation(finished::add, new ServicesInitializer(),
                app, "key-1", new Consent(), null, Appodeal.REWARDED_VIDEO);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> init.invoke(done));
        assertTrue(SessionStore.initialized);
        assertTrue(rewarded.started);
        assertFalse(video.enabled);
        // The completion callback ran exactly once, with null as its argument, and no callbacks
        // are left queued in SessionStore afterwards.
        assertEquals(Collections.singletonList(null), finished);
        assertTrue(SessionStore.callbacks.isEmpty());
    }

    @Test
    public void formErrorsReachTheListenerOnTheMainThread() {
        List<String> errors = new ArrayList<>();
        InternalForm form = new InternalForm(RuntimeEnvironment.getApplication(), new InternalForm.FormListener() {
            public void onLoaded() {
            }

            public void onOpened() {
            }

            public void onError(ConsentManagerError error) {
                errors.add(error.getMessage());
            }

            public void onClosed() {
            }
        });
        // handleError posts to the main thread instead of calling the listener at once, so the
        // list stays empty until the main looper is idled.
        form.handleError("no page");
        // A null message leads to no callback: only "no page" arrives after idling.
        form.handleError(null);
        assertTrue(errors.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("no page"), errors);
    }

    @Test
    public void theServiceManagerIsBuiltOverTheOneServicesSolution() {
        // The provider's value is a RequestServiceManager that uses the shared services solution
        // and ActivityFlowStarter.INSTANCE rather than new instances.
        RequestServiceManager manager = (RequestServiceManager) ServiceManagerHolder.provider.getValue();
        assertSame(ServicesLazyHolder.getSolution(), manager.solution);
        assertSame(ActivityFlowStarter.INSTANCE, manager.starter);
        // ModulesFactory.INSTANCE yields a list of six modules.
        assertEquals(6, ((List<?>) ModulesFactory.INSTANCE.invoke()).size());
    }
}
