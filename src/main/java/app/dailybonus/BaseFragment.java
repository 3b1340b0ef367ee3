/*
 * Empty Fragment supertype so shared listeners can hold any screen.
 */
package app.dailybonus;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
