/*
 * Inflates the main layout under a plain Application, lays it out at 200 by 400 pixels and sends a
 * touch-down at (50, 50) to the banner container twice. The banner's touch listener must see
 * nothing while the container's clicks are disabled, and must see one touch once they are enabled
 * again.
 */
package com.ads.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import get.free.real.followers.likes.influencer.v6.R;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerLinearLayoutTest {

    @Test
    public void swallowsTouchesForItsChildrenOnlyWhileClicksAreDisabled() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_main, null);
        BannerLinearLayout container = root.findViewById(R.id.bannerContainer);
        View banner = container.findViewById(R.id.bannerView);
        // Gives the banner a nonzero height, so after layout it has an area for the touch to land
        // in.
        banner.setMinimumHeight(100);
        AtomicInteger touches = new AtomicInteger();
        // The listener counts each touch it receives, and it always returns true, since the count
        // is above zero after every increment.
        banner.setOnTouchListener((v, ev) -> touches.incrementAndGet() > 0);
        // Children have no bounds before measure and layout, and the touch could not be routed to
        // the banner without them.
        root.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 200, 400);

        container.setDisableAllClicks(true);
        container.dispatchTouchEvent(down());
        assertEquals(0, touches.get());

        container.setDisableAllClicks(false);
        container.dispatchTouchEvent(down());
        assertEquals(1, touches.get());
    }

    /**
     * Returns a new ACTION_DOWN event at (50, 50) in the container's coordinates, with the same
     * down time and event time and no meta state.
     */
    private static MotionEvent down() {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0);
    }
}
