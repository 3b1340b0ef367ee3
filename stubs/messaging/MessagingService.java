// Plain stand-in for an internal class of Firebase Cloud Messaging, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package messaging;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public class MessagingService {
    public static class IntentRequest {
        public Intent intent;
        public TaskCompletionSource<Void> completion;
    }
}
