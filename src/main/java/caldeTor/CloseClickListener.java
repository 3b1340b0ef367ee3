package caldeTor;

import android.view.View;

import com.ralrero.iab.vast.activity.KggCEQbJbjx9Xd9Fs;

/**
 * The close button makes the same call as SkipClickListener, so both buttons behave identically.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final KggCEQbJbjx9Xd9Fs activity;

    public CloseClickListener(KggCEQbJbjx9Xd9Fs activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.bWCX0z7a5mL3();
    }
}
