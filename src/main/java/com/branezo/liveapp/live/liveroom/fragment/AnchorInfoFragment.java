/*
 * Shows a live room's anchor tab: the anchor's card and notice come from the values passed to
 * setAnchorInfo, and a list of the anchor's matches is fetched by anchor user id. initViews sets
 * up the adapter and draws the card while the match list may still be empty. onLazyLoad and then
 * onSecondResume request the matches, and each successful answer replaces items and redraws. Row
 * clicks go to reserveMatch, which sends the opposite of the row's reservation state and flips it
 * locally on success. Each network callback returns early when isViewDestroyed is set, before
 * touching views or items.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.AnchorReserveMatch;
import com.branezo.liveapp.live.entity.AnchorReserveMatchResponse;
import com.branezo.liveapp.live.viewbinder.MatchOfAnchorItemViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Live room - 主播 tab: the anchor's card (avatar, name, room number, fans and popularity), the
 * room notice, and the matches the anchor has scheduled, each of which can be reserved.
 */
public class AnchorInfoFragment extends BaseFragment {

    @BindView(R.id.iv_anchor_head)
    ImageView ivAnchorHead;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_popularity)
    TextView tvPopularity;
    @BindView(R.id.tv_anchor_notice)
    TextView tvAnchorNotice;
    @BindView(R.id.recycler_view_anchor_match)
    RecyclerView recyclerViewAnchorMatch;
    @BindView(R.id.tv_no_match)
    TextView tvNoMatch;

    /**
     * Set by the room before the fragment is attached; a fragment without it shows an empty card
     * and requests nothing.
     */
    private Anchor anchor;
    private String notice;

    /**
     * Shared with the adapter by reference, so clearing or filling it and then notifying is what
     * changes the visible list.
     */
    private final Items items = new Items();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();

    /**
     * Must be called before initViews for the card to show anything. A later call changes what
     * requestMatches asks for but does not redraw the card.
     */
    public void setAnchorInfo(Anchor anchor, String notice) {
        this.anchor = anchor;
        this.notice = notice;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_info;
    }

    @Override
    protected void initViews() {
        recyclerViewAnchorMatch.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Nested scrolling is off so the list moves with the surrounding page rather than
        // scrolling on its own.
        recyclerViewAnchorMatch.setNestedScrollingEnabled(false);
        MatchOfAnchorItemViewBinder binder = new MatchOfAnchorItemViewBinder();
        // The binder's click callback is routed to reserveMatch with a position and that row's
        // match.
        binder.setOnClickListener(this::reserveMatch);
        adapter.register(AnchorReserveMatch.class, binder);
        adapter.setItems(items);
        recyclerViewAnchorMatch.setAdapter(adapter);
        // On a fresh fragment items is still empty here, so showMatches shows the no-match text
        // until the first answer arrives.
        showAnchor();
        showMatches();
    }

    private void showAnchor() {
        if (anchor == null) {
            return;
        }
        ImageUtils.loadCircle(anchor.getHeadImg(), R.mipmap.icon_user_header, ivAnchorHead);
        tvAnchorName.setText(anchor.getNickName());
        // A null room number leaves only the label.
        tvRoomNum.setText("房间号：" + (anchor.getRoomNum() == null ? "" : anchor.getRoomNum()));
        // The fans count is formatted through a string resource that takes it as its single
        // argument.
        tvFansCount.setText(ResourceUtils.getString(R.string.args_attention_num, anchor.getFansCount()));
        // A null popularity is shown as 0.
        tvPopularity.setText("人气：" + (anchor.getFinalShowNum() == null ? "0" : anchor.getFinalShowNum()));
        // A null or empty notice falls back to a fixed text.
        tvAnchorNotice.setText(TextUtils.isEmpty(notice) ? "主播很懒，还没有发布公告哦～" : notice);
    }

    /**
     * Shows the list when there are matches and the empty text otherwise.
     */
    private void showMatches() {
        // Both views use the same test, so exactly one of the list and the empty text is visible.
        tvNoMatch.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerViewAnchorMatch.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onLazyLoad() {
        requestMatches();
    }

    @Override
    protected void onSecondResume() {
        // Reservations may have changed elsewhere (for example after logging in), so the list is
        // fetched again whenever the tab comes back.
        requestMatches();
    }

    private void requestMatches() {
        // Without an anchor, no request is sent and the list keeps whatever it showed.
        if (anchor == null) {
            return;
        }
        Api.requestAnchorMatch(anchor.getUserId(), new RequestCallback<AnchorReserveMatchResponse>() {
            @Override
            public void onSucceed(AnchorReserveMatchResponse response) {
                // The answer may arrive after the view is gone; it is then dropped, and items is
                // left untouched too.
                if (isViewDestroyed) {
                    return;
                }
                // Cleared before adding, so a null answer or an empty list empties the tab instead
                // of keeping the old matches.
                items.clear();
                if (response != null && !Utils.isEmpty(response.getList())) {
                    items.addAll(response.getList());
                }
                adapter.notifyDataSetChanged();
                showMatches();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                // On failure items is not changed, so earlier matches stay listed; only the
                // visibility is refreshed.
                showMatches();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                showMatches();
            }
        });
    }

    /**
     * Toggles the reservation of one match: isAttention 1 removes it, anything else adds it. Only
     * the reserve button of that row is redrawn on success.
     */
    private void reserveMatch(int position, AnchorReserveMatch match) {
        // A logged-out user is sent to the login screen, nothing is sent to the server, and the
        // row keeps its state.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(getActivity());
            ToastUtils.showCenter(R.string.toast_login_first);
            return;
        }
        // Captured once so that the request type, the toast and the new value all agree. For
        // example, isAttention 1 sends REMOVEATTENTION and sets 0 on success; 0 or any other value
        // sends ADDATTENTION and sets 1.
        final boolean reserved = match.getIsAttention() == 1;
        Api.matchAttentionOpe(match.getMatchId(), match.getMatchType(), reserved ? Api.REMOVEATTENTION : Api.ADDATTENTION,
                new RequestCallback<Boolean>() {
                    @Override
                    public void onSucceed(Boolean result) {
                        if (isViewDestroyed) {
                            return;
                        }
                        ToastUtils.showCenter(reserved ? "已取消预约" : "已预约");
                        // Changes the match object itself, the one that was handed to the click.
                        match.setIsAttention(reserved ? 0 : 1);
                        // indexOf returns -1 when this match is no longer in items, for example
                        // after a refresh replaced them while the request ran. In that case
                        // nothing is redrawn.
                        int index = items.indexOf(match);
                        if (index >= 0) {
                            // The clicked position is sent as the change payload, while the row
                            // that is redrawn is the current index. The two can differ if the list
                            // changed in between.
                            adapter.notifyItemChanged(index, position);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (isViewDestroyed) {
                            return;
                        }
                        // Failures leave isAttention as it was, so the row still shows the old
                        // state.
                        ToastUtils.showCenter(reserved ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) {
                            return;
                        }
                        ToastUtils.showCenter(reserved ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                    }
                });
    }
}
