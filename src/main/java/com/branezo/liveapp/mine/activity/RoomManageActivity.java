/*
 * Shows the anchor's room attendants in a pull-to-refresh list that one request fills completely.
 * initData shows loading and requests; refresh repeats the request; each success replaces mItems,
 * and refreshState then ends the refresh and picks the empty or content state. A row's revoke
 * action records its position in revokePosition and opens a single shared dialog. Its confirm
 * calls removeRoomAttendant, whose callbacks remove the item and close the dialog. Callbacks that
 * touch the list return early once isDestroyed is set.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.adapter.RoomAttendantViewBinder;
import com.branezo.liveapp.mine.entity.RoomAttendant;
import com.branezo.liveapp.mine.entity.RoomAttendantResponse;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 房间管理 of an anchor: the entry to the banned users, and the list of room attendants, each of
 * whom can have the role revoked after a confirmation.
 */
public class RoomManageActivity extends BaseRecyclerViewActivity {
    /**
     * Built lazily on the first revoke and reused; its confirm lambda reads revokePosition when
     * clicked, so one dialog serves every row.
     */
    private CustomDialog revokeDialog;
    // position of the attendant the dialog is about to revoke
    private int revokePosition;

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, RoomManageActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_manage;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("房间管理");
        ignoreIds.add(R.id.layout_banned_user);
        findViewById(R.id.layout_banned_user).setOnClickListener(v -> BannedUserActivity.enter(this));

        // The whole list comes in one request, so there is nothing to load more.
        mRefreshLayout.setEnableLoadMore(false);

        RoomAttendantViewBinder binder = new RoomAttendantViewBinder();
        binder.setOnRevocationListener((roomAttendant, position) -> {
            // Stored before show because the dialog's confirm handler was created once and cannot
            // see this lambda's position argument.
            revokePosition = position;
            if (revokeDialog == null) {
                revokeDialog = new CustomDialog(RoomManageActivity.this);
                revokeDialog.setTitle("撤销房管");
                revokeDialog.setTitleColor(R.color.colorPrimary);
                revokeDialog.setMessage("确定撤销该用户的房管身份吗？");
                revokeDialog.setCancel(ResourceUtils.getString(R.string.cancel), dialog -> dialog.dismiss());
                // Confirm does not dismiss; the dialog stays up until the request answers, and
                // dismissDialog closes it in each callback except a success that arrives after
                // destruction.
                revokeDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog -> removeRoomAttendant(revokePosition));
                revokeDialog.setBtn_color_cancel(R.color.colorPrimaryTextDark);
                revokeDialog.setBtn_color_confirm(R.color.colorPrimary);
            }
            revokeDialog.show();
        });
        mAdapter.register(RoomAttendant.class, binder);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the first load shows the loading state; refresh goes straight to requestData, and
        // refreshState ends the pull indicator.
        showLoading();
        requestData();
    }

    @Override
    protected void refresh() {
        requestData();
    }

    @Override
    protected void loadMore() {
    }

    private void requestData() {
        // Each answer replaces the whole list rather than appending, matching the disabled
        // load-more.
        Api.requestRoomAttendants(new RequestCallback<RoomAttendantResponse>() {
            @Override
            public void onSucceed(RoomAttendantResponse response) {
                if (isDestroyed) {
                    return;
                }
                mItems.clear();
                // A null response or an empty list leaves mItems empty, so refreshState shows the
                // empty state.
                if (response != null && !Utils.isEmpty(response.getList())) {
                    mItems.addAll(response.getList());
                }
                mAdapter.notifyDataSetChanged();
                refreshState();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                refreshState();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                refreshState();
            }
        });
    }

    private void refreshState() {
        mRefreshLayout.finishRefresh();
        if (mItems.isEmpty()) {
            mStateLayout.showEmpty(null, "您还没有房管哦~", R.id.toolbar, R.id.layout_banned_user);
        } else {
            showContent();
        }
    }

    /**
     * position indexes mItems and must point at a RoomAttendant.
     */
    private void removeRoomAttendant(int position) {
        // The position comes from a tap made before confirm, so it may be out of range if a
        // refresh shrank the list in between.
        if (position < 0 || position >= mItems.size()) {
            return;
        }
        // The object, not the index, is kept for the callback, because indices can shift before
        // the server answers.
        final RoomAttendant attendant = (RoomAttendant) mItems.get(position);
        Api.removeRoomAttendant(attendant.getId(), new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean isSucceed) {
                if (isDestroyed) {
                    return;
                }
                // The Boolean may be null; only a true value counts as success.
                if (isSucceed != null && isSucceed) {
                    mItems.remove(attendant);
                    // The divider of the new last row must hide, so every row is rebound.
                    mAdapter.notifyDataSetChanged();
                    ToastUtils.showCenter("撤销成功");
                    // Only an emptied list needs refreshState to switch to the empty state;
                    // otherwise the rebound content stays.
                    if (mItems.isEmpty()) {
                        refreshState();
                    }
                } else {
                    ToastUtils.showCenter("撤销失败");
                }
                dismissDialog();
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.showCenter("撤销失败");
                dismissDialog();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("撤销失败");
                dismissDialog();
            }
        });
    }

    private void dismissDialog() {
        // The check makes repeated calls harmless when the dialog was never built or is already
        // closed.
        if (revokeDialog != null && revokeDialog.isShowing()) {
            revokeDialog.dismiss();
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }
}
