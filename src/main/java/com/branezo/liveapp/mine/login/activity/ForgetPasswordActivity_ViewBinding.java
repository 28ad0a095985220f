/*
 * Binds ForgetPasswordActivity's state layout, step header views and pager to the activity's
 * layout. The constructor looks up every view and unbind nulls the same fields. No click listeners
 * are attached.
 */
package com.branezo.liveapp.mine.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.layout.NoScrollViewPager;
import com.youqiu.statelayout.StateLinearLayout;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All twelve lookups are required, so a layout missing any id fails at bind time rather than
   * later in firstStep or secondStep.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_reset_password, "field 'mStateLayout'", StateLinearLayout.class);
    target.tvFirstStep = Utils.findRequiredViewAsType(source, R.id.tv_first_step, "field 'tvFirstStep'", TextView.class);
    target.tvFirstNO = Utils.findRequiredViewAsType(source, R.id.tv_no_one, "field 'tvFirstNO'", TextView.class);
    // Connector lines are plain Views, so no type check is needed for them.
    target.lineFirstStep = Utils.findRequiredView(source, R.id.line_first_step, "field 'lineFirstStep'");
    target.tvSecondStep = Utils.findRequiredViewAsType(source, R.id.tv_second_step, "field 'tvSecondStep'", TextView.class);
    target.tvSecondNO = Utils.findRequiredViewAsType(source, R.id.tv_no_two, "field 'tvSecondNO'", TextView.class);
    target.lineLeftSecondStep = Utils.findRequiredView(source, R.id.line_second_step_left, "field 'lineLeftSecondStep'");
    target.lineRightSecondStep = Utils.findRequiredView(source, R.id.line_second_right, "field 'lineRightSecondStep'");
    target.tvThirdStep = Utils.findRequiredViewAsType(source, R.id.tv_third_step, "field 'tvThirdStep'", TextView.class);
    target.tvThirdNO = Utils.findRequiredViewAsType(source, R.id.tv_no_three, "field 'tvThirdNO'", TextView.class);
    target.lineThirdStep = Utils.findRequiredView(source, R.id.line_third_step, "field 'lineThirdStep'");
    // The pager must be a NoScrollViewPager in the layout, or the typed lookup fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_forget_password, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views after unbinding.
    target.mStateLayout = null;
    target.tvFirstStep = null;
    target.tvFirstNO = null;
    target.lineFirstStep = null;
    target.tvSecondStep = null;
    target.tvSecondNO = null;
    target.lineLeftSecondStep = null;
    target.lineRightSecondStep = null;
    target.tvThirdStep = null;
    target.tvThirdNO = null;
    target.lineThirdStep = null;
    target.viewPager = null;
  }
}
