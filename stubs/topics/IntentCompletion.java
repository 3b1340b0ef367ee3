// Plain stand-in for an internal class of Firebase Cloud Messaging, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package topics;

import android.content.Intent;

public class IntentCompletion {
    public static void complete(Intent intent) {
    }
}
