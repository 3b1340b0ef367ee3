package app.dailybonus;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.MyApplication;

import get.free.real.followers.likes.influencer.v6.R;

/**
 * One listener shared by several fragments; action picks the behaviour and the owner's required
 * type.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final BaseFragment owner;

    @Override
    public final void onClick(View widget) {
        // owner must match action: 0 needs GameFragment, 1 needs LoginFragment, anything else
        // needs PremiumFragment. A mismatch throws ClassCastException on click.
        switch (action) {
            case 0: {
                GameFragment gameFragment = (GameFragment) owner;
                // Set before startFlow so the flow sees a manual start.
                gameFragment.manualStart = true;
                gameFragment.startFlow(gameFragment.flowMode);
                break;
            }
            case 1: {
                LoginFragment loginFragment = (LoginFragment) owner;
                int mode = LoginFragment.DEFAULT_MODE;
                AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                builder.setTitle(R.string.not_working_help_btn);
                builder.setMessage(R.string.not_working_help_text);
                // The OK button has no listener and only closes the dialog.
                builder.setPositiveButton(R.string.ok, null);
                builder.show();
                break;
            }
            default: {
                PremiumFragment premiumFragment = (PremiumFragment) owner;
                int mode = PremiumFragment.DEFAULT_MODE;
                premiumFragment.onClickTopUp();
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
