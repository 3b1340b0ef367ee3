// Plain stand-in for an internal class of Firebase Performance, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package metrics;

public class AppDetails {
    public String appId;
    public AndroidInfo androidInfo;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setAppId(AppDetails details, String appId) {
        details.appId = appId;
    }

    public static void setAndroidInfo(AppDetails details, AndroidInfo info) {
        details.androidInfo = info;
    }

    public static class Builder {
        public AppDetails instance = new AppDetails();

        public void copyOnWrite() {
        }
    }
}
