/*
 * LinearLayout that can swallow touch input meant for its children, either permanently through
 * disableAllClicks or until a wall-clock deadline held in blockUntilMillis.
 */
package com.ads.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class BannerLinearLayout extends LinearLayout {
    public boolean disableAllClicks = false;
    public long preventTimeMillis;
    public long blockUntilMillis;

    public BannerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisableAllClicks(boolean disableAllClicks) {
        this.disableAllClicks = disableAllClicks;
    }

    public void setPreventTimeMillis(long preventTimeMillis) {
        this.preventTimeMillis = preventTimeMillis;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true intercepts the gesture, so children never receive it. The deadline is
        // compared against System.currentTimeMillis, so a blockUntilMillis of 0 blocks nothing.
        return disableAllClicks || System.currentTimeMillis() < blockUntilMillis;
    }
}
