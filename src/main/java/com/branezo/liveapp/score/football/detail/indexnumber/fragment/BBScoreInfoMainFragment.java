/*
 * Shows one notes page per basketball team in a single container, built lazily the first time the
 * fragment becomes visible. getInstance packs the match id and the match bean into the arguments,
 * and onCreate reads them back. onCreateView only inflates the segment layout. onSupportVisible
 * creates the two child pages, loads both with the first one shown, and wires the tabs so that tab
 * position i shows mFragments[i]. The tab layout is looked up on rootView, so onCreateView must
 * have run before the first visit.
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
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.football.detail.data.fragment.BBScoreInfoDetailFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 篮球详情-情报: the notes on both teams, one page per team (away first, as basketball lists its
 * teams), switched by segment tabs named after the teams.
 */
public class BBScoreInfoMainFragment extends BaseMainFragment {

    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_BEAN = "KEY_BEAN";

    private String compId;
    private BBDTMain dtMain;
    private View rootView;
    private final ISupportFragment[] mFragments = new ISupportFragment[2];
    /**
     * Set on the first visit so that later visits keep the existing child pages instead of loading
     * them into the container again.
     */
    private boolean hasLoaded;

    public static BBScoreInfoMainFragment getInstance(BBDTMain dtMain, String compId) {
        BBScoreInfoMainFragment fragment = new BBScoreInfoMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, compId);
        bundle.putParcelable(KEY_BEAN, dtMain);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString(KEY_ID);
            dtMain = getArguments().getParcelable(KEY_BEAN);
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
        if (hasLoaded) return;
        hasLoaded = true;
        // Fallback labels for when the match bean, its data or a team object is missing; a present
        // team puts its short Chinese name in instead.
        String awayName = "客队";
        String homeName = "主队";
        if (dtMain != null && dtMain.getData() != null) {
            if (dtMain.getData().getAway() != null) awayName = dtMain.getData().getAway().getShortNameZh();
            if (dtMain.getData().getHome() != null) homeName = dtMain.getData().getHome().getShortNameZh();
        }
        // BBScoreInfoDetailFragment shows the home notes for type 0 and the away notes otherwise.
        mFragments[0] = BBScoreInfoDetailFragment.getInstance(compId, 1);
        mFragments[1] = BBScoreInfoDetailFragment.getInstance(compId, 0);
        // Index 0 makes the away page the one shown first, matching the first tab label.
        loadMultipleRootFragment(R.id.fl_content, 0, mFragments);

        SegmentTabLayout tabLayout = (SegmentTabLayout) rootView.findViewById(R.id.tl_tabs);
        // Label order has to match mFragments: position 0 is the away page and position 1 the home
        // page.
        tabLayout.setTabData(new String[]{awayName, homeName});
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
