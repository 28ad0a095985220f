/*
 * Binds the single title TextView of a PlayCatalogViewBinder.Holder from its item view by id and
 * clears it on unbind. unbind may run once; a second call throws because the stored holder is
 * already null.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class PlayCatalogViewBinder$Holder_ViewBinding implements Unbinder {
  private PlayCatalogViewBinder.Holder target;

  @UiThread
  public PlayCatalogViewBinder$Holder_ViewBinding(PlayCatalogViewBinder.Holder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks R.id.title or that view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PlayCatalogViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
