/*
 * Fragment base that tells its subclasses when they are shown: onFragmentFirstVisible the first
 * time the fragment is resumed, then onFragmentResume and onFragmentPause each time it comes into
 * view or leaves it (pages of a ViewPager2 are resumed only while shown).
 */
package com.ixvivio.baselibrary.arch;

import androidx.fragment.app.Fragment;

public class BaseLazyLoadFragment extends Fragment {

    /**
     * The fragment's class name, for log lines.
     */
    protected final String TAG1 = getClass().getSimpleName();

    private boolean firstVisible = true;

    private boolean visible;

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) shown();
    }

    @Override
    public void onPause() {
        super.onPause();
        left();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isResumed()) return;
        if (hidden) {
            left();
        } else {
            shown();
        }
    }

    private void shown() {
        if (firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
        visible = true;
        onFragmentResume();
    }

    private void left() {
        if (visible) {
            visible = false;
            onFragmentPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        firstVisible = true;
        visible = false;
    }

    /**
     * Called once, the first time the fragment is shown.
     */
    public void onFragmentFirstVisible() {
    }

    /**
     * Called each time the fragment is shown.
     */
    public void onFragmentResume() {
    }

    /**
     * Called each time the fragment stops being shown.
     */
    public void onFragmentPause() {
    }
}
