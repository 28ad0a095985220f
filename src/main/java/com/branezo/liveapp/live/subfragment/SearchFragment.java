/*
 * Runs the search landing page inside SearchActivity. It shows a two-column list of hot anchors
 * and recommended rooms, a hot-word grid, and a flow of past search terms. Each onResume reloads
 * history from shared preferences, requests hot words, clears the main list and requests anchors
 * and one page of rooms. The anchor block is inserted at index 0 and the rooms are appended under
 * a header, so the anchors end up on top whichever response arrives first. Tapping a history tag
 * or hot word calls SearchActivity.doSearch and moves that word to the front of history. onStop
 * writes the history back as JSON under the same key.
 */
package com.branezo.liveapp.live.subfragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.entity.HotSearch;
import com.branezo.liveapp.live.entity.HotWord;
import com.branezo.liveapp.live.entity.HotWordResponse;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.RoomListResponse;
import com.branezo.liveapp.live.entity.SearchHistory;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.subactivity.AnchorListActivity;
import com.branezo.liveapp.live.subactivity.SearchActivity;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.live.viewbinder.HotAnchorClickListener;
import com.branezo.liveapp.live.viewbinder.HotAnchorListViewBinder;
import com.branezo.liveapp.live.viewbinder.HotSearchViewBinder;
import com.branezo.liveapp.live.viewbinder.VideoItemViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SearchFragment extends BaseRecyclerViewFragment {

    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.card_recycler_view_hot_search)
    CardView cardViewHotSearch;
    @BindView(R.id.recycler_view_hot_search)
    RecyclerView recyclerViewHotSearch;
    @BindView(R.id.tv_title_hot_search)
    TextView tvTitleHotSearch;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    /**
     * Backing list for the hot-word grid, cleared and refilled on each non-empty hot-word
     * response.
     */
    private Items hotSearchItems = new Items();
    private MultiTypeAdapter hotSearchAdapter = new MultiTypeAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // RoomBean and HotSearch items take one of the two columns, so two sit side by side. Any
        // other item, such as a Category header or the anchor block, spans the full width. For
        // example, a header followed by four rooms lays out as one full row and then two rows of
        // two.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object item = mItems.get(position);
                return (item instanceof RoomBean || item instanceof HotSearch) ? 1 : 2;
            }
        });
        return manager;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    /**
     * Each response callback adds to mItems rather than replacing it. Clearing here, before
     * requestAnchor and requestRoom, stops every resume from stacking another copy of the anchor
     * block and rooms.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadSearchHistory();
        requestHotWord();
        if (mItems.size() > 0) {
            mItems.clear();
            mAdapter.notifyDataSetChanged();
        }
        requestAnchor();
        requestRoom();
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {

    }

    private void requestRoom() {
        // Asks for page 1 with four rooms, which fill two rows of the grid.
        Api.requestRoomListByPage(1, 4, new RequestCallback<RoomListResponse>() {
            @Override
            public void onSucceed(RoomListResponse roomListResponse) {
                if (isViewDestroyed) {
                    return;
                }
                if (roomListResponse == null || Utils.isEmpty(roomListResponse.getList())) {
                    return;
                }
                // An empty list gets a full refresh; otherwise only the new header and rooms are
                // announced. Example: the anchor block is already at index 0 and four rooms
                // arrive. The size becomes 6, so the range starts at 6 - 4 - 1 = 1 with 4 + 1 = 5
                // items.
                boolean isNoData = mItems.size() == 0;
                mItems.add(new Category("推荐直播", true));
                mItems.addAll(roomListResponse.getList());
                if (isNoData) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyItemRangeInserted(mItems.size() - roomListResponse.getList().size() - 1, roomListResponse.getList().size() + 1);
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onError() {

            }
        });
    }

    private void requestAnchor() {
        Api.requestHotAnchor(new RequestCallback<AnchorListResponse>() {
            @Override
            public void onSucceed(AnchorListResponse anchorListResponse) {
                if (isViewDestroyed) {
                    return;
                }
                if (anchorListResponse == null || Utils.isEmpty(anchorListResponse.getList())) {
                    return;
                }
                // Inserting at 0 keeps the anchor block above the rooms even when the rooms
                // arrived first. A size of 1 means the list was empty, so the whole adapter is
                // refreshed instead.
                mItems.add(0, anchorListResponse);
                if (mItems.size() == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyItemInserted(0);
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }


            @Override
            public void onError() {

            }
        });
    }

    private void requestHotWord() {
        Api.requestHotWords(new RequestCallback<HotWordResponse>() {
            @Override
            public void onSucceed(HotWordResponse hotWordResponse) {
                if (isViewDestroyed) {
                    return;
                }
                // The hot-word title and card are hidden on an empty response, a failure or an
                // error, and shown only when there are words to display.
                if (hotWordResponse == null || Utils.isEmpty(hotWordResponse.getList())) {
                    Utils.hideView(tvTitleHotSearch, cardViewHotSearch);
                } else {
                    Utils.showView(tvTitleHotSearch, cardViewHotSearch);
                    hotSearchItems.clear();
                    hotSearchItems.addAll(hotWordResponse.getList());
                    hotSearchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                Utils.hideView(tvTitleHotSearch, cardViewHotSearch);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                Utils.hideView(tvTitleHotSearch, cardViewHotSearch);
            }
        });
    }

    /**
     * In-memory search history, newest first. It stays null until a stored history is parsed or
     * addHistory creates one.
     */
    private SearchHistory searchHistory;
    private TagAdapter<String> historyAdapter;

    /**
     * Missing JSON, or JSON that parses to no entries, hides the history header and flow layout
     * and leaves any existing adapter as it was.
     */
    private void loadSearchHistory() {
        String searchHistoryStr = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_search_history_live");
        if (TextUtils.isEmpty(searchHistoryStr)) {
            Utils.hideView(layoutSearch, flowLayout);
            return;
        }
        searchHistory = JSON.parseObject(searchHistoryStr, SearchHistory.class);
        if (searchHistory == null || Utils.isEmpty(searchHistory.getHistory())) {
            Utils.hideView(layoutSearch, flowLayout);
            return;
        }
        setHistoryAdapter();
    }

    /**
     * Each tag is a fresh TextView with 12dp by 4dp padding and 13sp text. addHistory and the
     * clear dialog edit the list from searchHistory.getHistory() and then call notifyDataChanged
     * on this adapter. The tag click returns true to mark the click as handled. It searches the
     * word and moves it to the front of history.
     */
    private void setHistoryAdapter() {
        historyAdapter = new TagAdapter<String>(searchHistory.getHistory()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(getContext());
                tv.setBackgroundResource(R.drawable.shape_bg_search_history_tag);
                tv.setPadding(ResourceUtils.dp2px(12), ResourceUtils.dp2px(4), ResourceUtils.dp2px(12), ResourceUtils.dp2px(4));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                tv.setText(s);
                return tv;
            }
        };
        flowLayout.setAdapter(historyAdapter);
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            String word = searchHistory.getHistory().get(position);
            doSearch(word);
            addHistory(word);
            return true;
        });
    }

    /**
     * Does nothing once the fragment is detached. Otherwise the host activity must be a
     * SearchActivity, or the cast throws ClassCastException.
     */
    private void doSearch(String word) {
        if (getActivity() == null) {
            return;
        }
        ((SearchActivity) getActivity()).doSearch(word);
    }

    /**
     * Sets up the main list after the base views exist. It turns off pull-to-refresh and load-more
     * and registers a binder for each item type in mItems. It also wires the hot-word grid and
     * reattaches any surviving history adapter.
     */
    @Override
    protected void initViews() {
        super.initViews();
        // The cast requires the recycler view's parent to be a SmartRefreshLayout. The list gets
        // 12dp side margins and a 100dp bottom margin.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.setMargins(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), ResourceUtils.dp2px(100));
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        CategoryViewBinder categoryViewBinder = new CategoryViewBinder();
        // A click on the category header closes the search page by calling the activity's back
        // handling.
        categoryViewBinder.setOnClickListener((position, category) -> {
            if (getActivity() == null) {
                return;
            }
            getActivity().onBackPressed();
        });
        mAdapter.register(Category.class, categoryViewBinder);
        VideoItemViewBinder viewBinder = new VideoItemViewBinder();
        viewBinder.setVideoItemClickListener((position, bean) -> LiveRoomActivity.startActivity(getActivity(), bean));
        mAdapter.register(RoomBean.class, viewBinder);
        HotAnchorListViewBinder binder = new HotAnchorListViewBinder(false, 16);
        binder.setOnClickListener(new HotAnchorClickListener() {
            @Override
            public void onSeeMore() {
                AnchorListActivity.start(getActivity());
            }

            @Override
            public void addAttention(int position, Anchor anchor) {
                // Following requires a logged-in user. Otherwise the login screen opens with a
                // toast and no request is sent.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getActivity());
                    ToastUtils.showCenter(R.string.toast_login_first);
                    return;
                }
                // An attention type of 1 sends a remove request; any other value sends an add
                // request.
                int opeType = anchor.getAttentionType() == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION;
                Api.anchorAttentionOpe(anchor.getUserId(), opeType, new RequestCallback<Boolean>() {
                    @Override
                    public void onSucceed(Boolean result) {
                        if (isViewDestroyed) {
                            return;
                        }
                        // The toast is chosen before the flag is flipped below, so it reflects the
                        // state before the change.
                        ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "已取消关注" : "已关注");
                        // Finds the first anchor block whose list is long enough for position and
                        // toggles that entry between 1 and 0. Passing position as the payload lets
                        // the block update a single entry instead of rebinding fully.
                        for (int i = 0; i < mItems.size(); i++) {
                            Object object = mItems.get(i);
                            if (object instanceof AnchorListResponse) {
                                AnchorListResponse response = (AnchorListResponse) object;
                                if (position < response.getList().size()) {
                                    response.getList().get(position).setAttentionType(anchor.getAttentionType() == 1 ? 0 : 1);
                                    mAdapter.notifyItemChanged(i, position);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (isViewDestroyed) {
                            return;
                        }
                        ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) {
                            return;
                        }
                        ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                    }
                });
            }

            @Override
            public void onItemClick(int position, Anchor anchor) {
                LiveRoomActivity.startActivity(getActivity(), anchor.getRoomId());
            }
        });
        mAdapter.register(AnchorListResponse.class, binder);
        recyclerViewHotSearch.setLayoutManager(new GridLayoutManager(getContext(), 2));
        hotSearchAdapter.setItems(hotSearchItems);
        HotSearchViewBinder searchBinder = new HotSearchViewBinder();
        searchBinder.setOnClickListener(word -> {
            doSearch(word.getWord());
            addHistory(word.getWord());
        });
        hotSearchAdapter.register(HotWord.class, searchBinder);
        recyclerViewHotSearch.setAdapter(hotSearchAdapter);
        // When the view is rebuilt and an adapter survives from an earlier load, it is attached to
        // the newly bound flow layout. It gets the same tag-click handling as setHistoryAdapter.
        if (historyAdapter != null) {
            flowLayout.setAdapter(historyAdapter);
            flowLayout.setOnTagClickListener((view, position, parent) -> {
                String word = searchHistory.getHistory().get(position);
                doSearch(word);
                addHistory(word);
                return true;
            });
        }
    }

    /**
     * After confirmation the history list is cleared in place and the section hidden. The stored
     * value is replaced only at onStop, which then writes an empty string.
     */
    @OnClick(R.id.iv_clear_search_history)
    public void onViewClicked() {
        if (getContext() == null) {
            return;
        }
        final CustomDialog dialog = new CustomDialog(getContext());
        dialog.setTitle("");
        dialog.setMessage(ResourceUtils.getString(R.string.tips_clear_search_history));
        dialog.setBtn_color_confirm(R.color.colorPrimary);
        dialog.setCancel("取消", dialog1 -> dialog1.dismiss());
        dialog.setConfirm("确定", dialog1 -> {
            dialog1.dismiss();
            if (searchHistory != null && !Utils.isEmpty(searchHistory.getHistory())) {
                searchHistory.getHistory().clear();
            }
            if (historyAdapter != null) {
                historyAdapter.notifyDataChanged();
            }
            Utils.hideView(layoutSearch, flowLayout);
        });
        dialog.show();
    }

    /**
     * Shows the history section and puts word first. The first word builds a new history and
     * adapter. Otherwise any earlier copy of the word is removed before inserting at 0. Example:
     * [a, b, c] with b added becomes [a, c] and then [b, a, c].
     */
    public void addHistory(String word) {
        Utils.showView(layoutSearch, flowLayout);
        if (searchHistory == null) {
            searchHistory = new SearchHistory();
            searchHistory.setHistory(new ArrayList<>());
            searchHistory.getHistory().add(word);
            setHistoryAdapter();
        } else {
            int index = searchHistory.getHistory().indexOf(word);
            if (index != -1) {
                searchHistory.getHistory().remove(index);
            }
            searchHistory.getHistory().add(0, word);
            // keep at most 10 entries
            if (searchHistory.getHistory().size() > Const.LIMIT_LENGTH_SEARCH_HISTORY) {
                // removeAll deletes every element equal to any tail entry. The words are
                // deduplicated above, so this drops exactly the entries past the limit, for
                // example one entry when the list is one over.
                searchHistory.getHistory().removeAll(searchHistory.getHistory().subList(Const.LIMIT_LENGTH_SEARCH_HISTORY, searchHistory.getHistory().size()));
            }
            historyAdapter.notifyDataChanged();
        }
    }

    /**
     * Saves on every stop so the next onResume, or a later visit, reads the current history. A
     * null or empty history is stored as an empty string, which loadSearchHistory treats as no
     * history.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (searchHistory != null && !Utils.isEmpty(searchHistory.getHistory())) {
            SharedPreferencesUtil.putSP("key_search_history_live", JSON.toJSONString(searchHistory));
        } else {
            SharedPreferencesUtil.putSP("key_search_history_live", "");
        }
    }
}
