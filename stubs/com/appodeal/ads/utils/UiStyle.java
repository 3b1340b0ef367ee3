// Stand-in for the Appodeal SDK's debug-screen style: a row background that shows when pressed and
// the text colour as given.
package com.appodeal.ads.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class UiStyle {
    private UiStyle() {
    }

    public static Drawable listItemBackground() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(Color.LTGRAY));
        background.addState(new int[0], new ColorDrawable(Color.WHITE));
        return background;
    }

    public static int textColor(int color) {
        return color;
    }
}
