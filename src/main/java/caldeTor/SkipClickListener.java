package caldeTor;

import android.view.View;

import com.ralrero.iab.vast.activity.KggCEQbJbjx9Xd9Fs;

/**
 * Skip makes the same bWCX0z7a5mL3 call as CloseClickListener; changing one does not change the
 * other.
 */
public final class SkipClickListener implements View.OnClickListener {
    public final KggCEQbJbjx9Xd9Fs activity;

    public SkipClickListener(KggCEQbJbjx9Xd9Fs activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.bWCX0z7a5mL3();
    }
}
