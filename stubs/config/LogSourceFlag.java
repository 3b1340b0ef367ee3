// Plain stand-in for an internal class of Firebase Performance, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package config;

import java.util.HashMap;
import java.util.Map;

public class LogSourceFlag {
    public static LogSourceFlag instance;
    public static final Map<Long, String> logSourceNames = new HashMap<>();
}
