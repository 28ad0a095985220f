/*
 * Lists the matches the user follows and keeps their scores live. On each resume it builds a
 * comma-separated id list from the local attention store, asks BasketballService for type 2
 * results, and replaces the whole list on the UI thread. A broadcast receiver, registered on
 * resume and unregistered on pause, feeds socket messages to onReceive, which updates the matching
 * row in place. Unfollowing a row through onDeletePosition or onRefreshAttentionCount removes it
 * and updates the parent's count and the empty state. matchs is the adapter's backing list, so
 * each change to it is followed by an adapter notify.
 */
package com.branezo.liveapp.score.basketball.main;

import android.content.IntentFilter;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEventBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBSocketEvent;
import com.branezo.liveapp.score.basketball.result.adapter.BBImdlViewBinder;
import com.branezo.liveapp.score.basketball.service.BBAttentionService;
import com.branezo.liveapp.score.basketball.service.BasketballService;
import com.branezo.liveapp.score.main.FootballBasketballMainFragment;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.socket.util.SocketConst;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 篮球 我的关注fragment: the followed matches (ids from the local attention store), kept up to date
 * by the basketball socket. A match unfollowed here leaves the list.
 */
public class BBAttentionFragment extends BaseRecyclerViewFragment implements BBSocketReceiver.Message, BBImdlViewBinder.OnViewBinderInterface {

    /**
     * Handed to the adapter in initViews; the network result is posted to the UI thread before it
     * changes this list, because the adapter reads it while drawing.
     */
    private final List<BBImdlEntity> matchs = new ArrayList<>();
    /**
     * Non-null only between registerSocketReceiver and unregisterSocketReceiver, which keeps the
     * receiver from being registered twice.
     */
    private BBSocketReceiver socketReceiver;

    public static Fragment getInstance() {
        return new BBAttentionFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // All followed matches come back in one request, so there is no further page to load.
        mRefreshLayout.setEnableLoadMore(false);
        // With no item animator, the notifyItemChanged that follows each socket update redraws the
        // row without a change animation.
        mRecyclerView.setItemAnimator(null);
        // this receives the binder's delete, click and count callbacks.
        mAdapter.register(BBImdlEntity.class, new BBImdlViewBinder(2, this));
        mAdapter.setItems(matchs);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // The loading view stays until getData, which onResume calls, switches to the content or
        // the empty state.
        mStateLayout.showLoading();
    }

    @Override
    protected void onSecondResume() {
    }

    /**
     * The select button has no use on this page, so it is hidden while the page shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        BBSelectConst.CURRENT_COMP_BB = BBSelectConst.PAGE_ATTENTION_BB;
        setSelectBtnVisibility(View.GONE);
        // Socket updates arrive only while this page is resumed; onPause undoes the registration.
        registerSocketReceiver();
        // The data reloads on every resume, so follows changed on other pages show up on return.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        setSelectBtnVisibility(View.VISIBLE);
        unregisterSocketReceiver();
    }

    @Override
    protected void refresh() {
        getData();
        // finishRefresh runs at once, without waiting for getData's asynchronous result.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected void loadMore() {
        mRefreshLayout.finishLoadMore(true);
    }

    private void setSelectBtnVisibility(int visibility) {
        if (getActivity() != null && getActivity().findViewById(R.id.selectBtn) != null)
            getActivity().findViewById(R.id.selectBtn).setVisibility(visibility);
    }

    private void getData() {
        // The ids of the followed matches, e.g. "5,7"; null when nothing is followed locally.
        List<BBImdlEntity> attentions = BBAttentionService.findAll();
        StringBuilder idBuilder = new StringBuilder();
        if (attentions != null) {
            for (BBImdlEntity attention : attentions) {
                // Entries without an id are skipped, and the comma goes only between ids; for
                // example the ids 5, null and 7 give "5,7".
                if (attention.getId() == null) continue;
                if (idBuilder.length() > 0) idBuilder.append(",");
                idBuilder.append(attention.getId());
            }
        }
        // Also null when every stored entry lacks an id.
        String matchIds = idBuilder.length() == 0 ? null : idBuilder.toString();
        // Type 2 asks for the followed matches; the logged-in user's server-side follows come too.
        new BasketballService().getResults(matchIds, 2, null, res -> {
            // The callback can arrive after the view is gone; the check is repeated inside the
            // runnable, because the view can be destroyed between posting and running.
            if (isViewDestroyed || getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                if (isViewDestroyed) {
                    return;
                }
                // The list is replaced as a whole; a null response or a response without results
                // clears it and leads to the empty state.
                matchs.clear();
                if (res != null && res.getData() != null && res.getData().getResult() != null) {
                    for (BBImdlEntity entity : res.getData().getResult()) {
                        // Everything on this page is followed.
                        entity.setCollect(1);
                        matchs.add(entity);
                    }
                }
                mAdapter.notifyDataSetChanged();
                setNoData(matchs.isEmpty());
            });
        });
    }

    private void setNoData(boolean noData) {
        // Null when the page is not hosted in FootballBasketballMainFragment; then the count
        // updates and the 去关注 button do nothing.
        FootballBasketballMainFragment parent = getParentFragment() instanceof FootballBasketballMainFragment
                ? (FootballBasketballMainFragment) getParentFragment() : null;
        if (noData) {
            // "去关注" leads to the first page, the full list.
            mStateLayout.showError(0, "您还没有关注的比赛，快去找喜欢的比赛吧", "去关注", view -> {
                if (parent != null) parent.setCurrentItem(0);
            });
            if (parent != null) parent.setAttentionCount(0);
        } else {
            mStateLayout.showContent();
            if (parent != null) parent.setAttentionCount(matchs.size());
        }
    }

    private void registerSocketReceiver() {
        if (getActivity() == null || socketReceiver != null) {
            return;
        }
        socketReceiver = new BBSocketReceiver();
        socketReceiver.setMessage(this);
        getActivity().registerReceiver(socketReceiver, new IntentFilter(SocketConst.RECEIVER_ACTION_BB));
    }

    private void unregisterSocketReceiver() {
        if (getActivity() != null && socketReceiver != null) {
            // Unregistering can throw when the receiver is not registered; the exception is
            // caught, and the field is reset either way so the next resume registers again.
            try {
                getActivity().unregisterReceiver(socketReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        socketReceiver = null;
    }

    @Override
    public void onReceive(String message) {
        // Heartbeat messages are dropped before parsing.
        if ("1".equals(message) || "0".equals(message)
                || "BB WebSocket 收到心跳包响应：1".equals(message)
                || "WebSocket 向后端发送心跳包 0".equals(message)) {
            return;
        }
        try {
            // The message is parsed in two steps, first the wrapper and then its data string as a
            // score event; a message that fails either step is dropped by the catch without
            // affecting the list.
            BBSocketEvent socketEvent = JSON.parseObject(message, BBSocketEvent.class);
            BBEventBean eventBean = JSON.parseObject(socketEvent.getData(), BBEventBean.class);
            for (int i = 0; i < matchs.size(); i++) {
                BBImdlEntity match = matchs.get(i);
                // The null check comes first because comparing the Integer id with an int unboxes
                // it; only the first row with the same id is updated.
                if (match.getId() != null && match.getId() == eventBean.getId()) {
                    BBImdlFragment.applyEvent(match, eventBean);
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeletePosition(int position) {
        // A stale position outside the list is ignored.
        if (position < 0 || position >= matchs.size()) return;
        matchs.remove(position);
        mAdapter.notifyItemRemoved(position);
        setNoData(matchs.isEmpty());
    }

    @Override
    public void onItemClick(BBImdlEntity uiDataBean) {
        // Rows without an id do not open the detail page.
        if (getActivity() != null && uiDataBean.getId() != null)
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), uiDataBean.getId(), 2, null);
    }

    /**
     * Called after a follow star was toggled: the matches unfollowed here leave the list.
     */
    @Override
    public void onRefreshAttentionCount() {
        // Removing through the iterator avoids a ConcurrentModificationException; a row whose
        // collect is null counts as unfollowed.
        boolean removed = false;
        Iterator<BBImdlEntity> iterator = matchs.iterator();
        while (iterator.hasNext()) {
            BBImdlEntity entity = iterator.next();
            if (entity.getCollect() == null || entity.getCollect() != 1) {
                iterator.remove();
                removed = true;
            }
        }
        if (removed) {
            mAdapter.notifyDataSetChanged();
        }
        // Runs even when nothing was removed, so the parent's count is refreshed on every toggle.
        setNoData(matchs.isEmpty());
    }
}
