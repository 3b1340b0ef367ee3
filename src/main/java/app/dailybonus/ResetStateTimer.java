package app.dailybonus;

import adcallbacks.AdEventCallback;

import get.free.real.followers.likes.influencer.v6.R;

/**
 * On the reward, all three cards go face down and clickable again, the flags clear, and a new
 * countdown starts.
 */
public final class ResetStateTimer extends AdEventCallback {

    public final AdFragment owner;

    public ResetStateTimer(AdFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onRewardEarned() {
        owner.flipsDone = false;
        owner.gameReady = false;
        owner.cardsRevealed = false;
        owner.cardOne.setClickable(true);
        owner.cardTwo.setClickable(true);
        owner.cardThree.setClickable(true);
        owner.cardOne.setImageResource(R.drawable.ic_card);
        owner.cardTwo.setImageResource(R.drawable.ic_card);
        owner.cardThree.setImageResource(R.drawable.ic_card);
        owner.updateButtons();
        owner.playAgainButton.setEnabled(false);
        // The length is points seconds; for example, 5 points gives 5000 ms.
        new GameCountdownTimer(owner,owner.points * 1000L).start();
    }
}
