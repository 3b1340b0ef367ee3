/*
 * Click listener that closes its bound VastActivity on every click, ignoring which view was
 * clicked.
 */
package caldeTor;

import android.view.View;

import com.ralrero.iab.vast.activity.VastActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final VastActivity activity;

    public CloseClickListener(VastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.close();
    }
}
