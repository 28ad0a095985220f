/*
 * Butter Knife binding that looks up the required WebView by R.id.webView and assigns it to the
 * activity's webView field. unbind() nulls that field and throws if it is called a second time.
 */
package com.branezo.liveapp.guessing.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class GuessingActivity_ViewBinding implements Unbinder {
  private GuessingActivity target;

  public GuessingActivity_ViewBinding(GuessingActivity target) {
    // The one-argument constructor uses the activity window's decor view as the root for the view
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GuessingActivity_ViewBinding(GuessingActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    GuessingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
