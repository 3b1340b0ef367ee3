/*
 * Checks that a launched MainActivity inflates its main layout, action-bar title and banner views,
 * and registers itself with the application singleton.
 */
package com;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import get.free.real.followers.likes.influencer.v6.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchesToItsMainLayoutAndIsTracked() {
        // setup() takes the activity through create, start and resume, after which
        // MyApplication.instance points at it and holds a pending state.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertSame(activity, MyApplication.instance.mainActivity);
        assertNotNull(MyApplication.instance.pendingState);
        assertNotNull(activity.findViewById(R.id.fragmentContainer));
        assertNotNull(activity.findViewById(R.id.bannerView));
        assertNotNull(activity.findViewById(R.id.appodealBannerView));
        assertNotNull(activity.getSupportActionBar().getCustomView().findViewById(R.id.title));
    }
}
