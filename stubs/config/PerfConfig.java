// Plain stand-in for an internal class of Firebase Performance, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package config;

public class PerfConfig {
    private static PerfConfig instance;
    public final RemoteValues remoteConfig = new RemoteValues();
    public final DeviceCache deviceCache = new DeviceCache();

    public static synchronized PerfConfig getInstance() {
        if (instance == null) instance = new PerfConfig();
        return instance;
    }

    public util.OptionalValue<String> readCachedValue(LogSourceFlag flag) {
        return new util.OptionalValue<>(null);
    }

    public static class RemoteValues {
        public Long getRemoteConfigValueOrDefault(String key, long defaultValue) {
            return defaultValue;
        }
    }

    public static class DeviceCache {
        public void putString(String key, String value) {
        }
    }
}
