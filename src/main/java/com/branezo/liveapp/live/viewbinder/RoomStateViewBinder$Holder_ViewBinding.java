/*
 * Binds the room state holder's tvState field to the view with id tv_state and nulls it on unbind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class RoomStateViewBinder$Holder_ViewBinding implements Unbinder {
  private RoomStateViewBinder.Holder target;

  public RoomStateViewBinder$Holder_ViewBinding(RoomStateViewBinder.Holder target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomStateViewBinder.Holder target = this.target;
    // The target is nulled on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
  }
}
