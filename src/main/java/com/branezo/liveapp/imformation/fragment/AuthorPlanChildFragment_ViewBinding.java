/*
 * Links AuthorPlanChildFragment's three radio fields to views in its layout, found by id. The
 * constructor assigns them, and unbind nulls them out again. The radio group listener and the
 * background swaps in the fragment need these fields to be set.
 */
package com.branezo.liveapp.imformation.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class AuthorPlanChildFragment_ViewBinding implements Unbinder {
  private AuthorPlanChildFragment target;

  @UiThread
  public AuthorPlanChildFragment_ViewBinding(AuthorPlanChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field name shows up in that error message.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_filter, "field 'radioGroup'", RadioGroup.class);
    target.rbUnderWay = Utils.findRequiredViewAsType(source, R.id.radio_underway_plan, "field 'rbUnderWay'", RadioButton.class);
    target.rbHistory = Utils.findRequiredViewAsType(source, R.id.radio_history_plan, "field 'rbHistory'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorPlanChildFragment target = this.target;
    // A second unbind fails because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rbUnderWay = null;
    target.rbHistory = null;
  }
}
