/*
 * Feeds a caller-supplied list of BaseLazyLoadFragment instances to a ViewPager2. Position i maps
 * straight to list index i, and the page count is the list size. The three constructors differ
 * only in which activity, fragment, or FragmentManager and Lifecycle pair the base
 * FragmentStateAdapter is attached to.
 */
package com.ixvivio.community.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment;

import java.util.List;

/**
 * 描述: Viewpager2 使用的通用 FragmentStateAdapter，使用的时候只需要传入需要加载的fragment列表即可
 */
public class SimpleFragmentStateAdapter extends FragmentStateAdapter {
    /**
     * Kept by reference, so the page count follows the caller's list, though ViewPager2 only sees
     * a change after a notify call.
     */
    private final List<BaseLazyLoadFragment> fragmentList;

    public SimpleFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity, List<BaseLazyLoadFragment> fragmentList) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    public SimpleFragmentStateAdapter(@NonNull Fragment fragment, List<BaseLazyLoadFragment> fragmentList) {
        super(fragment);
        this.fragmentList = fragmentList;
    }

    public SimpleFragmentStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<BaseLazyLoadFragment> fragmentList) {
        super(fragmentManager, lifecycle);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a fresh fragment; a position outside
        // 0..size-1 throws IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
