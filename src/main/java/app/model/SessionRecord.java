/*
 * Mutable Serializable session data whose counters start at zero and whose items start as an empty
 * raw list. Nothing here keeps itemCount equal to the list's size.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class SessionRecord implements Serializable {
    public String sessionId;
    public String label;
    public long timestamp;
    public String userId;
    public String avatarUrl;
    public long followers;
    public String file;
    public int retryCount = 0;
    public ArrayList items = new ArrayList<>();
    public int itemCount = 0;
}
