/*
 * Shows a basketball league's standings list with an optional stage picker. The fragment's data
 * type decides the path: type 1 loads standings directly. Type 2 first loads the stage list, picks
 * a default stage and then loads standings for it, and any other type shows the empty state.
 * Standings rows are flattened from nested groups into mItems and tagged with the data type, which
 * picks one of two row binders; a rule description row is appended when the response has one. The
 * title button opens a bottom picker whose choice updates curStageId and reloads the standings.
 */
package com.branezo.liveapp.data.main;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.BottomDialog;
import com.branezo.liveapp.data.adapter.BBGroupCompChildViewBinder;
import com.branezo.liveapp.data.adapter.BBIntegralViewBinder;
import com.branezo.liveapp.data.adapter.RuleDescViewBinder;
import com.branezo.liveapp.data.entity.BBLeagueRes;
import com.branezo.liveapp.data.entity.BBStageRes;
import com.branezo.liveapp.data.entity.BasketBallDataTab;
import com.branezo.liveapp.data.entity.RuleDesc;
import com.branezo.liveapp.data.subFragment.DataDetailFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BBTabDataChildDetailIntegralFragment extends DataDetailFragment<BasketBallDataTab> {

    @BindView(R.id.titleBtn)
    TextView titleBtn;
    /**
     * Index of the stage last chosen in the picker, passed back to the picker as its initial
     * selection on the next open.
     */
    private int curPosition;

    /**
     * Stage names shown in the picker, index-aligned with stagesList because both are filled in
     * the same loop in getStage.
     */
    public ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Stage id sent with every standings request; it stays 0 until getStage or the picker sets it.
     */
    private int curStageId;
    /**
     * Empty means no stage chosen yet; getStage fills it only while it is empty, so a stage
     * already shown is kept across refreshes.
     */
    public String curStageNameZh = "";
    private List<BBStageRes.DataBean.ListBean.StagesBean> stagesList = new ArrayList<>();

    /**
     * Scratch list reused across responses to collect the flattened rows before they replace
     * mItems.
     */
    private List<Object> tempList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fr_tab_data_child_detail_process_bb;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Type 1 has no stage choice, so the button is hidden; every other type shows it.
        if (data.getType() == 1) {
            titleBtn.setVisibility(View.GONE);
        } else {
            titleBtn.setVisibility(View.VISIBLE);
        }
        mAdapter.register(RuleDesc.class, new RuleDescViewBinder());
        // One row class is drawn by two binders; the linker reads the type stamped on each bean in
        // getLeague, so type 1 rows use BBIntegralViewBinder and all other rows
        // BBGroupCompChildViewBinder.
        mAdapter.register(BBLeagueRes.DataBean.ListBeanX.ListBean.class)
                .to(
                        new BBIntegralViewBinder(data.getLeagueId()),
                        new BBGroupCompChildViewBinder()
                )
                .withClassLinker((position, bean) -> {
                    if (bean.getType() == 1) {
                        return BBIntegralViewBinder.class;
                    } else {
                        return BBGroupCompChildViewBinder.class;
                    }
                });
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void loadMore() {
        // There is no paging here, so load-more ends at once and reports success.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    protected void refresh() {
        initData();
    }

    @Override
    protected void onSeasonIdChanged() {
        Log.w(TAG, "onSeasonIdChanged 年份切换:");
        reFreshByYear();
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        initData();
    }

    @Override
    protected void onSecondResume() {
        // On return, reload only if nothing is cached; otherwise redraw the cached rows and the
        // stage title without a request.
        if (Utils.isEmpty(mItems)) {
            initData();
        } else {
            showTitleBtn();
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    public void reFreshByYear() {
        initData();
    }

    private void initData() {
        // For type 2, getStage ends by calling getLeague, so the stage id is known before
        // standings are requested.
        if (data.getType() == 1) {
            getLeague();
        } else if (data.getType() == 2) {
            getStage();
        } else {
            mStateLayout.showEmpty();
        }
    }

    private void getLeague() {
        // The request uses the current seasonId and curStageId, so a season change or a stage pick
        // takes effect on this call.
        Api.requestLeague_bb(data, seasonId, curStageId, new RequestCallback<BBLeagueRes>() {
            @Override
            public void onSucceed(BBLeagueRes result) {
                // A response that arrives after the view is gone is dropped, so no released view
                // is touched.
                if (isViewDestroyed) {
                    return;
                }
                // The pull-to-refresh animation is ended only if one is running; first loads come
                // through the loading state instead.
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                if (result != null && result.getData() != null) {
                    tempList.clear();
                    if (!Utils.isEmpty(result.getData().getList())) {
                        // Flattens each group's inner list into one list; groups of 3 and 2 teams
                        // give 5 rows, and groups with empty lists add nothing.
                        for (int i = 0; i < result.getData().getList().size(); i++) {
                            if (!Utils.isEmpty(result.getData().getList().get(i).getList())) {
                                for (int j = 0; j < result.getData().getList().get(i).getList().size(); j++) {
                                    // The fragment's data type is written onto each row so the
                                    // class linker can choose its binder.
                                    result.getData().getList().get(i).getList().get(j).setType(data.getType());
                                    tempList.add(result.getData().getList().get(i).getList().get(j));
                                }
                            }
                        }
                    }
                    mItems.clear();
                    mItems.addAll(tempList);

                    // The rule text is added after all rows, so it renders as the last item.
                    if (StringUtils.isNotNull(result.getData().getEventRule())) {
                        RuleDesc ruleDesc = new RuleDesc();
                        ruleDesc.setDesc(result.getData().getEventRule());
                        mItems.add(ruleDesc);
                    }
                    mAdapter.notifyDataSetChanged();
                    // With no rows and no rule the empty state shows; otherwise the list scrolls
                    // back to the top, so a newly picked stage starts at its first row.
                    if (mItems.size() == 0) {
                        mStateLayout.showEmpty();
                    } else {
                        mStateLayout.showContent();
                        if (mRecyclerView.getLayoutManager() != null)
                            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    }
                } else {
                    mStateLayout.showEmpty();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                // Retry goes through onLazyLoad, which shows the loading state and repeats the
                // whole initData path, including the stage request for type 2.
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

    private void getStage() {
        Api.requestStage_bb(data, new RequestCallback<BBStageRes>() {
            @Override
            public void onSucceed(BBStageRes result) {
                if (isViewDestroyed) {
                    return;
                }
                mRefreshLayout.finishRefresh(true);
                // Both stage lists are cleared before rebuilding, so repeated loads don't
                // duplicate picker entries.
                options1Items.clear();
                stagesList.clear();
                if (result != null && result.getData() != null) {
                    for (int i = 0; !Utils.isEmpty(result.getData().getList()) && i < result.getData().getList().size(); i++) {
                        BBStageRes.DataBean.ListBean item = result.getData().getList().get(i);
                        // Only entries of match type 5 contribute stages, and only their stages
                        // with mode 1; a type 5 entry whose stages have modes 1, 2, 1 adds two
                        // picker entries.
                        if (item.getMatchType() == 5) {
                            List<BBStageRes.DataBean.ListBean.StagesBean> list = item.getStages();
                            if (!Utils.isEmpty(list)) {
                                for (int j = 0; j < list.size(); j++) {
                                    if (list.get(j).getMode() == 1) {
                                        // The first qualifying stage becomes the default only when
                                        // no stage name is set yet.
                                        if (!StringUtils.isNotNull(curStageNameZh)) {
                                            curStageNameZh = list.get(j).getNameZh();
                                            curStageId = list.get(j).getId();
                                        }
                                        stagesList.add(list.get(j));
                                        options1Items.add(list.get(j).getNameZh());
                                    }
                                }
                            }
                        }
                    }
                    showTitleBtn();
                    // Standings are then loaded with the default or previously chosen stage id.
                    getLeague();
                } else {
                    mStateLayout.showEmpty();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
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

    public void showTitleBtn() {
        titleBtn.setText(curStageNameZh);
    }

    @OnClick(R.id.titleBtn)
    public void onViewClicked() {
        // The picker opens only once getStage has produced at least one stage name.
        if (options1Items.size() != 0) {
            BottomDialog.show(MyApp.getContext().getCurrentActivity(), options1Items, null, curPosition, 0, (int option1, int option2, String option1Message, String option2Message) -> {
                if (!Utils.isEmpty(stagesList)) {
                    curPosition = option1;
                    // option1 can index stagesList because options1Items was built from the same
                    // stages in the same order.
                    curStageId = stagesList.get(option1).getId();
                }
                curStageNameZh = option1Message;
                showTitleBtn();
                getLeague();
            });
        }
    }
}
