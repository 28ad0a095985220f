/*
 * Connects an info-category holder's count and title views to its row layout by id. unbind nulls
 * both fields and the stored holder, so a second unbind throws IllegalStateException.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class InfoCategoryViewBinder$Holder_ViewBinding implements Unbinder {
  private InfoCategoryViewBinder.Holder target;

  @UiThread
  public InfoCategoryViewBinder$Holder_ViewBinding(InfoCategoryViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoCategoryViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_count = null;
    target.tvTitle = null;
  }
}
