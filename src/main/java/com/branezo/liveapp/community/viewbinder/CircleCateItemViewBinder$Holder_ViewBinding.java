/*
 * Looks up the indicator, title and layout-parent views of a CircleCateItemViewBinder.Holder by id
 * and stores them in its fields, then clears those fields again on unbind.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class CircleCateItemViewBinder$Holder_ViewBinding implements Unbinder {
  private CircleCateItemViewBinder.Holder target;

  public CircleCateItemViewBinder$Holder_ViewBinding(CircleCateItemViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the inflated layout.
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CircleCateItemViewBinder.Holder target = this.target;
    // A second unbind throws because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.title = null;
    target.layoutParent = null;
  }
}
