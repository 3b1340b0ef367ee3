package app.dailybonus;

import android.view.View;

import com.MyApplication;

/**
 * Mode 0 starts or defers generation; any other mode reveals the third card.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final AdFragment owner;
    public final int mode;

    public ButtonClickListener(AdFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                MyApplication.instance.analytics.logEvent(null, "CLICK_GENERATE");
                // The first click may only mark the request; generation starts here unless the pending state is available
                if (owner.deferFirstGenerate && !owner.firstClickHandled) {
                    owner.generateRequested = true;
                    if (!MyApplication.instance.pendingState.isAvailable()) {
                        owner.startGeneration();
                    }
                    // Set after either branch, so only the first click can be deferred; every
                    // later click starts generation.
                    owner.firstClickHandled = true;
                } else {
                    owner.startGeneration();
                }
                return;
            default:
                owner.cardsRevealed = true;
                owner.revealCard(owner.cardThree);
                return;
        }
    }
}
