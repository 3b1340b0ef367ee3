/*
 * Click listener bound to one VastActivity that passes every click to the activity's static
 * clickThrough handler, whichever view fired it.
 */
package caldeTor;

import android.view.View;

import com.ralrero.iab.vast.activity.VastActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final VastActivity activity;

    public ActionClickListener(VastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VastActivity.clickThrough(activity);
    }
}
