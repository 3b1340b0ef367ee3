/*
 * Click listener that replays its bound VastActivity's media from the beginning, but only when the
 * activity says a restart is allowed.
 */
package caldeTor;

import android.view.View;

import com.ralrero.iab.vast.activity.VastActivity;

public final class RestartPlaybackClickListener implements View.OnClickListener {
    public final VastActivity activity;

    public RestartPlaybackClickListener(VastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Resets the playback state and starts again, only when allowed
        if (activity.canRestart()) {
            VastActivity.PlaybackState state = activity.playbackState;
            // Clearing completed and setting position to 0 before play makes playback start from
            // the beginning instead of resuming. The end card is hidden before play starts.
            state.completed = false;
            state.position = 0;
            activity.hideEndCard();
            activity.play(activity.request.media.fileUrl);
            activity.track("restartPlayback");
        }
    }
}
