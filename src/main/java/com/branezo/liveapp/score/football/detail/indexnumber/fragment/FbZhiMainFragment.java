/*
 * Shows the company odds tables of one football match in three pages that share one container,
 * built lazily on the first visit. The match id travels in the arguments. onSupportVisible creates
 * one FbZhiTab01Fragment per entry of TYPES, loads them with the first one shown, and wires the
 * tabs so that tab position i shows page i.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 足球详情-指数: the company odds tables of one match, one page per market: 让球 (type 2), 欧赔
 * (type 1) and 大小 (type 3), switched by segment tabs.
 */
public class FbZhiMainFragment extends BaseMainFragment {

    private static final String KEY_ID = "KEY_ID";
    private static final String[] TITLES = {"让球", "欧赔", "大小"};
    /**
     * Parallel to TITLES and to the page order: the tab at position i shows the page built for
     * TYPES[i], so position 1 (欧赔) is type 1.
     */
    private static final int[] TYPES = {2, 1, 3};

    private String compId;
    private View rootView;
    private final ISupportFragment[] mFragments = new ISupportFragment[TITLES.length];
    /**
     * The pages are built on the first visit only.
     */
    private boolean hasLoaded;

    public static FbZhiMainFragment getInstance(String compId) {
        FbZhiMainFragment fragment = new FbZhiMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, compId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString(KEY_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fr_tab_content_segment, container, false);
        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Later visits return here, leaving the pages and the tab listener as already set up.
        if (hasLoaded) return;
        hasLoaded = true;
        for (int i = 0; i < TYPES.length; i++) {
            mFragments[i] = FbZhiTab01Fragment.getInstance(TYPES[i], compId);
        }
        // Index 0 shows the 让球 page first, the one under the first tab label.
        loadMultipleRootFragment(R.id.fl_content, 0, mFragments);

        SegmentTabLayout tabLayout = (SegmentTabLayout) rootView.findViewById(R.id.tl_tabs);
        tabLayout.setTabData(TITLES);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showHideFragment(mFragments[position]);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }
}
