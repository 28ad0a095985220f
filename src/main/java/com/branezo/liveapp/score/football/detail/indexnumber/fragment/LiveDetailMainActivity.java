/*
 * Shows one company's odds history pages for one football match inside its own activity. onCreate
 * reads the match, the company and the start page from the intent, and puts "home VS away" in the
 * title. It then builds one LiveDetailChildFragment per market, loads them all with the requested
 * page shown, and keeps the tabs and pages in step by position.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.score.football.detail.data.fragment.LiveDetailChildFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Odds history of one company for a football match: 让球 (type 2), 大小球 (type 3) and 胜平负
 * (type 1), one page each. Started from the live index page with the match (compId, homeName,
 * awayName), the company (companyId) and the page to show first (position: 0 让球, 1 大小球).
 */
public class LiveDetailMainActivity extends BaseSupportActivity {

    private static final String[] TITLES = {"让球", "大小球", "胜平负"};
    /**
     * Parallel to TITLES: position 1 is 大小球 and requests type 3.
     */
    private static final int[] TYPES = {2, 3, 1};

    private final ISupportFragment[] mFragments = new ISupportFragment[TITLES.length];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_detail_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarHeight_LinearLayout(R.id.layout_title);

        String compId = getIntent().getStringExtra("compId");
        // Missing extras fall back to company 0 and the first page.
        int companyId = getIntent().getIntExtra("companyId", 0);
        int position = getIntent().getIntExtra("position", 0);
        // An out-of-range page falls back to 0, so a value such as 5 opens 让球 instead of indexing
        // past mFragments.
        if (position < 0 || position >= TITLES.length) {
            position = 0;
        }
        String homeName = getIntent().getStringExtra("homeName");
        String awayName = getIntent().getStringExtra("awayName");

        ((TextView) findViewById(R.id.tv_title)).setText((homeName == null ? "" : homeName) + " VS " + (awayName == null ? "" : awayName));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        for (int i = 0; i < TYPES.length; i++) {
            mFragments[i] = LiveDetailChildFragment.getInstance(compId, companyId, TYPES[i]);
        }
        loadMultipleRootFragment(R.id.fl_content, position, mFragments);

        SegmentTabLayout tabLayout = (SegmentTabLayout) findViewById(R.id.tl_tabs);
        tabLayout.setTabData(TITLES);
        // Selecting the same position as the loaded page keeps the highlighted tab and the visible
        // page in agreement.
        tabLayout.setCurrentTab(position);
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
