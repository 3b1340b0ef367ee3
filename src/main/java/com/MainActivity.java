package com;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Tasks;

import Lyo1jETDezhOrkM3QjBl2Lid.AdManager;

import app.billing.BillingConnection;
import app.billing.ProductInfo;
import app.billing.RemoteConfigListener;
import app.model.RegionConfig;
import app.dailybonus.LoginFragment;
import app.dailybonus.PrivacyFragment;
import app.dailybonus.ScreenFragment;
import app.model.SessionRecord;
import app.social.NotificationPermissionHelper;

import get.free.real.followers.likes.influencer.v6.R;

import java.util.Locale;

import org.json.JSONObject;

/**
 * The single activity: it holds the screens' shared state and hosts each screen as a fragment in
 * fragmentContainer, above the banner container.
 */
public class MainActivity extends AppCompatActivity {
    public static final int REQUEST_CODE_UPDATE = 44;

    public SessionRecord configStore = new SessionRecord();
    public JSONObject jsonPayload = new JSONObject();
    public boolean permissionsRequired;
    public boolean analyticsEnabled;
    public boolean debugMode;
    public boolean fcmHandled;
    public boolean isSubscribed;
    public boolean resumed;
    public String userAgent;
    public Menu optionsMenu;
    public BillingConnection billingClient;
    public ProductInfo consentHelper;
    public ProductInfo splashHelper;
    public ScreenFragment billingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApplication.instance.pendingState == null) MyApplication.instance.pendingState = new AdManager();
        billingClient = new BillingConnection(this);
        setContentView(R.layout.activity_main);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(R.layout.layout_action_bar);
        // Its permission launcher has to be registered before the activity starts.
        NotificationPermissionHelper.instance = new NotificationPermissionHelper();
        NotificationPermissionHelper.instance.requestNotificationPermission();

        // Remote config first, then the region: their listeners run in this order.
        MyApplication.instance.prefs.fetchAndActivate().addOnCompleteListener(this, new RemoteConfigListener(this, 0));
        Tasks.forResult(region()).addOnCompleteListener(this, new RemoteConfigListener(this, 1));
    }

    /**
     * The user's region from the device's locale. The default region runs in safe mode, and so
     * does a device that names no country.
     */
    private static RegionConfig region() {
        RegionConfig region = new RegionConfig();
        String country = Locale.getDefault().getCountry().toLowerCase(Locale.ROOT);
        if (!country.isEmpty()) {
            region.enabled = country.equals(region.country);
            region.country = country;
        }
        return region;
    }

    /** The privacy screen until its terms are accepted, the login screen from then on. */
    public void checkPrivacyAndStart() {
        boolean accepted = getSharedPreferences("SETTINGS", MODE_PRIVATE).getBoolean("PRIVACY_ACCEPTED", false);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, accepted ? new LoginFragment() : new PrivacyFragment()).commit();
    }

    /** Called off the main thread once the privacy terms are accepted: the login screen follows. */
    public void onPrivacyAccepted() {
        runOnUiThread(() -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, new LoginFragment(), "LoginFragment").commit());
    }

    /** Item 1000 leads, on its fifth tap, to the ads' inspector once the ad SDK is up. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, 1000, Menu.NONE, R.string.menu_ads);
        optionsMenu = menu;
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }
}
