/*
 * Connects each field of PlanDetailActivity to its view by resource id when the activity is bound,
 * and releases those references when the binding is undone. The constructors run every lookup
 * once. unbind clears the same fields and can be called only once per binding.
 */
package com.branezo.liveapp.mine.expert.detail.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.youqiu.statelayout.StateLinearLayout;

/**
 * Holds the activity only between construction and unbind; a null target means the bindings have
 * already been released.
 */
public class PlanDetailActivity_ViewBinding implements Unbinder {
  private PlanDetailActivity target;

  /**
   * Without an explicit root view, the lookups search the window's decor view, so the layout must
   * already be set when this runs.
   */
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class stops binding with an error
   * that names the field from the quoted text.
   */
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target, View source) {
    this.target = target;

    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_plan_detail, "field 'mStateLayout'", StateLinearLayout.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvPushTime = Utils.findRequiredViewAsType(source, R.id.tv_push_time, "field 'tvPushTime'", TextView.class);
    target.tvPlanState = Utils.findRequiredViewAsType(source, R.id.tv_plan_state, "field 'tvPlanState'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_expert, "field 'ivIcon'", ImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvHitRate = Utils.findRequiredViewAsType(source, R.id.tv_hit_rate, "field 'tvHitRate'", TextView.class);
    target.tvConsecutiveRed = Utils.findRequiredViewAsType(source, R.id.tv_consecutive_red, "field 'tvConsecutiveRed'", TextView.class);
    target.flAttention = Utils.findRequiredViewAsType(source, R.id.fl_attention_btn, "field 'flAttention'", FrameLayout.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvPlayMethod = Utils.findRequiredViewAsType(source, R.id.tv_play_method, "field 'tvPlayMethod'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
    target.ivLeftLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo_left, "field 'ivLeftLogo'", ImageView.class);
    target.ivRightLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo_right, "field 'ivRightLogo'", ImageView.class);
    target.tvLeftTeam = Utils.findRequiredViewAsType(source, R.id.tv_left_team, "field 'tvLeftTeam'", TextView.class);
    target.tvRightTeam = Utils.findRequiredViewAsType(source, R.id.tv_right_team, "field 'tvRightTeam'", TextView.class);
    target.ivHitResult = Utils.findRequiredViewAsType(source, R.id.iv_hit_result, "field 'ivHitResult'", ImageView.class);
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    target.tvRecommendReason = Utils.findRequiredViewAsType(source, R.id.tv_recommended_reason, "field 'tvRecommendReason'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanDetailActivity target = this.target;
    // A second unbind fails at once instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding no longer holds the
    // activity after this call.
    this.target = null;

    // Every view field set in the constructor is nulled here; a field added to one list must also
    // be added to the other.
    target.mStateLayout = null;
    target.tvPlanName = null;
    target.tvPushTime = null;
    target.tvPlanState = null;
    target.tvWatchCount = null;
    target.ivIcon = null;
    target.tvExpertName = null;
    target.tvHitRate = null;
    target.tvConsecutiveRed = null;
    target.flAttention = null;
    target.tvAttention = null;
    target.tvPlayMethod = null;
    target.tvLeague = null;
    target.tvMatchTime = null;
    target.tvVs = null;
    target.ivLeftLogo = null;
    target.ivRightLogo = null;
    target.tvLeftTeam = null;
    target.tvRightTeam = null;
    target.ivHitResult = null;
    target.llPlan = null;
    target.tvRecommendReason = null;
  }
}
