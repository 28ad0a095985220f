/*
 * Connects ResetPhoneFragment to its inflated layout. The constructor finds six views by id in the
 * source view, casts each to its declared type and stores it in the fragment's fields. Clicks on
 * four of those views go to clickView through debouncing listeners. The binder keeps its own
 * references to those four views so that unbind can detach their listeners after clearing the
 * fragment's fields, and unbind may run only once.
 */
package com.branezo.liveapp.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ResetPhoneFragment_ViewBinding implements Unbinder {
  private ResetPhoneFragment target;

  private View clearPhoneViewRef;
  private View sendSmsCodeViewRef;
  private View clearCodeViewRef;
  private View tvBtnViewRef;

  public ResetPhoneFragment_ViewBinding(final ResetPhoneFragment target, View source) {
    this.target = target;

    // A required lookup fails with a message naming the field when the layout lacks the id, so a
    // layout missing any of these views fails at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'etPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'clickView'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    clearPhoneViewRef = view;
    // Debouncing drops repeated clicks that come in quick succession; every listener passes the
    // clicked view so that clickView can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'sendSmsCode' and method 'clickView'");
    target.sendSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'sendSmsCode'", TextView.class);
    sendSmsCodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode' and method 'clickView'");
    target.ivClearCode = Utils.castView(view, R.id.iv_clear_code, "field 'ivClearCode'", ImageView.class);
    clearCodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'clickView'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPhoneFragment target = this.target;
    // Because target is cleared before the fields, a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivClearPhone = null;
    target.etSmsCode = null;
    target.sendSmsCode = null;
    target.ivClearCode = null;
    target.tvBtn = null;

    clearPhoneViewRef.setOnClickListener(null);
    clearPhoneViewRef = null;
    sendSmsCodeViewRef.setOnClickListener(null);
    sendSmsCodeViewRef = null;
    clearCodeViewRef.setOnClickListener(null);
    clearCodeViewRef = null;
    tvBtnViewRef.setOnClickListener(null);
    tvBtnViewRef = null;
  }
}
