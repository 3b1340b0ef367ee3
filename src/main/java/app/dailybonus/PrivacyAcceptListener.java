/*
 * Accepts the privacy notice. It shows the progress bar and hides the button, since an invisible
 * view gets no further clicks. It then logs the event, stores PRIVACY_ACCEPTED in the SETTINGS
 * preferences, and calls the main activity's onPrivacyAccepted through CallbackRunnable mode 0 on
 * a new thread.
 */
package app.dailybonus;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import com.MyApplication;
import com.ironsource.adapters.facebook.R;

public final class PrivacyAcceptListener implements View.OnClickListener {

    public final PrivacyFragment fragment;
    public final Button button;

    public PrivacyAcceptListener(PrivacyFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        fragment.getView().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        button.setVisibility(View.INVISIBLE);
        MyApplication.instance.firebaseAnalytics.logEvent("PRIVACY_ACCEPTED", null);
        SharedPreferences.Editor prefs = MyApplication.instance.mainActivity.getSharedPreferences("SETTINGS", 0).edit();
        prefs.putBoolean("PRIVACY_ACCEPTED", true);
        // apply updates the in-memory preferences at once and writes to disk later, so the flag is
        // already readable when the thread starts.
        prefs.apply();
        Thread t = new Thread(new CallbackRunnable(fragment, 0));
        t.start();
    }
}
