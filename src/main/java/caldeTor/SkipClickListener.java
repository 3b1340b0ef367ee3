package caldeTor;

import android.view.View;

import com.ralrero.iab.vast.activity.VastActivity;

/**
 * Skip makes the same close call as CloseClickListener; changing one does not change the
 * other.
 */
public final class SkipClickListener implements View.OnClickListener {
    public final VastActivity activity;

    public SkipClickListener(VastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.close();
    }
}
