/*
 * Loads and shows the match schedule for one competition season, picked by stage and round.
 * initData calls initSelector, which fetches the stage tree and fills options1Items with one name
 * per stage across all seasons. It fills options2Items with each stage's round labels or group
 * names, records the current stage, round, type and mode, and then calls initDetail. initDetail
 * loads league matches when mode is 1 and the knockout list otherwise, replacing mItems and
 * refreshing the adapter. The title button opens a two-level bottom dialog whose choice updates
 * curStageId, mode, curRound and cupGroup, then reloads or only scrolls.
 */
package com.branezo.liveapp.data.main;

import android.graphics.Color;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.BottomDialog;
import com.branezo.liveapp.data.adapter.DataProcessGroupViewBinder;
import com.branezo.liveapp.data.adapter.DataProcessScoreTitleViewBinder;
import com.branezo.liveapp.data.entity.DataProcessGroupDetailRes;
import com.branezo.liveapp.data.entity.DataProcessGroupRes;
import com.branezo.liveapp.data.entity.DataProcessOutRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.MatchDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FBTabDataChildDetailProcessFragment extends TabDataChildDetailProcessFragment {
    /**
     * Last stage-tree response; stageAt reads it to turn a dialog position back into a stage. It
     * may be null after an empty reply, but then the option lists stay empty and the dialog never
     * opens.
     */
    private DataProcessGroupRes mGroupRes;
    /**
     * Group value used to filter league matches when type is not 1. It starts at 1 and is replaced
     * by the value of the group picked in the dialog.
     */
    private int cupGroup = 1;

    public FBTabDataChildDetailProcessFragment() {}

    @Override
    protected void initViews() {
        super.initViews();
        dateSelectorListener();
        // Both bean types are registered because mItems holds league rows or knockout rows
        // depending on mode. Tapping a league row opens match detail with that row's id.
        mAdapter.register(DataProcessGroupDetailRes.DataBean.class, new DataProcessGroupViewBinder(bean -> MatchDetailActivity.enterMatchDetailActivity(getActivity(), bean.getId(), 1, null)));
        mAdapter.register(DataProcessOutRes.DataBean.class, new DataProcessScoreTitleViewBinder());
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void initDetail() {
        // mode comes from the selected stage, set either by initSelector or by the dialog.
        if (mode == 1) {
            getLeagueList();
        } else {
            getOutList();
        }
    }

    @Override
    protected void initData() {
        // Only the selector is requested here; the first detail load follows from its success
        // callback.
        initSelector();
    }

    /**
     * 联赛获取数据列表
     */
    private void getLeagueList() {
        // Builds the visible list and roundMap in one pass. roundMap maps a 0-based round index to
        // the response position of that round's first match, so rounds 1,1,2,2,2,3 give {0:0, 1:2,
        // 2:5}. Positions count all response rows, including ones the group filter drops.
        Api.requestProcessDetail_league(curStageId, data.getLeagueId(), seasonId, new RequestCallback<DataProcessGroupDetailRes>() {
            @Override
            public void onSucceed(DataProcessGroupDetailRes res) {
                // A reply that arrives after the view is gone is dropped so no released view is
                // touched.
                if (isViewDestroyed) {
                    return;
                }
                List<DataProcessGroupDetailRes.DataBean> list = new ArrayList<>();
                // Cleared first so entries from a previously shown stage cannot survive the
                // rebuild.
                roundMap.clear();
                if (res != null && res.getData() != null && res.getData().size() != 0) {
                    for (int i = 0, roundIndex = 0; i < res.getData().size(); i++) {
                        int round = res.getData().get(i).getRound();
                        // This local shadows the field, which is why the comparison below
                        // qualifies the field with the outer this.
                        int cupGroup = res.getData().get(i).getCupGroup();
                        // Type 1 keeps every match; any other type keeps only matches in the
                        // selected group.
                        if (type == 1) {
                            list.add(res.getData().get(i));
                        } else {
                            if (cupGroup == FBTabDataChildDetailProcessFragment.this.cupGroup) {
                                list.add(res.getData().get(i));
                            }
                        }
                        // A new roundMap entry starts at the first row and wherever the round
                        // differs from the row before, so rows of one round are expected to arrive
                        // together.
                        if (i == 0) {
                            roundMap.put(roundIndex, i);
                        } else {
                            if (round != res.getData().get(i - 1).getRound()) {
                                roundIndex++;
                                roundMap.put(roundIndex, i);
                            }
                        }
                    }
                    // 滚动到指定位置
                    scrollToPosition(curRound - 1);
                }
                // With a null or empty reply the list is empty here, so the page is cleared and
                // the request still counts as successful.
                mItems.clear();
                mItems.addAll(list);
                mAdapter.notifyDataSetChanged();
                finishRequest(true);
            }

            @Override
            public void onFailed(int code, String message) {
                finishRequest(false);
            }

            @Override
            public void onError() {
                finishRequest(false);
            }
        });
    }

    /**
     * 淘汰赛获取数据列表
     */
    private void getOutList() {
        // Knockout rows are shown unfiltered, in response order.
        Api.requestProcessDetail_out(0, curStageId, data.getLeagueId(), seasonId, new RequestCallback<DataProcessOutRes>() {
            @Override
            public void onSucceed(DataProcessOutRes res) {
                if (isViewDestroyed) { return; }
                // Like the league list, an empty knockout response clears the page.
                if (res != null && res.getData() != null && res.getData().size() != 0) {
                    mItems.clear();
                    mItems.addAll(res.getData());
                    mAdapter.notifyDataSetChanged();
                    // 滚动到指定位置
                    scrollToPosition(curRound - 1);
                } else {
                    mItems.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // Reported as success both for data and for an empty reply; only onFailed and
                // onError report failure.
                finishRequest(true);
            }

            @Override
            public void onFailed(int code, String message) {
                finishRequest(false);
            }

            @Override
            public void onError() {
                finishRequest(false);
            }
        });
    }

    /**
     * 初始化选择器
     */
    private void initSelector() {
        // Rebuilds both option lists from scratch; initDetail runs only when at least one season
        // came back.
        Api.requestProcessGroupData(data.getLeagueId(), seasonId, new RequestCallback<DataProcessGroupRes>() {
            @Override
            public void onSucceed(DataProcessGroupRes res) {
                if (isViewDestroyed) {
                    return;
                }
                // Stored before the check so stageAt always reads the latest reply.
                mGroupRes = res;
                mRefreshLayout.finishRefresh(true);
                options1Items.clear();
                options2Items.clear();
                // When seasons are missing, curStageId, curRound, type and mode keep their earlier
                // values and no detail request is made.
                if (res != null && res.getData() != null && res.getData().getSeasons() != null && res.getData().getSeasons().size() != 0) {
                    curStageId = res.getData().getCurStageId();
                    curRound = res.getData().getCurRound();
                    type = res.getData().getType();
                    for (int i = 0; i < res.getData().getSeasons().size(); i++) {
                        List<DataProcessGroupRes.DataBean.SeasonsBean.StageResBean> stageRes = res.getData().getSeasons().get(i).getStageRes();
                        for (int j = 0; j < stageRes.size(); j++) {
                            // The position counts stages across all seasons, as options1Items
                            // does. If several seasons contain curStageId, the last match sets
                            // the name, position and mode.
                            if (stageRes.get(j).getId() == curStageId) {
                                curStageNameZh = stageRes.get(j).getNameZh();
                                curRoundName_position = options1Items.size();
                                mode = stageRes.get(j).getMode();
                            }
                            // Each stage adds exactly one name here and one list to options2Items
                            // below, keeping the two lists index-aligned as BottomDialog and
                            // stageAt expect.
                            options1Items.add(stageRes.get(j).getNameZh());
                            ArrayList<String> options2Items_temp = new ArrayList<>();
                            // Type 1 labels are built from each round value. curRoundName takes
                            // the label at index curRound - 1, so curRound 3 with rounds 1 to 4
                            // gives 第3轮, and the last stage long enough to have that index wins.
                            if (type == 1) {
                                if (stageRes.get(j).getRounds() != null) {
                                    for (int k = 0; k < stageRes.get(j).getRounds().size(); k++) {
                                        if (curRound - 1 == k) {
                                            curRoundName = "第" + stageRes.get(j).getRounds().get(k) + "轮";
                                        }
                                        options2Items_temp.add("第" + stageRes.get(j).getRounds().get(k) + "轮");
                                    }
                                }
                            } else if (type == 2) {
                                // Type 2 lists group descriptions, and curRoundName becomes the
                                // first group's description of the last stage that has groups. Any
                                // other type leaves the stage's second level empty.
                                if (stageRes.get(j).getGroupRes() != null) {
                                    for (int k = 0; k < stageRes.get(j).getGroupRes().size(); k++) {
                                        if (k == 0) {
                                            curRoundName = stageRes.get(j).getGroupRes().get(0).getDesc();
                                        }
                                        options2Items_temp.add(stageRes.get(j).getGroupRes().get(k).getDesc());
                                    }
                                }
                            }
                            // singleton wraps the temporary list so exactly one nested list is
                            // appended per stage.
                            options2Items.addAll(Collections.singleton(options2Items_temp));
                        }
                    }
                    // 显示标题
                    showTitleBtn();
                    // 初始化数据
                    initDetail();
                }
                // Reported as success even when no seasons came back.
                finishRequest(true);
            }

            @Override
            public void onFailed(int code, String message) {
                finishRequest(false);
            }

            @Override
            public void onError() {
                finishRequest(false);
            }
        });
    }

    /**
     * Returns the stage at a position counted across all seasons, in the order of options1Items.
     */
    private DataProcessGroupRes.DataBean.SeasonsBean.StageResBean stageAt(int position) {
        // Walks the seasons, subtracting each one's stage count. With seasons of 3 and 2 stages,
        // position 4 skips the first season (4 - 3 = 1) and returns the second season's stage 1. A
        // position past the total returns null.
        for (DataProcessGroupRes.DataBean.SeasonsBean season : mGroupRes.getData().getSeasons()) {
            List<DataProcessGroupRes.DataBean.SeasonsBean.StageResBean> stageRes = season.getStageRes();
            if (position < stageRes.size()) {
                return stageRes.get(position);
            }
            position -= stageRes.size();
        }
        return null;
    }

    /**
     * 点击事件监听
     */
    private void dateSelectorListener() {
        titleBtn.setOnClickListener(view -> {
            isRefresh = false;
            // Nothing opens until initSelector has filled both lists, which also means mGroupRes
            // is already set.
            if (options1Items.size() == 0 || options2Items.size() == 0) return;
            // The dialog opens on the current stage and on the 0-based current round.
            BottomDialog.show(MyApp.getContext().getCurrentActivity(), options1Items, options2Items, curRoundName_position, curRound - 1, (stagePosition, roundIndex, stageName, roundName) -> {
                // The dialog's first-level index counts stages across all seasons in order, so
                // the stage is looked up by walking the seasons.
                DataProcessGroupRes.DataBean.SeasonsBean.StageResBean stage = stageAt(stagePosition);
                curStageId = stage.getId();
                mode = stage.getMode();
                // Dialog indices are 0-based while curRound is 1-based.
                curRound = roundIndex + 1;
                List<DataProcessGroupRes.DataBean.SeasonsBean.StageResBean.GroupResBean> groupRes = stage.getGroupRes();
                // cupGroup changes only if the chosen stage has a group at that index; otherwise
                // it keeps its previous value.
                if (groupRes != null && groupRes.size() > roundIndex) {
                    cupGroup = groupRes.get(roundIndex).getValue();
                }
                // On the current stage, a group pick needs a reload because the league list is
                // filtered by group. A round pick only scrolls, and only when roundMap holds that
                // round; otherwise nothing happens.
                if (curRoundName_position == stagePosition) { // 在当前的第一层页面选中的元素
                    if (groupRes != null && groupRes.size() > roundIndex) {
                        initDetail();
                    } else if (roundMap.size() > roundIndex) {
                        scrollToPosition(roundIndex);
                    }
                } else {
                    // A different stage is always reloaded.
                    curRoundName_position = stagePosition;
                    initDetail();
                }
                // The title takes the dialog's labels in every branch.
                curStageNameZh = stageName;
                curRoundName = roundName;
                showTitleBtn();
            });
        });
    }
}
