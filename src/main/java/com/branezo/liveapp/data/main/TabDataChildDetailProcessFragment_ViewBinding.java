/*
 * Binds the titleBtn field of TabDataChildDetailProcessFragment to its view, on top of the base
 * binding. unbind clears it before the base class clears its own fields.
 */
package com.branezo.liveapp.data.main;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class TabDataChildDetailProcessFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private TabDataChildDetailProcessFragment target;

  public TabDataChildDetailProcessFragment_ViewBinding(
      TabDataChildDetailProcessFragment target, View source) {
    super(target, source);

    this.target = target;

    target.titleBtn = Utils.findRequiredViewAsType(source, R.id.titleBtn, "field 'titleBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    TabDataChildDetailProcessFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtn = null;

    super.unbind();
  }
}
