package app.ads;

import android.view.View;

import app.dailybonus.AdFragment;

/**
 * The second card: turning it marks the game ready and reveals the card.
 */
public final class CardClickListener implements View.OnClickListener {
    public final AdFragment owner;
    public final int mode;

    public CardClickListener(AdFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        owner.gameReady = true;
        owner.revealCard(owner.cardTwo);
    }
}
