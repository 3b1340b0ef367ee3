/*
 * Exposes two framework calls: requesting drag-and-drop permissions for a drop event's content,
 * and parsing an HTML string into styled text.
 */
package app.compat;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.DragEvent;

import androidx.annotation.NonNull;

public final class HtmlDragUtils {

    public static void requestDragPermissions(@NonNull Activity activity, DragEvent permissions) {
        activity.requestDragAndDropPermissions(permissions);
    }

    @NonNull
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String source) {
        // Flag 0 selects legacy mode, which separates block elements with blank lines.
        return Html.fromHtml(source, 0);
    }
}
