/*
 * Forwards a click on a view to the container's listener, cast to MraidView, as an
 * onContainerClick call.
 */
package com.ralrero.iab.mraid;

import android.view.View;

public final class MraidViewClickListener
implements View.OnClickListener {
    public final MraidContainer container;

    public MraidViewClickListener(MraidContainer container) {
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read on each click, so one set or cleared later still applies; when it
        // is null the click is dropped.
        MraidContainer.Listener listener = this.container.listener;
        if (listener != null) {
            ((MraidView) listener).onContainerClick();
        }
    }
}
