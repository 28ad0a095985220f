/*
 * Shows a paged list of anchors in a three-column grid and lets the user follow or unfollow an
 * anchor or open its live room. The first three items share one row and every later item fills a
 * whole row. requestData fetches one page at the current page number: refresh resets that number
 * to 1, load-more reuses it, and each successful non-empty response advances it. Results go into
 * the shared mItems list, and refreshState then updates the state layout and closes whichever
 * refresh or load-more gesture is running. Pulling the header scales the parallax image and fades
 * the toolbar, while scrolling the list fades the toolbar background in. Following requires a
 * login first, and a successful login refreshes the list.
 */
package com.branezo.liveapp.live.subactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.AfterThreeAnchorViewBinder;
import com.branezo.liveapp.live.viewbinder.TopThreeAnchorViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class AnchorListActivity extends BaseRecyclerViewActivity {
    /**
     * Payload passed to notifyItemChanged after a follow or unfollow succeeds, so the rebind of
     * that one item receives this value among its payloads.
     */
    public static final String REFRESH_ATTENTION_STATE = "refresh_attention_state";//主播关注
    /**
     * Request code for the login screen; onActivityResult matches it to refresh the list after a
     * successful login.
     */
    private static final int RQ_LOGIN = 8990;
    @BindView(R.id.parallax)
    ImageView parallax;
    /**
     * Running sum of every vertical scroll delta reported by the list, used as the scroll distance
     * for the toolbar background fade.
     */
    private int mScrollY = 0;
    /**
     * Masking keeps only the RGB bits, 0x7100FF, so an alpha byte can later be ORed into the top
     * eight bits.
     */
    private int color = Color.parseColor("#7100FF") & 0x00ffffff;
    /**
     * While true, pulling the header scales the parallax image; tapping the title flips it.
     */
    private boolean scaleStyle = true; //缩放风格的切换

    /**
     * A Context that is not an Activity has no task to launch into, so in that case the intent
     * gets FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AnchorListActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_list;
    }

    @Override
    protected void initImmersionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Requests whatever page number the last successful load left behind; only requestData
     * advances it.
     */
    @Override
    protected void loadMore() {
        requestData();
    }

    /**
     * Going back to page 1 and clearing the no-more-data flag, which a failed load-more may have
     * set, lets load-more work again after a refresh.
     */
    @Override
    protected void refresh() {
        Log.w(TAG, "refresh: super");
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // With three spans per row, positions 0, 1 and 2 each take one span and so share the first
        // row, while position 3 onward takes all three spans and sits alone in a row. This split
        // matches the class linker in initView.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position <= 2 ? 1 : 3;
            }
        });
        return manager;
    }

    @Override
    protected void initView() {
        super.initView();
        Toolbar toolBar = findViewById(R.id.toolbar);
        toolBar.setBackgroundColor(Color.TRANSPARENT);
        tvTitle.setText(R.string.title_anchor_list);
        // Tapping the title ends any running refresh and toggles between the scaling and moving
        // header styles, announced with a toast.
        tvTitle.setOnClickListener(view -> {
            mRefreshLayout.finishRefresh(true);
            scaleStyle = !scaleStyle;
            if (scaleStyle) {
                Toast.makeText(this, "缩放效果", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "向下移动效果", Toast.LENGTH_SHORT).show();
            }
        });
        tvTitle.setTextColor(Color.WHITE);
        ImageView ivBack = findViewById(R.id.iv_back);
        if (null != ivBack) {
            ivBack.setImageResource(R.drawable.login_back_white);
        }

        ((ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams()).topMargin = ImmersionBar.getActionBarHeight(this) + ImmersionBar.getStatusBarHeight(this);
        // Only onHeaderMoving acts here; the refresh callback just logs and the load-more callback
        // is empty.
        mRefreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.w(TAG, "refresh: self");
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                Log.w(TAG, "onHeaderMoving:percent:" + percent + ";" + "offset:" + offset + ";" + "headerHeight:" + headerHeight + ";" + "maxDragHeight:" + maxDragHeight);
                // Alpha falls linearly as the pull offset grows against the status-bar plus
                // action-bar height. With that height at 200 px and an offset of 50 px, alpha is 1
                // - 50/200 = 0.75; at offset 0 the toolbar is fully opaque.
                toolBar.setAlpha(1 - offset * 1.0f / (ImmersionBar.getStatusBarHeight(AnchorListActivity.this) + ImmersionBar.getActionBarHeight(AnchorListActivity.this)));
                if (scaleStyle) {
                    // Scale grows from 1 at no offset to 2 when the offset reaches maxDragHeight;
                    // an offset of half maxDragHeight gives 1.5 on both axes.
                    parallax.setScaleX(offset * 1.0f / maxDragHeight + 1);
                    parallax.setScaleY(offset * 1.0f / maxDragHeight + 1);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Scroll distance, 170 dp converted to pixels, over which the toolbar background goes
            // from transparent to opaque.
            private int threshold = ResourceUtils.dp2px(170);
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mScrollY += dy;
                Log.w(TAG, "onScrolled:scrollY:" + dy + ";" + "mScrollY:" + mScrollY);
                if (mScrollY <= threshold) {
                    // The alpha byte is mScrollY * 255 / threshold shifted into the top eight
                    // bits. With a threshold of 510 px and mScrollY at 255 px, alpha is 127 and
                    // the colour is 0x7F7100FF.
                    toolBar.setBackgroundColor(((mScrollY * 255 / threshold) << 24) | color);
                } else {
                    // Past the threshold the alpha byte is 0xFF, so the background stays fully
                    // opaque however far the list scrolls.
                    toolBar.setBackgroundColor(0xff000000 | color);
                }
            }
        });
        // Both binders send follow taps to attentionOpe with the anchor's user id, its adapter
        // position and its current follow type; item taps open the anchor's live room by room id.
        TopThreeAnchorViewBinder topThreeAnchorViewBinder = new TopThreeAnchorViewBinder();
        topThreeAnchorViewBinder.setOnClickListener(new TopThreeAnchorViewBinder.OnClickListener() {
            @Override
            public void onClickAttention(int position, Anchor anchor) {
                attentionOpe(anchor.getUserId(), position, anchor.getAttentionType());
            }

            @Override
            public void onClickItem(int position, Anchor anchor) {
                LiveRoomActivity.startActivity(AnchorListActivity.this, anchor.getRoomId());
            }
        });
        AfterThreeAnchorViewBinder afterThreeAnchorViewBinder = new AfterThreeAnchorViewBinder();
        afterThreeAnchorViewBinder.setOnClickListener(new AfterThreeAnchorViewBinder.OnClickListener() {
            @Override
            public void onClickAttention(int position, Anchor anchor) {
                attentionOpe(anchor.getUserId(), position, anchor.getAttentionType());
            }

            @Override
            public void onClickItem(int position, Anchor anchor) {
                LiveRoomActivity.startActivity(AnchorListActivity.this, anchor.getRoomId());
            }
        });
        // Positions 0 to 2 get the top-three binder and later positions the other binder. This is
        // the same split as the span lookup, so top-three items are exactly the ones laid out one
        // span wide.
        mAdapter.register(Anchor.class).to(topThreeAnchorViewBinder, afterThreeAnchorViewBinder).withClassLinker((position, anchor) -> {
            if (position <= 2) {
                return TopThreeAnchorViewBinder.class;
            } else {
                return AfterThreeAnchorViewBinder.class;
            }
        });
    }

    /**
     * 主播列表关注/取消关注的操作
     */
    private void attentionOpe(long userId, int position, int attentionType) {
        // Without an automatic login the action is dropped and the login screen opens under
        // RQ_LOGIN, so onActivityResult can refresh the list afterwards.
        if (!LoginService.isAutoLogin()) {
            startActivityForResult(new Intent(this, LoginActivity.class), RQ_LOGIN);
            ToastUtils.showCenter(R.string.toast_login_first);
            return;
        }
        // A follow type of 1 leads to an unfollow request, so it is confirmed in a dialog first.
        // Any other value follows right away without asking.
        if (attentionType == 1) {
            //先进行取关
            CustomDialog cd = new CustomDialog(this);
            cd.setTitle("");
            cd.setMessage(ResourceUtils.getString(R.string.tip_confirm_remove));
            cd.setBtn_color_cancel(R.color.colorPrimary);
            cd.setBtn_color_confirm(R.color.colorPrimaryTextDark);
            cd.setCancel("取消", Dialog::dismiss);
            cd.setConfirm("确认", dialog -> {
                dialog.dismiss();
                requestAttentionAction(userId, position, attentionType);
            });
            cd.show();
        } else {
            //直接关注
            requestAttentionAction(userId, position, attentionType);
        }
    }

    private void requestAttentionAction(long userId, int position, int attentionType) {
        // The loading state stays up while the follow request runs, and all three callbacks call
        // showContent to leave it.
        mStateLayout.showLoading(R.id.parallax, R.id.refresh_layout, R.id.toolbar);
        // Type 1 sends REMOVEATTENTION and any other type sends ADDATTENTION, matching the toast
        // and the state flip in onSucceed.
        Api.anchorAttentionOpe(userId,
                attentionType == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION,
                new RequestCallback<Boolean>() {
                    @Override
                    public void onSucceed(Boolean result) {
                        ToastUtils.showCenter(attentionType == 1 ? "已取消关注" : "已关注");
                        showContent();
                        ((Anchor) mItems.get(position))
                                .setAttentionType(attentionType == 1 ? 0 : 1);
                        // The stored type flips from 1 to 0, or from anything else to 1. Only that
                        // position is rebound, with the payload, instead of the whole list.
                        mAdapter.notifyItemChanged(position, REFRESH_ATTENTION_STATE);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        ToastUtils.showCenter(attentionType == 1
                                ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                        showContent();
                    }

                    @Override
                    public void onError() {
                        ToastUtils.showCenter(attentionType == 1
                                ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                        showContent();
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load shows the loading state and then requests page 1, since page starts at 1.
        mStateLayout.showLoading(R.id.parallax);
        requestData();
    }

    /**
     * Next page to request, starting at 1; refresh resets it and each successful non-empty page
     * increments it.
     */
    private int page = 1;
    private final int pageSize = 15;

    private void requestData() {
        // Only page and pageSize vary between calls; the other arguments are fixed at -1 or null.
        Api.requestAnchorList(-1, -1,
                -1, null, page, pageSize, null,
                new RequestCallback<AnchorListResponse>() {
                    @Override
                    public void onSucceed(AnchorListResponse response) {
                        // success stays false for a null response or an empty list, which leaves
                        // page unchanged and ends the gesture as failed.
                        boolean success = false;
                        if (null != response) {
                            if (!Utils.isEmpty(response.getList())) {
                                // Page 1 replaces the list, so items from an earlier load are
                                // cleared before the new ones are added.
                                if (page == 1) {
                                    mItems.clear();
                                }
                                if (page == 1) {
                                    // the second anchor is moved to the front of the first page
                                    if (response.getList().size() > 1) {
                                        // Swaps the first two anchors. A response [A, B, C]
                                        // becomes [B, A, C] by removing B at index 1 and inserting
                                        // it at index 0. A single-item list is left as is.
                                        Anchor mainItem = response.getList().remove(1);
                                        response.getList().add(0, mainItem);
                                    }
                                    mItems.addAll(response.getList());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mItems.addAll(response.getList());
                                    // The insert range starts at the old size: with 15 items held
                                    // and 15 received, mItems grows to 30 and positions 15 through
                                    // 29 are reported.
                                    mAdapter.notifyItemRangeInserted(mItems.size() - response.getList().size(), response.getList().size());
                                }
                                success = true;
                                page++;
                            }
                        }
                        refreshState(success);
                    }

                    @Override
                    public void onError() {
                        refreshState(false);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        refreshState(false);
                    }
                });
    }

    /**
     * The item count, not the request result, picks between content and empty views, so a failed
     * load-more over existing items still shows content.
     */
    private void refreshState(boolean success) {
        if (mItems.size() > 0) {
            if (mStateLayout.getCurrentState() != 1) {
                mStateLayout.showContent();
            }
        } else if (mItems.size() == 0) {
            if (mStateLayout.getCurrentState() != 2) {
                mStateLayout.showEmpty();
            }
        }
        // Only the gesture that is running gets finished. A failed or empty load-more also sets
        // no-more-data, which stops further load-more until refresh clears it.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
            mRefreshLayout.setNoMoreData(!success);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login, autoRefresh reloads the list from page 1.
        if (requestCode == RQ_LOGIN && resultCode == RESULT_OK) {
            mRefreshLayout.autoRefresh();
        }
    }
}
