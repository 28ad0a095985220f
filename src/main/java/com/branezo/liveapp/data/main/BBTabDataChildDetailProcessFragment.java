/*
 * Shows a basketball league's schedule for a chosen competition type and round. initData loads the
 * selector data: competition types become the first picker column. For each type, the second
 * column lists month names (types 1 and 3) or stage names (types 2 and 5). The current type, stage
 * and round from the response are located in those columns, then the title is set and initDetail
 * is called. initDetail requests either day-grouped match lists (types 1 and 3) or cup title rows
 * (other types) and replaces mItems, and picks from the title button's bottom dialog update the
 * same state and rerun initDetail.
 */
package com.branezo.liveapp.data.main;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.BottomDialog;
import com.branezo.liveapp.data.adapter.BBDataProcessGroupViewBinder;
import com.branezo.liveapp.data.adapter.BBDataProcessScoreTitleViewBinder;
import com.branezo.liveapp.data.entity.BBDataProcessGroupDetailRes;
import com.branezo.liveapp.data.entity.BBDataProcessGroupRes;
import com.branezo.liveapp.data.entity.BBDataProcessTitleRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BBTabDataChildDetailProcessFragment extends TabDataChildDetailProcessFragment {

    /**
     * Last selector response; the picker callback reads types and stage ids from it by the chosen
     * indices, so it must stay aligned with options1Items.
     */
    private BBDataProcessGroupRes mGroupRes;

    /**
     * Current competition type; types 1 and 3 select rounds by month name, types 2 and 5 by stage
     * id.
     */
    private int curMatchType;

    @Override
    protected void initDetail() {
        // Types 1 and 3 get match lists grouped by day; every other type goes to the cup endpoint.
        if (curMatchType == 1 || curMatchType == 3) {
            Api.requestProcessDetail_bb(curMatchType, curRoundName, curStageId, data.getLeagueId(), seasonId, new RequestCallback<BBDataProcessGroupDetailRes>() {
                @Override
                public void onSucceed(BBDataProcessGroupDetailRes result) {
                    if (isViewDestroyed) {
                        return;
                    }
                    List<Object> list = new ArrayList<>();
                    roundMap.clear();
                    // Flattens the day groups into one list; only the first match of each
                    // non-empty group gets the group's date and hasSelect values, so groups of 3
                    // and 2 matches give 5 rows carrying the values on rows 0 and 3.
                    for (int i = 0; i < result.getData().size(); i++) {
                        if (!Utils.isEmpty(result.getData().get(i).getList())) {
                            result.getData().get(i).getList().get(0).setHasSelect(result.getData().get(i).getHasSelect());
                            result.getData().get(i).getList().get(0).setDate(result.getData().get(i).getDate());
                            list.addAll(result.getData().get(i).getList());
                        }
                    }
                    mItems.clear();
                    mItems.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    // The list scrolls to the top only when rows exist and a layout manager is
                    // set.
                    if (!Utils.isEmpty(mItems))
                        if (mRecyclerView.getLayoutManager() != null)
                            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    finishRequest(true);
                }

                @Override
                public void onFailed(int code, String msg) {
                    finishRequest(false);
                }

                @Override
                public void onError() {
                    finishRequest(false);
                }
            });
        } else {
            Api.requestProcessDetail_bb_cup(curMatchType, curRoundName, curStageId, data.getLeagueId(), seasonId, new RequestCallback<BBDataProcessTitleRes>() {
                @Override
                public void onSucceed(BBDataProcessTitleRes result) {
                    if (isViewDestroyed) {
                        return;
                    }
                    // Items are cleared even when the response has no data, so an empty result
                    // shows no rows instead of the previous ones.
                    mItems.clear();
                    if (!Utils.isEmpty(result.getData())) {
                        mItems.addAll(result.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                    if (!Utils.isEmpty(mItems))
                        if (mRecyclerView.getLayoutManager() != null)
                            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    finishRequest(true);
                }

                @Override
                public void onFailed(int code, String msg) {
                    finishRequest(false);
                }

                @Override
                public void onError() {
                    finishRequest(false);
                }
            });
        }
    }

    @Override
    protected void onSecondResume() {
        super.onSecondResume();
        // After the base resume handling, the title text is refreshed from the current selection.
        showTitleBtn();
    }

    @Override
    protected void initViews() {
        super.initViews();
        dateSelectorListener();
        // Tapping a match row opens the match detail screen for that match's id.
        mAdapter.register(BBDataProcessGroupDetailRes.DataBean.ListBean.class, new BBDataProcessGroupViewBinder(bean -> {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), bean.getId(), 2, null);
        }));
        mAdapter.register(BBDataProcessTitleRes.DataBean.class, new BBDataProcessScoreTitleViewBinder());
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void initData() {
        initSelector();
    }

    private void initSelector() {
        Api.requestProcessGroupData_bb(data.getLeagueId(), seasonId, new RequestCallback<BBDataProcessGroupRes>() {
            @Override
            public void onSucceed(BBDataProcessGroupRes result) {
                if (isViewDestroyed) {
                    return;
                }
                // Kept for the picker callback, which looks up types and stage ids by index.
                mGroupRes = result;
                mRefreshLayout.finishRefresh(true);
                options1Items.clear();
                options2Items.clear();
                if (result != null && result.getData() != null) {
                    // The server's current type, stage and month seed the selection; the loops
                    // below turn them into picker indices.
                    curMatchType = result.getData().getCurMatchType();
                    curStageId = result.getData().getCurStageId();
                    curRoundName = result.getData().getCurMonth();
                    if (!Utils.isEmpty(result.getData().getList())) {
                        for (int i = 0; i < result.getData().getList().size(); i++) {
                            BBDataProcessGroupRes.DataBean.ListBean item = result.getData().getList().get(i);
                            // The title name is taken from the entry whose type matches the
                            // current one.
                            if (curMatchType == item.getMatchType()) {
                                curStageNameZh = item.getMatchTypeName();
                            }
                            options1Items.add(item.getMatchTypeName());
                            ArrayList<String> rounds = new ArrayList<>();
                            int matchType = item.getMatchType();
                            // For month types, the current round is found by matching the month
                            // name against curRoundName.
                            if ((matchType == 1 || matchType == 3) && !Utils.isEmpty(item.getMonths())) {
                                for (int j = 0; j < item.getMonths().size(); j++) {
                                    if (curMatchType == matchType && curRoundName.equals(item.getMonths().get(j).getNameZh())) {
                                        curRoundName_position = i;
                                        curRound = j;
                                    }
                                    rounds.add(item.getMonths().get(j).getNameZh());
                                }
                            } else if ((matchType == 2 || matchType == 5) && !Utils.isEmpty(item.getStages())) {
                                for (int j = 0; j < item.getStages().size(); j++) {
                                    // For stage types, the current round is found by stage id, and
                                    // curRoundName is replaced with that stage's name.
                                    if ((curMatchType == 2 || curMatchType == 5) && (curStageId == item.getStages().get(j).getId())) {
                                        curRoundName = item.getStages().get(j).getNameZh();
                                        curRoundName_position = i;
                                        curRound = j;
                                    }
                                    rounds.add(item.getStages().get(j).getNameZh());
                                }
                            }
                            // Exactly one list is added per type, keeping options2Items
                            // index-aligned with options1Items; types with no months or stages get
                            // an empty list.
                            options2Items.addAll(Collections.singleton(rounds));
                        }
                        // The title and the detail request run only when at least one type was
                        // listed.
                        showTitleBtn();
                        initDetail();
                    }
                }
                finishRequest(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                finishRequest(false);
            }

            @Override
            public void onError() {
                finishRequest(false);
            }
        });
    }

    private void dateSelectorListener() {
        titleBtn.setOnClickListener(v -> {
            isRefresh = false;
            // The picker opens only after initSelector has filled both columns.
            if (options1Items.size() != 0 && options2Items.size() != 0) {
                BottomDialog.show(MyApp.getContext().getCurrentActivity(), options1Items, options2Items, curRoundName_position, curRound, (option1, option2, stageMessage, curRoundMessage) -> {
                    curRoundName_position = option1;
                    curRound = option2;

                    // option1 indexes mGroupRes's list because options1Items was built from that
                    // list in the same order.
                    curMatchType = mGroupRes.getData().getList().get(option1).getMatchType();
                    int matchType = curMatchType;
                    // Only stage types change curStageId; for month types the chosen month name in
                    // curRoundName drives the request, so picking the second stage of type 2 sends
                    // that stage's id.
                    if (matchType == 2 || matchType == 5) {
                        curStageId = mGroupRes.getData().getList().get(option1).getStages().get(option2).getId();
                    }
                    curStageNameZh = stageMessage;
                    curRoundName = curRoundMessage;

                    showTitleBtn();
                    initDetail();
                });
            }
        });
    }
}
