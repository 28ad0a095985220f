/*
 * Shows one company's basketball odds history as three switchable pages, one fragment per odds
 * type. onCreate reads the match, the company and the start page from the intent, and builds one
 * BBLiveDetailFragment for each entry of TYPES. It loads all of them into the content frame with
 * the start page visible, then hooks up the segmented tab bar so that selecting a tab shows that
 * tab's fragment in place of the current one. TITLES, TYPES and mFragments are parallel arrays:
 * index i of each belongs to the same tab.
 */
package com.branezo.liveapp.score.basketball.detail.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.score.football.detail.data.fragment.BBLiveDetailFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Odds history of one company for a basketball match: 让分 (type 1), 总分 (type 3) and 欧赔
 * (type 0), one page each. Started from the situation page with the match (compId, homeName,
 * awayName), the company (companyId) and the page to show first (position: 0 让分, 1 总分).
 */
public class BBLiveDetailMainActivity extends BaseSupportActivity {

    /**
     * TITLES and TYPES must keep the same length and order, because tab i requests TYPES[i]; for
     * example the 总分 tab at index 1 asks for type 3.
     */
    private static final String[] TITLES = {"让分", "总分", "欧赔"};
    private static final int[] TYPES = {1, 3, 0};

    /**
     * Sized from TITLES, so a tab added to both arrays gets its own fragment slot.
     */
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
        int companyId = getIntent().getIntExtra("companyId", 0);
        int position = getIntent().getIntExtra("position", 0);
        // An out-of-range page falls back to the first one; for example position 5 becomes 0,
        // which keeps both setCurrentTab and loadMultipleRootFragment within the arrays.
        if (position < 0 || position >= TITLES.length) {
            position = 0;
        }
        String homeName = getIntent().getStringExtra("homeName");
        String awayName = getIntent().getStringExtra("awayName");

        // Basketball names the away team first.
        ((TextView) findViewById(R.id.tv_title)).setText((awayName == null ? "" : awayName) + " VS " + (homeName == null ? "" : homeName));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        // Every fragment must exist before loadMultipleRootFragment, which adds all of them at
        // once and shows only the one at position.
        for (int i = 0; i < TYPES.length; i++) {
            mFragments[i] = BBLiveDetailFragment.getInstance(compId, companyId, TYPES[i]);
        }
        loadMultipleRootFragment(R.id.fl_content, position, mFragments);

        SegmentTabLayout tabLayout = (SegmentTabLayout) findViewById(R.id.tl_tabs);
        tabLayout.setTabData(TITLES);
        tabLayout.setCurrentTab(position);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab index is used directly as the fragment index, which only holds because
                // the tab data is TITLES.
                showHideFragment(mFragments[position]);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }
}
