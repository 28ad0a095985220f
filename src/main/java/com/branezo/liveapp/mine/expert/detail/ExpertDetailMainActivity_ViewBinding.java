/*
 * Looks up the views of an ExpertDetailMainActivity layout, stores them in the activity's fields,
 * and attaches click handling to the two attention buttons. unbind later reverses all of this.
 * Construction does every lookup at once, so each listed id must be present in the view hierarchy
 * with a compatible type, or construction fails. Both attention buttons send their clicks to the
 * same onClickAttention method, and their views are kept here so unbind can detach the listeners.
 * The binding holds the activity until unbind runs, and unbind may run only once.
 */
package com.branezo.liveapp.mine.expert.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.ExpandTextView;
import com.youqiu.statelayout.StateRelativeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExpertDetailMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ExpertDetailMainActivity target;

  /**
   * Header attention button, kept only so unbind can remove its click listener after the
   * activity's own fields are cleared.
   */
  private View view7f0901c3;

  /**
   * Body attention button, kept for the same reason as the header one.
   */
  private View view7f0901c2;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ExpertDetailMainActivity_ViewBinding(ExpertDetailMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertDetailMainActivity_ViewBinding(final ExpertDetailMainActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not of the requested class.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_expert_detail, "field 'mStateLayout'", StateRelativeLayout.class);
    target.flIndicator = Utils.findRequiredViewAsType(source, R.id.fl_header_indicator, "field 'flIndicator'", FrameLayout.class);
    target.indicatorPlanHeader = Utils.findRequiredViewAsType(source, R.id.indicator_plan_header, "field 'indicatorPlanHeader'", MagicIndicator.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.ivIconHeader = Utils.findRequiredViewAsType(source, R.id.iv_expert_icon_header, "field 'ivIconHeader'", ImageView.class);
    // The view is fetched untyped first so the same instance can be cast into the field,
    // remembered in view7f0901c3, and given a listener.
    view = Utils.findRequiredView(source, R.id.fl_attention_btn_header, "field 'flAttentionHeader' and method 'onClickAttention'");
    target.flAttentionHeader = Utils.castView(view, R.id.fl_attention_btn_header, "field 'flAttentionHeader'", FrameLayout.class);
    view7f0901c3 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to doClick. v is the
    // clicked button, so the handler can tell the header button from the body one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAttention(v);
      }
    });
    target.tvAttentionHeader = Utils.findRequiredViewAsType(source, R.id.tv_attention_header, "field 'tvAttentionHeader'", TextView.class);
    target.tvExpertNameHeader = Utils.findRequiredViewAsType(source, R.id.tv_expert_name_header, "field 'tvExpertNameHeader'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon_expert, "field 'ivIcon'", ImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvFanCount = Utils.findRequiredViewAsType(source, R.id.tv_expert_fans_count, "field 'tvFanCount'", TextView.class);
    target.tvRecommendScore = Utils.findRequiredViewAsType(source, R.id.tv_expert_recommend_score, "field 'tvRecommendScore'", TextView.class);
    // Same pattern as the header button, so both buttons share one onClickAttention handler.
    view = Utils.findRequiredView(source, R.id.fl_attention_btn, "field 'flAttention' and method 'onClickAttention'");
    target.flAttention = Utils.castView(view, R.id.fl_attention_btn, "field 'flAttention'", FrameLayout.class);
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAttention(v);
      }
    });
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvLabels = Utils.findRequiredViewAsType(source, R.id.tv_labels, "field 'tvLabels'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.expanded_expert_desc, "field 'tvDesc'", ExpandTextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.radio_group_type, "field 'rgType'", RadioGroup.class);
    target.indicatorRecently = Utils.findRequiredViewAsType(source, R.id.indicator_recently, "field 'indicatorRecently'", MagicIndicator.class);
    target.llRecent = Utils.findRequiredViewAsType(source, R.id.ll_recent, "field 'llRecent'", LinearLayout.class);
    target.tvRecentStandings = Utils.findRequiredViewAsType(source, R.id.tv_recent_standings, "field 'tvRecentStandings'", TextView.class);
    target.tvHintRate = Utils.findRequiredViewAsType(source, R.id.tv_hint_rate, "field 'tvHintRate'", TextView.class);
    target.tvProfitRate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate, "field 'tvProfitRate'", TextView.class);
    target.indicatorPlan = Utils.findRequiredViewAsType(source, R.id.indicator_plan, "field 'indicatorPlan'", MagicIndicator.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExpertDetailMainActivity target = this.target;
    // A second unbind call lands here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call fails fast even if a step below
    // throws.
    this.target = null;

    // Nulling the fields means the activity no longer refers to views from this hierarchy.
    target.mStateLayout = null;
    target.flIndicator = null;
    target.indicatorPlanHeader = null;
    target.scrollView = null;
    target.ivIconHeader = null;
    target.flAttentionHeader = null;
    target.tvAttentionHeader = null;
    target.tvExpertNameHeader = null;
    target.ivIcon = null;
    target.tvExpertName = null;
    target.tvFanCount = null;
    target.tvRecommendScore = null;
    target.flAttention = null;
    target.tvAttention = null;
    target.tvLabels = null;
    target.tvDesc = null;
    target.rgType = null;
    target.indicatorRecently = null;
    target.llRecent = null;
    target.tvRecentStandings = null;
    target.tvHintRate = null;
    target.tvProfitRate = null;
    target.indicatorPlan = null;
    target.flContent = null;

    // Removing the listeners detaches the anonymous listeners from the views, since each listener
    // still captures the activity.
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
  }
}
