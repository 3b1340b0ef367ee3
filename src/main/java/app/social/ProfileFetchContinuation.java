/*
 * A Tasks continuation that turns a Firebase callable's map payload into a SessionRecord. It fills
 * the name, image and follower count, and adds one AccountInfo per entry in "posts".
 */
package app.social;

import com.google.firebase.functions.HttpsCallableResult;

import app.model.AccountInfo;
import app.model.SessionRecord;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ProfileFetchContinuation implements Continuation<HttpsCallableResult, Object> {

    @Override
    public Object then(Task<HttpsCallableResult> task) throws Exception {
        // getResult throws if the callable task failed, and the cast expects the payload to be a
        // map. Either failure propagates out of then and fails the continued task.
        Map<String, Object> data = (Map<String, Object>) task.getResult().getData();

        final SessionRecord session = new SessionRecord();

        // userId is filled from the "fullname" field.
        session.userId = (String) data.get("fullname");
        session.avatarUrl = (String) data.get("image");
        final String bio = (String) data.get("bio");
        long followers = 0L;
        try {
            // Followers arrive as a string. Non-numeric or missing text throws
            // NumberFormatException, since parseLong(null) does too, and the count stays 0.
            followers = Long.parseLong((String) data.get("followers"));
        } catch (NumberFormatException ignored) {
        }
        session.followers = followers;
        final String following = (String) data.get("following");

        if (null != data.get("posts")) {
            final ArrayList<HashMap<String, Object>> posts = (ArrayList<HashMap<String, Object>>) data.get("posts");
            for (HashMap<String, Object> post : posts) {
                final AccountInfo info = new AccountInfo();
                info.imageUrl = (String) post.get("image");
                info.name = (String) post.get("text");
                info.likes = (String) post.get("likes");
                info.comments = (String) post.get("comments");
                info.shortcode = (String) post.get("id");
                // A missing or non-numeric timestamp throws NumberFormatException out of then, and
                // that fails the whole result.
                final Long timestamp = Long.valueOf((String) post.get("timestamp"));
                session.items.add(info);
            }
        }

        return session;
    }

}
