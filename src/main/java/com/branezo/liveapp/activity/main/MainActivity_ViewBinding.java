/*
 * Binds MainActivity's StateRelativeLayout field after the base class binds its own views, and
 * clears it again on unbind.
 */
package com.branezo.liveapp.activity.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;
import com.youqiu.statelayout.StateRelativeLayout;

public class MainActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type.
    target.stateLayoutTabsFragment = Utils.findRequiredViewAsType(source, R.id.state_layout_tabs_fragment, "field 'stateLayoutTabsFragment'", StateRelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayoutTabsFragment = null;

    super.unbind();
  }
}
