// Plain stand-in for an internal class of Firebase Performance, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package flags;

public class BuildFlags {
    public static boolean useDefaultLogSource;
}
