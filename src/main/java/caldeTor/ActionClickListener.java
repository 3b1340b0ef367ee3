package caldeTor;

import android.view.View;

import com.ralrero.iab.vast.activity.KggCEQbJbjx9Xd9Fs;

/**
 * Forwards the click to a static method of the activity class, passing the stored activity.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final KggCEQbJbjx9Xd9Fs activity;

    public ActionClickListener(KggCEQbJbjx9Xd9Fs activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KggCEQbJbjx9Xd9Fs.YBpCfFBpGou4e9RTOn(activity);
    }
}
