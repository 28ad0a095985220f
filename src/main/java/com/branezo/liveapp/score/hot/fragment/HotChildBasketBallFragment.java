/*
 * Loads and shows the matches of one hot competition through Api.requestHotChildList, or every hot
 * match when isHot is set. round, roundList and matchs are shared state. Each answer refills both
 * lists, may replace round with the server's current round, and decides whether the round bar
 * shows. Picking a round in the popup changes round and reloads. A refresh icon spins during each
 * request and also reloads when tapped.
 */
package com.branezo.liveapp.score.hot.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.dialog.HopSelectPopup;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.activity.MyAttentionActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.hot.adapter.HotMatchViewBinder;
import com.branezo.liveapp.score.hot.entity.HotCompRes;
import com.branezo.liveapp.score.hot.entity.HotRound;
import com.branezo.liveapp.score.hot.entity.HotTitleRes;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门: the matches of one hot competition of any sport (basketball ones, and the "全部" page
 * with every hot match, isHot). A competition with rounds shows the current round above the list;
 * tapping it offers the other rounds.
 */
public class HotChildBasketBallFragment extends BaseRecyclerViewFragment implements HotMatchViewBinder.OnViewBinderInterface {

    private static final String KEY_IS_HOT = "KEY_IS_HOT";
    private static final String KEY_BEAN = "KEY_BEAN";

    /**
     * Views of fr_hot_child; initViews and setData dereference them, so they must be set before
     * initViews runs.
     */
    LinearLayout layout_round;
    TextView curRound;
    View bg_dialog;
    ImageView imgRefresh;

    /**
     * true: every hot match ("全部"), without competition or rounds.
     */
    private boolean isHot;
    /**
     * Passed unchanged to every request; stays null when the fragment has no arguments.
     */
    private HotTitleRes.DataBean bean;
    /**
     * The round shown; 0 asks the server for the current one.
     */
    private int round;
    /**
     * Cleared and refilled on each answer. While it is empty, the round bar stays hidden and
     * tapping it does nothing.
     */
    private final List<HotRound> roundList = new ArrayList<>();
    private final List<Imdl> matchs = new ArrayList<>();
    /**
     * Kept in a field so that the popup's item callback can dismiss it.
     */
    private HopSelectPopup roundPopup;

    public static Fragment getInstance(boolean isHot, HotTitleRes.DataBean bean) {
        HotChildBasketBallFragment fragment = new HotChildBasketBallFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_HOT, isHot);
        // putSerializable requires HotTitleRes.DataBean to stay Serializable.
        bundle.putSerializable(KEY_BEAN, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isHot = getArguments().getBoolean(KEY_IS_HOT);
            bean = (HotTitleRes.DataBean) getArguments().getSerializable(KEY_BEAN);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_hot_child;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRefreshLayout.setEnableLoadMore(false);
        mAdapter.register(Imdl.class, new HotMatchViewBinder(this));
        mAdapter.setItems(matchs);
        // The round bar and the dim layer start hidden; setData and the popup decide when each one
        // shows.
        layout_round.setVisibility(View.GONE);
        bg_dialog.setVisibility(View.GONE);
        // Reloads without the loading state, so the current rows stay visible while the icon
        // spins.
        imgRefresh.setOnClickListener(v -> getData());
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        // The first visible load covers the page with the loading state; onSecondResume reloads
        // quietly.
        getData();
    }

    @Override
    protected void onSecondResume() {
        getData();
    }

    @Override
    protected void refresh() {
        getData();
        // Closes the pull indicator at once; the answer reaches setData later.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected void loadMore() {
        mRefreshLayout.finishLoadMore(true);
    }

    private void getData() {
        // Each call restarts the spin, and every callback stops it unless the view is already
        // gone.
        startRefreshAnim();
        // round is 0 until an answer supplies one, so the first request asks the server for its
        // current round.
        Api.requestHotChildList(isHot, round, bean, new RequestCallback<HotCompRes>() {
            @Override
            public void onSucceed(HotCompRes res) {
                if (isViewDestroyed) return;
                stopRefreshAnim();
                setData(res);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                stopRefreshAnim();
                showError();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                stopRefreshAnim();
                showError();
            }
        });
    }

    private void showError() {
        // An error replaces the page only when no rows are shown. Otherwise the last rows stay and
        // the failure passes silently.
        if (matchs.isEmpty()) {
            mStateLayout.showError(v -> {
                mStateLayout.showLoading();
                getData();
            });
        }
    }

    private void setData(HotCompRes res) {
        // Both lists are cleared before the reply is checked, so a null reply ends in the empty
        // state.
        matchs.clear();
        roundList.clear();
        if (res != null && res.getData() != null) {
            if (res.getData().getList() != null) {
                matchs.addAll(res.getData().getList());
            }
            if (res.getData().getRoundList() != null) {
                roundList.addAll(res.getData().getRoundList());
            }
            // A curRound of 0 keeps the round already held. Example: the first request sends 0 and
            // the reply says 12, so round becomes 12 and later refreshes ask for 12.
            if (res.getData().getCurRound() != 0) {
                round = res.getData().getCurRound();
            }
        }
        mAdapter.notifyDataSetChanged();

        // Rounds exist only for a single competition.
        if (!isHot && !roundList.isEmpty() && round != 0) {
            curRound.setText(FormatUtils.getRound(round));
            layout_round.setVisibility(View.VISIBLE);
        } else {
            layout_round.setVisibility(View.GONE);
        }

        if (matchs.isEmpty()) {
            mStateLayout.showEmpty();
        } else {
            mStateLayout.showContent();
        }
    }

    private void startRefreshAnim() {
        // Turns the icon a full 360 degrees about its centre every 800 ms, at constant speed,
        // repeating until clearAnimation.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        imgRefresh.startAnimation(rotate);
    }

    private void stopRefreshAnim() {
        imgRefresh.clearAnimation();
    }

    /**
     * The round bar: the other rounds of the competition in a popup under it, the list dimmed
     * meanwhile.
     */
    public void onViewClicked(View view) {
        // Nothing can be picked before rounds arrive, and the popup needs a context.
        if (roundList.isEmpty() || getContext() == null) {
            return;
        }
        roundPopup = new HopSelectPopup(getContext(), roundList, ResourceUtils.dp2px(247), new HopSelectPopup.OnItemClickListener() {
            @Override
            public void onItem(int index) {
                // The value the popup reports becomes both the bar label and the round of the next
                // request.
                round = index;
                curRound.setText(FormatUtils.getRound(round));
                // The loading state covers the old round's rows until the answer arrives.
                mStateLayout.showLoading();
                getData();
                if (roundPopup != null) {
                    roundPopup.dismiss();
                }
            }

            @Override
            public void onCancel() {
                // The dim layer follows the popup: it shows once the popup is on screen and hides
                // when the popup is cancelled.
                bg_dialog.setVisibility(View.GONE);
            }

            @Override
            public void onShowSuccess() {
                bg_dialog.setVisibility(View.VISIBLE);
            }
        });
        roundPopup.showAsDropDown(layout_round);
    }

    /**
     * The floating button: the user's follows, after logging in when needed.
     */
    public void onViewClicked() {
        // Logged-in users go straight to their follows; everyone else goes to the login screen.
        if (LoginService.isAutoLogin()) {
            MyAttentionActivity.enter(getActivity());
        } else {
            LoginActivity.enterLogin(getActivity());
        }
    }

    @Override
    public void onItemClick(Imdl item) {
        // sportId 1 opens the detail as football (1). Any other value passes 2, the basketball id
        // of HotTitleRes.DataBean.
        if (getActivity() != null)
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), item.getId(), item.getSportId() == 1 ? 1 : 2, null);
    }
}
