// Plain stand-in for an internal class of the ExoPlayer-like media player that the app bundled,
// which no registry here serves; the app's merged classes name it, and nothing in the app runs it.
package codec;

import java.util.regex.Pattern;

public class CodecSelector {
    public static final Pattern profilePattern = Pattern.compile("^\\D?(\\d+)$");

    public interface Scorer {
        int evaluateMatch(Object codecInfo);
    }

    public static class QueryException extends Exception {
    }
}
