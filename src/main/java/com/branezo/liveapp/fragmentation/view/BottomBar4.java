/*
 * Lays out BottomBarTab3 views side by side and keeps the selected index in mCurrentPosition.
 * addItem numbers each tab by its insertion index and wires its click. A tap on the current tab
 * reports a reselect. Any other tap moves the selection, updates the selected state of both tabs
 * and then notifies the listener.
 */
package com.branezo.liveapp.fragmentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of BottomBarTab3 tabs sharing the width equally. The first tab added starts selected;
 * tapping another one selects it and reports the change.
 */
public class BottomBar4 extends LinearLayout {

    private final List<BottomBarTab3> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar4(Context context) {
        this(context, null);
    }

    public BottomBar4(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public BottomBar4 addItem(final BottomBarTab3 tab) {
        // The position is the list size before the tab is added, so tabs are numbered 0, 1, 2 in
        // the order they are added.
        tab.setTabPosition(mTabs.size());
        tab.setOnClickListener(v -> {
            int position = tab.getTabPosition();
            if (position == mCurrentPosition) {
                if (mListener != null) {
                    mListener.onTabReselected(position);
                }
                return;
            }
            // The old index is saved first because mCurrentPosition is overwritten next, and the
            // old index is still needed to deselect that tab and for both callbacks.
            int prePosition = mCurrentPosition;
            mCurrentPosition = position;
            tab.setSelected(true);
            mTabs.get(prePosition).setSelected(false);
            if (mListener != null) {
                // The new selection is reported before the old tab's unselection. For a tap on tab
                // 2 while tab 0 is current, the calls are onTabSelected(2, 0) and then
                // onTabUnselected(0).
                mListener.onTabSelected(position, prePosition);
                mListener.onTabUnselected(prePosition);
            }
        });
        // Width 0 with weight 1 splits the bar equally; three tabs each take a third.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mTabs.add(tab);
        // Compared with mCurrentPosition and not simply with 0, so a tab added after the selection
        // has moved also starts in the right state.
        tab.setSelected(tab.getTabPosition() == mCurrentPosition);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public interface OnTabSelectedListener {
        /**
         * position is the tab just selected, prePosition the one selected before it.
         */
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
