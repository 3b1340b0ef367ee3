/*
 * Handles one button click for one of three screens, picked by an action code fixed at
 * construction: it casts owner to the matching fragment and either reveals a card, shows a help
 * dialog, or reports a refused purchase.
 */
package app.dailybonus;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.MyApplication;

import get.free.real.followers.likes.influencer.v6.R;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Screen the click acts on; its runtime type must agree with action.
     */
    public final BaseFragment owner;

    @Override
    public final void onClick(View widget) {
        // owner must match action: 0 needs AdFragment, 1 needs LoginFragment, anything else
        // needs ScreenFragment. A mismatch throws ClassCastException on click.
        switch (action) {
            case 0: {
                AdFragment gameFragment = (AdFragment) owner;
                // The flag is set before revealCard runs, so that call already sees it as true.
                gameFragment.flipsDone = true;
                gameFragment.revealCard(gameFragment.cardOne);
                break;
            }
            case 1: {
                LoginFragment loginFragment = (LoginFragment) owner;
                int mode = LoginFragment.NO_FLAGS;
                // Built on the application's main activity, not the owner's context; OK with a
                // null listener just closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                builder.setTitle(R.string.not_working_help_btn);
                builder.setMessage(R.string.not_working_help_text);
                builder.setPositiveButton(R.string.ok, null);
                builder.show();
                break;
            }
            default: {
                ScreenFragment premiumFragment = (ScreenFragment) owner;
                int mode = ScreenFragment.RESULT_OK;
                premiumFragment.onPurchaseRefused();
                break;
            }
        }
    }

    public final int action;

    public ButtonClickListener(BaseFragment instance, int action) {
        this.action = action;
        owner = instance;
    }
}
