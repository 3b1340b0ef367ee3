/*
 * Wraps Context calls for colors, permission checks, system services, storage directories, and
 * starting activities or services. getColorCompat picks its call by the running SDK level. The
 * nested helpers call newer Context methods directly and carry RequiresApi, so callers must check
 * Build.VERSION.SDK_INT first.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.File;

/**
 * Covers the deprecated Resources.getColor fallback in getColorCompat.
 */
@SuppressWarnings("deprecation")
public class ContextUtils {

    public static final Object permissionLock = new Object();
    public static final Object colorLock = new Object();

    /**
     * Performs a minimal permissions check. Similar to {@link Context#checkSelfPermission(String)}.
     */
    public static int checkPermission(@NonNull Context context, @Nullable String permission) {

        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }

        // Checks against this process's own pid and uid, so the result is PERMISSION_GRANTED or
        // PERMISSION_DENIED for the calling app itself.
        return context.checkPermission(
                permission,
                android.os.Process.myPid(),
                android.os.Process.myUid());
    }

    public static int getColorCompat(@NonNull Context context, @ColorRes int id) {

        // On API 23 and up, Context.getColor resolves the color against the context's theme. The
        // older Resources call used below that ignores the theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return SystemServiceHelper.getColorValue(context, id);
        }

        return context.getResources().getColor(id);
    }

    public static final class SystemServiceHelper {

        @RequiresApi(api = Build.VERSION_CODES.M)
        public static int getColorValue(@NonNull Context context, @ColorRes int id) {
            return context.getColor(id);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Nullable
        public static <T> T getSystemServiceOf(Context context, @NonNull Class<T> serviceClass) {
            // Returns null when the class is not a supported system service type.
            return context.getSystemService(serviceClass);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        public static String getSystemServiceNameOf(Context context, Class<?> serviceClass) {
            return context.getSystemServiceName(serviceClass);
        }
    }

    public static final class ActivityStarter {

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public static void startActivityCompat(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public static void startActivitiesCompat(Context context, Intent[] intents, Bundle options) {
            context.startActivities(intents, options);
        }
    }

    public static final class DeviceStorageHelper {

        @NonNull
        @RequiresApi(api = Build.VERSION_CODES.N)
        public static Context getDeviceProtectedContext(@NonNull Context context) {
            return context.createDeviceProtectedStorageContext();
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        public static boolean isDeviceProtected(Context context) {
            return context.isDeviceProtectedStorage();
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        public static File getDataDirectory(Context context) {
            return context.getDataDir();
        }
    }

    public static final class ContextDirHelper {

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Nullable
        public static Drawable getDrawableOf(Context context, @DrawableRes int resId) {
            return context.getDrawable(resId);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public static File getNoBackupFilesDirectory(Context context) {
            // The system excludes files in this directory from automatic backup.
            return context.getNoBackupFilesDir();
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public static File getCodeCacheDirectory(Context context) {
            // The system may clear this directory, so anything stored here must be rebuildable.
            return context.getCodeCacheDir();
        }
    }

    public static final class ForegroundServiceHelper {

        @Nullable
        @RequiresApi(api = Build.VERSION_CODES.O)
        public static ComponentName startForegroundService(Context context, Intent service) {
            return context.startForegroundService(service);
        }
    }
}
