// Plain stand-in for an internal class of Firebase Remote Config, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package config;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;

public class RemoteSettings {
    public settings.SettingsCache activeCache = new settings.SettingsCache();
    public ExperimentsClient experimentsClient;

    public static ArrayList toExperimentMaps(JSONArray experiments) throws JSONException {
        return new ArrayList();
    }

    public interface ExperimentsClient {
        void replaceExperiments(ArrayList experiments) throws abt.ExperimentException;
    }
}
