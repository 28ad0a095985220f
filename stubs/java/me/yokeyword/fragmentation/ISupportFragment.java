/*
 * Stand-in for the fragmentation library's ISupportFragment (not served by the Maven registry),
 * written from the app's calls: fragments are passed around as ISupportFragment and override the
 * visibility and back-press hooks below.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A fragment that is told when the user can see it and that may consume the back key.
 */
public interface ISupportFragment {

    /**
     * Called once, the first time the fragment becomes visible, before onSupportVisible.
     */
    void onLazyInitView(@Nullable Bundle savedInstanceState);

    /**
     * Called each time the fragment becomes visible to the user.
     */
    void onSupportVisible();

    /**
     * Called each time the fragment stops being visible to the user.
     */
    void onSupportInvisible();

    boolean isSupportVisible();

    /**
     * Return true to consume the back key; the top visible fragment is asked first.
     */
    boolean onBackPressedSupport();
}
