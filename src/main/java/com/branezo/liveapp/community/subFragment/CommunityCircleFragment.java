/*
 * Loads every category with its circles in one call to Api.requestCommunityAllList and keeps two
 * item lists. mCateItems feeds the left list, and showCircles refills mCircleItems from the chosen
 * category. The mode and the preselected circle id come from the arguments set by getInstance;
 * onCreate reads them before initViews passes them to CircleItemViewBinder. Loading starts in
 * onLazyLoad, onSecondResume may fetch again, and follow() updates a single row in place once the
 * server agrees.
 */
package com.branezo.liveapp.community.subFragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.community.entity.Circle;
import com.branezo.liveapp.community.entity.CommunityAllRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.SelectCircleActivity;
import com.branezo.liveapp.community.viewbinder.CircleCateItemViewBinder;
import com.branezo.liveapp.community.viewbinder.CircleItemViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.youqiu.statelayout.StateLayout;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * All circles: categories on the left, the circles of the selected category on the right. In
 * CircleItemViewBinder.MODE_SELECT a tap hands the circle back to SelectCircleActivity; in
 * MODE_ATTENTION a tap opens the circle and each row has a follow button.
 */
public class CommunityCircleFragment extends BaseFragment {
    private static final String BUNDLE_MODE = "BUNDLE_MODE";
    private static final String BUNDLE_CIRCLE_ID = "BUNDLE_CIRCLE_ID";

    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.state_layout_circle)
    StateLayout mStateLayout;

    /**
     * Default used when the fragment has no arguments.
     */
    private int mode = CircleItemViewBinder.MODE_ATTENTION;
    /**
     * -1 means no circle is preselected.
     */
    private int circleId = -1;

    private final Items mCateItems = new Items();
    private final Items mCircleItems = new Items();
    private MultiTypeAdapter mCateAdapter;
    private MultiTypeAdapter mCircleAdapter;
    private CircleCateItemViewBinder mCateViewBinder;

    /**
     * @param mode     CircleItemViewBinder.MODE_ATTENTION or MODE_SELECT
     * @param circleId the circle shown checked in MODE_SELECT
     */
    public static CommunityCircleFragment getInstance(int mode, int circleId) {
        CommunityCircleFragment fragment = new CommunityCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_MODE, mode);
        bundle.putInt(BUNDLE_CIRCLE_ID, circleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The same defaults apply when a key is missing from the arguments.
            mode = getArguments().getInt(BUNDLE_MODE, CircleItemViewBinder.MODE_ATTENTION);
            circleId = getArguments().getInt(BUNDLE_CIRCLE_ID, -1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_circle;
    }

    @Override
    protected void initViews() {
        rvCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mCateAdapter = new MultiTypeAdapter();
        mCateViewBinder = new CircleCateItemViewBinder();
        // Picking a category replaces the right list with that category's circles.
        mCateViewBinder.setOnCateSelectListener((position, data) -> showCircles(data));
        mCateAdapter.register(CommunityAllRes.DataBean.class, mCateViewBinder);
        mCateAdapter.setItems(mCateItems);
        rvCategory.setAdapter(mCateAdapter);

        rvCircle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // No change animation, so a follow or check-mark payload does not flash the row.
        rvCircle.setItemAnimator(null);
        mCircleAdapter = new MultiTypeAdapter();
        // mode and circleId are handed to the binder once, here.
        CircleItemViewBinder circleItemViewBinder = new CircleItemViewBinder(mode, circleId);
        circleItemViewBinder.setOnClickListener(new CircleItemViewBinder.OnClickListener() {
            @Override
            public void onClickListener(int position, Circle circle) {
                onClickCircle(circle);
            }

            @Override
            public void onAttentionListener(int position, Circle circle) {
                follow(position, circle);
            }
        });
        mCircleAdapter.register(Circle.class, circleItemViewBinder);
        mCircleAdapter.setItems(mCircleItems);
        rvCircle.setAdapter(mCircleAdapter);
    }

    @Override
    protected void onLazyLoad() {
        // Only the first fetch shows the loading state; refetches from onSecondResume keep the
        // current content on screen.
        mStateLayout.showLoading();
        requestData();
    }

    /**
     * In the follow mode the list is fetched again, so follows made elsewhere show here.
     */
    @Override
    protected void onSecondResume() {
        // In MODE_SELECT the list is fetched only while it is still empty, for example after a
        // failed first load.
        if (mCateItems.isEmpty() || mode == CircleItemViewBinder.MODE_ATTENTION) {
            requestData();
        }
    }

    private void requestData() {
        Api.requestCommunityAllList(new RequestCallback<CommunityAllRes>() {
            @Override
            public void onSucceed(CommunityAllRes res) {
                if (isViewDestroyed) return;
                List<CommunityAllRes.DataBean> data = res == null ? null : res.getData();
                // Categories are replaced on each reply, so repeated fetches do not duplicate
                // rows.
                mCateItems.clear();
                if (data == null || data.isEmpty()) {
                    // An empty reply clears both sides before the empty state is shown.
                    mCircleItems.clear();
                    mCateAdapter.notifyDataSetChanged();
                    mCircleAdapter.notifyDataSetChanged();
                    mStateLayout.showEmpty();
                    return;
                }
                mCateItems.addAll(data);
                mCateAdapter.notifyDataSetChanged();
                // The category binder starts with its second row selected; with a single category
                // the first one is shown.
                int index = mCateViewBinder.getSelectedIndex();
                // A stale index is clamped: selected index 3 with only 2 categories now falls back
                // to 0.
                if (index < 0 || index >= data.size()) {
                    index = 0;
                }
                // The right list follows the selected category, and its scroll resets to the top.
                showCircles(data.get(index));
                mStateLayout.showContent();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                showError(msg);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                showError(null);
            }
        });
    }

    private void showError(String msg) {
        // Keeps what is already shown; only an empty screen turns into the retry state.
        if (!mCateItems.isEmpty()) {
            return;
        }
        // Shows the server message, or the no-network string when the message is empty; the button
        // reloads with the loading state.
        mStateLayout.showError(0, TextUtils.isEmpty(msg) ? ResourceUtils.getString(R.string.no_net) : msg, "重新加载", v -> {
            mStateLayout.showLoading();
            requestData();
        });
    }

    private void showCircles(CommunityAllRes.DataBean data) {
        mCircleItems.clear();
        // A null category or a null list leaves the right side empty.
        if (data != null && data.getList() != null) {
            mCircleItems.addAll(data.getList());
        }
        mCircleAdapter.notifyDataSetChanged();
        rvCircle.scrollToPosition(0);
    }

    private void onClickCircle(Circle circle) {
        if (mode == CircleItemViewBinder.MODE_SELECT) {
            // The pick can be returned only when the host is SelectCircleActivity; with any other
            // host the tap does nothing in this mode.
            if (getActivity() instanceof SelectCircleActivity) {
                ((SelectCircleActivity) getActivity()).setSelectResult(circle);
            }
        } else {
            CircleMainActivity.startActivity(getContext(), circle);
        }
    }

    /**
     * Sends the wanted state (1 follow, 0 unfollow). The row changes only when the server confirms.
     */
    private void follow(int position, Circle circle) {
        // A user who is not logged in is sent to login and no request is made.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(getContext());
            return;
        }
        // getFollow 1 means followed, and the request asks for the opposite: 0 to unfollow, 1 to
        // follow.
        final boolean followed = circle.getFollow() == 1;
        Api.requestCommunityFollow(circle.getId(), followed ? 0 : 1, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue res) {
                if (isViewDestroyed) return;
                // isData true means the server applied the change; otherwise the row stays as it
                // was and only a server message, if any, is shown.
                if (res != null && res.isData()) {
                    circle.setFollow(followed ? 0 : 1);
                    // The fan count moves by one in the same direction and never drops below 0, so
                    // unfollowing at 0 fans stays at 0.
                    circle.setFans(Math.max(0, circle.getFans() + (followed ? -1 : 1)));
                    // Payload 2 rebinds only the follow button.
                    mCircleAdapter.notifyItemChanged(position, 2);
                } else if (res != null && !TextUtils.isEmpty(res.getMessage())) {
                    ToastUtils.showCenter(res.getMessage());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                // The fallback text depends on whether the user was following or unfollowing.
                ToastUtils.showCenter(!TextUtils.isEmpty(msg) ? msg : (followed ? "取消关注失败，请稍后重试！" : "关注失败，请稍后重试！"));
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(followed ? "取消关注失败，请稍后重试！" : "关注失败，请稍后重试！");
            }
        });
    }
}
