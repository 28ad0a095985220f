/*
 * Binds the fl_content container of SelectCircleActivity into its flContent field and clears it on
 * unbind. Calling unbind a second time throws.
 */
package com.branezo.liveapp.community.subActivity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class SelectCircleActivity_ViewBinding implements Unbinder {
  private SelectCircleActivity target;

  public SelectCircleActivity_ViewBinding(SelectCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCircleActivity_ViewBinding(SelectCircleActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no fl_content view of type FrameLayout.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelectCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
  }
}
