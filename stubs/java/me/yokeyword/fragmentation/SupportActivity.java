/*
 * Stand-in for the fragmentation library's SupportActivity (not served by the Maven registry),
 * written from the app's calls: match-detail activities use loadMultipleRootFragment,
 * showHideFragment and findFragment, and the back key goes to the top fragment first
 * (onBackPressedSupport). Built on androidx fragments.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class SupportActivity extends AppCompatActivity {

    /**
     * The back key first goes to onBackPressedSupport.
     */
    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * The top visible fragment (and its children before it) may consume the key; otherwise the
     * activity pops its back stack, or finishes when there is none.
     */
    public void onBackPressedSupport() {
        if (FragmentOps.dispatchBackPressed(getSupportFragmentManager())) {
            return;
        }
        super.onBackPressed();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentOps.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /**
     * Adds all fragments to the container, showing the one at showPosition and hiding the rest.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentOps.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * Shows one fragment and hides all the others.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentOps.showHide(getSupportFragmentManager(), showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentOps.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }

    /**
     * The fragment of that class in this activity (also nested ones), or null.
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentOps.find(getSupportFragmentManager(), fragmentClass);
    }

    /**
     * The fragment on top for the user (last added and not hidden), or null.
     */
    public ISupportFragment getTopFragment() {
        return FragmentOps.getTop(getSupportFragmentManager());
    }

    /**
     * Opens toFragment over the top fragment in its container; back returns to it. Does nothing
     * while no fragment is loaded.
     */
    public void start(ISupportFragment toFragment) {
        ISupportFragment top = getTopFragment();
        if (top != null) {
            FragmentOps.start(getSupportFragmentManager(), (Fragment) top, toFragment);
        }
    }

    public void pop() {
        FragmentOps.pop(getSupportFragmentManager());
    }
}
