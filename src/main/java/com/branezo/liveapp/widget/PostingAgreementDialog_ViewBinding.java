/*
 * Connects PostingAgreementDialog to its layout by finding the WebView and the close and agree
 * views, and routing clicks on both to onViewClicked. The two clickable views are kept in fields
 * so that unbind can remove their listeners and drop every reference.
 */
package com.branezo.liveapp.widget;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class PostingAgreementDialog_ViewBinding implements Unbinder {
  private PostingAgreementDialog target;

  private View view7f0902c1;

  private View view7f0906cf;

  @UiThread
  public PostingAgreementDialog_ViewBinding(PostingAgreementDialog target) {
    // Looks views up from the dialog's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostingAgreementDialog_ViewBinding(final PostingAgreementDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0902c1 = view;
    // DebouncingOnClickListener drops repeated taps in quick succession, so a double tap triggers
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    view7f0906cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostingAgreementDialog target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
    view7f0906cf.setOnClickListener(null);
    view7f0906cf = null;
  }
}
