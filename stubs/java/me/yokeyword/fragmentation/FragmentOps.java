/*
 * Part of the stand-in for the fragmentation library (not served by the Maven registry): the
 * FragmentManager work shared by SupportActivity and SupportFragment, written from the app's calls
 * (loadMultipleRootFragment, showHideFragment, findFragment, getTopChildFragment, back handling).
 */
package me.yokeyword.fragmentation;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Transactions without a back stack run at once (commitNow), so a fragment added by a load is
 * there for the next call; start and pop go through the back stack and run on the next loop.
 */
final class FragmentOps {
    private static final String TAG = "Fragmentation";

    private FragmentOps() {
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to) {
        Fragment fragment = (Fragment) to;
        log("loadRootFragment " + fragment.getClass().getSimpleName());
        fm.beginTransaction()
                .add(containerId, fragment, tagOf(fragment))
                .commitNowAllowingStateLoss();
    }

    /**
     * Adds every fragment to the container; only the one at showPosition stays shown.
     */
    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            ft.add(containerId, fragment, tagOf(fragment));
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        log("loadMultipleRootFragment " + fragments.length + ", showing " + showPosition);
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Shows one fragment and hides the other one, or with hide null every other fragment of the
     * manager. A fragment not added to this manager yet is not shown.
     */
    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        Fragment showFragment = (Fragment) show;
        if (show == hide || !showFragment.isAdded() || showFragment.getParentFragmentManager() != fm) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        if (hide == null) {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != showFragment && fragment.isAdded() && !fragment.isHidden()) {
                    ft.hide(fragment);
                }
            }
        } else {
            Fragment hideFragment = (Fragment) hide;
            if (hideFragment.isAdded() && hideFragment.getParentFragmentManager() == fm) {
                ft.hide(hideFragment);
            }
        }
        log("showHideFragment " + showFragment.getClass().getSimpleName());
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Adds to on top of from in from's container and hides from, as one back-stack entry.
     */
    static void start(FragmentManager fm, Fragment from, ISupportFragment to) {
        Fragment toFragment = (Fragment) to;
        String tag = tagOf(toFragment);
        log("start " + toFragment.getClass().getSimpleName());
        fm.beginTransaction()
                .add(from.getId(), toFragment, tag)
                .hide(from)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            log("pop");
            fm.popBackStack();
        }
    }

    /**
     * The last added fragment that is not hidden, i.e. the one on top for the user.
     */
    static ISupportFragment getTop(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Looks in this manager first (newest first), then in the child managers.
     */
    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragmentClass.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isAdded()) {
                T found = find(fragment.getChildFragmentManager(), fragmentClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Offers the back key to the top visible fragment: its children first, then the fragment,
     * then its own back stack. Returns true when it was consumed.
     */
    static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && ((ISupportFragment) fragment).isSupportVisible()) {
                FragmentManager childFm = fragment.getChildFragmentManager();
                if (dispatchBackPressed(childFm)) {
                    return true;
                }
                if (((ISupportFragment) fragment).onBackPressedSupport()) {
                    return true;
                }
                if (childFm.getBackStackEntryCount() > 0) {
                    pop(childFm);
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    private static String tagOf(Fragment fragment) {
        return fragment.getClass().getName();
    }

    static void log(String msg) {
        if (Fragmentation.getDefault().isDebug()) {
            Log.d(TAG, msg);
        }
    }
}
