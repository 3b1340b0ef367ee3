// Plain stand-in for an internal class of Firebase Performance, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package metrics;

public class AndroidInfo {
    public String packageName;
    public String versionName;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setPackageName(AndroidInfo info, String packageName) {
        info.packageName = packageName;
    }

    public static void setVersionName(AndroidInfo info, String versionName) {
        info.versionName = versionName;
    }

    public static void applyDefaults(AndroidInfo info) {
    }

    public static class Builder {
        public AndroidInfo instance = new AndroidInfo();

        public void copyOnWrite() {
        }

        public AndroidInfo build() {
            return instance;
        }
    }
}
