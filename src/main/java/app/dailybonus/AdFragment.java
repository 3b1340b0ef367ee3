/*
 * Runs a three-card flip screen that credits random point values to a shared session record, then
 * leads the user through a chain of dialogs toward an ad step, an optional cross-promoted app, a
 * rating prompt and the next fragment. onViewCreated binds the views, registers ad callbacks on
 * the application's AdManager and reads remote config flags into fields, clearing several of them
 * when the activity's permissionsRequired is set. Card taps reveal values through revealCard, and
 * updateButtons enables the replay controls only once three progress flags are all true.
 * startProcess, showLastStepDialog, openCrossPromo, showRatingDialog and onRatingSelected pass
 * control onward through listener and runnable objects that each receive this fragment.
 */
package app.dailybonus;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import Lyo1jETDezhOrkM3QjBl2Lid.AdManager;
import app.ads.CardClickListener;
import app.checks.ArgumentChecks;
import app.format.StringConcat;
import app.listeners.CopyListener;
import app.model.SessionRecord;
import app.rating.RatingListener;
import app.ratingdialog.DialogText;
import app.ratingdialog.RatingDialogBuilder;
import app.ratingdialog.RatingDialogFragment;
import app.social.AppUtils;
import app.social.AvatarUtils;
import app.social.CircleCropTransformation;
import app.social.RemoteConfigReader;
import app.store.StoreOpener;
import app.textutil.StringBuilders;

import com.MainActivity;
import com.MyApplication;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import get.free.real.followers.likes.influencer.v6.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Implements RatingListener so the rating dialog fragment, which targets this fragment, can report
 * negative, neutral or star answers back here.
 */
public class AdFragment extends BaseFragment implements RatingListener {

    /**
     * Refers to the activity's configStore object itself rather than a copy, so totals added
     * through addPoints land in that shared record.
     */
    public SessionRecord profile;
    public boolean showRatingOnStart = false;
    /**
     * Holds the playAgainCooldown remote config value read in onViewCreated; revealCard declares a
     * local with the same name that shadows it.
     */
    public Long points;

    /**
     * Set from the incEnabled config flag and forced false under permissionsRequired;
     * showLastStepDialog ORs it with adReady and never clears it.
     */
    public boolean incEnabled = false;
    public boolean shownOnce = false;
    public boolean firstClickHandled = false;
    /**
     * Whether the config enables the network that AdManager reports as having an interstitial
     * ready; recomputed on each showLastStepDialog call.
     */
    public boolean adReady = false;

    public View rootView;
    public Button restartButton;
    public boolean ctLower = false;
    /**
     * After onViewCreated, holds the first package from the comma-separated crossPromotion config
     * that is not installed, or null when none qualifies or permissionsRequired is set.
     */
    public String crossPromoPackage;
    public boolean ratingShown = false;
    public boolean forceCrossPromo = false;
    /**
     * Network key that cross promotion is compared against in AdManager.networkOrder;
     * showLastStepDialog uses it to decide the order of the two steps.
     */
    public String crossPromoAfterNetwork;
    public boolean forceRating = false;
    public Button playAgainButton;
    public boolean promoEnabled = false;
    public String promoKey;
    public boolean rateIncentive = false;
    public boolean forceCtRestart = false;

    /**
     * These three flags gate updateButtons, which shows the replay controls only when all of them
     * are true.
     */
    public boolean flipsDone = false;
    public boolean gameReady = false;
    public boolean cardsRevealed = false;
    public ImageView cardOne, cardTwo, cardThree;

    public static final int INITIAL_INDEX = 0;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the view is not attached to container here; the fragment manager
        // attaches the returned view itself.
        return inflater.inflate(R.layout.layout_game, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every setup step runs inside one try, so a failure skips the remaining binding and
        // config reads and is only reported to analytics.
        try {
            rootView = view;

            // The starting itemCount is credited once, through addPoints, which also makes the
            // running total visible.
            profile = MyApplication.instance.mainActivity.configStore;

            // Clears the custom action bar title while this screen is shown.
            TextView title = MyApplication.instance.mainActivity.getSupportActionBar().getCustomView().findViewById(com.applovin.sdk.R.id.title);
            title.setText("");
            if (profile.itemCount != 0) addPoints(profile.itemCount);
            if (MyApplication.instance.mainActivity.isSubscribed) view.findViewById(R.id.imgVipIcon).setVisibility(View.VISIBLE); // VIP
            ((TextView) view.findViewById(R.id.txtPlayLabel)).setText(getString(R.string.game_flip_cards_text, MyApplication.instance.mainActivity.jsonPayload.opt("keyword")));

            // One radius feeds the placeholder, the error image and the circle-crop transform so
            // all three render the same shape.
            int avatarRadius = 7;
            ImageView imgAvatarFinish = view.findViewById(R.id.imgAvatarFinish);
            imgAvatarFinish.setVisibility(View.VISIBLE);
            RequestCreator creator = Picasso.get().load(profile.avatarUrl);
            creator.placeholder(AvatarUtils.createCircleAvatar(MyApplication.instance.mainActivity, avatarRadius));
            creator.error(AvatarUtils.createCircleAvatar(MyApplication.instance.mainActivity, avatarRadius));
            creator.fit();
            creator.centerCrop();
            creator.transform(new CircleCropTransformation(avatarRadius));
            creator.into(imgAvatarFinish, null);

            TextView txtUsernameFinish = view.findViewById(R.id.txtUsernameFinish);
            txtUsernameFinish.setVisibility(View.VISIBLE);
            txtUsernameFinish.setText(profile.sessionId);
            TextView txtProfileInfo = view.findViewById(R.id.txtProfileInfo);
            txtProfileInfo.setVisibility(View.VISIBLE);
            txtProfileInfo.setText(AppUtils.formatNumber(profile.followers) + " " + MyApplication.instance.mainActivity.jsonPayload.opt("profile_fragment_followers"));

            // FLOW SETUP
            MyApplication.instance.pendingState.setInterstitialCallback(new RestartDialogAction(this));

            // The ad manager calls back into this fragment through wrapper objects: the
            // interstitial callback registered just above goes to RestartDialogAction and the
            // rewarded one to ResetStateTimer.
            MyApplication.instance.pendingState.setRewardedCallback(new ResetStateTimer(this));

            // Restart starts disabled; updateButtons enables it once the cards are played. It
            // shares ModeClickListener with the third card, the two told apart by the int
            // argument.
            restartButton = view.findViewById(R.id.btnRestartProcess);
            restartButton.setOnClickListener(new ModeClickListener(this, 0));
            restartButton.setEnabled(false);

            playAgainButton = view.findViewById(R.id.btnPlayAgain);
            playAgainButton.setOnClickListener(new ActionClickListener(this, 1));
            // Both buttons take the play-again button's measured width so they appear the same
            // width.
            playAgainButton.measure(-2, -2);
            playAgainButton.setWidth(playAgainButton.getMeasuredWidth());
            restartButton.setWidth(playAgainButton.getMeasuredWidth());

            ProgressBar pb = view.findViewById(com.ironsource.adapters.facebook.R.id.progressBar);
            // SRC_IN keeps the spinner's shape and replaces its colour with white.
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
            pb.getIndeterminateDrawable().setColorFilter(porterDuffColorFilter);

            // Each card gets its own listener object carrying this fragment and an index:
            // ButtonClickListener 0, CardClickListener 1 and ModeClickListener 1 for cards one to
            // three.
            cardOne = view.findViewById(R.id.imgCard1);
            cardOne.setClickable(true);
            cardOne.setOnClickListener(new ButtonClickListener(this, 0));

            cardTwo = view.findViewById(R.id.imgCard2);
            cardTwo.setClickable(true);
            cardTwo.setOnClickListener(new CardClickListener(this, 1));

            cardThree = view.findViewById(R.id.imgCard3);
            cardThree.setClickable(true);
            cardThree.setOnClickListener(new ModeClickListener(this, 1));

            // A flag counts as on only when the stored long equals exactly 1, so 0, 2 or any other
            // value is off; ctLower and forceCross pass 1 as their default argument, the others 0.
            incEnabled = RemoteConfigReader.getLong(MyApplication.instance.prefs, "incEnabled", 0L) == 1L;
            ctLower = RemoteConfigReader.getLong(MyApplication.instance.prefs, "ctLower", 1L) == 1L;
            crossPromoPackage = RemoteConfigReader.getString(MyApplication.instance.prefs, "crossPromotion", null);
            PackageManager pm = MyApplication.instance.mainActivity.getPackageManager();
            // Keeps the first promoted package that is not installed yet
            String foundPackage = null;
            // Example: with crossPromotion "a,b,c" where only a is installed, the loop stops at b;
            // if all three are installed, or the config is null, foundPackage stays null.
            if (crossPromoPackage != null) {
                for (String s : crossPromoPackage.split(",")) {
                    boolean installed = false;
                    try {
                        pm.getPackageInfo(s, 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    if (!installed) {
                        foundPackage = s;
                        break;
                    }
                }
            }
            crossPromoPackage = foundPackage;
            forceCrossPromo = RemoteConfigReader.getLong(MyApplication.instance.prefs, "forceCross", 1L) == 1L;
            crossPromoAfterNetwork = RemoteConfigReader.getString(MyApplication.instance.prefs, "crossPromoOnlyAfterNetwork", null);
            forceRating = RemoteConfigReader.getLong(MyApplication.instance.prefs, "forceRT", 0L) == 1L;
            rateIncentive = RemoteConfigReader.getLong(MyApplication.instance.prefs, "rateInc", 0L) == 1L;
            forceCtRestart = RemoteConfigReader.getLong(MyApplication.instance.prefs, "forceCtRestartProcess", 0L) == 1L;
            promoEnabled = RemoteConfigReader.getLong(MyApplication.instance.prefs, "promoEnabled", 0L) == 1L;
            promoKey = RemoteConfigReader.getString(MyApplication.instance.prefs, "promoKey", "");
            points = RemoteConfigReader.getLong(MyApplication.instance.prefs, "playAgainCooldown", 0L);

            // With permissionsRequired set, the incentive, forced rating, rate incentive, promo
            // and cross promotion features are all switched off regardless of config.
            if (MyApplication.instance.mainActivity.permissionsRequired) {
                incEnabled = false;
                forceRating = false;
                rateIncentive = false;
                promoEnabled = false;
                crossPromoPackage = null;
            }
        } catch (Exception e) {
            // Logs the exception message cut to at most 100 characters; if logging itself throws,
            // for example because the message is null, that is swallowed too.
            try {
                Bundle bundle = new Bundle();
                String message = e.getMessage();
                bundle.putString("error_msg", message.substring(0, Math.min(message.length(), 100)));
                MyApplication.instance.firebaseAnalytics.logEvent("GAME_FRG_ERROR", bundle);
            } catch (Exception ignored2) {
            }
        }
    }

    /**
     * Called with the tapped card view: rolls 0–99, maps the roll to a point value, shows the
     * matching drawable with a flip, credits the points and locks the card.
     */
    public final void revealCard(ImageView imgInfo) {
        // RANDOMIZER
        Random random = new Random();
        int r = random.nextInt(100);
        int points;
        // Bands: 0–50 gives 500 (51 of 100 rolls), 51–83 gives 1000 (33 rolls), 84–99 gives 5000
        // (16 rolls); a roll of 83 therefore yields 1000.
        if (r <= 50) {
            points = 500;
        } else if (r > 50 && r <= 83) {
            points = 1000;
        } else {
            points = 5000;
        }

        // The drawable is looked up by a name built from the prefix and the value, so each value
        // needs a matching drawable; getIdentifier returns 0 when none exists.
        String concat = StringConcat.join("ic_card_", points);
        int imageId = getResources().getIdentifier(concat, "drawable", MyApplication.instance.mainActivity.getPackageName());
        imgInfo.setImageResource(imageId);
        // Animates the view found under rootView by the card's id, which is the same card whose
        // image was just set.
        YoYo.with(Techniques.FlipInY).duration(700).playOn(rootView.findViewById(imgInfo.getId()));
        addPoints(points);

        // Turning off clicks stops a card from being revealed and credited twice; updateButtons
        // then rechecks the gating flags.
        imgInfo.setClickable(false);
        updateButtons();
    }

    /**
     * Adds to retryCount (not itemCount) and shows the new cumulative total rather than the
     * increment: with retryCount 1000, adding 500 shows +1500.
     */
    public final void addPoints(int points) {
        TextView txtNewPoints = rootView.findViewById(R.id.txtNewPoints);
        profile.retryCount = profile.retryCount + points;
        txtNewPoints.setText(StringBuilders.prefixed("+").append(profile.retryCount).toString());
        txtNewPoints.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.Shake).duration(300).playOn(rootView.findViewById(R.id.txtNewPoints));
    }

    /**
     * Anything short of all three flags true hides the replay controls and disables restart, so
     * calling this at any time brings the buttons back in line with the flags.
     */
    public final void updateButtons() {
        if (flipsDone && gameReady && cardsRevealed) {
            restartButton.setEnabled(true);
            playAgainButton.setVisibility(View.VISIBLE);
            View txtPlayAgain = rootView.findViewById(R.id.txtPlayAgain);
            txtPlayAgain.setVisibility(View.VISIBLE);
        } else {
            restartButton.setEnabled(false);
            playAgainButton.setVisibility(View.GONE);
            View txtPlayAgain = rootView.findViewById(R.id.txtPlayAgain);
            txtPlayAgain.setVisibility(View.GONE);
        }
    }


    /**
     * Does nothing when the activity reference is gone. Under permissionsRequired it skips the
     * progress screen and opens the last-step dialog without a cancel button; otherwise it swaps
     * the game layout for the progress layout and runs DelayedTaskRunnable mode 0 on a new
     * background thread.
     */
    public final void startProcess() {
        if (MyApplication.instance.mainActivity != null) {
            MyApplication.instance.firebaseAnalytics.logEvent("FLOW_STARTED", null);
            if (MyApplication.instance.mainActivity.permissionsRequired) {
                showLastStepDialog(false);
            } else {
                rootView.findViewById(R.id.clGame).setVisibility(View.GONE);
                rootView.findViewById(R.id.clProgress).setVisibility(View.VISIBLE);

                Runnable processCallback = new DelayedTaskRunnable(this, 0);
                new Thread(processCallback).start();
            }
        }
    }

    /**
     * Requires the fragment container to exist. Activities with permissionsRequired, a
     * subscription or not resumed get FinishFragment; others get ScreenFragment with a fade.
     */
    public final void goToNextScreen() {
        Activity act = MyApplication.instance.mainActivity;
        if (act != null && act.findViewById(R.id.fragmentContainer) != null) {
            MainActivity typedAct = MyApplication.instance.mainActivity;
            if (typedAct.permissionsRequired || typedAct.isSubscribed || !typedAct.resumed) {
                // Both branches add rather than replace and push onto the back stack, so back
                // navigation returns to this fragment beneath the new one.
                FragmentManager childManager = typedAct.getSupportFragmentManager();
                FragmentTransaction childTransaction = childManager.beginTransaction();
                childTransaction.add(R.id.fragmentContainer, new FinishFragment(), "FinishFragment");
                childTransaction.addToBackStack(AdFragment.class.getName());
                childTransaction.commit();
            } else {
                FragmentManager childManager = typedAct.getSupportFragmentManager();
                FragmentTransaction childTransaction = childManager.beginTransaction();
                childTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
                childTransaction.add(R.id.fragmentContainer, new ScreenFragment(), ScreenFragment.class.getName());
                childTransaction.addToBackStack("GameFragment");
                childTransaction.commit();
            }
        }
    }

    /**
     * Negative and neutral answers both skip any promo or store step and advance directly after
     * logging.
     */
    @Override
    public final void onNegativeAnswer() {
        MyApplication.instance.firebaseAnalytics.logEvent("RATING_ANSWER_NEGATIVE", null);
        goToNextScreen();
    }

    @Override
    public final void onNeutralAnswer() {
        MyApplication.instance.firebaseAnalytics.logEvent("RATING_ANSWER_NEUTRAL", null);
        goToNextScreen();
    }

    /**
     * Skipped when the activity is finishing. The permissionsRequired branch shows a single-button
     * dialog routed to StatsDialogListener; the other formats its message from the remote JSON
     * text.
     */
    public final void showStartDialog() {
        if (!MyApplication.instance.mainActivity.isFinishing()) {
            AlertDialog.Builder startDialogBuilder;
            if (MyApplication.instance.mainActivity.permissionsRequired) {
                startDialogBuilder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                startDialogBuilder.setTitle(R.string.game_process_finished_dialog_title);
                String dialogText = getString(R.string.game_process_fake_dialog_text);
                startDialogBuilder.setMessage(dialogText);
                startDialogBuilder.setPositiveButton(R.string.ok, new StatsDialogListener(this));
                AlertDialog startDialog = startDialogBuilder.create();
                startDialog.show();
            } else {
                startDialogBuilder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                startDialogBuilder.setTitle(R.string.profile_dialog_title_start);
                // The remote format string receives retryCount, sessionId and keyword in that
                // order, so its placeholders must match those positions and types.
                String dialogText = String.format(MyApplication.instance.mainActivity.jsonPayload.optString("profile_dialog_text_start"), profile.retryCount, profile.sessionId, MyApplication.instance.mainActivity.jsonPayload.opt("keyword"));
                startDialogBuilder.setMessage(dialogText);
                // Cancel passes a null listener, so it only dismisses and the flow stays on this
                // screen.
                startDialogBuilder.setNegativeButton(R.string.cancel, null);
                startDialogBuilder.setPositiveButton(R.string.ok, new DialogClickListener(this, 0));
                AlertDialog startDialog = startDialogBuilder.create();
                startDialog.show();
            }
        }
    }

    /**
     * reloadCrossPromo only controls whether a cancel button is offered; startProcess passes
     * false.
     */
    public final void showLastStepDialog(boolean reloadCrossPromo) {
        String readyManager = MyApplication.instance.pendingState.getReadyInterstitialNetwork();
        AdManager adManager = MyApplication.instance.pendingState;
        boolean enabled;

        // Unknown or null network keys count as not enabled.
        if ("admob".equals(readyManager)) {
            enabled = adManager.config.admobEnabled;
        } else if ("ironsource".equals(readyManager)) {
            enabled = adManager.config.ironSourceEnabled;
        } else if ("startapp".equals(readyManager)) {
            enabled = adManager.config.startAppEnabled;
        } else if ("appodeal".equals(readyManager)) {
            enabled = adManager.config.appodealEnabled;
        } else {
            enabled = false;
        }

        adReady = enabled;
        // adReady can only add to incEnabled here; a previously set incEnabled survives a later
        // call with no ready ad.
        incEnabled = incEnabled || adReady;

        // Cross promotion goes first unless its configured network comes after the ready one
        boolean crossBeforeNetwork;

        String crossSnapshot = crossPromoAfterNetwork;

        // Traced with networkOrder [x, y, z] and y ready: crossPromoAfterNetwork x (index 0) gives
        // true; z (index 2), y itself, or a key absent from the list gives false. A ready network
        // missing from the list, or no after-network config, gives true; no package gives false.
        if (crossPromoPackage != null) {
            if (crossSnapshot != null) {
                List<String> netOrder = AdManager.networkOrder;
                int adIndex = netOrder.indexOf(readyManager);
                if (adIndex != -1) {
                    int crossIndex = netOrder.indexOf(crossSnapshot);
                    if (crossIndex == -1 || crossIndex >= adIndex) {
                        crossBeforeNetwork = false;
                    } else {
                        crossBeforeNetwork = true;
                    }
                } else {
                    crossBeforeNetwork = true;
                }
            } else {
                crossBeforeNetwork = true;
            }
        } else {
            crossBeforeNetwork = false;
        }

        // With neither an ad incentive nor cross promotion to show first, a non-cancelable dialog
        // routes to DialogClickListener mode 1 instead.
        if (!incEnabled && !crossBeforeNetwork) {

            AlertDialog.Builder safeDialogBuilder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
            safeDialogBuilder.setTitle(R.string.game_process_laststep_dialog_title);
            String dialogText = getString(R.string.game_process_laststep_dialog_text_safe);
            safeDialogBuilder.setMessage(dialogText);
            safeDialogBuilder.setCancelable(false);
            safeDialogBuilder.setPositiveButton(R.string.ok, new DialogClickListener(this, 1));
            AlertDialog safeDialog = safeDialogBuilder.create();
            safeDialog.show();

        } else {
            AlertDialog.Builder startDialogBuilder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
            startDialogBuilder.setTitle(R.string.game_process_laststep_dialog_title);
            String dialogText = String.format(MyApplication.instance.mainActivity.jsonPayload.optString("process_laststep_dialog_text"), MyApplication.instance.mainActivity.jsonPayload.opt("keyword"));
            startDialogBuilder.setMessage(dialogText);
            startDialogBuilder.setCancelable(false);
            // DialogAcceptListener carries the computed crossBeforeNetwork value into the next
            // step.
            startDialogBuilder.setPositiveButton(R.string.ok, new DialogAcceptListener(this, crossBeforeNetwork));
            if (reloadCrossPromo)
                startDialogBuilder.setNegativeButton(R.string.cancel, new NoOpDialogListener());
            AlertDialog startDialog = startDialogBuilder.create();
            startDialog.show();
        }
    }


    /**
     * Any exception while building or showing is swallowed, so a failure leaves no dialog and no
     * next step from here.
     */
    public final void showFinishedDialog() {
        try {
            AlertDialog.Builder finishedDialogBuilder;
            if (MyApplication.instance.mainActivity.permissionsRequired) {
                List<String> hashtags = AppUtils.loadHashtags(MyApplication.instance.mainActivity);
                StringBuilder stringBuilder = new StringBuilder();
                // Each hashtag becomes "#tag " with a trailing space: ["a", "b"] gives "#a #b ".
                // The same string is shown and handed to the copy listener.
                for (String hashtag : hashtags) {
                    stringBuilder.append("#").append(hashtag).append(" ");
                }
                String hashtagsText = stringBuilder.toString();
                finishedDialogBuilder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                finishedDialogBuilder.setTitle(R.string.game_process_finished_dialog_title);
                finishedDialogBuilder.setMessage(hashtagsText);
                finishedDialogBuilder.setCancelable(false);
                finishedDialogBuilder.setPositiveButton(R.string.copy_continue_button, new CopyHashtagsListener(this, hashtagsText));
                AlertDialog finishedDialog = finishedDialogBuilder.create();
                finishedDialog.show();
            } else {
                finishedDialogBuilder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                finishedDialogBuilder.setTitle(R.string.game_process_finished_dialog_title);
                // The message is the remote process_finished text formatted with the keyword, and
                // OK goes to DialogActionListener mode 0.
                String dialogText = String.format(MyApplication.instance.mainActivity.jsonPayload.optString("process_finished_dialog_text"), MyApplication.instance.mainActivity.jsonPayload.opt("keyword"));
                finishedDialogBuilder.setMessage(dialogText);
                finishedDialogBuilder.setCancelable(false);
                finishedDialogBuilder.setPositiveButton(R.string.ok, new DialogActionListener(this, 0));
                AlertDialog finishedDialog = finishedDialogBuilder.create();
                finishedDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Rechecks installation at call time, since the app may have been installed after
     * onViewCreated chose it; an installed app leads to the finished dialog instead.
     */
    public final void openCrossPromo() {
        String appPackage = crossPromoPackage;

        boolean installed = false;
        PackageManager pm = MyApplication.instance.mainActivity.getPackageManager();
        try {
            pm.getPackageInfo(appPackage, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        if (installed) {
            showFinishedDialog();
            return;
        }

        // After opening the store listing, DelayedTaskRunnable mode 1 is posted to the UI thread
        // to continue the flow.
        StoreOpener.openStore(MyApplication.instance.mainActivity, crossPromoPackage);
        Activity act = MyApplication.instance.mainActivity;
        if (act != null) {
            act.runOnUiThread(new DelayedTaskRunnable(this, 1));
        }
    }

    /**
     * Returns silently when there is no live activity. A stored RATED flag skips the dialog and
     * advances straight to the next screen, so the prompt appears only until a rating is recorded.
     */
    public final void showRatingDialog() {
        Activity activity = MyApplication.instance.mainActivity;
        if (activity == null || activity.isFinishing()) return;
        SharedPreferences dialogRatePrefs = MyApplication.instance.mainActivity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        boolean ratedValue = dialogRatePrefs.getBoolean("RATED", false);

        if (ratedValue) {
            goToNextScreen();
            return;
        }
        String dialogText = MyApplication.instance.mainActivity.getString(R.string.rating_dialog_text);

        // The incentive text is appended after a blank line only when rateInc is on.
        if (rateIncentive)
            dialogText = StringBuilders.concatenated(dialogText, "\n\n").append(MyApplication.instance.mainActivity.jsonPayload.optString("rating_dialog_text_incentivation")).toString();
        RatingDialogBuilder dialogRateBuilder = new RatingDialogBuilder();
        // forceRating passes 5 to setStarCount and sets no negative-button text; otherwise 3 is
        // passed and a negative-button resource is set.
        if (forceRating) {
            dialogRateBuilder.setStarCount(5);
        } else {
            dialogRateBuilder.setStarCount(3);
            DialogText negativeText = dialogRateBuilder.data.negativeButtonText;
            negativeText.textResId = R.string.rating_dialog_negative_btn;
            negativeText.setText(null);
        }
        DialogText titleText = dialogRateBuilder.data.title;
        titleText.textResId = R.string.rating_dialog;
        titleText.setText(null);
        // ArgumentChecks rejects an empty description and a note list outside one to six entries;
        // the five star labels below stay within that bound.
        ArgumentChecks.checkArgument(!TextUtils.isEmpty(dialogText), "description cannot be empty");
        dialogRateBuilder.data.description.setText(dialogText);
        DialogText positiveText = dialogRateBuilder.data.positiveButtonText;
        positiveText.textResId = R.string.rating_dialog_positive_btn;
        positiveText.setText(null);
        RatingDialogBuilder.Data dialogData = dialogRateBuilder.data;
        dialogData.cancelable = false;
        dialogData.dismissOnTap = Boolean.FALSE;
        List<String> noteDescriptions = Arrays.asList(MyApplication.instance.mainActivity.getString(R.string.rating_dialog_1_star), MyApplication.instance.mainActivity.getString(R.string.rating_dialog_2_star), MyApplication.instance.mainActivity.getString(R.string.rating_dialog_3_star), MyApplication.instance.mainActivity.getString(R.string.rating_dialog_4_star), MyApplication.instance.mainActivity.getString(R.string.rating_dialog_5_star));
        ArgumentChecks.checkArgument(!noteDescriptions.isEmpty(), "list cannot be empty");
        ArgumentChecks.checkArgument(noteDescriptions.size() <= 6, "size of the list can be maximally 6");
        dialogRateBuilder.data.noteDescriptions = new ArrayList<>(noteDescriptions);
        FragmentActivity hostActivity = MyApplication.instance.mainActivity;
        RatingDialogBuilder.Data ratingData = dialogRateBuilder.data;
        RatingDialogFragment ratingFragment = new RatingDialogFragment();
        Bundle arguments = new Bundle();
        // Settings travel as a serializable "data" argument in the fragment's arguments bundle.
        arguments.putSerializable("data", ratingData);
        ratingFragment.setArguments(arguments);
        // Rating answers come back to this fragment through RatingListener
        ratingFragment.setTargetFragment(this, 0);
        ratingFragment.show(hostActivity.getSupportFragmentManager(), "");
    }

    @Override
    public final void onRatingSelected(int i) {
        // The whole body sits in one try, so any exception ends the handler with no follow-up
        // dialog or navigation.
        try {
            // The event name embeds the score, for example RATING_ANSWER_5.
            MyApplication.instance.firebaseAnalytics.logEvent("RATING_ANSWER_" + String.valueOf(i), null);
            // RATED is stored first, so even a low score stops showRatingDialog from prompting
            // again. With the default minRating of 4, a score of 3 gets the rated dialog and
            // DialogOkListener mode 0, while 4 or 5 goes to the promo or store path.
            SharedPreferences ratedPreferences = MyApplication.instance.mainActivity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
            SharedPreferences.Editor ratedEditor = ratedPreferences.edit();
            ratedEditor.putBoolean("RATED", true);
            ratedEditor.apply();

            long minRating = RemoteConfigReader.getLong(MyApplication.instance.prefs, "minRating", 4L);
            if (i < minRating) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                builder.setTitle(R.string.rating_dialog_rated);
                builder.setMessage(R.string.rating_dialog_rated_text);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.ok, new DialogOkListener(this, 0));
                builder.show();
            } else {
                if (promoEnabled) {
                    String promoCode = "";
                    String promoConfig = promoKey;
                    Random random = new Random();
                    int chance = random.nextInt(100);
                    // Weighted pick: with {"A": 30, "B": 70}, a roll of 0–29 picks A and 30–99
                    // picks B, walking keys in the order keys() returns them. Weights summing
                    // below 100 (for rolls past the sum) or an unparsable config leave promoText
                    // empty.
                    int currentWeight = 0;
                    String promoText = "";
                    // The config maps promo texts to weights; pick the one whose range holds the roll
                    try {
                        JSONObject ratingPromoConfig = new JSONObject(promoConfig);
                        for (Iterator<String> iterator = ratingPromoConfig.keys(); iterator.hasNext(); ) {
                            String promo = iterator.next();
                            int maxWeight = ratingPromoConfig.getInt(promo);
                            if (chance >= currentWeight && chance < currentWeight + maxWeight) {
                                promoText = promo;
                                break;
                            }
                            currentWeight = currentWeight + maxWeight;
                        }
                    } catch (Exception ignored) {
                    }
                    if (promoText.contains("%code%")) {
                        // The code is the first five characters of a random UUID string, which are
                        // hex digits, uppercased.
                        promoCode = UUID.randomUUID().toString().substring(0, 5).toUpperCase();
                        promoText = promoText.replace("%code%", promoCode);
                    }
                    String dialogText = MyApplication.instance.mainActivity.jsonPayload.optString("rating_dialog_promo_text");
                    if (!"".equals(promoText)) {
                        // A chosen promo switches to the keyword text with %code% filled in, the
                        // empty string when no code was made, and replace collapses the double
                        // spaces that leaves.
                        dialogText = MyApplication.instance.mainActivity.jsonPayload.optString("rating_dialog_promo_text_keyword").replace("%code%", promoCode).replace("  ", " ");
                    }
                    SpannableString descriptionText = new SpannableString(dialogText);
                    try {
                        // Bolds from the last "(" through the last ")"; if either is missing the
                        // span indices are invalid, setSpan throws, and the text stays plain.
                        descriptionText.setSpan(new StyleSpan(Typeface.BOLD), dialogText.lastIndexOf("("), dialogText.lastIndexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception ignored) {
                    }
                    AlertDialog.Builder codeDialogBuilder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                    codeDialogBuilder.setTitle(R.string.rating_dialog_promo_title);
                    codeDialogBuilder.setMessage(descriptionText);
                    codeDialogBuilder.setCancelable(false);
                    // The copy button receives the promo text after code substitution, so the
                    // copied text contains the actual code; with no pick, OK goes to
                    // DialogClickListener mode 2.
                    if (!"".equals(promoText)) {
                        codeDialogBuilder.setPositiveButton(R.string.copy_continue_button, new CopyListener(1, this, promoText));
                    } else {
                        codeDialogBuilder.setPositiveButton(R.string.ok, new DialogClickListener(this, 2));
                    }
                    codeDialogBuilder.show();
                } else {
                    // With promos off, a score at or above minRating marks the app rated through
                    // StoreOpener and advances.
                    StoreOpener.markRated(MyApplication.instance.mainActivity);
                    goToNextScreen();
                }
            }
        } catch (Exception gotcha) {
        }
    }
}
