/*
 * Once ad initialization completes, this listener attaches a DebugMenuClickListener to item 1000
 * of the main activity's options menu. The listener is built from the AdManager that was passed to
 * the constructor.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import android.view.Menu;

import com.MyApplication;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MenuSetupListener implements OnInitializationCompleteListener {

    public final AdManager activity;

    public MenuSetupListener(AdManager adManager) {
        this.activity = adManager;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        AdManager adManager = this.activity;
        // Any exception is swallowed, so completion never throws from here. This includes a null
        // instance, activity or menu, or a menu with no item 1000.
        try {
            Menu menu = MyApplication.instance.mainActivity.optionsMenu;
            menu.findItem(1000)
                    .setOnMenuItemClickListener(new DebugMenuClickListener(adManager));
        } catch (Exception e) {
        }
    }
}
