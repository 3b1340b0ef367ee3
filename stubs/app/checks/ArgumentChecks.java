// Stand-in for the app-rating dialog library the app bundled, which no registry here serves: a
// small working dialog of stars, texts and buttons that calls back the target fragment.
package app.checks;

public final class ArgumentChecks {
    public static void checkArgument(boolean condition, String message) {
        if (!condition) throw new IllegalArgumentException(message);
    }
}
