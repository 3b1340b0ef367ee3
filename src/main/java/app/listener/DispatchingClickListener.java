/*
 * Swaps the screen in fragmentContainer of the activity the application holds. The click reads
 * neither kind nor the owner fragment; only the daily bonus check chooses the target screen.
 */
package app.listener;

import android.view.View;

import com.MainActivity;
import com.MyApplication;

import app.dailybonus.AdFragment;
import app.dailybonus.DailyBonusFragment;
import app.dailybonus.StatsFragment;
import app.social.AppUtils;

import get.free.real.followers.likes.influencer.v6.R;

/**
 * The stats screen's button: on to the daily bonus when one is due, else to the game.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final StatsFragment owner;
    public final int kind;

    public DispatchingClickListener(StatsFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Taken from MyApplication rather than the clicked view, so the transaction runs on the
        // activity the application records.
        MainActivity activity = MyApplication.instance.mainActivity;
        if (AppUtils.isDailyBonusDue(activity)) {
            // replace removes the stats screen and anything else in the container before the new
            // screen is added.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new DailyBonusFragment(), "DailyBonusFragment").commit();
        } else {
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new AdFragment(), "GameFragment").commit();
        }
    }
}
