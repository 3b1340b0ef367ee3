/*
 * Drives the daily bonus screen. onCreateView inflates the layout, then onViewCreated binds the
 * views, loads the avatar, picks a random coin prize and attaches click handlers before starting
 * the gift's bounce. The views and prize are kept in public fields so the listener and callback
 * objects, which receive this fragment, can reach them. Both the bounce and the swing animation
 * hand control to a callback object when they end.
 */
package app.dailybonus;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.MyApplication;
import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import get.free.real.followers.likes.influencer.v6.R;

import java.util.Random;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import app.billing.MultiCallback;
import Lyo1jETDezhOrkM3QjBl2Lid.CallbackDispatcher;
import app.social.AvatarUtils;
import app.social.CircleCropTransformation;
import app.social.RemoteConfigReader;

public class DailyBonusFragment extends BaseFragment {
    public static final int defaultIndex = 0;

    public Button dailyBonusButton;
    public TextView coinsText;
    public LottieAnimationView lottieView;
    public AppCompatImageView giftView;
    public KonfettiView confettiView;
    public View rootView;
    public int minPrize;
    /**
     * Coins awarded, always a multiple of 100 and chosen again on each onViewCreated.
     */
    public int prizeAmount;
    /**
     * Set to true by startSwing; nothing in this class resets it.
     */
    public boolean swingStarted = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_daily_bonus, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        confettiView = rootView.findViewById(R.id.konfettiView);

        // Registered on the root view's tree observer, so it runs after layout passes, when view
        // sizes are known.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new BonusLayoutListener(this));

        TextView username = rootView.findViewById(R.id.txtUsername);
        username.setText(MyApplication.instance.mainActivity.configStore.sessionId);

        ImageView niche = (ImageView) getView().findViewById(R.id.imgAvatar);

        RequestCreator avatarRequest = Picasso.get()
                .load(MyApplication.instance.mainActivity.configStore.avatarUrl);
        avatarRequest.placeholder(AvatarUtils.createCircleAvatar(getActivity(), 7));
        avatarRequest.error(AvatarUtils.createCircleAvatar(getActivity(), 7));
        // fit() waits until the ImageView is measured, and centerCrop then fills it; Picasso
        // requires centerCrop or centerInside when fit is used.
        avatarRequest.fit();
        avatarRequest.centerCrop();
        avatarRequest.transform(new CircleCropTransformation(7));
        avatarRequest.into(niche, null);

        // Example: min 5 and max 10 give nextInt(6), which is 0..5; adding 5 gives 5..10, and
        // times 100 gives 500..1000 coins. Equal bounds give a fixed prize, and a max below the
        // min makes nextInt throw IllegalArgumentException.
        minPrize = RemoteConfigReader.getLong(MyApplication.instance.prefs,
            "dailyBonusPrizeMin", 5L).intValue();
        int maxPrize = RemoteConfigReader.getLong(MyApplication.instance.prefs,
            "dailyBonusPrizeMax", 10L).intValue();
        // Random prize between the configured bounds, in steps of 100 coins
        prizeAmount = (new Random().nextInt(maxPrize - minPrize + 1) + minPrize) * 100;
        coinsText = (TextView) rootView.findViewById(R.id.txtCoins);
        // The counter shows 0 until another object updates it.
        coinsText.setText("0");

        giftView = (AppCompatImageView) rootView.findViewById(R.id.imgGift);
        giftView.setOnClickListener(new FragmentClickListener(this, 0));

        bounceGift();

        dailyBonusButton = (Button) rootView.findViewById(R.id.btnDailyBonus);
        dailyBonusButton.setOnClickListener(new com.appodeal.consent.view.ScreenButtonListener(this, 1));
    }

    /**
     * Plays one bounce that starts after a one-second delay and lasts one second, then passes
     * control to MultiCallback with this fragment.
     */
    public final void bounceGift() {
        YoYo.with(Techniques.Bounce)
            .delay(1000L)
            .duration(1000L)
            .onEnd(new MultiCallback(this, 1))
            .playOn(giftView);
    }

    /**
     * The flag is set before the animation starts. The method then plays a 50 ms swing with a
     * repeat count of 16 and hands off to CallbackDispatcher when it ends.
     */
    public final void startSwing() {
        swingStarted = true;
        YoYo.with(Techniques.Swing)
            .duration(50L)
            .repeat(16)
            .onEnd(new CallbackDispatcher(this, 1))
            .playOn(giftView);
    }
}
