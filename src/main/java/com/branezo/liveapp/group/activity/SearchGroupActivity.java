/*
 * Searches groups by a typed keyword, one page of pageSize rows at a time, and shows them in
 * RVGroupRecommendMainAdapter. The adapter is built over the list field. newSearch checks the
 * text, resets page to 1 and calls search. Load-more calls search again for the next page.
 * showResult either replaces or extends the list and decides whether more pages can be loaded.
 * searchSeq marks each page-1 search, so a successful reply from an older search is dropped.
 * Tapping a row or its join button requires login. Joining posts a request and updates the row in
 * place. An OK result from the info page reruns the current search.
 */
package com.branezo.liveapp.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.group.adapter.RVGroupRecommendMainAdapter;
import com.branezo.liveapp.group.create.entity.ApplyJoinReq;
import com.branezo.liveapp.group.create.entity.GroupRecommendRes;
import com.branezo.liveapp.http.BaseRequest;
import com.branezo.liveapp.http.FastJsonResultParse;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches groups by name or number and lets the user join one. A joined group opens its chat, any
 * other its info page.
 */
public class SearchGroupActivity extends BaseSupportActivity {
    /**
     * Request code used when opening the info page; onActivityResult reruns the search only for
     * this code.
     */
    private static final int REQUEST_CODE_IMFO = 0x13;

    private EditText etSearch;
    private TextView tvEmpty;
    private SmartRefreshLayout refreshLayout;
    private RVGroupRecommendMainAdapter adapter;
    /**
     * Handed to the adapter at construction and then changed in place, always followed by a notify
     * call.
     */
    private List<GroupRecommendRes.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Keyword of the last accepted search. Load-more and the rerun after the info page reuse it
     * even if the box text has changed since. It stays null until the first search, which
     * onActivityResult checks.
     */
    private String keyword;
    /**
     * Next page to request; a new search starts at 1.
     */
    private int page = 1;
    /**
     * Rows requested per page; also the threshold that showResult uses to keep load-more on.
     */
    private final int pageSize = 10;
    /**
     * Counts searches started from page 1; replies of an older search are dropped.
     */
    private int searchSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        initView();
    }

    private void initView() {
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        etSearch = findViewById(R.id.et_search);
        tvEmpty = findViewById(R.id.tv_empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RVGroupRecommendMainAdapter(this, list);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnJoinListener(this::onJoin);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh is never used here. Load-more starts off and is turned on by showResult
        // only after a full page arrives.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Requests the page number that showResult last advanced to, with the same keyword.
        refreshLayout.setOnLoadMoreListener(layout -> search());

        findViewById(R.id.searchBtn).setOnClickListener(v -> newSearch());
        // The keyboard's search action does the same as the search button; returning true consumes
        // the action.
        etSearch.setOnEditorActionListener((TextView textView, int i, KeyEvent keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                newSearch();
                return true;
            }
            return false;
        });
    }

    private void newSearch() {
        String text = etSearch.getText().toString().trim();
        // Text that StringUtils.isNotNull rejects after trimming stops here with a toast; keyword
        // and the current results are kept.
        if (!StringUtils.isNotNull(text)) {
            toast("请输入群名称或群号");
            return;
        }
        KeyBoardUtils.hideKeyBoard(MyApp.getContext(), etSearch);
        keyword = text;
        // Resetting to page 1 makes search start a new sequence and makes showResult clear the
        // list instead of appending.
        page = 1;
        showLoading(this);
        search();
    }

    private void search() {
        if (page == 1) {
            // Only a page-1 search bumps the sequence, so load-more replies keep the current seq
            // and are accepted. Example: a search for "a" gets seq 1; a search for "b" before it
            // returns gets seq 2; the late reply for "a" carries 1, which differs from 2, and is
            // dropped.
            searchSeq++;
        }
        final int seq = searchSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("pageNum", page);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_GROUP_SEARCH, map,
                new FastJsonResultParse<GroupRecommendRes>(GroupRecommendRes.class), new RequestCallback<GroupRecommendRes>() {
                    @Override
                    public void onSucceed(GroupRecommendRes res) {
                        // Loading is dismissed even for a reply that is then dropped, because the
                        // newer search has already shown its own loading.
                        dismissLoading();
                        if (isFinishing() || seq != searchSeq) {
                            return;
                        }
                        showResult(res);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        refreshLayout.finishLoadMore(false);
                        toast(msg);
                    }

                    @Override
                    public void onError() {
                        dismissLoading();
                        refreshLayout.finishLoadMore(false);
                        toastError();
                    }
                });
    }

    private void showResult(GroupRecommendRes res) {
        // A null data or null list counts as zero rows.
        List<GroupRecommendRes.DataBean.ListBean> found = res.getData() == null ? null : res.getData().getList();
        // Page 1 replaces the results; later pages append to them.
        if (page == 1) {
            list.clear();
        }
        int count = found == null ? 0 : found.size();
        if (count > 0) {
            list.addAll(found);
            // The page advances only when rows arrived, so an empty reply does not skip a page
            // number.
            page++;
        }
        adapter.notifyDataSetChanged();
        // A full page may have more after it.
        refreshLayout.setEnableLoadMore(count >= pageSize);
        // With pageSize 10, a reply of 10 rows keeps load-more on and a reply of 7 turns it off;
        // finishLoadMore(true) ends any pending load-more.
        refreshLayout.finishLoadMore(true);
        // The empty text depends on the whole list, so an empty later page does not hide rows
        // already shown.
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onItemClick(int position) {
        // Guards against a click position that no longer fits the list, for example after a new
        // search cleared it.
        if (position < 0 || position >= list.size()) {
            return;
        }
        // When LoginService.isAutoLogin() is false, the login screen opens instead and the row
        // action is dropped; the user has to tap again after logging in.
        if (!LoginService.isAutoLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        GroupRecommendRes.DataBean.ListBean bean = list.get(position);
        // An isJoin above 0 marks a group the user already belongs to.
        if (bean.getIsJoin() > 0) {
            GroupChatActivity.startActivity(this, bean.getId(), bean.getGroupNum(), bean.getTopic());
        } else {
            Intent intent = new Intent(this, GroupImfoActivity.class);
            intent.putExtra("groupId", bean.getId());
            // Started for a result so that onActivityResult can refresh the list when the info
            // page returns RESULT_OK.
            startActivityForResult(intent, REQUEST_CODE_IMFO);
        }
    }

    private void onJoin(int position) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        if (!LoginService.isAutoLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        GroupRecommendRes.DataBean.ListBean bean = list.get(position);
        // Already joined: the button opens the chat.
        if (bean.getIsJoin() > 0) {
            GroupChatActivity.startActivity(this, bean.getId(), bean.getGroupNum(), bean.getTopic());
            return;
        }
        ApplyJoinReq req = new ApplyJoinReq();
        req.setGroupId(bean.getId());
        // The loading shown here is dismissed first thing in the reply handler, before the reply
        // is parsed.
        showLoading(this);
        new HttpUtils().post(HttpConst.ADDRESS_GROUP_APPLY_JOIN, JSON.toJSONString(req), response -> runOnUiThread(() -> {
            dismissLoading();
            try {
                ResTrue rt = JSON.parseObject(response, ResTrue.class);
                if (rt.getCode() == HttpConst.RES_CODE_SUCCESS) {
                    toast("加入成功");
                    // The row is updated locally instead of searching again: it is marked joined
                    // and its groupCount goes up by one. Only that row is rebound, and the next
                    // tap on it opens the chat.
                    bean.setIsJoin(1);
                    bean.setGroupCount(bean.getGroupCount() + 1);
                    adapter.notifyItemChanged(position);
                } else {
                    toast(rt.getMessage());
                }
            } catch (Exception e) {
                // A reply that can't be parsed shows the generic error and leaves the row
                // unchanged.
                e.printStackTrace();
                toastError();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The info page may have joined the group; the search is run again to show it.
        if (requestCode == REQUEST_CODE_IMFO && resultCode == RESULT_OK && keyword != null) {
            // The rerun starts at page 1, so it begins a new sequence and replaces the list; only
            // the first page is fetched again.
            page = 1;
            search();
        }
    }
}
