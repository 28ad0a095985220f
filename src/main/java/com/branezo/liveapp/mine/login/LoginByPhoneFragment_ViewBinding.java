/*
 * Binds LoginByPhoneFragment's fields to views under the given root and routes clicks on five
 * views to its onClick. The constructor looks up each view by id and casts it to the field's type,
 * and a missing view makes the lookup throw. It keeps each clickable view in a field of its own.
 * unbind reverses this once: it nulls the fragment's fields and detaches the listeners, and a
 * second call throws.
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

public class LoginByPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private LoginByPhoneFragment target;

  /**
   * Like the four fields below it, this holds one clickable view so unbind can remove its
   * listener.
   */
  private View view2131296958;
  private View view2131298207;
  private View view2131296954;
  private View view2131298143;
  /**
   * Holds the tv_register view. The fragment has no field for it, so it is kept here only to clear
   * its listener.
   */
  private View view2131298205;

  public LoginByPhoneFragment_ViewBinding(final LoginByPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onClick'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    view2131296958 = view;
    // The debouncing listener suppresses rapid repeat clicks, then forwards to the fragment's
    // shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_request_sms_code, "field 'sendSmsCode' and method 'onClick'");
    target.sendSmsCode = Utils.castView(view, R.id.tv_request_sms_code, "field 'sendSmsCode'", TextView.class);
    view2131298207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode' and method 'onClick'");
    target.ivClearCode = Utils.castView(view, R.id.iv_clear_code, "field 'ivClearCode'", ImageView.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131298143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view2131298205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByPhoneFragment target = this.target;
    // Prevents unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.ivClearPhone = null;
    target.editCode = null;
    target.sendSmsCode = null;
    target.ivClearCode = null;
    target.tvLogin = null;

    // Listeners are removed so the views no longer reference the fragment.
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131298207.setOnClickListener(null);
    view2131298207 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131298143.setOnClickListener(null);
    view2131298143 = null;
    view2131298205.setOnClickListener(null);
    view2131298205 = null;
  }
}
