/*
 * Robolectric tests of the screens after the login: stats charts, the daily bonus gift, the card
 * game with its progress and rating dialogs, the promo code, play-again with rewarded ads and the
 * finish screen. Each test starts a MainActivity from a JSON config, and show() fills its
 * configStore with a fixed profile ("ann", 1234 followers, two posts) before swapping the fragment
 * in. This lets each screen render from known data without going through the login. Some tests
 * read or change the shared MyApplication.instance and its pendingState.
 */
package com;

import static com.AppHarness.await;
import static com.AppHarness.dialog;
import static com.AppHarness.idle;
import static com.AppHarness.screen;
import static com.AppHarness.start;
import static com.AppHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.chart.ChartMarkerView;
import app.dailybonus.AdFragment;
import app.dailybonus.DailyBonusFragment;
import app.dailybonus.FinishFragment;
import app.dailybonus.LoginFragment;
import app.dailybonus.StatsFragment;
import app.model.AccountInfo;
import app.model.SessionRecord;
import app.ratingdialog.RatingDialogFragment;
import app.social.AppUtils;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.MobileAds;
import get.free.real.followers.likes.influencer.v6.R;
import highlighting.ChartHighlight;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Besides the plain texts, it holds "%s" templates for the process dialogs and a "%code%"
     * placeholder that the promo test expects to be replaced by a five-digit uppercase hex code.
     */
    private static final String MESSAGES = "\"messages\": {\"en\": {\"safe\": {\"keyword\": \"fans\", \"profile_fragment_followers\": \"followers\","
            + " \"process_laststep_dialog_text\": \"Your %s are ready.\", \"process_finished_dialog_text\": \"Your %s are on their way.\","
            + " \"rating_dialog_promo_text_keyword\": \"Code (%code%)\"}, \"unsafe\": {\"profile_dialog_text_start\": \"Add %d to @%s as %s?\"}}}";
    /**
     * The amounts one card flip may add; the game test checks each step's difference against this
     * list.
     */
    private static final List<Integer> CARD_POINTS = Arrays.asList(500, 1000, 5000);

    @After
    public void tearDown() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void statsPlotOnePointPerPostAndTheMarkerShowsThePost() throws Exception {
        MainActivity activity = start("{" + MESSAGES + "}");
        show(activity, new StatsFragment());
        StatsFragment stats = (StatsFragment) screen(activity);
        // 1234 followers are shown with a grouping comma, followed by the
        // "profile_fragment_followers" text.
        assertEquals("1,234 followers", text(activity, R.id.txtProfileInfo));
        // One entry per post in the first data set: two posts give two entries.
        assertEquals(2, ((chartdata.LineDataSet) stats.likesChart.getData().dataSets.get(0)).entries.size());

        // The marker reads the post at the highlighted x, not the y passed. In the comments chart,
        // x 1 with y 4 shows the first post's "2 comments".
        stats.likesChart.highlightValue(new ChartHighlight(2, 30, 0), false);
        ChartMarkerView marker = (ChartMarkerView) stats.likesChart.getMarker();
        assertEquals("second post", marker.markerText.getText().toString());
        assertEquals("30 likes", marker.valueText.getText().toString());
        stats.commentsChart.highlightValue(new ChartHighlight(1, 4, 0), false);
        assertEquals("2 comments", ((ChartMarkerView) stats.commentsChart.getMarker()).valueText.getText().toString());

        // The marker image opens the highlighted post, which is built from its shortcode "B2".
        marker.markerImage.performClick();
        assertEquals("https://instagram.com/p/B2", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.btnNext).performClick();
        idle();
        assertTrue(screen(activity) instanceof DailyBonusFragment);
    }

    @Test
    public void dailyBonusGiftGivesAPrizeInItsBoundsOncePerDay() throws Exception {
        // With bounds 2 and 3, the shown prize must be 200 or 300. The text carries a leading
        // sign, which substring(1) drops, and the same amount must land in itemCount.
        MainActivity activity = start("{\"dailyBonusPrizeMin\": 2, \"dailyBonusPrizeMax\": 3, " + MESSAGES + "}");
        show(activity, new DailyBonusFragment());
        assertEquals("0", text(activity, R.id.txtCoins));
        assertTrue(AppUtils.isDailyBonusDue(activity));

        activity.findViewById(R.id.imgGift).performClick();
        await(() -> activity.findViewById(R.id.txtGiftResult).getVisibility() == android.view.View.VISIBLE);
        int prize = Integer.parseInt(text(activity, R.id.txtGiftResult).substring(1));
        assertTrue(prize == 200 || prize == 300);
        assertEquals(prize, activity.configStore.itemCount);
        assertFalse(AppUtils.isDailyBonusDue(activity));
        // Moving the last bonus time back 86,400,000 ms, which is exactly 24 hours, makes the
        // bonus due again.
        activity.getSharedPreferences("SETTINGS", 0).edit().putLong("LAST_DAILY_BONUS", System.currentTimeMillis() - 86_400_000L).commit();
        assertTrue(AppUtils.isDailyBonusDue(activity));

        activity.findViewById(R.id.btnDailyBonus).performClick();
        idle();
        assertTrue(screen(activity) instanceof AdFragment);
    }

    @Test
    public void cardGameRunsFromTheFlipsThroughProgressAndRatingToTheNextScreen() throws Exception {
        Locale.setDefault(Locale.UK);
        MainActivity activity = start("{\"smEnabled\": 0, \"maxFlowWaitMs\": 100, " + MESSAGES + "}");
        // The game screen shows the points carried in as "+300".
        activity.configStore.itemCount = 300;
        show(activity, new AdFragment());
        assertEquals("+300", text(activity, R.id.txtNewPoints));

        int total = 300;
        // Tracks the shown total across flips. For example, 300 becoming 800 is a step of 500,
        // which is in CARD_POINTS.
        for (int card : new int[]{R.id.imgCard1, R.id.imgCard2, R.id.imgCard3}) {
            activity.findViewById(card).performClick();
            int shown = Integer.parseInt(text(activity, R.id.txtNewPoints).substring(1));
            assertTrue(CARD_POINTS.contains(shown - total));
            total = shown;
        }
        // The restart button must become enabled once all three cards are flipped.
        assertTrue(activity.findViewById(R.id.btnRestartProcess).isEnabled());

        activity.findViewById(R.id.btnRestartProcess).performClick();
        idle();
        // The first positive tap starts the progress view. The await then holds until the game
        // view is back and a dialog is showing, with the progress at 100 percent.
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.findViewById(R.id.clProgress).isShown());
        await(() -> activity.findViewById(R.id.clGame).isShown() && dialog().isShowing());
        assertEquals("100", text(activity, R.id.txtProgressPercent));
        tap(DialogInterface.BUTTON_POSITIVE);
        tap(DialogInterface.BUTTON_POSITIVE);

        // The rating dialog is looked up by the tag it is added with.
        RatingDialogFragment rating = (RatingDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        rating.ratingBar.setRating(3);
        // A three-star rating confirmed with the positive button must already store RATED; the
        // next tap moves on to the last screen.
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.getSharedPreferences("SETTINGS", 0).getBoolean("RATED", false));
        tap(DialogInterface.BUTTON_POSITIVE);
        // The last fragment in the manager's list is the one added most recently.
        Fragment next = activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1);
        assertTrue(next instanceof FinishFragment || next instanceof app.dailybonus.ScreenFragment);
        // It is added over the game, which it hides and keeps from the touches.
        assertTrue(next.requireView().getBackground() != null && next.requireView().isClickable());
    }

    @Test
    public void goodRatingShowsThePromoCodeWhenPromosAreOn() throws Exception {
        Locale.setDefault(Locale.UK);
        // promoKey is a JSON object encoded as a string inside the config, so its quotes are
        // escaped twice; it maps a "%code%" template to 100.
        MainActivity activity = start("{\"smEnabled\": 0, \"promoEnabled\": 1, \"promoKey\": \"{\\\"Your code (%code%)\\\": 100}\", " + MESSAGES + "}");
        show(activity, new AdFragment());
        ((AdFragment) screen(activity)).onRatingSelected(5);
        idle();
        String promo = ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
        // A five-star rating must show the promo text with "%code%" replaced by five uppercase hex
        // digits, and the positive button must copy the key's own template text with the code
        // filled in.
        assertTrue(promo.matches("Code \\([0-9A-F]{5}\\)"));

        tap(DialogInterface.BUTTON_POSITIVE);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Your code ("));
    }

    @Test
    public void playAgainWithoutAnAdSaysSoAndARewardResetsTheCards() throws Exception {
        Locale.setDefault(Locale.UK);
        MainActivity activity = start("{\"smEnabled\": 0, \"appodealId\": \"app-key\", \"playAgainCooldown\": 90, " + MESSAGES + "}");
        show(activity, new AdFragment());
        flipAll(activity);
        activity.findViewById(R.id.btnPlayAgain).performClick();
        // With no rewarded ad ready, play-again must show the error toast.
        assertEquals(activity.getString(R.string.game_play_again_error), ShadowToast.getTextOfLatestToast());
        // Clearing mainActivity checks that a second press still shows a toast, making two in all,
        // before the activity is put back for the rest of the test.
        MyApplication.instance.mainActivity = null;
        activity.findViewById(R.id.btnPlayAgain).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        MyApplication.instance.mainActivity = activity;

        // The ad is only made available once the config, with its appodealId, has reached
        // pendingState.
        await(() -> MyApplication.instance.pendingState.config.appodealId != null);
        Appodeal.makeAdAvailable(Appodeal.REWARDED_VIDEO);
        show(activity, new AdFragment());
        flipAll(activity);
        activity.findViewById(R.id.btnPlayAgain).performClick();
        idle();
        // A rewarded ad resets the game: cards can be clicked again, restart is disabled again and
        // no ad is flagged as showing.
        assertTrue(((ImageView) activity.findViewById(R.id.imgCard1)).isClickable());
        assertFalse(activity.findViewById(R.id.btnRestartProcess).isEnabled());
        assertFalse(MyApplication.instance.pendingState.startAppAdShowing);
        idle();
        // The 90-second cooldown has started, so the label shows between 01:20 and 01:39, allowing
        // for time that passes while the looper runs.
        assertTrue(text(activity, R.id.btnPlayAgain).matches("01:[23]\\d"));
    }

    @Test
    public void playAgainShowsTheAdMobRewardedAdFirst() throws Exception {
        Locale.setDefault(Locale.UK);
        // The ad unit is made available before the start, so the "r1" rewarded unit from admobCfg
        // can load as soon as the game screen appears.
        MobileAds.makeAdAvailable("r1");
        MainActivity activity = start("{\"smEnabled\": 0, \"appodealId\": \"app-key\","
                + " \"admobCfg\": {\"tier1\": [{\"rewarded\": \"r1\"}]}, " + MESSAGES + "}");
        await(() -> MyApplication.instance.pendingState.config.appodealId != null);
        show(activity, new AdFragment());
        await(() -> MyApplication.instance.pendingState.rewardedAd != null);
        flipAll(activity);
        activity.findViewById(R.id.btnPlayAgain).performClick();
        idle();
        assertTrue(((ImageView) activity.findViewById(R.id.imgCard1)).isClickable());
        // The AdMob ad is used up by play-again: the cards reset and the stored rewarded ad is
        // cleared.
        assertEquals(null, MyApplication.instance.pendingState.rewardedAd);
    }

    @Test
    public void finishScreenStoresTheEndAndCopiesTheHashtags() throws Exception {
        Locale.setDefault(Locale.UK);
        MainActivity activity = start("{\"smEnabled\": 0, " + MESSAGES + "}");
        // retryCount 500 with a subscription must store FLOW_FINISHED. The shown count becomes
        // 1234 + 500 = 1,734, the crown appears, and the play label promises 500 more points.
        activity.configStore.retryCount = 500;
        activity.isSubscribed = true;
        show(activity, new FinishFragment());
        assertTrue(activity.getSharedPreferences("SETTINGS", 0).getBoolean("FLOW_FINISHED", false));
        assertEquals("1,734 followers", text(activity, R.id.txtProfileInfo));
        assertTrue(activity.findViewById(R.id.imgCrown1).isShown());
        idle();
        // The countdown runs in hours, minutes and seconds, starting between 05:00:00 and
        // 06:59:59.
        assertTrue(text(activity, R.id.txtCountdown).matches("0[56]:[0-5]\\d:[0-5]\\d"));
        assertEquals("Come back for 500 more points", text(activity, R.id.txtPlayLabel));

        activity.findViewById(R.id.btnHashtags).performClick();
        String hashtags = ((FinishFragment) screen(activity)).hashtags;
        // The hashtags are lowercase words, each followed by a space, and the positive button must
        // copy that exact string.
        assertTrue(hashtags.matches("(#[a-z]+ )+"));
        tap(DialogInterface.BUTTON_POSITIVE);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(hashtags, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The view reference is kept past the screen change, so the test can check that the
        // countdown stops once the finish screen is left: two seconds of looper time must not
        // change its text.
        TextView countdown = activity.findViewById(R.id.txtCountdown);
        activity.findViewById(R.id.btnRestartProcess).performClick();
        idle();
        assertTrue(screen(activity) instanceof LoginFragment);
        String left = countdown.getText().toString();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(left, countdown.getText().toString());
    }

    /**
     * Flips the three cards in order without checking the points.
     */
    private static void flipAll(MainActivity activity) {
        for (int card : new int[]{R.id.imgCard1, R.id.imgCard2, R.id.imgCard3}) activity.findViewById(card).performClick();
    }

    /** The screen as the flow shows it, for the profile the login fetched. */
    private static void show(MainActivity activity, Fragment fragment) {
        // Clearing items first lets show() run twice in one test without doubling the posts.
        SessionRecord profile = activity.configStore;
        profile.sessionId = "ann";
        profile.followers = 1234;
        profile.items.clear();
        profile.items.add(post("A1", "first post", "10", "2"));
        profile.items.add(post("B2", "second post", "30", "4"));
        // commitNow places the fragment at once, and idle then runs whatever the fragment posts
        // while it starts.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow();
        idle();
    }

    /**
     * Likes and comments are given as strings, which is how AccountInfo holds them.
     */
    private static AccountInfo post(String id, String text, String likes, String comments) {
        AccountInfo post = new AccountInfo();
        post.shortcode = id;
        post.name = text;
        post.likes = likes;
        post.comments = comments;
        return post;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
