/*
 * Generic host page for one league tab that loads the league's season list, shows the chosen
 * season in a date selector and carries season changes down to its detail pages. onLazyLoad
 * fetches the seasons, parseYearData picks the current one into curYear and setYear writes its
 * label. Tapping the selector opens a wheel of all seasons, and confirming a different one updates
 * curYear and calls setSeasonId on every attached DataDetailFragment child. getCurSeasonId lets
 * children created later start from the same season, and subclasses supply the tab titles and
 * pages, which this class leaves empty.
 */
package com.branezo.liveapp.data.subFragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.data.entity.DataTab;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.data.entity.YearsRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.RoundCornerIndicator;
import com.branezo.liveapp.widget.bottompopumenu.SingleWheelPopupWindow;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class DataChildFragment<T extends DataTab> extends BaseTabsFragment {

    private static final String EXTRA_BEAN = "extra_bean";
    private static String EXTRA_IS_COMP = "EXTRA_IS_COMP";
    /**
     * Tab read from the arguments in onCreate; onLazyLoad and getCurSeasonId depend on it.
     */
    protected T data;
    /**
     * Season list from the last successful request; null until then, which makes the date selector
     * ignore taps.
     */
    protected YearsRes mYearsRes;
    /**
     * Selected season; null until a current season is found or one is picked, and while null
     * getCurSeasonId falls back to data.
     */
    protected YearsRes.DataBean curYear;
    @BindView(R.id.dateSelector)
    TextView dateSelector;
    private SingleWheelPopupWindow singleWheelPopupWindow;

    /**
     * Picks the football host for a FootBallDataTab and the basketball host for any other tab,
     * storing the tab and the from-schedule flag as arguments so they are available again when the
     * fragment is recreated.
     */
    public static <T extends DataTab> Fragment getInstance(T tab, boolean isFromGameAdapter) {
        Fragment f;
        if (tab instanceof FootBallDataTab) {
            f = new FootBallDataChildFragment();
        } else {
            f = new BasketBallDataChildFragment();
        }
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_BEAN, tab);
        args.putBoolean(EXTRA_IS_COMP, isFromGameAdapter);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = getArguments().getParcelable(EXTRA_BEAN);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_data_child;
    }

    @Override
    protected List<Fragment> setFragments() {
        return null;
    }

    @Override
    protected String[] setTabs() {
        return new String[0];
    }

    @Override
    protected void onLazyLoad() {
        // The boolean chooses the football or basketball season list; a null or empty list shows
        // the empty view and leaves curYear unset.
        Api.requestYears(data instanceof FootBallDataTab, data.getLeagueId(), new RequestCallback<YearsRes>() {
            @Override
            public void onSucceed(YearsRes yearsRes) {
                if (isViewDestroyed) {
                    return;
                }
                if (yearsRes != null && !Utils.isEmpty(yearsRes.getData())) {
                    mStateLayout.showContent();
                    mYearsRes = yearsRes;
                    parseYearData();
                } else {
                    mStateLayout.showEmpty();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                // Retry re-runs the whole season request.
                mStateLayout.showError(0, null, null, v -> onLazyLoad());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError(0, null, null, v -> onLazyLoad());
            }
        });
    }

    /**
     * Takes the first season flagged isCurrent == 1; if none is flagged, curYear keeps its
     * previous value and the label is not updated.
     */
    private void parseYearData() {
        //当前年
        for (int i = 0; i < mYearsRes.getData().size(); i++) {
            if (mYearsRes.getData().get(i).getIsCurrent() == 1) {
                curYear = mYearsRes.getData().get(i);
                break;
            }
        }
        if (curYear != null) {
            setYear();
        }
    }

    @Override
    protected void onSecondResume() {
        // Reapplies the label when the page resumes again, as long as a season has been chosen.
        if (curYear != null) {
            setYear();
        }
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(26));
        // 26 / 2 is the integer 13, so the radius is half the 26dp height and the indicator ends
        // are fully round.
        indicator.setRoundRadius(ResourceUtils.dp2px(26 / 2));
        indicator.setXOffset(ResourceUtils.dp2px(5));
        indicator.setLineWidth(ResourceUtils.dp2px(60));
        indicator.setColors(ResourceUtils.getColorById(R.color.item_ml));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        // Same size and typeface in both states, so only the color marks the selected tab.
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        titleView.setOnClickListener(v -> {
            // A click moves the pager and then calls onTabSelect, which is empty here and left for
            // subclasses.
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        titleView.setWidth(ResourceUtils.dp2px(65));
        return titleView;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected void onTabSelect(int index) {

    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @OnClick(R.id.dateSelector)
    public void onViewClicked() {
        if (mYearsRes == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (YearsRes.DataBean b : mYearsRes.getData()) {
            list.add(b.getYear());
        }
        // The popup is built once, from the year labels on the first tap, and reused afterwards.
        if (singleWheelPopupWindow == null) {
            singleWheelPopupWindow = new SingleWheelPopupWindow(getContext(), list);
            singleWheelPopupWindow.setOnConfirmListener(pos -> {
                // Picking the season already shown does nothing; a different one updates the label
                // and is pushed to the children.
                if (curYear == null || curYear.getSeasonId() != mYearsRes.getData().get(pos).getSeasonId()) {
                    curYear = mYearsRes.getData().get(pos);
                    setYear();
                    Log.w(TAG, "年份切换:" + curYear.toString());
                    List<Fragment> fragmentList = getChildFragmentManager().getFragments();
                    int i = 1;
                    for (Fragment f : fragmentList) {
                        Log.w(TAG, "下发 年份切换:" + i);
                        // Only DataDetailFragment children take the season; other attached
                        // fragments are logged and skipped.
                        if (f instanceof DataDetailFragment) {
                            ((DataDetailFragment) f).setSeasonId(curYear.getSeasonId());
                            Log.w(TAG, "类型OK 下发 年份切换:");
                        } else {
                            Log.w(TAG, "类型不OK 未下发 年份切换:");
                        }
                        i++;
                    }
                }
            });
        }
        singleWheelPopupWindow.show();
    }

    private void setYear() {
        Log.w(TAG, "setYear:" + curYear.toString());
        // Years without a dash are shown whole; a span is shortened, e.g. "2019-2020" gives
        // substring(2,5) "19-" plus substring(7) "20", shown as "19-20".
        if (curYear.getYear().indexOf("-") == -1) {
            dateSelector.setText(curYear.getYear());
        } else {
            dateSelector.setText(curYear.getYear().substring(2, 5) + curYear.getYear().substring(7));
        }
    }

    public int getCurSeasonId() {
        // Returns the picked season, else the tab's own current season, else -1 when no tab was
        // passed.
        if (curYear != null) {
            return curYear.getSeasonId();
        } else if (data != null) {
            return data.getCurSeasonId();
        }
        return -1;
    }

}
