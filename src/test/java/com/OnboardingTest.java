/*
 * Robolectric tests that walk the app's opening flow through the AppHarness helpers. In these
 * tests, start launches a MainActivity from a JSON config string, screen returns the fragment in
 * view, tap presses a button of the latest dialog, and idle and await run the main looper. The
 * tests cover the privacy notice, the login, the optional profile fetch, the update prompt and the
 * step after the profile screen. Several tests write the "SETTINGS" shared preferences, which a
 * later start in the same test reads back, so a test can skip or replay a step.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import app.billing.UpdateCheckListener;
import app.dailybonus.AdFragment;
import app.dailybonus.DailyBonusFragment;
import app.dailybonus.LoginFragment;
import app.dailybonus.PrivacyFragment;
import app.dailybonus.ProfileFragment;
import app.dailybonus.StatsFragment;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.sun.net.httpserver.HttpServer;
import get.free.real.followers.likes.influencer.v6.R;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * JSON fragment spliced into every config. English has a "safe" and an "unsafe" group, German
     * only a "safe" keyword; the first test shows that the "unsafe" texts reach jsonPayload under
     * the German locale but not under the US one.
     */
    private static final String MESSAGES = "\"messages\": {\"en\": {\"safe\": {\"keyword\": \"fans\", \"profile_fragment_followers\": \"followers\"},"
            + " \"unsafe\": {\"profile_dialog_text_start\": \"Add %d to @%s as %s?\"}},"
            + " \"de\": {\"safe\": {\"keyword\": \"Fans\"}}}";
    /**
     * Set only by serve(), so it stays null in tests that never open a local page, hence the null
     * check in tearDown.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // The default locale is JVM-wide and outlives a test, so a test that switched to Germany
        // or the UK would otherwise leak that locale into the next test.
        Locale.setDefault(Locale.US);
        if (server != null) server.stop(0);
    }

    @Test
    public void startShowsPrivacyWithTheTextsOfTheRegionAndLanguage() throws Exception {
        // Under the US locale with smEnabled 0, the expected results are that permissions are
        // required, the "unsafe" texts are left out and the privacy screen comes first.
        MainActivity review = start("{\"smEnabled\": 0, " + MESSAGES + "}");
        assertTrue(review.permissionsRequired);
        assertFalse(review.jsonPayload.has("profile_dialog_text_start"));
        assertTrue(screen(review) instanceof PrivacyFragment);

        // Only the locale changes before the second start, so the flipped permission flag, the
        // German keyword and the added "unsafe" text all follow from the locale alone.
        Locale.setDefault(Locale.GERMANY);
        MainActivity german = start("{\"smEnabled\": 0, " + MESSAGES + "}");
        assertFalse(german.permissionsRequired);
        assertEquals("Fans", german.jsonPayload.getString("keyword"));
        assertTrue(german.jsonPayload.has("profile_dialog_text_start"));
    }

    @Test
    public void redirectAsksForTheOtherAppInsteadOfStarting() throws Exception {
        // With appRedirect set, no screen is placed; a dialog is shown instead, and its positive
        // button opens the store's details page for the given package name.
        MainActivity activity = start("{\"appRedirect\": \"com.example.next\", " + MESSAGES + "}");
        assertTrue(dialog().isShowing());
        assertNull(screen(activity));

        tap(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.next", store.getDataString());
    }

    @Test
    public void privacyLinksOpenThePolicyAndTheRemoteDataText() throws Exception {
        // String.replace hits every "keyword" key, so both the English and the German blocks gain
        // the disclosure entry; the markup in it is expected to be rendered, leaving only "Kept
        // here" as text.
        MainActivity activity = start("{" + MESSAGES.replace("\"keyword\"", "\"privacy_disclosure_data_collection\": \"<b>Kept here</b>\", \"keyword\"") + "}");
        TextView links = activity.findViewById(R.id.txtDisclosureLinks);
        // The spans are in text order: the first opens the privacy policy URL, and the second
        // opens a dialog with the remote disclosure text.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);

        spans[0].onClick(links);
        assertEquals(activity.getString(R.string.privacy_url), shadowOf(activity).getNextStartedActivity().getDataString());
        spans[1].onClick(links);
        TextView popup = dialog().findViewById(R.id.dialogDisclosureText);
        assertEquals("Kept here", popup.getText().toString());
    }

    @Test
    public void privacyContinueIsRememberedAndLeadsToLogin() throws Exception {
        MainActivity activity = start("{" + MESSAGES + "}");
        activity.findViewById(R.id.btnContinue).performClick();
        // The move to the login screen does not happen within the click, so the test waits for it
        // before checking anything.
        await(() -> screen(activity) instanceof LoginFragment);

        assertTrue(screen(activity) instanceof LoginFragment);
        assertTrue(activity.getSharedPreferences("SETTINGS", 0).getBoolean("PRIVACY_ACCEPTED", false));
        assertTrue(MyApplication.instance.firebaseAnalytics.loggedEvents.contains("PRIVACY_ACCEPTED"));
        // A second start reads the stored PRIVACY_ACCEPTED flag and skips the privacy screen.
        assertTrue(screen(start("{" + MESSAGES + "}")) instanceof LoginFragment);
    }

    @Test
    public void loginRejectsAnEmptyNameAndTakesTheNameWithoutAt() throws Exception {
        MainActivity activity = loginScreen("{" + MESSAGES + "}");
        // Trimming " @ " and dropping the "@" leaves an empty name, which must show the error
        // dialog and leave sessionId unset; " @name " becomes "name".
        login(activity, " @ ");
        assertTrue(dialog().isShowing());
        assertNull(activity.configStore.sessionId);

        login(activity, " @name ");
        assertTrue(screen(activity) instanceof DailyBonusFragment);
        assertEquals("name", activity.configStore.sessionId);
    }

    @Test
    public void theKeyboardsSendActionLogsIn() throws Exception {
        MainActivity activity = loginScreen("{" + MESSAGES + "}");
        EditText name = activity.findViewById(R.id.editText);
        name.setText("name");
        // The keyboard's send action has to log in just as the button does; idle runs the screen
        // change it posts.
        name.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertTrue(screen(activity) instanceof DailyBonusFragment);
    }

    @Test
    public void debugLoginFetchesTheProfilePageIntoTheProfileScreen() throws Exception {
        // Only the og:title and og:description meta tags are served. The expected full name is the
        // title up to " (@ann)", and the follower count "1,234" comes from the description.
        serve("<meta property=\"og:title\" content=\"Ann Lee (@ann) on the site\">"
                + "<meta property=\"og:description\" content=\"1,234 Followers, 5 Following, 2 Posts - hi\">");
        MainActivity activity = loginScreen(debugConfig());
        login(activity, "ann");
        await(() -> screen(activity) instanceof ProfileFragment);

        assertEquals("Ann Lee", text(activity, R.id.txtFullname));
        assertEquals("@ann", text(activity, R.id.txtUsername));
        assertTrue(text(activity, R.id.txtProfileInfo).contains("1,234"));
    }

    @Test
    public void debugLoginWithoutAProfileGoesToTheDailyBonus() throws Exception {
        // A page without the meta tags must still end the login on the daily bonus screen instead
        // of the profile screen.
        serve("<html>no profile here</html>");
        MainActivity activity = loginScreen(debugConfig());
        login(activity, "ghost");
        await(() -> screen(activity) instanceof DailyBonusFragment);
        assertTrue(screen(activity) instanceof DailyBonusFragment);
    }

    @Test
    public void notWorkingLinkShowsHelpOnceAFlowFinished() throws Exception {
        Locale.setDefault(Locale.UK);
        // On the first run the "not working" link is hidden; it only becomes usable after
        // FLOW_FINISHED is stored and the app is started again.
        MainActivity first = loginScreen("{\"smEnabled\": 0, " + MESSAGES + "}");
        assertFalse(first.findViewById(R.id.txtNotWorking).isShown());

        first.getSharedPreferences("SETTINGS", 0).edit().putBoolean("FLOW_FINISHED", true).commit();
        // The plain start here already lands on the login screen, because loginScreen stored
        // PRIVACY_ACCEPTED in the same preferences.
        MainActivity later = start("{\"smEnabled\": 0, " + MESSAGES + "}");
        later.findViewById(R.id.txtNotWorking).performClick();
        assertTrue(dialog().isShowing());
    }

    @Test
    public void offeredUpdateIsAskedForAndStarted() throws Exception {
        MainActivity activity = start("{" + MESSAGES + "}");
        // The Play Core fake offers version code 45 as an immediate update. Passing its app update
        // info to the listener's onComplete stands in for a finished update check, so the positive
        // button must start the immediate flow.
        FakeAppUpdateManager store = new FakeAppUpdateManager(activity);
        store.setUpdateAvailable(45, AppUpdateType.IMMEDIATE);
        new UpdateCheckListener(activity, 45L, store, 0).onComplete(store.getAppUpdateInfo());
        idle();

        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(store.isImmediateFlowVisible());
    }

    @Test
    public void profileScreenMovesOnToStatsOrTheBonusOrTheGame() throws Exception {
        // The step after the profile screen depends on the config and the stored bonus time:
        // statsScreen 1 leads to stats, no flag leads to the daily bonus, and a bonus already
        // taken today leads to the card game.
        assertTrue(afterProfile("{\"statsScreen\": 1, " + MESSAGES + "}", false) instanceof StatsFragment);
        assertTrue(afterProfile("{" + MESSAGES + "}", false) instanceof DailyBonusFragment);
        assertTrue(afterProfile("{" + MESSAGES + "}", true) instanceof AdFragment);
    }

    /**
     * Places a ProfileFragment directly, presses its restart button and returns the fragment that
     * follows. When bonusTakenToday is true, it first stores the current time as the last bonus
     * time.
     */
    private static Object afterProfile(String config, boolean bonusTakenToday) throws Exception {
        MainActivity activity = start(config);
        if (bonusTakenToday) activity.getSharedPreferences("SETTINGS", 0).edit().putLong("LAST_DAILY_BONUS", System.currentTimeMillis()).commit();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new ProfileFragment()).commitNow();
        activity.findViewById(R.id.btnRestartProcess).performClick();
        idle();
        return screen(activity);
    }

    /**
     * Builds its URL from the server's real port, so serve() must run first; the "%s" in the path
     * is where the profile URL takes the user name.
     */
    private String debugConfig() {
        return "{\"retrieveProfileData\": 1, \"profileUrl\": \"http://127.0.0.1:" + server.getAddress().getPort() + "/%s\", " + MESSAGES + "}";
    }

    private void serve(String page) throws Exception {
        // Port 0 lets the system pick a free port, which debugConfig then reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context at "/" answers every path with the same page and status 200.
        server.createContext("/", exchange -> {
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            // The declared length is the UTF-8 byte count of the body, not its character count.
            exchange.sendResponseHeaders(200, body.length);
            // Closing the response body ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /**
     * Starts once to reach the preferences, stores PRIVACY_ACCEPTED and starts again. The flag
     * only takes effect on the next start, and the assertion confirms that the privacy screen was
     * skipped.
     */
    private static MainActivity loginScreen(String config) throws Exception {
        MainActivity activity = start(config);
        activity.getSharedPreferences("SETTINGS", 0).edit().putBoolean("PRIVACY_ACCEPTED", true).commit();
        activity = start(config);
        assertTrue(screen(activity) instanceof LoginFragment);
        return activity;
    }

    /**
     * Types the name and presses the login button, then runs the looper once. A flow that fetches
     * a page still needs await afterwards.
     */
    private static void login(MainActivity activity, String name) {
        ((EditText) activity.findViewById(R.id.editText)).setText(name);
        ((Button) activity.findViewById(R.id.btnLogin)).performClick();
        idle();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
