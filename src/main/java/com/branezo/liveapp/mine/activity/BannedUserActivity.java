/*
 * Shows a searchable, paged list of banned users that ends in a total-count row, and lets the user
 * lift a ban through a confirmation dialog. The search text is kept in word. A search action,
 * pull-to-refresh and load-more all go through requestData, which sends page, pageSize and word
 * and bumps requestSeq so that only the latest response is applied. The first page fills mItems
 * with BannedUser rows followed by an Integer total. Lifting a ban removes that row and lowers the
 * total. refreshState picks the content or empty view and settles the refresh layout's header and
 * footer.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.adapter.BannedUserCountViewBinder;
import com.branezo.liveapp.mine.adapter.BannedUserViewBinder;
import com.branezo.liveapp.mine.entity.BannedUser;
import com.branezo.liveapp.mine.entity.BannedUserResponse;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class BannedUserActivity extends BaseRecyclerViewActivity {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    private int page = 1;
    private int pageSize = 10;
    // identifies the latest request so that older responses are ignored
    private int requestSeq = 0;

    private String word = null;
    private CustomDialog customDialog;
    // position of the user whose ban the dialog is about to lift
    private int liftPosition;

    /**
     * A context that is not an Activity has no task to start into, so the intent gets
     * FLAG_ACTIVITY_NEW_TASK in that case.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, BannedUserActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void refresh() {
        // Resetting page and the no-more-data flag before the request lets a list that already
        // reached its end load further pages again after a refresh.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected void loadMore() {
        requestData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.title_setting_item_banned_user);

        editSearch.setHint(R.string.hint_search_banned_user);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // word is read by requestData when each request is built. Any later refresh or
            // load-more therefore uses the current text, even if search was never pressed.
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                if (s != null) {
                    BannedUserActivity.this.word = s.toString();
                }
            }
        });
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts either the keyboard's search action or a hardware Enter key on release.
            // Returning true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                mStateLayout.showLoading(R.id.toolbar, R.id.layout_search);
                page = 1;
                mRefreshLayout.setNoMoreData(false);
                requestData();
                return true;
            }
            return false;
        });
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        BannedUserViewBinder bannedUserViewBinder = new BannedUserViewBinder();
        // The dialog is built once and reused. Its confirm action reads liftPosition when confirm
        // is pressed, so it always acts on the row tapped most recently.
        bannedUserViewBinder.setOnLiftTheBanListener((bannedUser, position) -> {
            liftPosition = position;
            if (customDialog == null) {
                customDialog = new CustomDialog(BannedUserActivity.this);
                customDialog.setTitle(R.string.title_lift_banned_user);
                customDialog.setTitleColor(R.color.colorPrimary);
                customDialog.setMessage(ResourceUtils.getString(R.string.confirm_tips_lift_banned_user));
                customDialog.setCancel(ResourceUtils.getString(R.string.cancel), customDialog -> customDialog.dismiss());
                customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), customDialog -> removeBannedUser(liftPosition));
                customDialog.setBtn_color_cancel(R.color.colorPrimaryTextDark);
                customDialog.setBtn_color_confirm(R.color.colorPrimary);
            }
            customDialog.show();
        });

        // The list holds two item types: BannedUser rows and, at the end, one Integer that the
        // count binder renders.
        mAdapter.register(BannedUser.class, bannedUserViewBinder);
        mAdapter.register(Integer.class, new BannedUserCountViewBinder());
    }

    private void removeBannedUser(int position) {
        // position indexes mItems and must point at a BannedUser row, not the trailing count. The
        // dialog is dismissed after every outcome.
        Api.removeBannedUser(((BannedUser) mItems.get(position)).getId(), new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean isSucceed) {
                if (isSucceed) {
                    mItems.remove(position);
                    mAdapter.notifyItemRemoved(position);

                    // At least one user plus the count item remain, so the count is lowered by
                    // one. For example, a total of 25 becomes 24 after removing one user.
                    if (mItems.size() > 1) {
                        mItems.set(mItems.size() - 1, (Integer) mItems.get(mItems.size() - 1) - 1);
                        mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                    } else {
                        mItems.clear();
                        mAdapter.notifyDataSetChanged();
                        // The message depends on whether a search word is set, matching
                        // refreshState.
                        mStateLayout.showEmpty(null, TextUtils.isEmpty(word) ? "您还没有禁言用户哦~" : "未搜索到用户~",
                                R.id.toolbar, R.id.layout_search);
                    }
                    ToastUtils.showCenter(R.string.banned_remove_success);
                } else {
                    ToastUtils.showCenter(R.string.banned_remove_fail);
                }
                if (customDialog != null && customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.showCenter(R.string.banned_remove_fail);
                if (customDialog != null && customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.banned_remove_fail);
                if (customDialog != null && customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load shows the loading state, passing the toolbar and search bar ids, and then
        // requests page 1.
        mStateLayout.showLoading(R.id.toolbar, R.id.layout_search);
        requestData();
    }

    private void requestData() {
        final int seq = ++requestSeq;
        Api.requestBannedUsers(page, pageSize, word, new RequestCallback<BannedUserResponse>() {
            @Override
            public void onSucceed(BannedUserResponse response) {
                // Example: searching one word and then another at once gives seq 1 and seq 2. If
                // the response for seq 1 arrives later, it is dropped here and leaves the list
                // alone.
                if (seq != requestSeq) {
                    return;
                }
                if (page == 1) {
                    mItems.clear();
                }

                int size = 0;
                if (!Utils.isEmpty(response.getList())) {
                    size = response.getList().size();
                    // later pages go in front of the count item, which stays last
                    mItems.addAll(page == 1 || mItems.isEmpty() ? mItems.size() : mItems.size() - 1, response.getList());
                    if (page == 1) {
                        // The total is added only with the first page. Later pages leave it as the
                        // last item.
                        mItems.add(response.getTotal());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Example: after 10 more rows the size is 21, so the inserted range starts
                        // at 21 - 1 - 10 = 10.
                        mAdapter.notifyItemRangeInserted(mItems.size() - 1 - response.getList().size(), response.getList().size());
                    }
                    // page advances only when rows arrive, so an empty later page keeps the same
                    // page number.
                    page++;
                } else {
                    // An empty first page still notifies, so that rows cleared above disappear
                    // before refreshState shows the empty view.
                    if (page == 1)
                        mAdapter.notifyDataSetChanged();
                }
                refreshState(size);
            }

            @Override
            public void onFailed(int code, String message) {
                if (seq != requestSeq) {
                    return;
                }
                refreshState(0);
            }

            @Override
            public void onError() {
                if (seq != requestSeq) {
                    return;
                }
                refreshState(0);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @OnClick(R.id.iv_clear)
    public void onViewClicked() {
        editSearch.setText("");
    }

    /**
     * Shows content when mItems has entries and the empty view when it has none, skipping the
     * switch when the state layout already reports the matching state. The header or footer then
     * finishes as successful only if this response brought rows.
     */
    protected void refreshState(int size) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, TextUtils.isEmpty(word) ? "您还没有禁言用户哦~" : "未搜索到用户~",
                    R.id.toolbar, R.id.layout_search);
        }

        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }
        // Example with pageSize 10: a page of 7 rows marks no more data. A full page of 10 keeps
        // load-more enabled, and a following empty page then stops it.
        mRefreshLayout.setNoMoreData(size < pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banned_user;
    }
}
