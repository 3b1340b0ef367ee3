// Plain stand-in for an internal class of Firebase Cloud Messaging, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package requests;

import java.util.HashMap;
import java.util.Map;

public class PendingRequests {
    public final Map<String, Object> inFlight = new HashMap<>();
}
