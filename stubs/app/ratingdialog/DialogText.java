// Stand-in for the app-rating dialog library the app bundled, which no registry here serves: a
// small working dialog of stars, texts and buttons that calls back the target fragment.
package app.ratingdialog;

import android.content.Context;
import java.io.Serializable;

/** A text given as a string resource or as a string; the string wins when set. */
public final class DialogText implements Serializable {
    public int textResId;
    private String text;

    public void setText(String text) {
        this.text = text;
    }

    String resolve(Context context) {
        if (text != null) return text;
        return textResId != 0 ? context.getString(textResId) : null;
    }
}
