/*
 * Shows the basketball schedule or results for one of seven days chosen on a strip of date cells.
 * onCreate reads the type and builds the seven date strings. initViews turns these strings into
 * cells, and onResume, selectDate and getData index them with curDate, so initDates must run
 * first. Choosing a day updates curDate and BBSelectConst.REQ_DATE, marks the cell and requests
 * that day's matches from BasketballService.getResults; an answer is dropped unless its day is
 * still selected. onResume also writes BBSelectConst.CURRENT_COMP_BB and REQ_DATE, static state
 * that BBSelectService reads when the filter screen loads competitions and options.
 */
package com.branezo.liveapp.score.basketball.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.ScoreConst;
import com.branezo.liveapp.commom.util.FBProcessResultDateDialog;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.result.adapter.BBImdlViewBinder;
import com.branezo.liveapp.score.basketball.service.BasketballService;
import com.branezo.liveapp.score.main.FootballBasketballMainFragment;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 篮球 赛程 (type 1) / 赛果 (type -1): a strip of seven days above the match list of the chosen
 * day. The schedule runs from today forwards, the results from today backwards.
 */
public class BBProcessResultMainFragment extends BaseRecyclerViewFragment implements BBImdlViewBinder.OnViewBinderInterface {

    private static final String KEY_TYPE = "KEY_TYPE";
    /**
     * Sets both the number of date strings and the number of strip cells; each cell gets an equal
     * share of the width.
     */
    private static final int DAY_COUNT = 7;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar counts Sunday as 1.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 1: schedule, -1: results; sent to the server as the request type.
     */
    private int type;
    /**
     * The seven days as yyyy-MM-dd, in strip order.
     */
    private final List<String> dates = new ArrayList<>();
    /**
     * Index into dates of the selected day; initDates sets it to 0, the first day.
     */
    private int curDate;
    private final List<BBImdlEntity> matchs = new ArrayList<>();
    /**
     * The strip container from R.layout.fr_process_result; initDateViews fills it with cells.
     */
    private LinearLayout layoutDate;

    public static Fragment getInstance(int type) {
        BBProcessResultMainFragment fragment = new BBProcessResultMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments type stays 0; any type other than REQ_TYPE_RESULT builds the dates
            // forwards.
            type = getArguments().getInt(KEY_TYPE);
        }
        // Runs in onCreate so that dates is filled before initViews and onResume read
        // dates.get(curDate).
        initDates();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_process_result;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRefreshLayout.setEnableLoadMore(false);
        // Results can no longer be followed, so their follow star is hidden (binder type -1).
        mAdapter.register(BBImdlEntity.class, new BBImdlViewBinder(type == ScoreConst.REQ_TYPE_RESULT ? -1 : 0, this));
        mAdapter.setItems(matchs);
        layoutDate = (LinearLayout) getView().findViewById(R.id.layout_date);
        // Needs layoutDate, so it must follow the findViewById above.
        initDateViews();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
    }

    @Override
    protected void onSecondResume() {
    }

    /**
     * Reloads on every return, because the competition filter may have changed on the select
     * screen, which also reads the page and the chosen day from BBSelectConst.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both schedule and results map to the shared "others" option key in BBSelectService,
        // because only PAGE_IMDL_BB selects the live-page key.
        BBSelectConst.CURRENT_COMP_BB = type == ScoreConst.REQ_TYPE_RESULT ? BBSelectConst.PAGE_RESULT_BB : BBSelectConst.PAGE_PROCESS_BB;
        // The filter screen requests competitions for this day; selectDate keeps the value in step
        // when the day changes.
        BBSelectConst.REQ_DATE = dates.get(curDate);
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the date popup that selectDate may have opened.
        FBProcessResultDateDialog.dismiss();
    }

    @Override
    protected void refresh() {
        getData();
        // The pull indicator closes at once; the list updates when the answer arrives.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected void loadMore() {
        // Load-more is disabled in initViews, so this only closes the indicator.
        mRefreshLayout.finishLoadMore(true);
    }

    private void initDates() {
        dates.clear();
        // The same pattern is parsed back in initDateViews and sent as the request date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < DAY_COUNT; i++) {
            dates.add(format.format(calendar.getTime()));
            // Example for results: the list starts with today and steps back one day each time,
            // ending six days back; the schedule steps forward instead. Calendar.add carries over
            // month and year boundaries.
            calendar.add(Calendar.DAY_OF_MONTH, type == ScoreConst.REQ_TYPE_RESULT ? -1 : 1);
        }
        // The first entry, today, starts selected.
        curDate = 0;
    }

    /**
     * One cell per day: "MM-dd" over the week day ("今天" for today).
     */
    private void initDateViews() {
        // Removes the old cells so that a repeated call does not add a second set.
        layoutDate.removeAllViews();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < dates.size(); i++) {
            String week;
            try {
                // The week day comes from parsing the stored string back; a parse failure leaves
                // that cell's second line blank.
                calendar.setTime(format.parse(dates.get(i)));
                // Example: a Monday gives DAY_OF_WEEK 2, index 1, and so 周一. Cell 0 is labelled 今天
                // whatever its week day.
                week = i == 0 ? "今天" : WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            } catch (Exception e) {
                week = "";
            }
            TextView tvDate = new TextView(getContext());
            // Zero width with weight 1 splits the strip equally among the cells.
            tvDate.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tvDate.setGravity(Gravity.CENTER);
            tvDate.setTextSize(12);
            // substring(5) drops the year and its dash, leaving MM-dd.
            tvDate.setText(dates.get(i).substring(5) + "\n" + week);
            // Copied into a final local so the click lambda can capture it.
            final int index = i;
            tvDate.setOnClickListener(v -> selectDate(index));
            layoutDate.addView(tvDate);
        }
        // Applies the selected style to the new cells; otherwise it is set only when a cell is
        // tapped.
        setDateSelected();
    }

    private void setDateSelected() {
        // Every cell is restyled, so the previous selection is cleared without being tracked.
        for (int i = 0; i < layoutDate.getChildCount(); i++) {
            TextView tvDate = (TextView) layoutDate.getChildAt(i);
            boolean selected = i == curDate;
            tvDate.setSelected(selected);
            tvDate.setTextColor(ResourceUtils.getColorById(selected ? R.color.colorPrimary : R.color.colorPrimaryText_2));
            tvDate.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private void selectDate(int index) {
        // Tapping the day already selected neither reloads nor opens the popup.
        if (index == curDate) {
            return;
        }
        curDate = index;
        // Kept in step with curDate, so the filter screen loads competitions for this day.
        BBSelectConst.REQ_DATE = dates.get(curDate);
        setDateSelected();
        if (getActivity() != null) {
            // Shows the chosen date through FBProcessResultDateDialog; onPause dismisses it.
            FBProcessResultDateDialog.showPopupWindow(getActivity(), dates.get(curDate));
        }
        mStateLayout.showLoading();
        getData();
    }

    private void getData() {
        // Captured so that the answer can be matched to the day it was requested for.
        final String date = dates.get(curDate);
        new BasketballService().getResults(type, date, resultsRes -> {
            if (isViewDestroyed || getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                // A late answer for a day no longer selected is dropped.
                if (isViewDestroyed || !date.equals(dates.get(curDate))) {
                    return;
                }
                if (resultsRes == null || resultsRes.getData() == null) {
                    // Unlike the live page, a failure here clears the list and shows the error
                    // with a retry even when rows were on screen.
                    matchs.clear();
                    mAdapter.notifyDataSetChanged();
                    mStateLayout.showError(v -> {
                        mStateLayout.showLoading();
                        getData();
                    });
                    return;
                }
                matchs.clear();
                // A missing result list counts as a day without matches and shows the empty page.
                if (resultsRes.getData().getResult() != null) {
                    matchs.addAll(resultsRes.getData().getResult());
                }
                mAdapter.notifyDataSetChanged();
                if (matchs.isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                }
            });
        });
    }

    @Override
    public void onDeletePosition(int position) {
    }

    @Override
    public void onItemClick(BBImdlEntity uiDataBean) {
        // Entries without an id do not open the detail page.
        if (getActivity() != null && uiDataBean.getId() != null)
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), uiDataBean.getId(), 2, null);
    }

    @Override
    public void onRefreshAttentionCount() {
        // The call is forwarded only when the parent is FootballBasketballMainFragment; under any
        // other parent it does nothing.
        if (getParentFragment() instanceof FootballBasketballMainFragment) {
            ((FootballBasketballMainFragment) getParentFragment()).refreshAttentionCount();
        }
    }
}
