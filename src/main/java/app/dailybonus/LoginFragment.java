/*
 * Login screen that reads a username, logs an analytics event, stores the name as the session id
 * and moves on to the daily bonus screen. In debug mode it first shows a blocking connecting
 * dialog. It may then download the profile page from a remote-configured URL template through
 * ProfileHtmlCallback, and it calls the getProfileData cloud function through fetchProfile, whose
 * result goes to SwitchingTask. The loadingDialog field is shared across these asynchronous steps
 * and is dismissed when the view is destroyed.
 */
package app.dailybonus;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.MainActivity;
import com.MyApplication;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import get.free.real.followers.likes.influencer.v6.R;

import java.util.HashMap;

import app.social.ProfileFetchContinuation;
import app.social.RemoteConfigReader;
import app.billing.SwitchingTask;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class LoginFragment extends BaseFragment {
    public static final int NO_FLAGS;
    /**
     * Connecting dialog shown only in debug mode. It stays null until then and is kept so that
     * onDestroyView can dismiss it.
     */
    public AlertDialog loadingDialog = null;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Replaces whatever fills fragmentContainer with a fresh DailyBonusFragment without adding to
     * the back stack, so Back does not return to login.
     */
    public final void showDailyBonus() {
        // Returns quietly when the fragment is detached or the layout has no container. The check
        // uses this fragment's activity, while the transaction uses the application's stored
        // mainActivity.
        if (getActivity() == null || getActivity().findViewById(R.id.fragmentContainer) == null) {
            return;
        }
        FragmentManager supportFragmentManager = MyApplication.instance.mainActivity.getSupportFragmentManager();
        supportFragmentManager.getClass();
        FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        backStackRecord.replace(R.id.fragmentContainer, new DailyBonusFragment(), "DailyBonusFragment");
        backStackRecord.commit();
    }

    /**
     * Runs from the keyboard listener set in onViewCreated. The view must exist, since getView()
     * is dereferenced directly.
     */
    public final void attemptLogin() {
        EditText editText = (EditText) getView().findViewById(R.id.editText);
        ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // Trims spaces and removes every "@", so " @user_1 " becomes "user_1".
        String username = editText.getText().toString().trim().replace("@", "");
        // A username that is empty after cleanup, such as a lone "@", gets an error dialog and
        // stops here with no event logged.
        if ("".equals(username)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle(R.string.error);
            String string = getString(R.string.empty_username);
            alertDialogBuilder.setMessage(string);
            alertDialogBuilder.setPositiveButton(R.string.ok, null).create().show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        MyApplication.instance.firebaseAnalytics.logEvent("login", bundle);
        MainActivity mainActivity = MyApplication.instance.mainActivity;
        // The cleaned username becomes the session id before either branch runs.
        mainActivity.configStore.sessionId = username;
        // Only debug mode goes through the profile fetch. Otherwise login moves straight to the
        // bonus screen.
        if (mainActivity.debugMode) {
            AlertDialog.Builder connectingDialogBuilder = new AlertDialog.Builder(getActivity());
            connectingDialogBuilder.setTitle(R.string.dialog_title_connecting);
            connectingDialogBuilder.setMessage(R.string.dialog_text_connecting);
            // Not cancelable, so Back or taps outside the dialog leave it showing.
            connectingDialogBuilder.setCancelable(false);
            AlertDialog dialog = connectingDialogBuilder.create();
            this.loadingDialog = dialog;
            dialog.show();
            // The profileUrl remote config value is a format template. With no value, the HTML
            // download is skipped and fetchProfile receives null html.
            String profileUrl = RemoteConfigReader.getString(MyApplication.instance.prefs, "profileUrl", null);
            if (profileUrl != null) {
                // String.format fills the template's placeholder with the username; for example, a
                // %s in the template becomes "user_1".
                String url = String.format(profileUrl, username);
                Request.Builder builder = new Request.Builder();
                builder.url(url);
                String userAgent = MyApplication.instance.mainActivity.userAgent;
                // The request carries the activity's userAgent string as its User-Agent header.
                builder.header("User-Agent", userAgent);
                // The call is enqueued asynchronously and traced by Firebase Performance.
                // ProfileHtmlCallback calls fetchProfile on both success and failure, on OkHttp's
                // background thread.
                FirebasePerfOkHttpClient.enqueue(new OkHttpClient().newCall(builder.build()), new ProfileHtmlCallback(this, username));
            } else {
                fetchProfile(username, null);
            }
            return;
        }
        showDailyBonus();
    }

    /**
     * Sends the username and html (null when no page was fetched) to the getProfileData callable.
     * ProfileFetchContinuation transforms the result, and SwitchingTask with code 2 receives
     * completion along with this fragment and the username.
     */
    public final void fetchProfile(String username, String html) {
        HashMap hashMap = new HashMap();
        hashMap.put("username", username);
        hashMap.put("html", html);
        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        functions.getHttpsCallable("getProfileData").call(hashMap).continueWith(new ProfileFetchContinuation()).addOnCompleteListener(new SwitchingTask(2, this, username));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Dismisses the connecting dialog so it does not outlive the view. The field itself is not
        // cleared.
        super.onDestroyView();
        AlertDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.layout_login, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((Button) getView().findViewById(R.id.btnLogin)).setOnClickListener(new ActionClickListener(this, 2));
        ((EditText) getView().findViewById(R.id.editText)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override // android.widget.TextView.OnEditorActionListener
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Login runs on IME action 4 (IME_ACTION_SEND), which comes without a key event,
                // or on Enter (keycode 66) with action 0 (ACTION_DOWN).
                if (i != 4 && (keyEvent == null || keyEvent.getKeyCode() != 66 || keyEvent.getAction() != 0)) {
                    return false;
                }
                LoginFragment.this.attemptLogin();
                return true;
            }
        });
        MainActivity mainActivity = MyApplication.instance.mainActivity;
        // The "not working" link appears only when no permissions are required and the SETTINGS
        // preferences record that the flow has finished.
        if (!mainActivity.permissionsRequired && mainActivity.getSharedPreferences("SETTINGS", 0).getBoolean("FLOW_FINISHED", false)) {
            TextView textView = (TextView) getView().findViewById(R.id.txtNotWorking);
            textView.setOnClickListener(new ButtonClickListener(this, 1));
            // Paint flag 8 is Paint.UNDERLINE_TEXT_FLAG, which makes the text look like a link.
            // Visibility 0 is View.VISIBLE.
            textView.setPaintFlags(textView.getPaintFlags() | 8);
            textView.setVisibility(0);
        }
    }
}
