/*
 * Builds the end-of-flow screen from the main activity's session record and payload: it marks the
 * flow finished in preferences, loads the avatar, shows the name and a summed count, and fills a
 * footer. The footer is chosen by permissionsRequired; only the other branch starts a countdown, 6
 * hours for subscribers and 24 otherwise, which onDestroyView stops. It also wires the restart and
 * hashtag buttons and keeps the loaded hashtags as one string.
 */
package app.dailybonus;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.MyApplication;

import java.util.ArrayList;
import java.util.List;

import get.free.real.followers.likes.influencer.v6.R;

import app.model.SessionRecord;
import app.social.AvatarUtils;
import app.social.CircleCropTransformation;
import app.social.AppUtils;
import app.social.RemoteConfigReader;

public class FinishFragment extends BaseFragment {
    public static final int DEFAULT_MODE = 0;

    /**
     * Loaded hashtags joined into one string; stays null until onViewCreated reaches its last
     * step.
     */
    public String hashtags;
    /**
     * Null when the permissionsRequired footer is used, so onDestroyView must check it.
     */
    public FinishCountdownTimer countdownTimer;

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        String hashtagText = "";
        super.onViewCreated(rootView, savedInstanceState);

        // Every step sits in one try: an exception stops the rest of the setup and is dropped, so
        // later views keep their layout state and hashtags stays null.
        try {
            final SessionRecord input = MyApplication.instance.mainActivity.configStore;

            // Clear the title shown by the hosting activity
            TextView title = (TextView) MyApplication.instance.mainActivity.getSupportActionBar().getCustomView()
                    .findViewById(com.applovin.sdk.R.id.title);
            title.setText("");

            // Subscriber-only decorations are only ever made visible here, never hidden.
            if (MyApplication.instance.mainActivity.isSubscribed) {
                rootView.findViewById(R.id.imgVipIcon).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.lottieRocket).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.imgCrown1).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.imgCrown2).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.txtPremiumBoostAdvantages).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.txtPremiumBoost).setVisibility(View.VISIBLE);
            }

            // Records in the private SETTINGS preferences that the flow reached its end; apply()
            // writes in the background.
            SharedPreferences sharedPref = MyApplication.instance.mainActivity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("FLOW_FINISHED", true);
            editor.apply();

            ImageView avatarView = rootView.findViewById(R.id.imgAvatarFinish);
            avatarView.setVisibility(View.VISIBLE);
            // Placeholder and error each get a circle avatar; the loaded image is fitted and
            // center-cropped, then passed through CircleCropTransformation with the same argument
            // 7.
            RequestCreator avatarRequest = Picasso.get().load(input.avatarUrl);
            avatarRequest.placeholder(AvatarUtils.createCircleAvatar(getActivity(), 7));
            avatarRequest.error(AvatarUtils.createCircleAvatar(getActivity(), 7));
            avatarRequest.fit();
            avatarRequest.centerCrop();
            avatarRequest.transform(new CircleCropTransformation(7));
            avatarRequest.into(avatarView, null);

            TextView profileUsernameView = rootView.findViewById(R.id.txtUsernameFinish);
            profileUsernameView.setVisibility(View.VISIBLE);
            profileUsernameView.setText(input.sessionId);

            TextView earnedInfoTv = rootView.findViewById(R.id.txtProfileInfo);
            earnedInfoTv.setVisibility(View.VISIBLE);
            // Shows followers plus retryCount as one formatted figure, followed by the payload's
            // profile_fragment_followers entry.
            earnedInfoTv.setText(AppUtils.formatNumber(input.followers + input.retryCount) + " " + MyApplication.instance.mainActivity.jsonPayload.opt("profile_fragment_followers"));

            if (MyApplication.instance.mainActivity.permissionsRequired) {
                TextView footerTv = rootView.findViewById(R.id.txtPlayLabel);
                // Only the points number is enlarged 1.3x and bolded: with prefix "Earned " (7
                // chars) and points "150", both spans cover [7, 10).
                String prefix = this.getString(R.string.profile_info_1) + " ";
                String points = String.valueOf(input.retryCount);
                String suffix = " " + MyApplication.instance.mainActivity.jsonPayload.optString("keyword");
                SpannableStringBuilder text = new SpannableStringBuilder(prefix + points + suffix);
                text.setSpan(new RelativeSizeSpan(1.3f), prefix.length(), prefix.length() + points.length(), 0);
                text.setSpan(new StyleSpan(Typeface.BOLD), prefix.length(), prefix.length() + points.length(), 0);
                footerTv.setText(text);
            } else {
                TextView centerCounterTv = rootView.findViewById(R.id.txtCountdown);
                centerCounterTv.setVisibility(View.VISIBLE);
                int hours = MyApplication.instance.mainActivity.isSubscribed ? 6 : 24;
                // Subscribers wait 6 hours, others 24; the product is computed in int before
                // widening to long, so 24 gives 86,400,000 ms, well under the int limit, which
                // would be passed above about 596 hours.
                countdownTimer = new FinishCountdownTimer(hours * 60 * 60 * 1000, centerCounterTv);
                countdownTimer.start();

                TextView footerTv = rootView.findViewById(R.id.txtPlayLabel);
                // Unlike the other branch, no space is added around points, so any spacing must
                // come from finish_info_1 and finish_info_2.
                String prefix = this.getString(R.string.finish_info_1);
                String points = String.valueOf(input.retryCount);
                String suffix = this.getString(R.string.finish_info_2);
                SpannableStringBuilder text = new SpannableStringBuilder(prefix + points + suffix);
                text.setSpan(new RelativeSizeSpan(1.3f), prefix.length(), prefix.length() + points.length(), 0);
                text.setSpan(new StyleSpan(Typeface.BOLD), prefix.length(), prefix.length() + points.length(), 0);
                footerTv.setText(text);
            }

            Button actionButton = rootView.findViewById(R.id.btnRestartProcess);
            // Restart uses listener action 2; the hashtag button gets a default listener that a
            // configured URL replaces below.
            actionButton.setOnClickListener(new com.appodeal.consent.view.ScreenButtonListener(this, 2));

            Button btnHashtags = rootView.findViewById(R.id.btnHashtags);
            btnHashtags.setOnClickListener(new ActionClickListener(this, 0));
            // The website option applies only outside permissionsRequired and only when remote
            // config has hashtagsWebsiteUrl; setOnClickListener then replaces the default
            // listener.
            if (!MyApplication.instance.mainActivity.permissionsRequired) {
                String hashtagsWebsiteUrl = RemoteConfigReader.getString(MyApplication.instance.prefs, "hashtagsWebsiteUrl", null);
                if (hashtagsWebsiteUrl != null) {
                    String label = MyApplication.instance.mainActivity.jsonPayload.optString("finish_view_hashtags_btn");
                    // An empty label keeps the button text from the layout.
                    if (!label.equals("")) {
                        btnHashtags.setText(label);
                    }
                    btnHashtags.setOnClickListener(new UrlClickListener(this, hashtagsWebsiteUrl));
                }
            }

            List<String> textArray = AppUtils.loadHashtags(getActivity());
            for (String title_ : textArray) {
                // Each entry becomes "#tag " with a trailing space: ["a", "b"] gives "#a #b ", and
                // an empty list gives "".
                hashtagText = hashtagText + "#" + title_ + " ";
            }
            this.hashtags = hashtagText;
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDestroyView() {
        // The countdown writes to this view, so it ends with it; a new view starts its own.
        if (countdownTimer != null) countdownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.layout_finish, viewGroup, false);
    }
}
