package Lyo1jETDezhOrkM3QjBl2Lid;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * A consent step that failed: kind 0 the consent information update, 2 the form load. Either is
 * only logged, and ads go on under the consent already stored.
 */
public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final int kind;

    public ConsentErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("CONSENT", "update failed: " + error.message);
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        Log.w("CONSENT", "form load failed: " + error.message);
    }
}
