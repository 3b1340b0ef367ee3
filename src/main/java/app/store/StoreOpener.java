package app.store;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.MainActivity;

/**
 * Opens a package's page in the store app, or on the store's web site when no store app takes it.
 */
public final class StoreOpener {
    public static void openStore(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** A rating at or above the threshold: the user is sent to rate the app in the store. */
    public static void markRated(MainActivity activity) {
        openStore(activity, activity.getPackageName());
    }
}
