package app.style;

import android.content.Context;
import android.util.TypedValue;

/** The style's sizes are given in dp; these turn them into pixels and read them from text. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int toPixels(Context context, Integer dp) {
        return Math.round(toPixels(context, dp.floatValue()));
    }

    public static float toPixels(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** A size such as "8" or "8dp", in dp. */
    public static int parseDimension(String value) {
        return Math.round(Float.parseFloat(value.trim().replaceAll("[a-zA-Z]+$", "")));
    }
}
