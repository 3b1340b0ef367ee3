/*
 * Dialog button handler shared by buttons of an AdFragment dialog. The kind code given at
 * construction decides whether a click opens the rating dialog or the cross-promotion.
 */
package app.dailybonus;

import android.content.DialogInterface;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AdFragment fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        AdFragment adFragment = this.fragment;
        switch (kind) {
            // Kind 0 leads to the rating dialog. Every other value, not just 1, falls through to
            // openCrossPromo.
            case 0:
                int initialIndex = AdFragment.INITIAL_INDEX;
                adFragment.showRatingDialog();
                return;
            default:
                int index = AdFragment.INITIAL_INDEX;
                adFragment.openCrossPromo();
                return;
        }
    }

    public DialogActionListener(AdFragment adFragment, int i) {
        this.kind = i;
        this.fragment = adFragment;
    }
}
