/*
 * Looks up the recommend holder's parent FrameLayout and text view, failing if either id is
 * missing, and nulls both on unbind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ReplayRecommendViewBinder$Holder_ViewBinding implements Unbinder {
  private ReplayRecommendViewBinder.Holder target;

  public ReplayRecommendViewBinder$Holder_ViewBinding(ReplayRecommendViewBinder.Holder target,
      View source) {
    this.target = target;

    // Only the two annotated fields are bound here; the holder's divider field is created and
    // managed by the view binder itself.
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", FrameLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplayRecommendViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.layoutParent = null;
    target.text = null;
  }
}
