/*
 * Handles the system back action. It pops the fragment back stack when there is one; otherwise it
 * tries to show an interstitial that carries an exit dialog. The dialog sits in the manager's
 * deferredCallback slot, which AdMobCallback reaches only when onClosedCallback is null.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import adcallbacks.AdEventCallback;
import adcallbacks.InterstitialCallbackSet;

import com.MyApplication;

import get.free.real.followers.likes.influencer.v6.R;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public final class BackPressCallback extends OnBackPressedCallback {

    public final AdManager host;

    public BackPressCallback(AdManager host) {
        // Passing true enables the callback as soon as it is built, so it intercepts back presses
        // once registered.
        super(true);
        this.host = host;
    }

    @Override
    public final void handleOnBackPressed() {
        int fragments = MyApplication.instance.mainActivity.getSupportFragmentManager().getBackStackEntryCount();
        if (fragments > 0) {
            // Any exception from popBackStack is swallowed, so the press is consumed with no
            // visible effect.
            try {
                MyApplication.instance.mainActivity.getSupportFragmentManager().popBackStack();
            } catch (Exception ignored) {
            }
        } else {
            // Otherwise the exit dialog follows the interstitial; without one the activity finishes
            host.interstitialCallbacks.deferredCallback = new AdEventCallback() {

                @Override
                public void onAdHidden() {
                    // Clears its own slot on dismissal, so later ads don't open the exit dialog
                    // again.
                    host.interstitialCallbacks.deferredCallback = null;
                }

                @Override
                public void onAdDisplayed() {
                    try {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                        dialogBuilder.setTitle(R.string.dialog_exit_title);
                        dialogBuilder.setMessage(R.string.dialog_exit_text);
                        dialogBuilder.setPositiveButton(R.string.ok, new ExitDialogListener());
                        dialogBuilder.setNegativeButton(R.string.cancel, null);
                        dialogBuilder.show();
                    } catch (Exception ignored) {
                    }
                }
            };
            // The deferred callback is set before this call, so it is already in place when the
            // display event fires.
            if (!host.showInterstitial()) {
                MyApplication.instance.mainActivity.finish();
            }
        }
    }
}
