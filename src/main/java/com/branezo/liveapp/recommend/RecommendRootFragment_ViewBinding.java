/*
 * Binds the recommend root fragment's views from the inflated source into its fields. Clicks on
 * six views are routed to onIconClicked, which must tell them apart by the View it receives. The
 * constructor runs the base binding first and then looks up each required view, so a missing id
 * fails at bind time. unbind reverses this by clearing fields and listeners before calling the
 * base unbind, and it can succeed only once.
 */
package com.branezo.liveapp.recommend;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class RecommendRootFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private RecommendRootFragment target;

  /**
   * These click-bound views are kept apart from the target's fields so unbind can detach their
   * listeners. tv_search_expert has only this reference and no field on the target.
   */
  private View ivIconClickView;
  private View toTopClickView;
  private View tvPlayMethodClickView;
  private View tvFilterClickView;
  private View ivAttentionClickView;
  private View tvSearchExpertClickView;

  public RecommendRootFragment_ViewBinding(RecommendRootFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivIcon' and method 'onIconClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivIcon'", ImageView.class);
    ivIconClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floating_button_to_top, "field 'toTop' and method 'onIconClicked'");
    target.toTop = Utils.castView(view, R.id.floating_button_to_top, "field 'toTop'", FrameLayout.class);
    toTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked(p0);
      }
    });
    // headerFilter and radioGroup are bound as fields only and get no click listener.
    target.headerFilter = Utils.findRequiredViewAsType(source, R.id.layout_header_filter, "field 'headerFilter'", ConstraintLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_type, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_play_method, "field 'tvPlayMethod' and method 'onIconClicked'");
    target.tvPlayMethod = Utils.castView(view, R.id.tv_play_method, "field 'tvPlayMethod'", TextView.class);
    tvPlayMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onIconClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onIconClicked'");
    target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    ivAttentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked(p0);
      }
    });
    // The description names only the method, because this view has no target field.
    view = Utils.findRequiredView(source, R.id.tv_search_expert, "method 'onIconClicked'");
    tvSearchExpertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendRootFragment target = this.target;
    // A second unbind call fails here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.toTop = null;
    target.headerFilter = null;
    target.radioGroup = null;
    target.tvPlayMethod = null;
    target.tvFilter = null;
    target.ivAttention = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the fragment.
    ivIconClickView.setOnClickListener(null);
    ivIconClickView = null;
    toTopClickView.setOnClickListener(null);
    toTopClickView = null;
    tvPlayMethodClickView.setOnClickListener(null);
    tvPlayMethodClickView = null;
    tvFilterClickView.setOnClickListener(null);
    tvFilterClickView = null;
    ivAttentionClickView.setOnClickListener(null);
    ivAttentionClickView = null;
    tvSearchExpertClickView.setOnClickListener(null);
    tvSearchExpertClickView = null;

    // The base unbind runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
