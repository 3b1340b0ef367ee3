/*
 * Handles StartApp banner events: a received banner view is added into the activity's bannerView
 * container when that container exists, a load failure is only logged, and impressions and clicks
 * are ignored.
 */
package Lyo1jETDezhOrkM3QjBl2Lid;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.MyApplication;
import com.startapp.sdk.ads.banner.BannerListener;

import get.free.real.followers.likes.influencer.v6.R;

public final class StartAppBannerListener implements BannerListener {
    @Override public void onImpression(View view) {}
    @Override public void onClick(View view) {}
    @Override public void onReceiveAd(View view) {
        RelativeLayout container = MyApplication.instance.mainActivity.findViewById(R.id.bannerView);
        if (container != null) container.addView(view);
    }
    @Override public void onFailedToReceiveAd(View view) {
        Log.e("STARTAPP", "onFailedToReceiveAd banner");
    }
}
