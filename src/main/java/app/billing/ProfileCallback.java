package app.billing;

import com.MainActivity;
import com.MyApplication;

import Lyo1jETDezhOrkM3QjBl2Lid.AdManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The app's own store page: when the store has no page for it yet (404) the install counts as new.
 * Either way the ad manager then loads its settings for the region's country, sets up the banners
 * and asks for the splash interstitial.
 */
public final class ProfileCallback implements Callback {
    public final MainActivity activity;
    public final String country;

    public ProfileCallback(MainActivity activity, String country) {
        this.activity = activity;
        this.country = country;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        loadAds(false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        loadAds(response.code() == 404);
        response.close();
    }

    private void loadAds(boolean isNewInstall) {
        activity.runOnUiThread(() -> {
            AdManager manager = MyApplication.instance.pendingState;
            manager.loadConfig(country, isNewInstall, true);
            manager.setupBannerLayouts();
            manager.requestInterstitial(new AdCompletionCallback(manager));
        });
    }
}
