/*
 * Robolectric tests that each build one small library helper directly and check its observable
 * result. The helpers cover id checks, an array-contains filter, null-first comparison, thread
 * naming, parceling a result receiver, view style shorthands and their use on views, waiting for
 * views to be laid out, and script dialogs in a web view. No test depends on another or on app
 * start-up.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.JsResult;
import android.widget.RelativeLayout;
import app.style.ViewStyle;
import com.ralrero.iab.mraid.ViewLayoutWaiter;
import com.ralrero.iab.vast.activity.JsDialogChromeClient;
import android.os.Parcel;
import app.concurrent.NamedThreadFactory;
import app.ids.ArrayContainsFilter;
import app.ids.TargetId;
import app.resultreceiver.ResultReceiver;
import comparison.ComparableUtils;
import data.Node;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import model.Document;
import model.Tokens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void targetIdsBelongToTheirOneBitGenerator() {
        // Generator 1 accepts 7 but rejects 6, and generator 0 rejects 7.
        assertEquals(7, new TargetId(1, 7).targetId);
        assertThrows(IllegalArgumentException.class, () -> new TargetId(0, 7));
        assertThrows(IllegalArgumentException.class, () -> new TargetId(2, 6));
    }

    @Test
    public void arrayContainsMatchesOnlyArraysHoldingTheValue() {
        // The filter matches only when the "tags" field is a list that contains "b". A plain
        // string "b" or a missing field does not match.
        ArrayContainsFilter filter = new ArrayContainsFilter(new Tokens("tags"), new Node("b"));
        assertTrue(filter.matches(new Document(Collections.singletonMap("tags", Arrays.asList("a", "b")))));
        assertFalse(filter.matches(new Document(Collections.singletonMap("tags", Arrays.asList("a")))));
        assertFalse(filter.matches(new Document(Collections.singletonMap("tags", "b"))));
        assertFalse(filter.matches(new Document(Collections.emptyMap())));
    }

    @Test
    public void nullsSortFirst() {
        // A null is equal to another null and sorts before any value, and non-null values keep
        // their natural order.
        assertEquals(0, ComparableUtils.compare(null, null));
        assertTrue(ComparableUtils.compare(null, "a") < 0);
        assertTrue(ComparableUtils.compare("a", null) > 0);
        assertTrue(ComparableUtils.compare("a", "b") < 0);
    }

    @Test
    public void threadsAreNumberedAndMarkedAsTheFactorySays() {
        // The counter starts at 3 and each new thread takes its value and moves it on: the first
        // thread is "pool-3" and the next is "pool-4". The true flag makes the threads daemons.
        NamedThreadFactory factory = new NamedThreadFactory(Executors.defaultThreadFactory(), "pool-%d", new AtomicLong(3), true);
        Thread thread = factory.newThread(() -> { });
        assertEquals("pool-3", thread.getName());
        assertTrue(thread.isDaemon());
        assertEquals("pool-4", factory.newThread(() -> { }).getName());
        // With a null format, counter and daemon flag, the thread keeps the name given by
        // Executors.defaultThreadFactory, which has the form "pool-N-thread-M".
        Thread unnamed = new NamedThreadFactory(Executors.defaultThreadFactory(), null, null, null).newThread(() -> { });
        assertTrue(unnamed.getName().contains("-thread-"));
    }

    @Test
    public void aParceledReceiverGetsTheResultsSentToItsCopy() throws Exception {
        int[] received = new int[1];
        // The receiver is built from a parcel holding a null binder. After writeToParcel, both it
        // and its copy still share a non-null receiver that delivers to this instance's
        // onReceiveResult.
        Parcel empty = Parcel.obtain();
        empty.writeStrongBinder(null);
        empty.setDataPosition(0);
        ResultReceiver receiver = new ResultReceiver(empty) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                received[0] = resultCode;
            }
        };
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(parcel);
        // Within one process, the parceled binder reads back as the very same object.
        assertSame(receiver.receiver, copy.receiver);

        Parcel data = Parcel.obtain();
        // The transaction follows the receiver's AIDL layout: the interface token, result code 7,
        // and 0 meaning no Bundle follows. Code 1 is the first AIDL method.
        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        data.writeInt(7);
        data.writeInt(0);
        data.setDataPosition(0);
        copy.receiver.asBinder().transact(1, data, Parcel.obtain(), 0);
        assertEquals(7, received[0]);
    }

    @Test
    public void styleShorthandsFollowTheCssOrderAndMergeOnlySetFields() {
        Context context = RuntimeEnvironment.getApplication();
        ViewStyle style = new ViewStyle();
        // Two values follow the CSS order: "4 8" gives top and bottom 4 and left and right 8.
        style.setPaddingFromString("4 8");
        assertEquals(Arrays.asList(8, 4, 8, 4), Arrays.asList(style.paddingLeft, style.paddingTop, style.paddingRight, style.paddingBottom));
        // Four values run top, right, bottom, left, and a "dp" suffix is accepted.
        style.setMarginsFromString("1 2 3 4dp");
        assertEquals(Arrays.asList(4, 1, 2, 3), Arrays.asList(style.marginLeft, style.marginTop, style.marginRight, style.marginBottom));
        // Five values leave the margins as they were, so marginLeft is still 4.
        style.setMarginsFromString("1 2 3 4 5");
        assertEquals(Integer.valueOf(4), style.marginLeft);

        ViewStyle wide = new ViewStyle();
        wide.width = 20;
        wide.gravityHorizontal = Gravity.CENTER;
        // merged takes width and horizontal gravity from wide and its padding from style. style
        // itself keeps its null width.
        ViewStyle merged = style.mergedWith(wide);
        assertEquals(Integer.valueOf(20), merged.width);
        assertEquals(Integer.valueOf(8), merged.paddingLeft);
        assertEquals(null, style.width);

        float density = context.getResources().getDisplayMetrics().density;
        View view = new View(context);
        // Style values are in dp, so padding 8 becomes round(8 × density) pixels. At density 1.5
        // that would be 12.
        merged.applyPadding(context, view);
        assertEquals(Math.round(8 * density), view.getPaddingLeft());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
        merged.applyMargins(context, params);
        merged.applyGravity(params);
        assertEquals(Math.round(2 * density), params.rightMargin);
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_HORIZONTAL));
        // With no vertical gravity set, the params also gain ALIGN_PARENT_TOP.
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
    }

    @Test
    public void theWaiterRunsOnceWhenEveryViewIsLaidOut() {
        Context context = RuntimeEnvironment.getApplication();
        View sized = new View(context);
        sized.layout(0, 0, 10, 10);
        View unsized = new View(context);
        int[] runs = new int[1];
        ViewLayoutWaiter.PendingViews pending = new ViewLayoutWaiter.PendingViews(new View[] {sized, unsized});
        pending.onAllLaidOut = () -> runs[0]++;
        // Running the check by hand while one view has no size does not fire the callback.
        pending.checkRunnable.run();
        assertEquals(0, runs[0]);
        // A pre-draw pass on the remaining view's tree fires the callback. The second pass shows
        // it is not fired again.
        unsized.getViewTreeObserver().dispatchOnPreDraw();
        unsized.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(1, runs[0]);
    }

    @Test
    public void scriptDialogsAreCancelledWithoutShowing() {
        // The JsResult's receiver ignores the outcome, and getResult then reports whether confirm
        // or cancel was chosen.
        JsResult result = new JsResult(done -> { });
        // Returning true tells the WebView that the client dealt with the dialog, so no dialog is
        // shown. A null WebView is accepted.
        assertTrue(new JsDialogChromeClient().onJsConfirm(null, "about:blank", "Leave?", result));
        assertFalse(result.getResult());
        assertEquals("Leave?", ShadowLog.getLogsForTag("JS confirm").get(0).msg);
    }
}
