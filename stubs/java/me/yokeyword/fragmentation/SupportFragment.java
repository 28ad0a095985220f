/*
 * Stand-in for the fragmentation library's SupportFragment (not served by the Maven registry),
 * written from the app's calls: subclasses override onSupportVisible/onSupportInvisible and
 * onBackPressedSupport, use _mActivity, and load and switch child fragments with
 * loadMultipleRootFragment, showHideFragment and getTopChildFragment. Built on androidx fragments.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A fragment is visible to the user while it is resumed, not hidden, has the user-visible hint
 * (ViewPager) and its parent fragment is visible too. Changes of any of these are reported through
 * onSupportVisible / onSupportInvisible and passed on to the child fragments.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public final boolean isSupportVisible() {
        return mSupportVisible;
    }

    /**
     * Not consumed by default: the activity then pops its back stack or finishes.
     */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Recomputes visibility; on a change calls the hooks, then lets the children recompute theirs.
     */
    private void updateSupportVisible() {
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint() && isParentShown();
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    private boolean isParentShown() {
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent instanceof SupportFragment) {
                return ((SupportFragment) parent).isSupportVisible();
            }
            if (!parent.isResumed() || parent.isHidden() || !parent.getUserVisibleHint()) {
                return false;
            }
            parent = parent.getParentFragment();
        }
        return true;
    }

    /**
     * Adds the fragment to a container of this fragment's view.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentOps.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    /**
     * Adds all fragments to a container of this fragment's view, showing the one at showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentOps.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * Shows one child fragment and hides all the others.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentOps.showHide(getChildFragmentManager(), showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentOps.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    /**
     * The child fragment on top for the user (last added and not hidden), or null.
     */
    public ISupportFragment getTopChildFragment() {
        return FragmentOps.getTop(getChildFragmentManager());
    }

    /**
     * Opens toFragment over this one in the same container; back returns here.
     */
    public void start(ISupportFragment toFragment) {
        FragmentOps.start(getParentFragmentManager(), this, toFragment);
    }

    /**
     * Goes back one entry in the back stack this fragment belongs to.
     */
    public void pop() {
        FragmentOps.pop(getParentFragmentManager());
    }
}
