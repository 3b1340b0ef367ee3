/*
 * Runs one of four fragment actions on a click, picked by the kind code fixed at construction.
 * Kind 0 opens a remotely configured hashtags URL, or shows the fragment's hashtags in a dialog
 * when no URL is set. Kind 1 tries to show a rewarded ad, kind 2 starts a login attempt, and any
 * other value starts a purchase flow. The owner is cast to the fragment type that matches the
 * kind, so the two constructor arguments must agree or the cast throws ClassCastException. State
 * is read from the MyApplication singleton: its prefs, its pending ad manager and its main
 * activity.
 */
package app.dailybonus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.MainActivity;
import com.MyApplication;
import app.social.RemoteConfigReader;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;

import get.free.real.followers.likes.influencer.v6.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 goes to the purchase
     * branch.
     */
    public final int kind;
    public final BaseFragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = FinishFragment.DEFAULT_MODE;
                FinishFragment finishFragment = (FinishFragment) this.owner;
                finishFragment.getClass();
                // Reads the stored remote config value with null as the default, so a missing key
                // leads to the dialog below.
                String string = RemoteConfigReader.getString(MyApplication.instance.prefs, "hashtagsWebsiteUrl", null);
                if (string != null) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(string));
                    finishFragment.startActivity(intent);
                    return;
                }
                // With no URL, the dialog shows the fragment's hashtags as its message, and a
                // DialogClickListener built with this fragment and kind 1 handles the positive
                // button.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(finishFragment.getActivity());
                alertDialogBuilder.setTitle(R.string.finish_button_hashtags);
                String str = finishFragment.hashtags;
                alertDialogBuilder.setMessage(str);
                alertDialogBuilder.setPositiveButton(R.string.copy_continue_button, new Lyo1jETDezhOrkM3QjBl2Lid.DialogClickListener(finishFragment, 1)).create().show();
                return;
            case 1:
                int i2 = AdFragment.INITIAL_INDEX;
                AdFragment adFragment = (AdFragment) this.owner;
                adFragment.getClass();
                Lyo1jETDezhOrkM3QjBl2Lid.AdManager adManager = MyApplication.instance.pendingState;
                adManager.getClass();
                // If there is no main activity, z stays false and the error toast is shown,
                // because every ad call below needs that activity.
                MainActivity mainActivity = MyApplication.instance.mainActivity;
                boolean z = false;
                // Try each ad network in turn; show an error if none of them could show an ad
                if (mainActivity != null) {
                    // AdMob is tried twice: first only when the loaded ad's unit id is in the
                    // tier-1 list, and again after IronSource only when it is in the tier-2 list.
                    // Both tries are skipped while isAdmobRecentlyClicked returns true.
                    if (!adManager.isAdmobRecentlyClicked()) {
                        RewardedAd rewardedAd = adManager.rewardedAd;
                        if (rewardedAd != null && adManager.config.tier1Rewarded.contains(rewardedAd.getAdUnitId())) {
                            adManager.rewardedAd.show(MyApplication.instance.mainActivity, adManager.rewardedFallback);
                            z = true;
                        }
                    }
                    if ((!z) && adManager.config.ironSourceId != null && IronSource.isRewardedVideoAvailable()) {
                        IronSource.showRewardedVideo();
                        z = true;
                    }
                    if ((!z) && !adManager.isAdmobRecentlyClicked()) {
                        RewardedAd rewardedAd = adManager.rewardedAd;
                        if (rewardedAd != null && adManager.config.tier2Rewarded.contains(rewardedAd.getAdUnitId())) {
                            adManager.rewardedAd.show(MyApplication.instance.mainActivity, adManager.rewardedFallback);
                            z = true;
                        }
                    }
                    if ((!z) && adManager.config.appodealId != null && Appodeal.isLoaded(128)) {
                        Appodeal.show(MyApplication.instance.mainActivity, 128);
                        z = true;
                    }
                    // StartApp tries the splash ad first and falls back to the interstitial. Each
                    // ad has its own callback object and is shown only when isReady returns true.
                    if ((!z) && adManager.config.startAppId != null) {
                        StartAppAd startAppAd = adManager.startAppSplashAd;
                        if (startAppAd != null && startAppAd.isReady()) {
                            adManager.startAppSplashAd.showAd(adManager.rewardedStartAppCallback);
                            z = true;
                        } else {
                            StartAppAd startAppAd2 = adManager.startAppInterstitial;
                            if (startAppAd2 != null && startAppAd2.isReady()) {
                                adManager.startAppInterstitial.showAd(adManager.rewardedStartAppListener);
                                z = true;
                            }
                        }
                    }
                }
                if (!z) {
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(view.getContext(), R.string.game_play_again_error, 1).show();
                    return;
                }
                return;
            case 2:
                int i3 = LoginFragment.NO_FLAGS;
                ((LoginFragment) this.owner).attemptLogin();
                return;
            default:
                int i4 = ScreenFragment.RESULT_OK;
                ScreenFragment screenFragment = (ScreenFragment) this.owner;
                screenFragment.getClass();
                // Passes the main activity's consentHelper into the purchase flow.
                screenFragment.launchPurchaseFlow(MyApplication.instance.mainActivity.consentHelper);
                return;
        }
    }

    /**
     * Stores the owner and the kind; nothing here checks that the kind matches the owner's type.
     */
    public ActionClickListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.owner = baseFragment;
    }
}
