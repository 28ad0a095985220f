/*
 * Binds AgreementPrivacyActivity's title and WebView fields to their layout views and routes
 * back-arrow clicks to onViewClicked. unbind clears what the constructor set.
 */
package com.branezo.liveapp.mine.login.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class AgreementPrivacyActivity_ViewBinding implements Unbinder {
  private AgreementPrivacyActivity target;

  private View imgBackView;

  public AgreementPrivacyActivity_ViewBinding(AgreementPrivacyActivity target) {
    // The activity's decor view is the root searched, so all ids must exist in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementPrivacyActivity_ViewBinding(final AgreementPrivacyActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup fails if the view is absent or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AgreementPrivacyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    // Removing the listener stops the view holding a reference to the activity through the inner
    // class.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
