/*
 * Holds one CountDownLatch in a final field so callers can share it.
 */
package com.appodeal.ads;

import java.util.concurrent.CountDownLatch;

public final class LatchWrapper {

    public final CountDownLatch latch;

    public LatchWrapper(CountDownLatch latch) {
        this.latch = latch;
    }
}
