package caldeTor;

import android.view.View;

import com.ralrero.iab.vast.activity.KggCEQbJbjx9Xd9Fs;

public final class RestartPlaybackClickListener implements View.OnClickListener {
    public final KggCEQbJbjx9Xd9Fs activity;

    public RestartPlaybackClickListener(KggCEQbJbjx9Xd9Fs activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Resets the playback state and starts again, only when allowed
        if (activity.VOVaKsXwVBY1dGXcgbeHfx()) {
            // The flag and counter are cleared before the restart calls below, so playback
            // restarts from a fresh state rather than resuming.
            KggCEQbJbjx9Xd9Fs.CofwmEAEh6DxpBP4715RJbXbYGzD state = activity.XpU6vmuH3TX9Whb0WJLBBcAA;
            state.YBpCfFBpGou4e9RTOn = false;
            state.Rm7fjbNtOngmODRoHPBQ = 0;
            activity.foUgJnXmUbXU2m81();
            activity.Si7bY9cptVT5uNtBnPuEkkIob(activity.PBvFwprn20Jw0g1sDQRbIuCaf.Rm7fjbNtOngmODRoHPBQ.Si7bY9cptVT5uNtBnPuEkkIob);
            activity.dA3QtvjwXQBFvFXpBlseYteLhERpN("restartPlayback");
        }
    }
}
