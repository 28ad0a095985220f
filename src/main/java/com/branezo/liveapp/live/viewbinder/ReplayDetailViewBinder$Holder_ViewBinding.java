/*
 * Binds the replay detail holder's text field to the view with id text and nulls the field again
 * on unbind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ReplayDetailViewBinder$Holder_ViewBinding implements Unbinder {
  private ReplayDetailViewBinder.Holder target;

  public ReplayDetailViewBinder$Holder_ViewBinding(ReplayDetailViewBinder.Holder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplayDetailViewBinder.Holder target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
