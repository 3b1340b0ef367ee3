/*
 * Waits for a group of views to get a size, then runs a callback once. A PendingViews starts its
 * count at the number of views. Running checkRunnable decrements the count at once for each view
 * that already has a size. For each other view it decrements on that view's next pre-draw pass.
 * onAllLaidOut runs when the count reaches zero and is then cleared.
 */
package com.ralrero.iab.mraid;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewLayoutWaiter {
    public PendingViews clickListener;

    public static final class PendingViews {
        public final View[] views;
        public final Runnable checkRunnable = new Runnable(){

            @Override
            public final void run() {
                // Views that have no size yet are counted down on their next pre-draw pass
                for (final View view : PendingViews.this.views) {
                    // A view counts as laid out if either dimension is positive; for example,
                    // width 100 and height 0 passes.
                    if (view.getHeight() > 0 || view.getWidth() > 0) {
                        PendingViews pendingViews = PendingViews.this;
                        int n = pendingViews.pendingCount - 1;
                        pendingViews.pendingCount = n;
                        if (n != 0) continue;
                        Runnable runnable = PendingViews.this.onAllLaidOut;
                        if (runnable == null) continue;
                        runnable.run();
                        PendingViews.this.onAllLaidOut = null;
                        continue;
                    }
                    view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener(){

                        @Override
                        public final boolean onPreDraw() {
                            // The listener removes itself first, so each waiting view decrements
                            // the count only once.
                            view.getViewTreeObserver().removeOnPreDrawListener(this);
                            PendingViews pendingViews3 = PendingViews.this;
                            int n = pendingViews3.pendingCount - 1;
                            pendingViews3.pendingCount = n;
                            if (n == 0) {
                                PendingViews pendingViews2 = PendingViews.this;
                                if (pendingViews2.onAllLaidOut != null) {
                                    pendingViews2.onAllLaidOut.run();
                                    PendingViews.this.onAllLaidOut = null;
                                }
                            }
                            // Returning true lets the current draw go ahead.
                            return true;
                        }

                    });
                }
            }

        };
        /** The views not yet laid out; onAllLaidOut runs when it reaches zero. */
        public int pendingCount;
        /**
         * This must be set before the count reaches zero. Later decrements push the count below
         * zero, so a callback set afterwards never runs.
         */
        public Runnable onAllLaidOut;

        public PendingViews(View[] views) {
            this.views = views;
            // An empty array starts the count at zero, and nothing ever reaches the zero check, so
            // onAllLaidOut never runs.
            this.pendingCount = views.length;
        }

    }

}
