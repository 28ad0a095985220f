/*
 * Shows the coin task screen: a collapsing header with the coin total, the count of consecutive
 * sign-in days and a horizontal row of sign-in cells, above a vertical list of task sections. Each
 * onResume switches to the loading look and sends two independent requests, one for the task
 * sections and one for the sign-in status. Both replies drive the same StateCoordinatorLayout, so
 * whichever arrives last sets the final state. Header colors follow the collapse state only while
 * content shows, because showContent attaches the offset listener and the loading and empty paths
 * remove it.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.subactivity.SearchActivity;
import com.branezo.liveapp.mine.adapter.SignInAdapter;
import com.branezo.liveapp.mine.adapter.TaskCategoryViewBinder;
import com.branezo.liveapp.mine.adapter.TaskItemViewBinder;
import com.branezo.liveapp.mine.entity.Category;
import com.branezo.liveapp.mine.entity.ContinuousSignIn;
import com.branezo.liveapp.mine.entity.ContinuousSignInResponse;
import com.branezo.liveapp.mine.entity.SignInResult;
import com.branezo.liveapp.mine.entity.TaskBean;
import com.branezo.liveapp.mine.entity.TaskList;
import com.branezo.liveapp.mine.entity.TaskListResponse;
import com.branezo.liveapp.mine.entity.TaskType;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.AppBarStateChangeListener;
import com.youqiu.statelayout.StateCoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Uses tvTitle, TAG and isDestroyed inherited from BaseActivity. Every network callback checks
 * isDestroyed first, so a reply that arrives after the screen is destroyed changes no views.
 */
public class TaskActivity extends BaseActivity {

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView_task)
    RecyclerView taskRecyclerView;
    @BindView(R.id.state_layout_task_activity)
    StateCoordinatorLayout mStateLayout;
    @BindView(R.id.ll_header_task_activity)
    LinearLayout llHeader;
    @BindView(R.id.tv_sign_in_day)
    TextView signDays;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.card_sign_in)
    CardView cardView;
    @BindView(R.id.seven_day_sign_in_view)
    RecyclerView signInView;
    @BindView(R.id.tv_awards_show)
    TextView tvAwardsShow;
    @BindView(R.id.tv_title_sign_in_rule)
    TextView tvSignInRuleTitle;
    @BindView(R.id.tv_desc_sign_in_rule)
    TextView tvSignInRule;

    /**
     * Renders mItems, a flat list that mixes Category headers with TaskBean rows. initView
     * registers both item classes with their binders before it attaches the adapter.
     */
    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    private Items mItems = new Items();
    /**
     * Backs the sign-in row. showSignInInfo clears and refills this same instance, which was
     * handed to SignInAdapter at construction, rather than assigning a new list.
     */
    private List<ContinuousSignIn> signInItems = new ArrayList<>();
    private SignInAdapter signInAdapter = new SignInAdapter(signInItems);
    /**
     * Total app bar scroll range in pixels, captured by the global layout listener in initView. A
     * value of 0 means it has not been measured yet and turns off the padding update in
     * onOffsetChanged.
     */
    private int maxScrollOffset = 0;


    /**
     * Restyles the toolbar, back icon and status bar as the header collapses. Only a fully
     * expanded bar gets the transparent background with white text and light status icons. The
     * collapsed and in-between states both use the white bar with dark text.
     */
    private AppBarLayout.BaseOnOffsetChangedListener offsetChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
                // 完全展开
                Log.w(TAG, "onStateChanged EXPANDED");
                ivBack.setImageResource(R.drawable.nav_icon_return_white);
                toolbar.setBackgroundColor(ResourceUtils.getColorById(R.color.transparent));
                tvTitle.setTextColor(ResourceUtils.getColorById(R.color.white));
                tvRight.setTextColor(ResourceUtils.getColorById(R.color.white));
                ImmersionBar.with(TaskActivity.this)
                        .statusBarColor(R.color.transparent)
                        .statusBarDarkFont(false)
                        .init();
            } else if (state == State.COLLAPSED) {
                Log.w(TAG, "onStateChanged COLLAPSED");
                // 完全折叠
                ivBack.setImageResource(R.drawable.nav_icon_return_black);
                toolbar.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
                tvTitle.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
                tvRight.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
                ImmersionBar.with(TaskActivity.this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init();
            } else {
                Log.w(TAG, "onStateChanged 中间状态");
                ivBack.setImageResource(R.drawable.nav_icon_return_black);
                toolbar.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
                tvTitle.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
                tvRight.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
                ImmersionBar.with(TaskActivity.this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init();
            }

            Log.w(TAG, "onStateChanged end");
        }

        @Override
        public void onOffsetChanged(int verticalOffset) {
            // Grows the list's top padding linearly, from 0 at full expansion to dp2px(60) at full
            // collapse. Example: with maxScrollOffset 300 and verticalOffset -150 the ratio is
            // 0.5, so if dp2px(60) returns 180 the padding becomes 90. The guard skips updates
            // until the scroll range is known.
            if (maxScrollOffset != 0) {
                int newPadding = (int) ((Math.abs(verticalOffset) * 1.0f / maxScrollOffset )* ResourceUtils.dp2px(60));
                taskRecyclerView.setPadding(0, newPadding, 0, 0);
            }
        }
    };

    /**
     * Retry action for the error view. It goes back to the loading look and sends both requests
     * again, the same sequence onResume runs.
     */
    private View.OnClickListener errorListener = v -> {
        showLoading();
        requestTaskList();
        requestSignTaskList();
    };

    /**
     * A context that is not an Activity has no task to launch into, so Android requires
     * FLAG_ACTIVITY_NEW_TASK in that case.
     */
    public static void enterTaskActivity(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    /**
     * Matches the fully expanded header, which onStateChanged and showContent also pair with light
     * status bar icons.
     */
    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns, it resets to the expanded header without animation and
        // reloads both lists. This way, progress made on screens opened from a task shows up here.
        appBarLayout.setExpanded(true, false);
        showLoading();
        requestTaskList();

        requestSignTaskList();
    }

    private void signIn() {
        // On success, the coin total, the day count and the sign-in row are updated from the
        // returned gold and sign count. The sign-in task row is then marked done locally, without
        // fetching either list again.
        Api.requestSignIn(new RequestCallback<SignInResult>() {
            @Override
            public void onSucceed(SignInResult signInResult) {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.sign_in_success);
                // clickSignIn reads this selected state later to refuse a second sign-in.
                tvSignIn.setSelected(true);
                tvSignIn.setText(R.string.signed_in);
                tvCoin.setText(String.valueOf(signInResult.getGold()));
                signDays.setText(String.valueOf(signInResult.getSignNum()));
                signInAdapter.setSignDays(signInResult.getSignNum());
                refreshSignInItem();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                // Prefers the server's message. A null or empty message falls back to the generic
                // failure text.
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(R.string.toast_sign_in_fail);
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_sign_in_fail);
            }
        });
    }

    private void requestSignTaskList() {
        Api.requestSignTaskList(new RequestCallback<ContinuousSignInResponse>() {
            @Override
            public void onSucceed(ContinuousSignInResponse signInResponse) {
                if (isDestroyed) {
                    return;
                }
                // Both requests drive the same state layout. An empty sign list here can replace
                // content the task request already showed, or be replaced by it, depending on
                // which reply comes last.
                if (!Utils.isEmpty(signInResponse.getSignList())) {
                    showContent();
                    showSignInInfo(signInResponse);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                showEmpty();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(message);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                // onError carries no code or message, so this shows the error view with its retry
                // listener instead of the empty view.
                mStateLayout.showError(null, null, null, errorListener);
            }
        });
    }

    private void requestTaskList() {
        Api.requestTaskList(new RequestCallback<TaskListResponse>() {
            @Override
            public void onSucceed(TaskListResponse taskListResponse) {
                if (isDestroyed) {
                    return;
                }
                Log.w(TAG, "onSuccess");
                if (!Utils.isEmpty(taskListResponse.getList())) {
                    Log.w(TAG, "onSuccess !isEmpty");
                    showContent();
                    // Rebuilds the flat list from scratch. Each section that has tasks adds a
                    // Category header followed by its TaskBean rows; a section with no tasks is
                    // skipped, header included. Example: sections A with 2 tasks, B with 0 and C
                    // with 1 give [A, task, task, C, task].
                    mItems.clear();
                    for (TaskList taskList : taskListResponse.getList()) {
                        if (!Utils.isEmpty(taskList.getTaskList())) {
                            mItems.add(new Category(taskList.getSectionName()));
                            mItems.addAll(taskList.getTaskList());
                        }
                    }

                    mAdapter.notifyDataSetChanged();
                } else {
                    Log.w(TAG, "onSuccess isEmpty");
                    showEmpty();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                Log.w(TAG, "onFailed");
                showEmpty();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(message);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                Log.w(TAG, "onError");
                mStateLayout.showError(null, null, null, errorListener);
            }
        });
    }

    /**
     * Finds the first TaskBean whose target equals TaskType.SIGN_IN, ignoring case, sets its state
     * to 1 and redraws only that row. Later matches are left alone, and nothing happens if the
     * task list has not loaded.
     */
    private void refreshSignInItem() {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof TaskBean) {
                TaskBean taskBean = ((TaskBean) mItems.get(i));
                if (TaskType.SIGN_IN.equalsIgnoreCase(taskBean.getTarget())) {
                    taskBean.setState(1);
                    mAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Copies the server's sign-in status into the header. getIsSign() equal to 1 selects tvSignIn;
     * any other value leaves it open for clickSignIn to request.
     */
    private void showSignInInfo(ContinuousSignInResponse signInResponse) {
        signInItems.clear();
        signInItems.addAll(signInResponse.getSignList());
        signInAdapter.setSignDays(signInResponse.getSignNum());
        tvCoin.setText(String.valueOf(signInResponse.getGold()));
        if (signInResponse.getIsSign() == 1) {
            tvSignIn.setSelected(true);
            tvSignIn.setText(R.string.signed_in);
        } else {
            tvSignIn.setSelected(false);
            tvSignIn.setText(R.string.click_sign_in);
        }
        signDays.setText(String.valueOf(signInResponse.getSignNum()));
    }

    @Override
    protected void initView() {
        toolbar.setBackgroundColor(ResourceUtils.getColorById(R.color.transparent));

        tvRight.setTextColor(ResourceUtils.getColorById(R.color.white));
        tvTitle.setTextColor(ResourceUtils.getColorById(R.color.white));

        tvRight.setText(R.string.detail_of_coin);
        tvTitle.setText(R.string.title_task_activity);

        ivBack.setImageResource(R.drawable.nav_icon_return_white);

        // The string resource must contain the keyword. Otherwise indexOf returns -1, and setSpan
        // rejects a negative start.
        String text = ResourceUtils.getString(R.string.seven_day_awards_show);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);
        String keyword = "翻倍奖励";
        int start = text.indexOf(keyword);
        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FB725B")), start, start + keyword.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAwardsShow.setText(spanBuilder);

        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                // The first layout pass stores the app bar scroll range, and a later pass unregisters
                // the listener. If the scroll range is still 0, the listener stays registered
                // and tries again on the next pass.
                if(maxScrollOffset == 0) {
                    maxScrollOffset = appBarLayout.getTotalScrollRange();
                } else {
                    appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        };
        appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        // Sets the header's top margin to the action bar height plus the status bar height, so the
        // header starts below the toolbar and status bar. The params object is changed in place
        // before the first layout pass.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llHeader.getLayoutParams();
        params.topMargin = ImmersionBar.getActionBarHeight(this) + ImmersionBar.getStatusBarHeight(this);
        initSignViews();
        taskRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        TaskCategoryViewBinder categoryViewBinder = new TaskCategoryViewBinder();
        mAdapter.register(Category.class, categoryViewBinder);
        TaskItemViewBinder itemViewBinder = new TaskItemViewBinder();
        // Routes a tapped task by its target. A null or empty target opens main page 1. Other
        // targets are first mapped to a local id, and the second switch turns that id into an
        // action.
        itemViewBinder.setOnClickTaskListener((coin, item) -> {
            if (TextUtils.isEmpty(item.getTarget())) {
                MainActivity.toPage(TaskActivity.this, 1);
                return;
            }
            String target = item.getTarget();
            int id;
            switch (target) {
                case TaskType.SIGN_IN:
                    id = 0;
                    break;
                // MAIN maps to 9. No case below handles 9, so it takes the default branch and
                // opens main page 9, the same page that unknown targets (id -1) open.
                case TaskType.MAIN:
                    id = 9;
                    break;
                case TaskType.ATTENTION:
                    id = 2;
                    break;
                case TaskType.MINE:
                    id = 3;
                    break;
                case TaskType.SEARCH:
                    id = 4;
                    break;
                case TaskType.MATCH:
                    id = 1;
                    break;
                case TaskType.MY_SUBSCRIBE:
                    id = 5;
                    break;
                case TaskType.FEEDBACK:
                    id = 6;
                    break;
                case TaskType.EDIT_INFO:
                    id = 7;
                    break;
                case TaskType.SETTINGS:
                    id = 8;
                    break;
                default:
                    id = -1;
                    break;
            }

            switch (id) {
                case 0:
                    // Runs the same login and already-signed checks as tapping the sign-in button.
                    clickSignIn();
                    break;
                // MATCH and ATTENTION targets both open main page 2.
                case 1:
                case 2:
                    MainActivity.toPage(TaskActivity.this, 2);
                    break;
                case 3:
                    startActivity(new Intent(TaskActivity.this, MineActivity.class));
                    break;
                case 4:
                    SearchActivity.startActivity(this);
                    break;
                case 5:
                    MySubscribeActivity.enter(this);
                    break;
                case 6:
                    startActivity(new Intent(this, SuggestionActivity.class));
                    break;
                case 7:
                    startActivity(new Intent(this, PersonInfoActivity.class));
                    break;
                case 8:
                    startActivity(new Intent(this, SettingMineActivity.class));
                    break;
                default:
                    MainActivity.toPage(TaskActivity.this, 9);
                    break;
            }
        });
        mAdapter.register(TaskBean.class, itemViewBinder);
        mAdapter.setItems(mItems);
        taskRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Horizontal row of daily sign-in cells. Its adapter reads signInItems.
     */
    private void initSignViews() {
        signInView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        signInView.setAdapter(signInAdapter);
    }

    /**
     * When LoginService.isAutoLogin() is false, it opens login and stops. Otherwise, the selected
     * state of tvSignIn, set by showSignInInfo or by a successful signIn, marks today as done and
     * blocks a repeat request.
     */
    @OnClick(R.id.tv_sign_in)
    public void clickSignIn() {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            ToastUtils.show(R.string.toast_login_first);
        } else {
            if (tvSignIn.isSelected()) {
                ToastUtils.showCenter(R.string.toast_signed_in);
            } else {
                signIn();
            }
        }
    }

    /**
     * Opens the coin detail screen from the right-hand toolbar text that initView labels.
     */
    @OnClick(R.id.tv_right)
    public void clickDetailCoin() {
        CoinDetailActivity.enterCoinDetailActivity(this);
    }

    /**
     * Loading look: an opaque white toolbar with dark text and dark status icons, and the toolbar
     * and app bar shown. The offset listener is removed so collapsing cannot restyle the bar until
     * showContent attaches it again.
     */
    private void showLoading() {
        toolbar.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        ivBack.setImageResource(R.drawable.nav_icon_return_black);
        tvTitle.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
        tvRight.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
        ImmersionBar.with(TaskActivity.this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        Utils.showView(toolbar, appBarLayout);
        Utils.hideView();
        appBarLayout.removeOnOffsetChangedListener(offsetChangeListener);
    }

    /**
     * Shows the empty view with the same opaque toolbar used while loading. It removes the offset
     * listener, so header collapse no longer restyles the bar.
     */
    private void showEmpty() {
        mStateLayout.showEmpty();
        toolbar.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        ivBack.setImageResource(R.drawable.nav_icon_return_black);
        tvTitle.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
        tvRight.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        Utils.showView(toolbar);
        appBarLayout.removeOnOffsetChangedListener(offsetChangeListener);
    }

    /**
     * Puts the state layout into its error view with errorListener as the retry action. It then
     * applies the same opaque toolbar, dark status icons and listener removal as showEmpty.
     */
    private void showError() {
        mStateLayout.showError(null, null, null, errorListener);
        toolbar.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        ivBack.setImageResource(R.drawable.nav_icon_return_black);
        tvTitle.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
        tvRight.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        Utils.showView(toolbar);
        appBarLayout.removeOnOffsetChangedListener(offsetChangeListener);
    }

    /**
     * Content state returns to the expanded-header look and attaches the offset listener, so
     * onStateChanged and onOffsetChanged run from here on. Both request callbacks call this
     * method.
     */
    private void showContent() {
        Log.w(TAG, "showContent start");
        mStateLayout.showContent();
        ivBack.setImageResource(R.drawable.nav_icon_return_white);
        toolbar.setBackgroundColor(ResourceUtils.getColorById(R.color.transparent));
        tvTitle.setTextColor(ResourceUtils.getColorById(R.color.white));
        tvRight.setTextColor(ResourceUtils.getColorById(R.color.white));
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
        appBarLayout.addOnOffsetChangedListener(offsetChangeListener);
        Log.w(TAG, "showContent end");
    }

    /**
     * A transparent status bar lets the expanded header show beneath it. onStateChanged paints it
     * white once the header leaves the expanded state.
     */
    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }
}
