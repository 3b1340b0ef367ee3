// Plain stand-in for an internal class of Firebase Cloud Messaging, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package bundles;

import android.os.Bundle;

public interface BundleReceiver {
    void onBundle(Bundle bundle);
}
