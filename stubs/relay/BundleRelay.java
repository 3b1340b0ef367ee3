// Plain stand-in for an internal class of Firebase Cloud Messaging, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package relay;

import android.os.Bundle;

public class BundleRelay {
    public Target target;

    public interface Target {
        void handleBundle(Bundle bundle);
    }
}
