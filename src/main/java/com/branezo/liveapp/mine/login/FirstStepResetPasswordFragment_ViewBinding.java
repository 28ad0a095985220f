/*
 * Connects FirstStepResetPasswordFragment to its layout. It finds five views by id, casts them
 * into the fragment's fields and gives three of them debouncing click listeners, each calling its
 * own fragment method: the clear icon calls clearPhone, the send button calls sendSmsCode and the
 * next-step button calls onNextStep. It keeps references to those three views so unbind can remove
 * their listeners after nulling the fragment's fields, and a second unbind throws.
 */
package com.branezo.liveapp.mine.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FirstStepResetPasswordFragment_ViewBinding implements Unbinder {
  private FirstStepResetPasswordFragment target;

  private View clearPhoneViewRef;
  private View sendSmsCodeViewRef;
  private View nextStepViewRef;

  public FirstStepResetPasswordFragment_ViewBinding(
      final FirstStepResetPasswordFragment target, View source) {
    this.target = target;

    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    View view;
    // A required lookup fails with a message naming the field and the method when the view is
    // missing, so a mismatch between layout and code shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'clearPhone'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    clearPhoneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPhone();
      }
    });
    // The code field is looked up under edit_sms_code, so the layout must use that id for it.
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'sendSmsCode' and method 'sendSmsCode'");
    target.sendSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'sendSmsCode'", TextView.class);
    sendSmsCodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onNextStep'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    nextStepViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStep();
      }
    });
  }

  @Override
  public void unbind() {
    FirstStepResetPasswordFragment target = this.target;
    // Clearing target first is what makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.ivClearPhone = null;
    target.editCode = null;
    target.sendSmsCode = null;
    target.tvNextStep = null;

    clearPhoneViewRef.setOnClickListener(null);
    clearPhoneViewRef = null;
    sendSmsCodeViewRef.setOnClickListener(null);
    sendSmsCodeViewRef = null;
    nextStepViewRef.setOnClickListener(null);
    nextStepViewRef = null;
  }
}
