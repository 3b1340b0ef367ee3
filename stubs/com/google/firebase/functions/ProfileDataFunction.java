// Stand-in for the app's getProfileData cloud function, which runs on a server that can't be had:
// it reads the profile page it is handed (its Open Graph tags and the posts' article tags).
package com.google.firebase.functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ProfileDataFunction {
    private static final Pattern ARTICLE = Pattern.compile("<article([^>]*)>.*?<img([^>]*)>", Pattern.DOTALL);

    static Map<String, Object> call(Map<?, ?> data) throws FirebaseFunctionsException {
        String html = (String) data.get("html");
        String title = html == null ? null : meta(html, "og:title");
        if (title == null) {
            throw new FirebaseFunctionsException("NOT_FOUND", FirebaseFunctionsException.Code.NOT_FOUND, data.get("username"));
        }
        String description = meta(html, "og:description");
        Map<String, Object> profile = new HashMap<>();
        profile.put("fullname", title.replaceFirst("\\s*\\(@[^)]*\\).*$", ""));
        profile.put("image", meta(html, "og:image"));
        profile.put("followers", count(description, "Followers"));
        profile.put("following", count(description, "Following"));
        profile.put("bio", description == null ? "" : description.replaceFirst("^[^-]*-\\s*", ""));
        ArrayList<HashMap<String, Object>> posts = new ArrayList<>();
        Matcher article = ARTICLE.matcher(html);
        while (article.find()) {
            HashMap<String, Object> post = new HashMap<>();
            post.put("id", attribute(article.group(1), "data-id"));
            post.put("likes", attribute(article.group(1), "data-likes"));
            post.put("comments", attribute(article.group(1), "data-comments"));
            post.put("timestamp", attribute(article.group(1), "data-timestamp"));
            post.put("image", attribute(article.group(2), "src"));
            post.put("text", attribute(article.group(2), "alt"));
            posts.add(post);
        }
        profile.put("posts", posts);
        return profile;
    }

    private static String meta(String html, String property) {
        Matcher m = Pattern.compile("<meta\\s+property=\"" + Pattern.quote(property) + "\"\\s+content=\"([^\"]*)\"").matcher(html);
        return m.find() ? m.group(1) : null;
    }

    private static String attribute(String tag, String name) {
        Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1) : null;
    }

    /** "1,234 Followers" in the description gives "1234". */
    private static String count(String description, String label) {
        if (description == null) return null;
        Matcher m = Pattern.compile("([\\d,.]+)\\s+" + label).matcher(description);
        return m.find() ? m.group(1).replaceAll("[,.]", "") : null;
    }
}
