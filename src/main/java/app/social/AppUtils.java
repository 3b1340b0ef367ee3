/*
 * Stateless static helpers for JSON merging, number and day formatting, install-source lookup and
 * hashtag loading. The helpers share no state. Those that touch the package manager or remote
 * config read MyApplication.instance, which must already be set when they are called.
 */
package app.social;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.MainActivity;
import com.MyApplication;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppUtils {

    /**
     * Copies json1 and then json2 into a new object, so on a duplicate key json2 wins: {"a":1}
     * merged with {"a":2} gives {"a":2}. Neither input is changed, and a null input throws.
     */
    public static JSONObject mergeJson(final JSONObject json1, final JSONObject json2) throws Exception {
        final JSONObject result = new JSONObject();
        for (JSONObject json : new JSONObject[]{json1, json2}) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                result.put(key, json.get(key));
            }
        }
        return result;
    }

    public static String formatNumber(final long number) {
        String formatted = String.valueOf(number);
        try {
            // Groups digits for the default locale, so 1234567 becomes "1,234,567" under US
            // English. If formatting fails, the plain digits set above are kept.
            formatted = NumberFormat.getInstance(Locale.getDefault()).format(number);
        } catch (Exception ignored) {
        }
        return formatted;
    }

    public static String getInstallerPackageName() {
        // "error" is returned only when the package lookup throws NameNotFoundException. Otherwise
        // the platform's answer is returned as is, and that can be null when no installer is
        // recorded.
        String result = "error";
        try {
            // API 30 and later read the installer from InstallSourceInfo. Older releases use the
            // older getInstallerPackageName call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                result = MyApplication.instance.getPackageManager().getInstallSourceInfo(MyApplication.instance.getPackageName()).getInstallingPackageName();
            } else {
                result = MyApplication.instance.getPackageManager().getInstallerPackageName(MyApplication.instance.getPackageName());
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return result;
    }

    public static boolean isDailyBonusDue(final MainActivity activity) {
        boolean due = true;
        long lastBonusMillis = activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getLong("LAST_DAILY_BONUS", -1L);
        // -1 is the default for a missing LAST_DAILY_BONUS, so a bonus that was never claimed
        // counts as due.
        if (-1L != lastBonusMillis) {
            final DateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            // Compares calendar days as yyyyMMdd strings in the default time zone, not elapsed
            // time. A bonus taken at 23:59 is due again one minute later, at 00:00.
            due = !format.format(new Date()).equals(format.format(new Date(lastBonusMillis)));
        }
        return due;
    }

    public static List loadHashtags(final FragmentActivity activity) {
        final List<String> result = new ArrayList<>();
        try {
            InputStream is;
            is = activity.getAssets().open("hashtags.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String json2 = new String(buffer, "UTF-8");
            // A remote config "hashtags" value replaces the bundled asset text. The asset is still
            // read first, so a broken asset fails the whole call even when a remote value exists.
            String json = RemoteConfigReader.getString(MyApplication.instance.prefs, "hashtags", null);
            if (null == json) json = json2;
            final JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                result.add(jsonArray.getString(i));
            }
            Collections.shuffle(result);
            // Takes at most 15 entries after shuffling. With 40 tags you get a random 15, and with
            // 9 tags you get all 9. The result is a subList view of the shuffled list.
            int size = result.size() > 15 ? 15 : result.size();
            return result.subList(0, size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
