/*
 * Runs one of three click actions, chosen by the kind fixed at construction. The owner is cast to
 * the fragment type that kind needs, so kind 1 requires a DailyBonusFragment and any other kind
 * except 2 requires a ScreenFragment. Kind 2 ignores the owner and works through the application's
 * main activity.
 */
package com.appodeal.consent.view;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.MyApplication;

import app.dailybonus.BaseFragment;
import app.dailybonus.DailyBonusFragment;
import app.dailybonus.LoginFragment;
import app.dailybonus.ScreenFragment;

import get.free.real.followers.likes.influencer.v6.R;

/**
 * Buttons of three screens: 1 opens the daily bonus gift, 2 restarts the run from login after the
 * finish screen, 3 buys the alternative subscription on the premium offer.
 */
public final class ScreenButtonListener implements View.OnClickListener {
    public final BaseFragment owner;
    public final int kind;

    public ScreenButtonListener(BaseFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 1 or 2 falls to the default branch, so kind 3 is only one of the
        // values that reach the purchase flow.
        switch (kind) {
            case 1:
                ((DailyBonusFragment) owner).startSwing();
                break;
            case 2: {
                FragmentManager manager = MyApplication.instance.mainActivity.getSupportFragmentManager();
                // Popping with a null name and POP_BACK_STACK_INCLUSIVE empties the whole back
                // stack first, so the replace below leaves the login screen with nothing to go
                // back to.
                manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                manager.beginTransaction().replace(R.id.fragmentContainer, new LoginFragment(), "LoginFragment").commit();
                break;
            }
            default:
                ((ScreenFragment) owner).launchPurchaseFlow(MyApplication.instance.mainActivity.splashHelper);
                break;
        }
    }
}
