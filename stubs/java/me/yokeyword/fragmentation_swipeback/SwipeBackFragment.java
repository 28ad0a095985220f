/*
 * Stand-in for the fragmentation swipe-back SwipeBackFragment (not served by the Maven registry),
 * written from the app's calls: BaseBackFragment extends it and sets the parallax offset.
 * The edge-swipe gesture itself is not rebuilt (no app fragment attaches a swipe-back layout);
 * back works through the back key and the toolbar arrow.
 */
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {

    private float mParallaxOffset;

    /**
     * How far (0..1) the fragment below follows a swipe-back.
     */
    public void setParallaxOffset(float offset) {
        mParallaxOffset = offset;
    }
}
