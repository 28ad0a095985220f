package com.branezo.liveapp.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a small, fixed list of fragments. Every page's fragment stays in the
 * FragmentManager once created; pages off screen only lose their views.
 */
public class FewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();

    /**
     * The fragments are copied, so later changes to the caller's list are not seen. behavior is
     * one of FragmentPagerAdapter's BEHAVIOR_ constants.
     */
    public FewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Pages are keyed by their fragment instance rather than by position, so an adapter built over
     * new fragments for the same pager does not pick up the fragments left from an earlier one.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragments.get(position));
    }
}
