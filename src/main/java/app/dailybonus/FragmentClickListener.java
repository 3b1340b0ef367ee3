/*
 * View click handler for DailyBonusFragment whose kind code picks the action. Kind 0 starts the
 * swing on the bonus fragment, and any other kind swaps the container over to a new AdFragment.
 */
package app.dailybonus;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import get.free.real.followers.likes.influencer.v6.R;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final DailyBonusFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.startSwing();
                return;
            default:
                Fragment fragment = this.fragment;
                int i = DailyBonusFragment.defaultIndex;
                // Skips the swap when the fragment is detached or the activity's layout has no
                // fragmentContainer, because replace would have nowhere to put the new fragment.
                if (fragment.getActivity() == null || fragment.getActivity().findViewById(R.id.fragmentContainer) == null) {
                    return;
                }
                FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
                supportFragmentManager.getClass();
                FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                // Fade-in and fade-out are used for enter and exit. The zero pop animations mean
                // back-stack pops get no animation.
                backStackRecord.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, 0, 0);
                // The tag "GameFragment" lets the fragment manager look this AdFragment up later.
                // The transaction is not added to the back stack, so Back does not return to the
                // bonus screen.
                backStackRecord.replace(R.id.fragmentContainer, new AdFragment(), "GameFragment");
                backStackRecord.commit();
                return;
        }
    }

    public FragmentClickListener(DailyBonusFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
