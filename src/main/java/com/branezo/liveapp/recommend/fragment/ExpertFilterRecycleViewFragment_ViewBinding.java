/*
 * Binds the fragment's radioGroup and tvFilter fields by looking up radio_group_filter and
 * tv_filter in the source view after the base class has bound its own views. unbind clears these
 * fields first and then lets the base class clear its own.
 */
package com.branezo.liveapp.recommend.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class ExpertFilterRecycleViewFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private ExpertFilterRecycleViewFragment target;

  public ExpertFilterRecycleViewFragment_ViewBinding(ExpertFilterRecycleViewFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_filter, "field 'radioGroup'", RadioGroup.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpertFilterRecycleViewFragment target = this.target;
    // Clearing target on the first unbind makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.tvFilter = null;

    super.unbind();
  }
}
