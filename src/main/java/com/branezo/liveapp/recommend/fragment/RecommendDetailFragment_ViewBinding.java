/*
 * Fills the fragment's three view fields from the inflated view by id, and findRequiredViewAsType
 * fails when an id is absent or the view has another type. Unbind nulls those fields and the
 * target reference, so a second unbind call throws IllegalStateException.
 */
package com.branezo.liveapp.recommend.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class RecommendDetailFragment_ViewBinding implements Unbinder {
  private RecommendDetailFragment target;

  public RecommendDetailFragment_ViewBinding(RecommendDetailFragment target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_filter, "field 'radioGroup'", RadioGroup.class);
    target.rbHitRate = Utils.findRequiredViewAsType(source, R.id.radio_hit_rate, "field 'rbHitRate'", RadioButton.class);
    target.rbProfitRate = Utils.findRequiredViewAsType(source, R.id.radio_profit_rate, "field 'rbProfitRate'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RecommendDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rbHitRate = null;
    target.rbProfitRate = null;
  }
}
