package charttypes;

public final class ChartType {
    /** Whether a chart point's index names the given series (1 likes, 2 comments). */
    public static boolean isType(int index, int type) {
        return index == type;
    }
}
