/*
 * Handles a consent form's dismissal by reading the stored vendor consent string, logging a
 * refused or accepted analytics event, and on refusal showing a dialog whose OK button goes to a
 * DialogClickListener built from the host and 0.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.MyApplication;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import get.free.real.followers.likes.influencer.v6.R;

public final class ConsentPrompt implements ConsentForm.OnConsentFormDismissedListener
{
    public final AdManager host;

    public ConsentPrompt(AdManager host) {
        this.host = host;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        AdManager loader = host;

        String vendorConsents = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance.mainActivity).getString("IABTCF_VendorConsents", null);

        // Only the exact value "0" counts as refused; a missing key (null) or any other string is
        // logged as accepted.
        if ("0".equals(vendorConsents))
        {
            MyApplication.instance.firebaseAnalytics.logEvent("ADMOB_CONSENT_REFUSED", null);

            // Consent was refused: show a dialog that cannot be cancelled
            AlertDialog.Builder dialog = new AlertDialog.Builder(MyApplication.instance.mainActivity);
            // Back press and outside taps cannot close it, so closing it goes through the OK
            // handler.
            dialog.setCancelable(false);
            dialog.setTitle(R.string.dialog_adconsent_title);
            dialog.setMessage(R.string.dialog_adconsent_text);
            dialog.setPositiveButton(R.string.ok, new DialogClickListener(loader, 0));
            dialog.show();
        }
        else
        {
            MyApplication.instance.firebaseAnalytics.logEvent("ADMOB_CONSENT_ACCEPTED", null);
        }
    }
}
