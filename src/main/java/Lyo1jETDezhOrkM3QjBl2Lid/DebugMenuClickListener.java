/*
 * Counts clicks on a menu item in the AdManager's debugAttempts and opens the Mobile Ads inspector
 * on the main activity every fifth click.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import android.view.MenuItem;

import com.MyApplication;
import com.google.android.gms.ads.MobileAds;

public final class DebugMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final AdManager host;

    // Opens the ad inspector after five clicks on the menu item.
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The count lives on the host and drops to zero after each opening.
        host.debugAttempts = host.debugAttempts + 1;
        if (host.debugAttempts >= 5) {
            MobileAds.openAdInspector(MyApplication.instance.mainActivity, null);
            host.debugAttempts = 0;
        }
        // Returning false leaves the click to the menu's normal handling.
        return false;
    }

    public DebugMenuClickListener(AdManager host) {
        this.host = host;
    }
}
