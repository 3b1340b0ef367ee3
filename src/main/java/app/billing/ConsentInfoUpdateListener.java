package app.billing;

import com.MyApplication;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import Lyo1jETDezhOrkM3QjBl2Lid.AdManager;
import Lyo1jETDezhOrkM3QjBl2Lid.ConsentErrorListener;

/**
 * The consent information is up to date: when a form is available it is loaded, and its load
 * listener shows it if no vendor consent is stored.
 */
public final class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final AdManager manager;
    public final ConsentInformation consentInformation;

    public ConsentInfoUpdateListener(int kind, AdManager manager, ConsentInformation consentInformation) {
        this.kind = kind;
        this.manager = manager;
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (consentInformation.isConsentFormAvailable()) {
            manager.npaEnabled = new BillingCallback(manager, 0);
            UserMessagingPlatform.loadConsentForm(MyApplication.instance.mainActivity, manager.npaEnabled, new ConsentErrorListener(2));
        }
    }
}
