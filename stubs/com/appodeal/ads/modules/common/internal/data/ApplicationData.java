// Stand-in for the Appodeal SDK's application data: the values the SDK is set up with, the session
// it started and what the package manager says of the app.
package com.appodeal.ads.modules.common.internal.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import java.util.UUID;

public final class ApplicationData {
    public String sdkVersion;
    public String sdkKey;
    public String frameworkName;
    public String frameworkVersion;
    public String pluginVersion;
    public Long segmentId;
    private final String sessionUuid = UUID.randomUUID().toString();
    private final long startTime = System.currentTimeMillis();
    private final long startMono = SystemClock.elapsedRealtime();

    public String getInstaller(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    public boolean isSideLoaded(Context context) {
        return getInstaller(context) == null;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSdkKey(Context context) {
        return sdkKey;
    }

    public String getFrameworkName() {
        return frameworkName;
    }

    public String getFrameworkVersion() {
        return frameworkVersion;
    }

    public String getPluginVersion() {
        return pluginVersion;
    }

    public Long getSegmentId() {
        return segmentId;
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    /** Seconds since the session started, by the wall clock. */
    public long getUptime() {
        return (System.currentTimeMillis() - startTime) / 1000;
    }

    /** Seconds since the session started, by the monotonic clock. */
    public long getUptimeMono() {
        return (SystemClock.elapsedRealtime() - startMono) / 1000;
    }

    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    public String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    public Long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.getLongVersionCode();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
