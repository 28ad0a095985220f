/*
 * Binds the parallax ImageView for AnchorListActivity on top of the base class's bindings. The
 * constructors look the view up by R.id.parallax in the source view, which defaults to the
 * window's decor view. unbind clears the field before running the base unbinding.
 */
package com.branezo.liveapp.live.subactivity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class AnchorListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private AnchorListActivity target;

  public AnchorListActivity_ViewBinding(AnchorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnchorListActivity_ViewBinding(AnchorListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.parallax = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'parallax'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnchorListActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parallax = null;

    super.unbind();
  }
}
