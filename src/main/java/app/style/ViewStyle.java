/*
 * Holds an optional set of view styling values, where null means "not set", and turns them into
 * Android layout settings. Styles are layered with merge or mergedWith, so later non-null values
 * override earlier ones. The apply methods and getters then fill in defaults for unset values:
 * zero padding, margins and text size, a weight of 1, enabled, left/top gravity, and width and
 * height from LayoutDefaults. Padding, margin and text size are stored as given and passed through
 * DimensionUtils.toPixels with a Context only when read or applied. The string setters take a
 * space-separated shorthand of one to four values and parse each with
 * DimensionUtils.parseDimension.
 */
package app.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.Serializable;

/**
 * Every field is a boxed type or String, so each one can be null, which marks it as unset; merge
 * and the getters depend on that.
 */
public final class ViewStyle implements Serializable {
    public Integer width;
    public Integer height;
    public Integer paddingLeft;
    public Integer paddingRight;
    public Integer minHeight;
    public Integer gravityHorizontal;
    public Float elevation;
    public Integer gravityVertical;
    public Boolean visible;
    public Float rotation;
    public Boolean enabled;
    public Float aspectRatio;
    public Float alpha;
    public String label;
    public String title;
    public Integer marginLeft;
    public Integer marginRight;
    public Integer paddingTop;
    public Float weight;
    public Integer marginBottom;
    public Integer marginTop;
    public Integer paddingBottom;
    public Float textSize;

    public ViewStyle() {
    }

    /**
     * Takes every non-null field of style; a null style gives an empty ViewStyle.
     */
    public ViewStyle(ViewStyle style) {
        merge(style);
    }

    /**
     * Copies only the non-null fields of copyFrom, so a field that is set here is kept unless
     * copyFrom sets it too. Merging can never clear a field back to null, and a null copyFrom
     * changes nothing.
     */
    public void merge(ViewStyle copyFrom) {
        if (copyFrom == null) return;

        if (copyFrom.width != null) this.width = copyFrom.width;
        if (copyFrom.height != null) this.height = copyFrom.height;
        if (copyFrom.visible != null) this.visible = copyFrom.visible;
        if (copyFrom.enabled != null) this.enabled = copyFrom.enabled;
        if (copyFrom.gravityHorizontal != null) this.gravityHorizontal = copyFrom.gravityHorizontal;
        if (copyFrom.gravityVertical != null) this.gravityVertical = copyFrom.gravityVertical;
        if (copyFrom.label != null) this.label = copyFrom.label;
        if (copyFrom.weight != null) this.weight = copyFrom.weight;
        if (copyFrom.aspectRatio != null) this.aspectRatio = copyFrom.aspectRatio;
        if (copyFrom.paddingLeft != null) this.paddingLeft = copyFrom.paddingLeft;
        if (copyFrom.paddingRight != null) this.paddingRight = copyFrom.paddingRight;
        if (copyFrom.paddingTop != null) this.paddingTop = copyFrom.paddingTop;
        if (copyFrom.paddingBottom != null) this.paddingBottom = copyFrom.paddingBottom;
        if (copyFrom.marginLeft != null) this.marginLeft = copyFrom.marginLeft;
        if (copyFrom.marginRight != null) this.marginRight = copyFrom.marginRight;
        if (copyFrom.marginTop != null) this.marginTop = copyFrom.marginTop;
        if (copyFrom.marginBottom != null) this.marginBottom = copyFrom.marginBottom;
        if (copyFrom.title != null) this.title = copyFrom.title;
        if (copyFrom.textSize != null) this.textSize = copyFrom.textSize;
        if (copyFrom.alpha != null) this.alpha = copyFrom.alpha;
        if (copyFrom.rotation != null) this.rotation = copyFrom.rotation;
        if (copyFrom.minHeight != null) this.minHeight = copyFrom.minHeight;
        if (copyFrom.elevation != null) this.elevation = copyFrom.elevation;
    }

    /**
     * Leaves both this and other unchanged and returns a new style in which other wins each
     * conflict. For example, if this.width is 100, a null other.width gives 100 and an other.width
     * of 50 gives 50.
     */
    public ViewStyle mergedWith(ViewStyle other) {
        ViewStyle result = new ViewStyle();
        result.merge(this);
        result.merge(other);
        return result;
    }

    /**
     * Adds at most one horizontal rule and one vertical rule to params. An unset axis counts as
     * LEFT or TOP, and a value that equals none of the cases, such as LEFT|CENTER_VERTICAL, adds
     * no rule for that axis.
     */
    public void applyGravity(RelativeLayout.LayoutParams params) {
        int horizontalGravity = gravityHorizontal == null ? Gravity.LEFT : gravityHorizontal;
        switch (horizontalGravity) {
            case Gravity.LEFT:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case Gravity.RIGHT:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            // Gravity.CENTER combines both centre flags, so it is accepted here and in the
            // vertical switch, and centres on both axes.
            case Gravity.CENTER:
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case Gravity.CENTER_HORIZONTAL:
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
        }

        int verticalGravity = gravityVertical == null ? Gravity.TOP : gravityVertical;
        switch (verticalGravity) {
            case Gravity.TOP:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case Gravity.BOTTOM:
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case Gravity.CENTER_VERTICAL:
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case Gravity.CENTER:
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
        }
    }

    /**
     * Overwrites all four margins; an unset side becomes 0, so any margin already on
     * marginLayoutParams is cleared, not kept.
     */
    public void applyMargins(Context context, ViewGroup.MarginLayoutParams marginLayoutParams) {
        marginLayoutParams.leftMargin = marginLeft == null ? 0 : DimensionUtils.toPixels(context, marginLeft);
        marginLayoutParams.topMargin = marginTop == null ? 0 : DimensionUtils.toPixels(context, marginTop);
        marginLayoutParams.rightMargin = marginRight == null ? 0 : DimensionUtils.toPixels(context, marginRight);
        marginLayoutParams.bottomMargin = marginBottom == null ? 0 : DimensionUtils.toPixels(context, marginBottom);
    }

    /**
     * Sets all four sides in one call through the getters below, so unset sides become 0 pixels.
     */
    public void applyPadding(Context context, View view) {
        view.setPadding(getPaddingLeft(context), getPaddingTop(context), getPaddingRight(context), getPaddingBottom(context));
    }

    /**
     * Uses the float overload of toPixels and casts the result to float; an unset size gives 0.0f,
     * not null.
     */
    public Float getTextSize(Context context) {
        return textSize == null ? 0.0f : (float) DimensionUtils.toPixels(context, textSize.floatValue());
    }

    /**
     * An unset weight counts as 1.0f, so views with no weight share space equally.
     */
    public Float getWeight() {
        return weight == null ? 1.0f : weight;
    }

    public Integer getPaddingRight(Context context) {
        return paddingRight == null ? 0 : DimensionUtils.toPixels(context, paddingRight);
    }

    public Integer getPaddingBottom(Context context) {
        return paddingBottom == null ? 0 : DimensionUtils.toPixels(context, paddingBottom);
    }

    public Integer getPaddingTop(Context context) {
        return paddingTop == null ? 0 : DimensionUtils.toPixels(context, paddingTop);
    }

    public Integer getPaddingLeft(Context context) {
        return paddingLeft == null ? 0 : DimensionUtils.toPixels(context, paddingLeft);
    }

    public Integer getHeight() {
        return height == null ? LayoutDefaults.defaultHeight : height;
    }

    public Integer getWidth() {
        return width == null ? LayoutDefaults.defaultWidth : width;
    }

    public Boolean isEnabled() {
        return enabled == null ? true : enabled;
    }

    /**
     * Accepts any Number and stores it as a float; a null number throws NullPointerException when
     * floatValue is called.
     */
    public void setAlpha(Number number) {
        alpha = number.floatValue();
    }

    public void setRotation(Number number) {
        rotation = number.floatValue();
    }

    /**
     * Stores the values without conversion; null sides stay unset and later read as 0.
     */
    public void setPadding(Integer paddingLeft, Integer paddingTop, Integer paddingRight, Integer paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    /**
     * Reads the same shorthand order as CSS: one value sets all sides; two set vertical then
     * horizontal; three set top, horizontal, bottom; four set top, right, bottom, left. Null or
     * empty input clears all four.
     */
    public void setPaddingFromString(String paddingString) {
        if (TextUtils.isEmpty(paddingString)) {
            setPadding(null, null, null, null);
            return;
        }

        // The split is on single spaces, so "8  16" with two spaces yields three parts, the middle
        // one empty, and goes through the three-part branch. Five or more parts match no branch
        // and leave the padding unchanged.
        String parts[] = paddingString.split(" ");
        if (parts.length == 1) {
            int padding = DimensionUtils.parseDimension(parts[0]);
            setPadding(padding, padding, padding, padding);
        } else if (parts.length == 2) {
            int vPadding = DimensionUtils.parseDimension(parts[0]);
            int hPadding = DimensionUtils.parseDimension(parts[1]);
            setPadding(hPadding, vPadding, hPadding, vPadding);
        } else if (parts.length == 3) {
            int topPadding = DimensionUtils.parseDimension(parts[0]);
            int hPadding = DimensionUtils.parseDimension(parts[1]);
            int bottomP = DimensionUtils.parseDimension(parts[2]);
            setPadding(hPadding, topPadding, hPadding, bottomP);
        } else if (parts.length == 4) {
            int topP = DimensionUtils.parseDimension(parts[0]);
            int rightP = DimensionUtils.parseDimension(parts[1]);
            int bottomP = DimensionUtils.parseDimension(parts[2]);
            int leftP = DimensionUtils.parseDimension(parts[3]);
            setPadding(leftP, topP, rightP, bottomP);
        }
    }

    public void setMargins(Integer marginLeft, Integer marginTop, Integer marginRight, Integer marginBottom) {
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
    }

    /**
     * Follows the same shorthand and edge cases as setPaddingFromString, but writes the margin
     * fields; the parameter keeps the name paddingString.
     */
    public void setMarginsFromString(String paddingString) {
        if (TextUtils.isEmpty(paddingString)) {
            setMargins(null, null, null, null);
            return;
        }

        String parts[] = paddingString.split(" ");
        if (parts.length == 1) {
            int margin = DimensionUtils.parseDimension(parts[0]);
            setMargins(margin, margin, margin, margin);
        } else if (parts.length == 2) {
            int vMargin = DimensionUtils.parseDimension(parts[0]);
            int hMargin = DimensionUtils.parseDimension(parts[1]);
            setMargins(hMargin, vMargin, hMargin, vMargin);
        } else if (parts.length == 3) {
            int topMargin = DimensionUtils.parseDimension(parts[0]);
            int hMargin = DimensionUtils.parseDimension(parts[1]);
            int bottomMargin = DimensionUtils.parseDimension(parts[2]);
            setMargins(hMargin, topMargin, hMargin, bottomMargin);
        } else if (parts.length == 4) {
            int topMargin = DimensionUtils.parseDimension(parts[0]);
            int rightMargin = DimensionUtils.parseDimension(parts[1]);
            int bottomMargin = DimensionUtils.parseDimension(parts[2]);
            int leftMargin = DimensionUtils.parseDimension(parts[3]);
            setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        }
    }


}
