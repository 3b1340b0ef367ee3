/*
 * Handles clicks for two fragment controls, picked by mode. Mode 0 logs a generate click and opens
 * the start dialog. Any other mode marks the cards as revealed and reveals the third card.
 */
package app.dailybonus;

import android.view.View;

import com.MyApplication;

public final class ModeClickListener implements View.OnClickListener {

    public final AdFragment owner;
    public final int mode;

    public ModeClickListener(AdFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                MyApplication.instance.firebaseAnalytics.logEvent("CLICK_GENERATE", null);
                // The first click may only mark the request; generation starts here unless the pending state is available
                if (owner.ctLower && !owner.firstClickHandled) {
                    owner.shownOnce = true;
                    // When the interstitial does show, this click skips the start dialog. Because
                    // firstClickHandled is then set, later clicks go straight to showStartDialog,
                    // as they always do when ctLower is false.
                    if (!MyApplication.instance.pendingState.showInterstitial()) {
                        owner.showStartDialog();
                    }
                    owner.firstClickHandled = true;
                } else {
                    owner.showStartDialog();
                }
                return;
            default:
                owner.cardsRevealed = true;
                owner.revealCard(owner.cardThree);
                return;
        }
    }
}
