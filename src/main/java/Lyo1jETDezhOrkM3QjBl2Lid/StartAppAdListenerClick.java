package Lyo1jETDezhOrkM3QjBl2Lid;

import android.view.View;

/**
 * The splash dialog's button: the dialog closes and the ready interstitial shows.
 */
public final class StartAppAdListenerClick implements View.OnClickListener {
    public final AdManager manager;
    public final int kind;

    public StartAppAdListenerClick(AdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        manager.splashDialog.dismiss();
        manager.showInterstitial();
    }
}
