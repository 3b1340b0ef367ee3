package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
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
import model.Context2;
import model.Tokens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void targetIdsBelongToTheirOneBitGenerator() {
        assertEquals(7, new TargetId(1, 7).targetId);
        assertThrows(IllegalArgumentException.class, () -> new TargetId(0, 7));
        assertThrows(IllegalArgumentException.class, () -> new TargetId(2, 6));
    }

    @Test
    public void arrayContainsMatchesOnlyArraysHoldingTheValue() {
        ArrayContainsFilter filter = new ArrayContainsFilter(new Tokens("tags"), new Node("b"));
        assertTrue(filter.matches(new Context2(Collections.singletonMap("tags", Arrays.asList("a", "b")))));
        assertFalse(filter.matches(new Context2(Collections.singletonMap("tags", Arrays.asList("a")))));
        assertFalse(filter.matches(new Context2(Collections.singletonMap("tags", "b"))));
        assertFalse(filter.matches(new Context2(Collections.emptyMap())));
    }

    @Test
    public void nullsSortFirst() {
        assertEquals(0, ComparableUtils.compare(null, null));
        assertTrue(ComparableUtils.compare(null, "a") < 0);
        assertTrue(ComparableUtils.compare("a", null) > 0);
        assertTrue(ComparableUtils.compare("a", "b") < 0);
    }

    @Test
    public void threadsAreNumberedAndMarkedAsTheFactorySays() {
        NamedThreadFactory factory = new NamedThreadFactory(Executors.defaultThreadFactory(), "pool-%d", new AtomicLong(3), true);
        Thread thread = factory.newThread(() -> { });
        assertEquals("pool-3", thread.getName());
        assertTrue(thread.isDaemon());
        assertEquals("pool-4", factory.newThread(() -> { }).getName());
        Thread unnamed = new NamedThreadFactory(Executors.defaultThreadFactory(), null, null, null).newThread(() -> { });
        assertTrue(unnamed.getName().contains("-thread-"));
    }

    @Test
    public void aParceledReceiverGetsTheResultsSentToItsCopy() throws Exception {
        int[] received = new int[1];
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
        assertSame(receiver.receiver, copy.receiver);

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        data.writeInt(7);
        data.writeInt(0);
        data.setDataPosition(0);
        copy.receiver.asBinder().transact(1, data, Parcel.obtain(), 0);
        assertEquals(7, received[0]);
    }
}
