// Plain stand-in for an internal class of the Firebase core, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package app.security;

import android.content.Intent;
import com.google.android.gms.security.ProviderInstaller;

/** Hears whether the security provider was installed; either way there is nothing to do. */
public class ProviderInstallCallback implements ProviderInstaller.ProviderInstallListener {
    @Override
    public void onProviderInstalled() {
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
    }
}
