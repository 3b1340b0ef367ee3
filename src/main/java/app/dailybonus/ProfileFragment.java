/*
 * Fills the profile screen from the main activity's config store: a circular avatar loaded with
 * Picasso, the user and session ids, and a follower line whose number is drawn larger and bold.
 * Its button moves on by replacing the activity's fragment container with StatsFragment,
 * DailyBonusFragment or AdFragment. All setup sits in one try block with an empty catch, so any
 * exception stops setup at that step with nothing reported.
 */
package app.dailybonus;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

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

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.model.SessionRecord;
import app.social.AppUtils;
import app.social.AvatarUtils;
import app.social.CircleCropTransformation;

import com.MainActivity;
import com.MyApplication;
import com.applovin.sdk.R;

public class ProfileFragment extends BaseFragment {

    public static final int FRAGMENT_ID = 0;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A null main activity or config store throws on first use, and through the catch
            // below the screen is left unfilled.
            MyApplication myApp = MyApplication.instance;
            MainActivity ma = myApp.mainActivity;
            SessionRecord cs = ma.configStore;
            // The title lives in the header of the host activity's layout
            TextView tv1 = (TextView) MyApplication.instance.mainActivity.getSupportActionBar().getCustomView().findViewById(R.id.title);
            tv1.setText("");
            // getView() returns the view created in onCreateView, since onViewCreated runs after
            // that view is returned.
            View view1 = getView();
            ImageView iv = (ImageView) view1.findViewById(get.free.real.followers.likes.influencer.v6.R.id.imgAvatar);
            // Loads cs.avatarUrl with a circle avatar built by AvatarUtils as both the placeholder
            // and the error image. fit() waits until the image view has a size, then centerCrop
            // and the circle crop shape the result.
            RequestCreator rq = Picasso.get()
                    .load(cs.avatarUrl);
            FragmentActivity activity = getActivity();
            rq.placeholder(AvatarUtils.createCircleAvatar(activity, 15));
            FragmentActivity activity1 = getActivity();
            rq.error(AvatarUtils.createCircleAvatar(activity1, 15));
            rq.fit();
            rq.centerCrop();
            CircleCropTransformation circleCrop = new CircleCropTransformation(15);
            rq.transform(circleCrop);
            // The callback is null, so the outcome of the load is not reported anywhere.
            rq.into(iv, null);
            View view2 = getView();
            TextView tv2 = (TextView) view2.findViewById(get.free.real.followers.likes.influencer.v6.R.id.txtFullname);
            // The full-name view shows userId, and the username view shows sessionId with an @ in
            // front, for example "@abc".
            String userId = cs.userId;
            tv2.setText(userId);
            View view3 = getView();
            TextView tv3 = (TextView) view3.findViewById(get.free.real.followers.likes.influencer.v6.R.id.txtUsername);
            String accountId = cs.sessionId;
            StringBuilder sb = new StringBuilder("@");
            sb.append(accountId);
            tv3.setText(sb.toString());
            View view4 = getView();
            TextView tv4 = (TextView) view4.findViewById(get.free.real.followers.likes.influencer.v6.R.id.txtProfileInfo);
            String profileInfo1 = getString(get.free.real.followers.likes.influencer.v6.R.string.profile_info_1);
            String info1 = profileInfo1 + " ";
            // The finished text is profile_info_1, a space, the formatted follower count, a space,
            // then the payload's profile_fragment_followers value.
            String formatBalance = AppUtils.formatNumber(cs.followers);
            Object profileFragmentFollowers = MyApplication.instance.mainActivity.jsonPayload.opt("profile_fragment_followers");
            String info2 = " " + profileFragmentFollowers;
            StringBuilder sb1 = new StringBuilder();
            sb1.append(info1);
            sb1.append(formatBalance);
            sb1.append(info2);
            String profile = sb1.toString();
            SpannableStringBuilder updatedJson = new SpannableStringBuilder(profile);
            // Enlarge and embolden the formatted number
            RelativeSizeSpan rs = new RelativeSizeSpan(1.3F);
            // The span bounds cover only the number: with info1 at 9 characters and a formatted
            // count of 4, both spans run from 9 to 13.
            int start = info1.length();
            int len = formatBalance.length();
            int end = start + len;
            updatedJson.setSpan(rs, start, end, 0);
            // Style 1 is Typeface.BOLD.
            StyleSpan ss = new StyleSpan(1);
            int start1 = info1.length();
            int len1 = formatBalance.length();
            int end1 = start1 + len1;
            updatedJson.setSpan(ss, start1, end1, 0);
            tv4.setText(updatedJson);
            View view5 = getView();
            Button btn = (Button) view5.findViewById(get.free.real.followers.likes.influencer.v6.R.id.btnRestartProcess);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    int fragmentId = ProfileFragment.FRAGMENT_ID;
                    FragmentActivity fa1 = getActivity();
                    // A click can arrive after the fragment has left its activity; the activity
                    // and container checks skip navigation in that case.
                    if (fa1 != null) {
                        FragmentActivity fa2 = getActivity();
                        int fc = get.free.real.followers.likes.influencer.v6.R.id.fragmentContainer;
                        View container = fa2.findViewById(fc);
                        if (container != null) {
                            MyApplication myApp_ = MyApplication.instance;
                            MainActivity ma_ = myApp_.mainActivity;
                            // Route order: fcmHandled always wins with StatsFragment; otherwise
                            // DailyBonusFragment when a bonus is available, else AdFragment.
                            if (ma_.fcmHandled) {
                                FragmentActivity fa3 = getActivity();
                                // Only this route uses getActivity's fragment manager; the other
                                // two use the main activity's.
                                FragmentManager fm = fa3.getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                StatsFragment sf = new StatsFragment();
                                int fc_ = get.free.real.followers.likes.influencer.v6.R.id.fragmentContainer;
                                // commit() only schedules the replacement, which runs on a later
                                // main-thread pass rather than before this handler returns.
                                ft.replace(fc_, sf, "StatsFragment").commit();
                            } else {
                                boolean statsIsBonusAvailable = AppUtils.isDailyBonusDue(ma_);
                                if (statsIsBonusAvailable) {
                                    MyApplication myApp2 = MyApplication.instance;
                                    MainActivity ma2 = myApp2.mainActivity;
                                    FragmentManager fm2 = ma2.getSupportFragmentManager();
                                    FragmentTransaction ft2 = fm2.beginTransaction();
                                    DailyBonusFragment dbf = new DailyBonusFragment();
                                    int fc1 = get.free.real.followers.likes.influencer.v6.R.id.fragmentContainer;
                                    ft2.replace(fc1, dbf, "DailyBonusFragment").commit();
                                } else {
                                    MyApplication myApp3 = MyApplication.instance;
                                    MainActivity ma3 = myApp3.mainActivity;
                                    FragmentManager fm4 = ma3.getSupportFragmentManager();
                                    FragmentTransaction ft4 = fm4.beginTransaction();
                                    AdFragment gf = new AdFragment();
                                    int fc1 = get.free.real.followers.likes.influencer.v6.R.id.fragmentContainer;
                                    // AdFragment goes in under the tag GameFragment, so lookups by
                                    // tag must use that name.
                                    ft4.replace(fc1, gf, "GameFragment").commit();
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstance) {
        // attachToRoot is false because the fragment manager adds the returned view to viewGroup
        // itself.
        int layout_profile = get.free.real.followers.likes.influencer.v6.R.layout.layout_profile;
        return layoutInflater.inflate(layout_profile, viewGroup, false);
    }
}
