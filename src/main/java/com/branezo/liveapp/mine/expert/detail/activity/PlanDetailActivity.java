/*
 * Shows the detail page of one expert's plan, loaded from the server by its id. The static
 * launcher requires a login and passes the id in the intent. initData checks the id, shows the
 * loading state and starts the request. A successful response switches the state layout to content
 * and calls setData, which fills the expert header, follow button, teams, score, hit icon and
 * reason, and builds the option cells at runtime. The follow button keeps its state in its
 * selected flag: setAttentionState writes it, and the click handler reads it to choose between
 * follow and unfollow.
 */
package com.branezo.liveapp.mine.expert.detail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.entity.RecommendDetailRes;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.ExpertConst;
import com.branezo.liveapp.mine.util.ProjectConst;
import com.branezo.liveapp.recommend.service.RecommendService;
import com.branezo.liveapp.utils.BallTypeConst;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.youqiu.statelayout.StateLinearLayout;

public class PlanDetailActivity extends BaseActivity {
    /**
     * Intent key that enter writes and initData reads; both must use this same constant for the id
     * to arrive.
     */
    private static final String EXTRA_PLAN_ID = "extra_plan_id";
    @BindView(R.id.state_layout_plan_detail)
    StateLinearLayout mStateLayout;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_push_time)
    TextView tvPushTime;
    @BindView(R.id.tv_plan_state)
    TextView tvPlanState;
    @BindView(R.id.tv_watch_count)
    TextView tvWatchCount;
    @BindView(R.id.iv_icon_expert)
    ImageView ivIcon;
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.tv_hit_rate)
    TextView tvHitRate;
    @BindView(R.id.tv_consecutive_red)
    TextView tvConsecutiveRed;
    @BindView(R.id.fl_attention_btn)
    FrameLayout flAttention;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_play_method)
    TextView tvPlayMethod;
    @BindView(R.id.tv_league)
    TextView tvLeague;
    @BindView(R.id.tv_match_time)
    TextView tvMatchTime;
    @BindView(R.id.tv_vs)
    TextView tvVs;
    @BindView(R.id.iv_logo_left)
    ImageView ivLeftLogo;
    @BindView(R.id.iv_logo_right)
    ImageView ivRightLogo;
    @BindView(R.id.tv_left_team)
    TextView tvLeftTeam;
    @BindView(R.id.tv_right_team)
    TextView tvRightTeam;
    @BindView(R.id.iv_hit_result)
    ImageView ivHitResult;
    /**
     * Starts empty in code; setData adds either two or three option cells to it at runtime.
     */
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.tv_recommended_reason)
    TextView tvRecommendReason;

    /**
     * Checks the login before building the intent, so a logged-out user is sent to the login
     * screen with a toast and the page never opens.
     */
    public static void enter(Context context,String planId){
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(context);
            ToastUtils.showCenter(R.string.toast_login_first);
            return;
        }
        Intent intent = new Intent(context,PlanDetailActivity.class);
        intent.putExtra(EXTRA_PLAN_ID,planId);
        // Starting an activity from a non-Activity context, such as an application context, needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if(context instanceof Activity){
            context.startActivity(intent);
        }else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_detail;
    }

    @Override
    protected void initData() {
        // A missing or empty id cannot be requested, so the page shows an error toast and closes
        // itself before any request is made.
        String id = getIntent().getStringExtra(EXTRA_PLAN_ID);
        if(TextUtils.isEmpty(id)){
            ToastUtils.showCenter(R.string.plan_is_error);
            finish();
            return;
        }
        // The loading state goes up before the request so the layout has a state to switch away
        // from when any callback arrives.
        mStateLayout.showLoading(R.id.toolbar);
        requestData(id);
    }

    private void requestData(String id) {
        // Exactly one of onSucceed, onFailed or onError ends the loading state; onSucceed leads to
        // content or empty, and the other two always lead to empty.
        Api.requestPlanInfo(id, new RequestCallback<RecommendDetailRes>() {
            @Override
            public void onSucceed(RecommendDetailRes result) {
                // The response can arrive after the page has closed; isDestroyed stops the
                // callback from touching views that are gone.
                if (isDestroyed)
                    return;
                // A response without data shows a toast and the empty view; the layout is switched to content
                // only when data is present.
                if(result==null||result.getData()==null){
                    ToastUtils.showCenter(R.string.plan_request_fail);
                    mStateLayout.showEmpty(R.drawable.ic_no_data,R.string.plan_request_fail,R.id.toolbar);
                }else{
                    mStateLayout.showContent();
                    setData(result.getData());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (isDestroyed)
                    return;
                // A message from the server is shown when present; otherwise the generic failure
                // text is used.
                if(TextUtils.isEmpty(errorMsg)){
                    ToastUtils.showCenter(R.string.plan_request_fail);
                }else{
                    ToastUtils.showCenter(errorMsg);
                }
                mStateLayout.showEmpty(R.drawable.ic_no_data,R.string.plan_request_fail,R.id.toolbar);
            }

            // Only the empty view is shown here, with no toast, unlike onFailed.
            @Override
            public void onError() {
                if (isDestroyed)
                    return;
                mStateLayout.showEmpty(R.drawable.ic_no_data,R.string.plan_request_fail,R.id.toolbar);
            }
        });

    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_plan_detail_activity);
    }

    /**
     * 设置方案详情相关数据
     * @param data
     */
    private void setData(RecommendDetailRes.DataBean data) {
        // A null title shows as blank text instead of reaching setText.
        tvPlanName.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        tvPushTime.setText(ResourceUtils.getString(R.string.postfix_push, data.getPushTimeStr()));
        // The finished flag comes from the first detail entry only; with no details it stays 0,
        // which picks the unfinished label.
        int status = 0;
        if (!Utils.isEmpty(data.getDetails())) {
            status = data.getDetails().get(0).getStatus();
        }
        tvPlanState.setVisibility(View.GONE);
        tvPlanState.setText(status == 1 ? "完场" : "未完场");
        tvWatchCount.setText(String.valueOf(data.getCheckNum()));
        if (data.getExpert() != null) {
            ImageUtils.loadCircle(data.getExpert().getHeadImage(), R.mipmap.icon_user_header, ivIcon);
            tvExpertName.setText(data.getExpert().getName());
            // The hit-rate line is hidden when getSevenDayHit() is 0; otherwise it shows
            // getSevenTotal() and getSevenHit() through the args_hit_rate format.
            if (data.getExpert().getSevenDayHit() == 0) {
                tvHitRate.setVisibility(View.GONE);
            } else {
                String rateStr = ResourceUtils.getString(R.string.args_hit_rate, data.getExpert().getSevenTotal(), data.getExpert().getSevenHit());
                tvHitRate.setText(rateStr);
                tvHitRate.setVisibility(View.VISIBLE);
            }
            // Whether the streak badge appears is decided by RecommendService.isRedShow on the
            // recent maximum hit count.
            if (RecommendService.isRedShow(data.getExpert().getRecentMaxHit())) {
                tvConsecutiveRed.setText(ResourceUtils.getString(R.string.postfix_consecutive_red, data.getExpert().getRecentMaxHit()));
                tvConsecutiveRed.setVisibility(View.VISIBLE);
            } else {
                tvConsecutiveRed.setVisibility(View.GONE);
            }

            // The initial follow state comes from the server, and the click listener is attached
            // only when an expert object is present.
            setAttentionState(data.getExpert().getFollow());
            flAttention.setOnClickListener(v -> {
                if (LoginService.isAutoLogin()) {
                    // The selected flag read before the request gives the direction: not selected
                    // sends 1 to follow, selected sends 0 to unfollow.
                    Api.followExpert(data.getExpert().getId(), !flAttention.isSelected() ? 1 : 0, new RequestCallback<String>() {
                        @Override
                        public void onSucceed(String result) {
                            if (isDestroyed)
                                return;
                            // The toast and the new state both read the flag before
                            // setAttentionState flips it. Calling setAttentionState first would
                            // invert the message.
                            ToastUtils.showCenter(flAttention.isSelected() ? "已取消关注" : "已关注");
                            setAttentionState(flAttention.isSelected() ? ExpertConst.TYPE_ATTENTION_NONE : ExpertConst.TYPE_ATTENTION_HAVE);
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            if (isDestroyed)
                                return;
                            // A failure leaves the selected flag unchanged, so the button keeps
                            // its old state and the fallback text names the action that was tried.
                            if(!TextUtils.isEmpty(errorMsg)){
                                ToastUtils.showCenter(errorMsg);
                            }else{
                                ToastUtils.showCenter(flAttention.isSelected() ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                            }
                        }

                        @Override
                        public void onError() {
                            if (isDestroyed)
                                return;
                            ToastUtils.showCenter(flAttention.isSelected() ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                        }
                    });
                } else {
                    LoginActivity.enterLogin(this);
                    ToastUtils.showCenter(R.string.toast_login_first);
                }
            });
        }
        // Every match-related view, the option cells and the reason text are filled only when at
        // least one detail exists; otherwise they keep their layout defaults.
        if (!Utils.isEmpty(data.getDetails())) {
            RecommendDetailRes.DataBean.DetailsBean detailsBean = data.getDetails().get(0);
            tvLeague.setText(detailsBean.getLeagueName());
            // The play-method label depends on both the ball type and the plan type; see
            // getPlanType.
            tvPlayMethod.setText(getPlanType(detailsBean.getMatchType(), data.getType()));
            // These locals hold the left and right scores in display order, not strictly home and
            // guest.
            int homeScore;
            int guestScore;
            //主队前
            if (detailsBean.getMatchType() == BallTypeConst.TYPE_FOOTBALL) {
                tvLeftTeam.setText(detailsBean.getHome());
                tvRightTeam.setText(detailsBean.getAway());
                ImageUtils.loadImage(ivLeftLogo, detailsBean.getHomeLogo(), R.drawable.default_logo_home_team);
                ImageUtils.loadImage(ivRightLogo, detailsBean.getAwayLogo(), R.drawable.default_logo_guest_team);
                homeScore = detailsBean.getHomeScore();
                guestScore = detailsBean.getAwayScore();
            } else {
                // Outside football the away team sits on the left and the home team on the right,
                // with a home marker appended.
                tvLeftTeam.setText(detailsBean.getAway());
                SpannableStringBuilder sb = new SpannableStringBuilder(detailsBean.getHome());
                sb.append("(主)");
                // The suffix "(主)" is 3 characters, so the spans cover length-3 to length. For
                // example, a 4-character home name gives 7 characters in total, and the span
                // covers 4 to 7, the suffix only.
                sb.setSpan(new RelativeSizeSpan(0.85f), sb.toString().length() - 3, sb.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray)), sb.toString().length() - 3, sb.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvRightTeam.setText(sb);
                ImageUtils.loadImage(ivLeftLogo, detailsBean.getAwayLogo(), R.drawable.default_logo_guest_team);
                ImageUtils.loadImage(ivRightLogo, detailsBean.getHomeLogo(), R.drawable.default_logo_home_team);
                // The away score is stored first, matching the away-left order, so the score text
                // reads left team then right team.
                homeScore = detailsBean.getAwayScore();
                guestScore = detailsBean.getHomeScore();
            }
            //设置比分/VS 比赛时间
            if (detailsBean.getStatus() == 1) {//已完场
                String score = ResourceUtils.getString(R.string.args_rate_line, homeScore, guestScore);
                tvVs.setText(score);
                tvMatchTime.setText("已完场");
            } else {
                tvVs.setText(R.string.vs);
                tvVs.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
                // The deadline comes from the plan's sale end time, not from a match start time.
                String endTime = DateUtils.long2Date(data.getSaleEndTime());
                tvMatchTime.setText(endTime + " 截止");
            }

            //设置命中结果
            if (data.getTjState() == 2 || data.getTjState() == 3) {
                // The hit icon appears only when tjState is 2 or 3. It shows the win icon for
                // WIN_LOTTERY, the loss icon for LOSE_LOTTERY, and a third icon for any other
                // result.
                ivHitResult.setImageResource(detailsBean.getTjResult() == ProjectConst.WIN_LOTTERY
                        ? R.drawable.push_winning : (detailsBean.getTjResult() == ProjectConst.LOSE_LOTTERY ? R.drawable.push_loss : R.drawable.push_go));
            } else {
                ivHitResult.setVisibility(View.GONE);
            }



            //不是让分,添加左、中、右
            if (detailsBean.getMatchType() != BallTypeConst.TYPE_BASKETBALL || data.getType() != 2) {
                // Each cell is 42dp high with weight 1, so the cells split the row width evenly.
                // The left and middle cells get a 7dp right margin as the gap.
                TextView left = new TextView(this);
                left.setGravity(Gravity.CENTER);
                left.setTextSize(12);
                LinearLayout.LayoutParams leftParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(42));
                leftParam.weight = 1;
                leftParam.setMargins(0, 0, ResourceUtils.dp2px(7), 0);
                left.setLayoutParams(leftParam);
                leftParam.gravity = Gravity.CENTER;
                llPlan.addView(left);

                TextView center = new TextView(this);
                center.setGravity(Gravity.CENTER);
                center.setTextSize(12);
                center.setBackgroundResource(R.drawable.round_corner_6dp_gray2);
                LinearLayout.LayoutParams centerParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(42));
                centerParam.weight = 1;
                centerParam.setMargins(0, 0, ResourceUtils.dp2px(7), 0);
                centerParam.gravity = Gravity.CENTER;
                center.setLayoutParams(centerParam);
                llPlan.addView(center);

                TextView right = new TextView(this);
                right.setGravity(Gravity.CENTER);
                right.setTextSize(12);
                LinearLayout.LayoutParams rightParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(42));
                rightParam.weight = 1;
                rightParam.gravity = Gravity.CENTER;
                right.setLayoutParams(rightParam);
                llPlan.addView(right);
                // A WIN_LOTTERY result highlights the left cell; any other result highlights the
                // right cell. The middle cell always keeps the gray background.
                if (detailsBean.getTjResult() == ProjectConst.WIN_LOTTERY) {
                    left.setBackgroundResource(R.drawable.round_corner_6dp_recommend_plan);
                    left.setTextColor(Color.WHITE);
                    right.setBackgroundResource(R.drawable.round_corner_6dp_gray2);
                    right.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                } else {
                    right.setBackgroundResource(R.drawable.round_corner_6dp_recommend_plan);
                    right.setTextColor(Color.WHITE);
                    left.setBackgroundResource(R.drawable.round_corner_6dp_gray2);
                    left.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                }

                // Type 3 labels the side cells as over and under; other types label them as home
                // and guest.
                if (data.getType() == 3) {
                    String leftStr;
                    String rightStr;
                    // Football converts the middle value through ExpertService.Goal2GoalCn2; other
                    // ball types show the raw number.
                    if (detailsBean.getMatchType() == BallTypeConst.TYPE_FOOTBALL) {
                        center.setText(ExpertService.Goal2GoalCn2(detailsBean.getMiddle()));
                        leftStr = "大球\n" + FormatUtils.formatDouble(detailsBean.getLeft());
                        rightStr = "小球\n" + FormatUtils.formatDouble(detailsBean.getRight());
                    } else {
                        center.setText(String.valueOf(detailsBean.getMiddle()));
                        // In this branch, non-football plans take the left cell's figure from
                        // getRight() and the right cell's figure from getLeft().
                        leftStr = "大\n" + FormatUtils.formatDouble(detailsBean.getRight());
                        rightStr = "小\n" + FormatUtils.formatDouble(detailsBean.getLeft());
                    }
                    left.setText(leftStr);
                    right.setText(rightStr);
                } else {
                    String leftStr;
                    String rightStr;
                    // Football uses Goal2GoalCn here, not the Goal2GoalCn2 of the type 3 branch.
                    if (detailsBean.getMatchType() == BallTypeConst.TYPE_FOOTBALL) {
                        center.setText(ExpertService.Goal2GoalCn(detailsBean.getMiddle()));
                        leftStr = "主队\n" + FormatUtils.formatDouble(detailsBean.getLeft());
                        rightStr = "客队\n" + FormatUtils.formatDouble(detailsBean.getRight());
                    } else {
                        center.setText(String.valueOf(detailsBean.getMiddle()));
                        // Outside football the guest team is on the left, so the left cell shows
                        // getRight() and the right cell shows getLeft(), mirroring the away-left
                        // team header.
                        leftStr = "客队\n" + FormatUtils.formatDouble(detailsBean.getRight());
                        rightStr = "主队\n" + FormatUtils.formatDouble(detailsBean.getLeft());
                    }

                    left.setText(leftStr);
                    right.setText(rightStr);
                }

            } else {
                //让分添加客队、主队
                TextView left = new TextView(this);
                // Only two cells are built here: the guest team on the left and the home team on
                // the right.
                left.setGravity(Gravity.CENTER);
                left.setTextSize(12);
                left.setBackgroundResource(R.drawable.round_corner_6dp_gray2);
                LinearLayout.LayoutParams leftParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(42));
                leftParam.weight = 1;
                leftParam.setMargins(0, 0, ResourceUtils.dp2px(7), 0);
                left.setLayoutParams(leftParam);
                llPlan.addView(left);

                TextView right = new TextView(this);
                right.setTextSize(12);
                right.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams rightParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(42));
                rightParam.weight = 1;
                right.setLayoutParams(rightParam);
                llPlan.addView(right);
                // The highlight here is the opposite of the three-cell branch: WIN_LOTTERY
                // highlights the right cell and any other result highlights the left.
                if (detailsBean.getTjResult() == ProjectConst.WIN_LOTTERY) {
                    right.setBackgroundResource(R.drawable.round_corner_6dp_recommend_plan);
                    right.setTextColor(Color.WHITE);
                    left.setBackgroundResource(R.drawable.round_corner_6dp_gray2);
                    left.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                } else {
                    left.setBackgroundResource(R.drawable.round_corner_6dp_recommend_plan);
                    left.setTextColor(Color.WHITE);
                    right.setBackgroundResource(R.drawable.round_corner_6dp_gray2);
                    right.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                }
                // A "+" is added only for a positive value; negative values carry their own sign
                // from the formatting. For example, middle -1.5 gives the guest no added plus
                // sign, and the home side gets +1.5 below.
                String leftStr = "客队(" + (detailsBean.getMiddle() > 0 ? "+" : "") + FormatUtils.formatDouble(detailsBean.getMiddle()) + ")\n" + FormatUtils.formatDouble(detailsBean.getRight());
                //主队让分与客队相反
                double homeMiddle = -detailsBean.getMiddle();
                // Zero gets no plus sign on either side, since only values above 0 receive one.
                String rightStr = "主队(" + (homeMiddle > 0 ? "+" : "") + FormatUtils.formatDouble(homeMiddle) + ")\n" + FormatUtils.formatDouble(detailsBean.getLeft());
                left.setText(leftStr);
                right.setText(rightStr);
            }
            // The reason text is stored as HTML and is rendered as styled text instead of shown as
            // raw markup.
            tvRecommendReason.setText(Html.fromHtml(data.getContent()));
        }
    }

    //设置是否已关注
    final void setAttentionState(int follow) {
        // Any value other than TYPE_ATTENTION_HAVE counts as not followed. In that case the add
        // icon is shown and the selected flag, which the click handler reads, is cleared.
        if (follow == ExpertConst.TYPE_ATTENTION_HAVE) {
            flAttention.setSelected(true);
            tvAttention.setSelected(true);
            tvAttention.setText(R.string.added_attention);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            flAttention.setSelected(false);
            tvAttention.setSelected(false);
            tvAttention.setText(R.string.add_attention);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.icon_add_attention_expert), null, null, null);
        }
    }

    /**
     * Type 2 maps to a handicap label and every other type to a totals label, each worded for
     * football or for other ball types.
     */
    private String getPlanType(int matchType, int type) {
        return type == 2 ? (matchType == BallTypeConst.TYPE_FOOTBALL ? "让球" : "让分") : (matchType == BallTypeConst.TYPE_FOOTBALL ? "总进球" : "大小分");
    }
}
