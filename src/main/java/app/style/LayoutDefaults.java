package app.style;

import android.view.ViewGroup;

/** The size a style gives a view that it sets none for. */
public final class LayoutDefaults {
    public static final Integer defaultWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public static final Integer defaultHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    private LayoutDefaults() {
    }
}
