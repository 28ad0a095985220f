/*
 * Lets the user search experts by keyword and shows the results in the inherited recycler list,
 * with a tag cloud of past search terms above it. A search starts from the keyboard's search
 * action or from a tapped history tag. Both paths call doSearch, which resets to page one and
 * calls Api.searchExpert, and then addHistory, which moves the term to the front of the history
 * list. The request callback fills mItems, and refreshState switches between the results, the
 * empty state and the history panel. Clearing the input brings the history panel back, and onStop
 * writes the history to shared preferences as JSON.
 */
package com.branezo.liveapp.recommend.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.SearchHistory;
import com.branezo.liveapp.mine.expert.detail.ExpertDetailMainActivity;
import com.branezo.liveapp.mine.expert.entity.ExpertRes;
import com.branezo.liveapp.recommend.adapter.SearchExpertItemViewBinder;
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家搜索
 * ExpertSearchActivity
 */
public class ExpertSearchActivity extends BaseRecyclerViewActivity {

    @BindView(R.id.edit_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;

    /**
     * Holds the ordered list of search terms shown as tags; the tag adapter and the tag click
     * handler both read this list, so every change to it is followed by notifyDataChanged.
     */
    private SearchHistory searchHistory;//历史记录
    private TagAdapter<String> historyAdapter;

    /**
     * Page number for the next request; doSearch resets it to 1 and each non-empty result advances
     * it by one.
     */
    private int page = 1;

    /**
     * Kept as a field so that doSearch can pass the current keyword to it for highlighting in the
     * result rows.
     */
    private SearchExpertItemViewBinder viewBinder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_expert;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected void initView() {
        super.initView();
        etSearch.setHint(R.string.hint_search_expert);

        // Pull-to-refresh is off and refresh() is empty, so only a search fills the list.
        mRefreshLayout.setEnableRefresh(false);

        viewBinder = new SearchExpertItemViewBinder();
        viewBinder.setOnItemClickListener((view, item) -> ExpertDetailMainActivity.enter(ExpertSearchActivity.this, item.getId(), item.getType()));
        mAdapter.register(ExpertBean.class, viewBinder);

        // Focus goes to the input at start so the user can type right away.
        etSearch.requestFocus();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text only shows the clear button; emptying the field drops any shown
                // results and brings back the history panel without sending a request.
                if ((s != null) && (!TextUtils.isEmpty(s.toString()))) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);

                    if (mItems.size() > 0) {
                        mItems.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    Utils.showView(layoutSearch, flowLayout);
                }
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a search; other actions return false and
            // are left to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = etSearch.getText().toString();
                hideKeyBroad();
                // The keyboard is hidden before the empty check, so an empty submit still closes
                // it and then shows the hint as a toast.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showCenter(R.string.hint_search_expert);
                    return false;
                }
                doSearch(content);
                addHistory(content);
                return true;
            }
            return false;
        });
    }

    private void hideKeyBroad() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initData() {
        loadSearchHistory();
    }

    /**
     * 初始化默认搜索历史
     */
    private void loadSearchHistory() {
        // Fills the history with a fixed set of five entries and binds them to the tag layout.
        searchHistory = new SearchHistory();
        List<String> searchKey = new ArrayList<>();
        searchKey.add("搜索一");
        searchKey.add("搜索二");
        searchKey.add("搜索三");
        searchKey.add("搜索四");
        searchKey.add("李云龙");
        searchHistory.setHistory(searchKey);
        setHistoryAdapter();
    }


    private void setHistoryAdapter() {
        // Each tag is a plain TextView built in code with the tag background, 12dp by 4dp padding
        // and 13sp text.
        historyAdapter = new TagAdapter<String>(searchHistory.getHistory()) {
            @Override
            public View getView(FlowLayout parent, int position, String key) {
                TextView tv = new TextView(ExpertSearchActivity.this);
                tv.setBackgroundResource(R.drawable.shape_bg_search_history_tag);
                tv.setPadding(ResourceUtils.dp2px(12), ResourceUtils.dp2px(4)
                        , ResourceUtils.dp2px(12), ResourceUtils.dp2px(4));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                tv.setText(key);
                return tv;
            }
        };
        flowLayout.setAdapter(historyAdapter);

        // A tag tap looks up the term by its position in the history list and runs the same
        // search-and-record steps as the keyboard action; returning true marks the tap as handled.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            String content = searchHistory.getHistory().get(position);
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showCenter(R.string.hint_search_expert);
                return true;
            }
            doSearch(content);
            addHistory(content);
            return true;
        });
    }

    private void addHistory(String content) {
        // With no history yet, a new one-entry list is made and the adapter is rebuilt around it.
        if (searchHistory == null) {
            searchHistory = new SearchHistory();
            searchHistory.setHistory(new ArrayList<>());
            searchHistory.getHistory().add(content);
            setHistoryAdapter();
        } else {
            // An existing copy of the term is removed before it is put at the front, so it appears
            // once: history [a, b, c] plus b gives [b, a, c].
            int index = searchHistory.getHistory().indexOf(content);
            if (index != -1) {
                searchHistory.getHistory().remove(index);
            }
            searchHistory.getHistory().add(0, content);//添加到第一个
            // When the list grows past ten entries, the entries from index ten to the end are
            // handed to removeAll.
            if (searchHistory.getHistory().size() > 10) {//最多10条
                searchHistory.getHistory().removeAll(searchHistory.getHistory().subList(10, searchHistory.getHistory().size()));
            }
            historyAdapter.notifyDataChanged();
        }
    }


    private void doSearch(String content) {
        // Every new search starts over at page one, so the success callback clears the old
        // results.
        page = 1;
        mStateLayout.showLoading(R.id.toolbar);

        Api.searchExpert(content, page, new RequestCallback<ExpertRes>() {
            @Override
            public void onSucceed(ExpertRes data) {
                // Callbacks that arrive after the activity is destroyed are dropped so that no
                // views are touched.
                if (isDestroyed) {
                    return;
                }

                boolean canLoadNext = false;

                if (page == 1) {
                    mItems.clear();
                }

                if ((data != null) && (data.getData() != null)
                        && (!Utils.isEmpty(data.getData().getExperts()))) {
                    // The highlight word is set before the items are added, so rows bound by the
                    // following notify use the new keyword.
                    viewBinder.setHighLightWord(content);

                    mItems.addAll(data.getData().getExperts());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // On later pages only the appended range is announced: with 20 items
                        // before and 10 new ones, the insert starts at 30 - 10 = 20 and covers 10
                        // items.
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getData().getExperts().size(),
                                data.getData().getExperts().size());
                    }
                    // A non-empty page moves the page number forward and allows another load; an
                    // empty first page still notifies so the cleared list is redrawn.
                    page++;
                    canLoadNext = true;
                } else if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(canLoadNext);
            }

            @Override
            public void onFailed(int resultCode, String message) {
                if (isDestroyed) {
                    return;
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                }
                // Failures pass false, so a running load-more ends with no more data.
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                refreshState(false);
            }
        });
    }

    private void refreshState(boolean canLoadNext) {
        // Any shown items switch to the content view and hide the history panel; an empty list
        // shows the no-result state below the toolbar.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
            Utils.hideView(layoutSearch, flowLayout);
        } else {
            mStateLayout.showEmpty(R.mipmap.empty_state_search, ResourceUtils.getString(R.string.no_search_result),
                    R.id.toolbar);
        }

        // Load-more is finished only while the refresh layout is in its loading state, and no more
        // data is marked when canLoadNext is false.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(canLoadNext);
            mRefreshLayout.setNoMoreData(!canLoadNext);
        }
    }

    /**
     * Both hooks from the base class do nothing here; with refresh disabled, results come only
     * from doSearch.
     */
    @Override
    protected void refresh() {
    }

    @Override
    protected void loadMore() {
    }


    @Override
    public void onStop() {
        super.onStop();
        // History is saved under key_search_history_expert as fastjson text of the whole
        // SearchHistory object, or as an empty string when there is none.
        if ((searchHistory == null) || (Utils.isEmpty(searchHistory.getHistory()))) {
            SharedPreferencesUtil.putSP("key_search_history_expert"
                    , "");
        } else {
            SharedPreferencesUtil.putSP("key_search_history_expert"
                    , JSON.toJSONString(searchHistory));
        }
    }

    @OnClick(R.id.iv_clear_search_history)
    public void onViewClicked() {
        if (isDestroyed) {
            return;
        }
        // Clearing asks for confirmation first; only the confirm button empties the list,
        // refreshes the tags and hides the history panel.
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle("");
        dialog.setMessage(ResourceUtils.getString(R.string.tips_clear_search_history));
        dialog.setBtn_color_confirm(R.color.colorPrimary);
        dialog.setCancel(ResourceUtils.getString(R.string.cancel), dialog1 -> dialog1.dismiss());
        dialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog1 -> {
            dialog1.dismiss();
            if ((searchHistory != null) && (!Utils.isEmpty(searchHistory.getHistory()))) {
                searchHistory.getHistory().clear();
            }
            if (historyAdapter != null) {
                historyAdapter.notifyDataChanged();
            }

            Utils.hideView(layoutSearch, flowLayout);
        });
        dialog.show();
    }


    @OnClick(R.id.iv_clear)
    public void clearSearchInput(View view) {
        // Setting empty text also fires afterTextChanged, which clears the results; the content
        // state is then shown so any empty-result view goes away.
        etSearch.setText("");
        mStateLayout.showContent();
        Utils.showView(layoutSearch, flowLayout);
    }

    @OnClick(R.id.tv_cancel_search)
    public void cancelSearch(View view) {
        // Cancel behaves the same as the back button.
        onBackPressed();
    }

}
