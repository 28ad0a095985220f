/*
 * Shows one expert's profile screen. It reads an expert id and a ball type from the launching
 * Intent, fetches the details through Api.requestExpertInfo, and fills the header, attention
 * buttons, labels, description, recent-record block and plan list from the returned ExpertBean.
 * Every render method reads the shared expDetail, and the chosen recent and plan tabs are kept in
 * recentIndex and planIndex, so a reload for another ball type redraws the same tabs. Changing the
 * football/basketball radio group refetches everything with the new type. The follow buttons post
 * a follow or unfollow request and then flip both button copies. A scroll listener fades in a
 * compact header and pins a second copy of the plan tabs, and both tab strips are kept on the same
 * index.
 */
package com.branezo.liveapp.mine.expert.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.entity.ExpDetailRes;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.ExpertConst;
import com.branezo.liveapp.recommend.adapter.ExpertHitAdapter;
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.recommend.fragment.PlanRecycleViewFragment;
import com.branezo.liveapp.utils.BallTypeConst;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.ExpandTextView;
import com.branezo.liveapp.widget.RadiusBackgroundSpan;
import com.branezo.liveapp.widget.RoundCornerIndicator;
import com.youqiu.statelayout.StateRelativeLayout;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 专家详情页面主页面
 *
 */
public class ExpertDetailMainActivity extends BaseActivity {
    /**
     * 数据用 intent之间传递
     */
    private static final String EXTRA_EXPERT_ID = "extra_expert_id";
    /**
     * Key for the ball type extra; when it is missing, initData falls back to football.
     */
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * ButterKnife binds these view fields from activity_expert_detail. Several come in pairs, one
     * in the page body and one in the toolbar header (icon, name, attention button, plan
     * indicator), and the code updates both copies together.
     */
    @BindView(R.id.state_layout_expert_detail)
    StateRelativeLayout mStateLayout;
    @BindView(R.id.icon_expert)
    ImageView ivIcon;
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.tv_expert_recommend_score)
    TextView tvRecommendScore;
    @BindView(R.id.tv_expert_fans_count)
    TextView tvFanCount;
    @BindView(R.id.tv_labels)
    TextView tvLabels;
    @BindView(R.id.expanded_expert_desc)
    ExpandTextView tvDesc;
    @BindView(R.id.indicator_recently)
    MagicIndicator indicatorRecently;
    @BindView(R.id.tv_recent_standings)
    TextView tvRecentStandings;
    @BindView(R.id.tv_hint_rate)
    TextView tvHintRate;
    @BindView(R.id.tv_profit_rate)
    TextView tvProfitRate;
    @BindView(R.id.indicator_plan)
    MagicIndicator indicatorPlan;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.fl_attention_btn)
    FrameLayout flAttention;
    @BindView(R.id.fl_attention_btn_header)
    FrameLayout flAttentionHeader;
    @BindView(R.id.indicator_plan_header)
    MagicIndicator indicatorPlanHeader;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.ll_recent)
    LinearLayout llRecent;
    @BindView(R.id.radio_group_type)
    RadioGroup rgType;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_expert_icon_header)
    ImageView ivIconHeader;
    @BindView(R.id.tv_expert_name_header)
    TextView tvExpertNameHeader;
    @BindView(R.id.tv_attention_header)
    TextView tvAttentionHeader;
    /**
     * Header container whose visibility the scroll listener toggles according to where the in-page
     * plan tabs sit relative to the toolbar.
     */
    @BindView(R.id.fl_header_indicator)
    FrameLayout flIndicator;
    /**
     * 球类型 1足球 2篮球 默认足球
     */
    private int type = BallTypeConst.TYPE_FOOTBALL;
    /**
     * Last successfully loaded expert. It stays null until the first response with data arrives,
     * and every renderer and the follow click return early while it is null.
     */
    private ExpertBean expDetail;
    /**
     * Retry handler for the error state: it shows the loading view again and repeats the request
     * with the current expertId and type.
     */
    private View.OnClickListener errorListener = v -> {
        mStateLayout.showLoading(R.id.toolbar);
        requestData();
    };
    /**
     * 专家id
     */
    private int expertId;
    /**
     * Tab titles for the recent-record and plan strips. Each navigator reports two tabs and
     * indexes these arrays with 0 or 1, so each array needs at least two entries.
     */
    private String[] rTabs = ResourceUtils.getStringArray(R.array.recent_days_tab_expert);
    private String[] pTabs = ResourceUtils.getStringArray(R.array.plan_tab_expert);
    /**
     * Cleared while a follow request is in flight, so repeated taps send no second request; every
     * callback sets it back before checking isDestroyed.
     */
    private boolean clickAttentionEnable = true;
    /**
     * Selected recent tab (0 is the last seven, any other value the last fifteen) and selected
     * plan tab. They are kept across reloads so setExpertInfo redraws the tabs the user last
     * picked.
     */
    private int recentIndex = 0;
    private int planIndex = 0;
    //toolbar底部位置
    private int barBottom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_detail;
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
    protected void initData() {
        if (getIntent() != null) {
            // -1 marks a missing id.
            expertId = getIntent().getIntExtra(EXTRA_EXPERT_ID, -1);
            type = getIntent().getIntExtra(EXTRA_TYPE, BallTypeConst.TYPE_FOOTBALL);
        }
        // Without an id there is nothing to load, so the screen is closed.
        if (expertId == -1) {
            finish();
        }

        mStateLayout.showLoading(R.id.toolbar);
        // Football loads right away. For any other type the basketball radio button is checked
        // instead, which fires the listener set in initView; that listener sets type to basketball
        // and calls requestData, so the request is made once and the radio group matches the type.
        // This needs the listener to be registered already.
        if (type == BallTypeConst.TYPE_FOOTBALL) {
            requestData();
        } else {
            rgType.check(R.id.rb_basketball);
        }
    }

    /**
     * Fetches details for the current expertId and type. Every callback returns early once the
     * activity is destroyed, so no views are touched after teardown.
     */
    private void requestData() {
        Api.requestExpertInfo(expertId, type, new RequestCallback<ExpDetailRes>() {

            @Override
            public void onSucceed(ExpDetailRes response) {
                if (isDestroyed) {
                    return;
                }
                // The pinned header's visibility is captured before showContent, and if it was
                // gone it is hidden again afterwards, so a reload does not leave the pinned tabs
                // showing.
                boolean flag = flIndicator.getVisibility() == View.GONE;
                mStateLayout.showContent();
                if (flag) Utils.hideView(flIndicator);

                //隐藏头部专家信息
                Utils.hideView(ivIconHeader, tvExpertNameHeader, flAttentionHeader);

                // A reply without data keeps the previous expDetail and views as they were, with
                // the content view already shown.
                if (response == null || response.getData() == null) return;
                expDetail = response.getData();
                setExpertInfo();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                // Failure and error get the same toast and the same error state, whose retry
                // button runs errorListener.
                ToastUtils.showCenter(R.string.net_request_error);
                mStateLayout.showError(R.mipmap.empty_state_nodata,
                        ResourceUtils.getString(R.string.net_request_error),
                        ResourceUtils.getString(R.string.refresh_immediately),
                        errorListener);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.net_request_error);
                mStateLayout.showError(R.mipmap.empty_state_nodata,
                        ResourceUtils.getString(R.string.net_request_error),
                        ResourceUtils.getString(R.string.refresh_immediately),
                        errorListener);
            }
        });
    }

    /**
     * Renders everything from expDetail into both the body and header views, then redraws the
     * recent block and plan list for the remembered tab indices. requestData calls it after each
     * successful load, including after a ball type change.
     */
    private void setExpertInfo() {
        if (expDetail == null) return;
        ImageUtils.loadCircle(expDetail.getHeadImage(), R.mipmap.icon_user_header, ivIcon);
        //注意头部布局也用了这个头像，所以这个请求，一次会执行两次
        ImageUtils.loadCircle(expDetail.getHeadImage(), R.mipmap.icon_user_header, ivIconHeader);
        tvExpertName.setText(expDetail.getName());
        tvExpertNameHeader.setText(expDetail.getName());
        setAttentionState(expDetail.getFollow());
        tvFanCount.setText(ResourceUtils.getString(R.string.prefix_fans_count, expDetail.getFans()));
        String recommendStr = ResourceUtils.getString(R.string.prefix_recommend_score, expDetail.getRecNum());
        SpannableString ss = new SpannableString(recommendStr);
        String numStr = String.valueOf(expDetail.getRecNum());
        // The score number is colored at its first occurrence in the formatted text. Example: if
        // the format yields "Score 85" for recNum 85, numStr "85" is found at index 6 and the span
        // covers 6 to 8.
        int index = recommendStr.indexOf(numStr);
        ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.tv_color_recently_hit_rate)), index, index + numStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRecommendScore.setText(ss);

        // With no labels only the prefix is shown. Otherwise each name is appended after a space
        // and gets a rounded background span over just the name. Example: prefix length 3, label
        // "AB": after appending the length is 6, so start = 6 - 2 = 4 and the span covers 4 to 6,
        // leaving the space unstyled.
        if (Utils.isEmpty(expDetail.getLabels())) {
            tvLabels.setText(ResourceUtils.getString(R.string.prefix_labels_expert));
        } else {
            SpannableStringBuilder sb = new SpannableStringBuilder(ResourceUtils.getString(R.string.prefix_labels_expert));

            for (ExpertBean.LabelBean label : expDetail.getLabels()) {
                String name = label.getLabelName();
                sb.append(" ").append(name);
                int start = sb.length() - name.length();
                RadiusBackgroundSpan span = new RadiusBackgroundSpan(Color.parseColor("#DFA868"),
                        Color.parseColor("#DFA868"),
                        ResourceUtils.sp2px(12));
                sb.setSpan(span, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvLabels.setText(sb);
        }

        // A null or empty description becomes an empty string.
        tvDesc.setText(TextUtils.isEmpty(expDetail.getDescription()) ?
                "" : expDetail.getDescription());

        // Both are redone on each load because the record arrays and the plan fragment depend on
        // the current type.
        showRecentData(recentIndex);
        switchPlan(planIndex);
    }

    /**
     * Puts the body and header attention buttons into the same state. onClickAttention reads the
     * selected state of flAttention to choose between follow and unfollow, so both copies must
     * change together. The followed state drops the leading icon; any other value shows the add
     * icon.
     */
    private void setAttentionState(int follow) {
        if (follow == ExpertConst.TYPE_ATTENTION_HAVE) {//已关注
            flAttention.setSelected(true);
            tvAttention.setSelected(true);
            tvAttention.setText(R.string.added_attention);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            flAttentionHeader.setSelected(true);
            tvAttentionHeader.setSelected(true);
            tvAttentionHeader.setText(R.string.added_attention);
            tvAttentionHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            flAttention.setSelected(false);
            tvAttention.setSelected(false);
            tvAttention.setText(R.string.add_attention);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.icon_add_attention_expert),
                    null,
                    null,
                    null);

            flAttentionHeader.setSelected(false);
            tvAttentionHeader.setSelected(false);
            tvAttentionHeader.setText(R.string.add_attention);
            tvAttentionHeader.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.icon_add_attention_expert),
                    null,
                    null,
                    null);
        }
    }

    @OnClick({R.id.fl_attention_btn, R.id.fl_attention_btn_header})
    public void onClickAttention(View view) {
        // Ignored until details are loaded and while an earlier follow request is pending. A user
        // who is not logged in is sent to login instead.
        if (expDetail == null) return;
        if (!clickAttentionEnable) return;
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(ExpertDetailMainActivity.this);
            ToastUtils.showCenter(R.string.toast_login_first);
            return;
        }
        clickAttentionEnable = false;
        // Selected means already followed, so 0 asks to unfollow and 1 asks to follow.
        Api.followExpert(expDetail.getId(), flAttention.isSelected() ? 0 : 1, new RequestCallback<String>() {

            @Override
            public void onSucceed(String response) {
                clickAttentionEnable = true;
                if (isDestroyed) {
                    return;
                }
                // flAttention still shows the old state here, so each line inverts it. If it was
                // selected, the toast reports the unfollow, the model becomes not-followed and
                // both buttons switch to not-followed.
                ToastUtils.showCenter(flAttention.isSelected() ? "已取消关注" : "已关注");
                expDetail.setFollow(flAttention.isSelected() ? ExpertConst.TYPE_ATTENTION_NONE : ExpertConst.TYPE_ATTENTION_HAVE);
                setAttentionState(!flAttention.isSelected() ? ExpertConst.TYPE_ATTENTION_HAVE : ExpertConst.TYPE_ATTENTION_NONE);
            }

            @Override
            public void onFailed(int code, String message) {
                clickAttentionEnable = true;
                if (isDestroyed) {
                    return;
                }

                // A server message is shown when present. Otherwise the fallback text depends on
                // whether the user was unfollowing or following, read from the unchanged selected
                // state.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter(flAttention.isSelected() ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                }
            }

            @Override
            public void onError() {
                clickAttentionEnable = true;
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(flAttention.isSelected() ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
            }
        });
    }

    /**
     * Builds the two tab strips and sets placeholders. It also installs the scroll listener for
     * the fading header and pinned plan tabs, and the ball type listener that reloads data.
     */
    @Override
    protected void initView() {

        tvTitle.setText(R.string.title_expert_detail);

        //近7/15场战绩tab
        FragmentContainerHelper mRecentIndicatorHelper = new FragmentContainerHelper();
        // Recent-record tabs, with adjust mode spreading the two tabs across the width. A click
        // moves the indicator through the helper, remembers the index and redraws the record block
        // from the loaded expDetail without a new request.
        CommonNavigator mRecentTabNavigator = new CommonNavigator(ExpertDetailMainActivity.this);
        mRecentTabNavigator.setAdjustMode(true);
        mRecentTabNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                DiffSizeTextPagerTitleView tabTitle = new DiffSizeTextPagerTitleView(context);
                tabTitle.setText(rTabs[index]);
                tabTitle.setNormalColor(ResourceUtils.getColorById(R.color.text_gray));
                tabTitle.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
                tabTitle.setNormalFace(Typeface.DEFAULT);
                tabTitle.setSelectedFace(Typeface.DEFAULT_BOLD);
                tabTitle.setNormalSize(14);
                tabTitle.setSelectedSize(14);
                tabTitle.setOnClickListener(v -> {
                    mRecentIndicatorHelper.handlePageSelected(index);
                    recentIndex = index;
                    showRecentData(recentIndex);
                });

                return tabTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed 28dp by 6dp bar in the primary color, drawn 3dp higher than its default
                // position.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 28));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                indicator.setRoundRadius(UIUtil.dip2px(context, 100));
                indicator.setYOffset(-UIUtil.dip2px(context, 3));
                return indicator;
            }
        });

        indicatorRecently.setNavigator(mRecentTabNavigator);
        mRecentIndicatorHelper.attachMagicIndicator(indicatorRecently);

        // Placeholders until the first load fills these.
        tvRecentStandings.setText("--");
        tvHintRate.setText("--");
        tvProfitRate.setText("--");

        //plan tab
        FragmentContainerHelper mPlanIndicatorHelper1 = new FragmentContainerHelper();
        FragmentContainerHelper mPlanIndicatorHelper2 = new FragmentContainerHelper();

        // Each plan strip gets its own helper plus the other strip's helper, so a click in either
        // strip moves both indicators to the same index.
        setPlanIndicator(indicatorPlanHeader, mPlanIndicatorHelper1, mPlanIndicatorHelper2);
        setPlanIndicator(indicatorPlan, mPlanIndicatorHelper2, mPlanIndicatorHelper1);

        // The navigation bar height is used as the scroll distance over which the header fades in
        // fully.
        int navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);

        int planPaddingSize = ResourceUtils.dp2px(12);//plan指示器吸顶判定阈值

        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            int[] location = new int[2];
            indicatorPlan.getLocationInWindow(location);//获取在当前窗口内的绝对坐标

            // The toolbar bottom is read lazily on the first scroll, after layout, and read again
            // on each scroll while it is still 0.
            if (barBottom == 0) {
                barBottom = findViewById(R.id.toolbar).getBottom();
            }
            Log.w(TAG, "滚动,scrollY:" + scrollY + ";oldScrollY:" + oldScrollY + ";;;" + location[1] + ";;;" + barBottom);
            // Header fade uses alpha = scrollY / navigationBarHeight, capped at 1, and the title
            // fades the opposite way. Example: a bar of 120px and scrollY 60 give 0.5 to both;
            // scrollY 300 gives 1 to the header and 0 to the title. If the bar height is 0 the
            // float division yields infinity, which the cap turns into 1.
            if (scrollY > 0) {
                Utils.showView(ivIconHeader, tvExpertNameHeader, flAttentionHeader);
                float alpha = scrollY * 1.0F / navigationBarHeight;
                if (alpha > 1.0F) alpha = 1.0F;
                ivIconHeader.setAlpha(alpha);
                tvExpertNameHeader.setAlpha(alpha);
                flAttentionHeader.setAlpha(alpha);
                tvTitle.setAlpha(1 - alpha);
            } else {
                Utils.hideView(ivIconHeader, tvExpertNameHeader, flAttentionHeader);
                tvTitle.setAlpha(1.0F);
            }
            // Shows the pinned plan tabs when the in-page tabs are within 12dp below the toolbar
            // bottom or above it. Example: with barBottom 200 and planPaddingSize 36px, a top of
            // 236 shows them and 237 hides them.
            if (location[1] - barBottom <= planPaddingSize) {
                flIndicator.setVisibility(View.VISIBLE);
            } else {
                flIndicator.setVisibility(View.GONE);
            }
        });

        // Any checked id other than football means basketball. Each change reloads everything for
        // the new type, and on success the plan fragment is recreated with that type.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_football) {
                type = BallTypeConst.TYPE_FOOTBALL;
            } else {
                type = BallTypeConst.TYPE_BASKETBALL;
            }
            requestData();
        });
    }

    //方案tab，两个指示器联动
    private void setPlanIndicator(MagicIndicator indicator, FragmentContainerHelper mPlanIndicatorHelper, FragmentContainerHelper mBindIndicatorHelper) {
        // Builds one plan strip. The clicked index goes to both helpers, is stored in planIndex
        // and swaps the plan fragment at once.
        CommonNavigator mPlanTabNavigator = new CommonNavigator(ExpertDetailMainActivity.this);
        mPlanTabNavigator.setAdjustMode(true);
        mPlanTabNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(pTabs[index]);
                simplePagerTitleView.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimary));
                simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(view -> {
                    mPlanIndicatorHelper.handlePageSelected(index);
                    mBindIndicatorHelper.handlePageSelected(index);
                    planIndex = index;
                    switchPlan(planIndex);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A rounded 28dp-high indicator filled with a two-stop gradient shader running
                // from position 0 to 1.
                RoundCornerIndicator roundCornerIndicator = new RoundCornerIndicator(context);
                roundCornerIndicator.setLineHeight(ResourceUtils.dp2px(28));
                roundCornerIndicator.setRoundRadius(ResourceUtils.dp2px(4));
                roundCornerIndicator.setPaintShader(new int[]{Color.parseColor("#EECF94"), Color.parseColor("#DFA868")}, new float[]{0, 1.0f});
                roundCornerIndicator.setDrawBg(false);

                return roundCornerIndicator;
            }
        });

        indicator.setNavigator(mPlanTabNavigator);
        mPlanIndicatorHelper.attachMagicIndicator(indicator);
    }

    /**
     * Index 0 loads plan list 0 and any other index loads list 1, built for the current expertId
     * and type. Each call creates a new fragment that replaces the one in fl_content.
     */
    private void switchPlan(int index) {
        if (index == 0) {
            addFragment(PlanRecycleViewFragment.newInstance(expertId, type, 0));
        } else {
            addFragment(PlanRecycleViewFragment.newInstance(expertId, type, 1));
        }

    }

    /**
     * Fills the recent-record block for tab 0 (seven) or for any other index (fifteen).
     */
    private void showRecentData(int index) {
        if (expDetail == null) return;
        int childCount = llRecent.getChildCount();
        int[] records;
        if (index == 0) {//近7场
            // The standings text needs both total and hit to be nonzero, so an expert with games
            // but zero hits also shows "-".
            if (expDetail.getSevenDayTotal() != 0 && expDetail.getSevenDayHit() != 0) {
                tvRecentStandings.setText(ResourceUtils.getString(R.string.args_hit_rate,
                        expDetail.getSevenDayTotal(),
                        expDetail.getSevenDayHit()));
            } else {
                tvRecentStandings.setText("-");
            }

            if (TextUtils.isEmpty(expDetail.getSevenDayHitRate())) {
                tvHintRate.setText("-");
            } else {
                // Rates arrive as strings and get a percent sign: "66.7" becomes "66.7%".
                tvHintRate.setText(String.format("%s%%", expDetail.getSevenDayHitRate()));
            }

            if (TextUtils.isEmpty(expDetail.getSevenDayRepayRate())) {
                tvProfitRate.setText("-");
            } else {
                tvProfitRate.setText(String.format("%s%%", expDetail.getSevenDayRepayRate()));
            }
            records = expDetail.getSevenRecords();
        } else {//近15场
            if (expDetail.getFifteenDayTotal() != 0 && expDetail.getFifteenDayHit() != 0) {
                tvRecentStandings.setText(ResourceUtils.getString(R.string.args_hit_rate,
                        expDetail.getFifteenDayTotal(),
                        expDetail.getFifteenDayHit()));
            } else {
                tvRecentStandings.setText("-");
            }

            if (TextUtils.isEmpty(expDetail.getFifteenDayHitRate())) {
                tvHintRate.setText("-");
            } else {
                tvHintRate.setText(String.format("%s%%", expDetail.getFifteenDayHitRate()));
            }

            if (TextUtils.isEmpty(expDetail.getFifteenDayRepayRate())) {
                tvProfitRate.setText("-");
            } else {
                tvProfitRate.setText(String.format("%s%%", expDetail.getFifteenDayRepayRate()));
            }

            records = expDetail.getFifteenRecords();
        }
        Log.w(TAG, "有几个child:" + llRecent.getChildCount());
        // llRecent keeps its first three children and drops everything after them, so each call
        // replaces the previous record view instead of stacking another one. Example: with four
        // children left from the last call, the loop removes index 3, and one new view is then
        // added back to make four.
        if (childCount > 3) {
            for (int i = childCount - 1; i > 2; i--) {
                llRecent.removeViewAt(i);
            }
        }

        // Null or empty records show a centered no-data text; otherwise a horizontal list of the
        // record values is built with ExpertHitAdapter.
        if (records == null || records.length == 0) {
            TextView tv = new TextView(this);
            tv.setTextSize(13.0F);
            tv.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            tv.setText(R.string.no_data);
            tv.setPadding(0, ResourceUtils.dp2px(5), 0, ResourceUtils.dp2px(21));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            llRecent.addView(tv, params);
        } else {
            RecyclerView rv = new RecyclerView(this);
            rv.setPadding(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
            rv.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL,
                    false));
            rv.setAdapter(new ExpertHitAdapter(records, this));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, ResourceUtils.dp2px(20));
            llRecent.addView(rv, params);
        }
    }

    /**
     * @param context  上下文，用于跳转
     * @param expertId 专家id
     */
    public static void enter(Context context, int expertId) {
        // Defaults to football.
        enter(context, expertId, BallTypeConst.TYPE_FOOTBALL);
    }

    public static void enter(Context context, int expertId, int type) {
        Intent intent = new Intent(context, ExpertDetailMainActivity.class);
        intent.putExtra(EXTRA_EXPERT_ID, expertId);
        intent.putExtra(EXTRA_TYPE, type);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Swaps the content of fl_content for the given fragment; switchPlan calls it on every load
     * and on every plan tab click.
     */
    public void addFragment(Fragment contentFragment) {

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

        // replace() keeps at most one plan fragment in fl_content, and each switch creates a new
        // one. commitAllowingStateLoss() does not throw if it runs after the activity state has
        // been saved.
        transaction.replace(R.id.fl_content, contentFragment);
        transaction.commitAllowingStateLoss();
    }
}
