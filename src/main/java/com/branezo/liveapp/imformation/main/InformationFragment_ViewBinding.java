/*
 * Connects the channel view in InformationFragment's layout to onViewClicked through ButterKnife's
 * debouncing listener, so rapid repeated taps are collapsed. unbind detaches that listener and
 * drops its references before the base bindings are released.
 */
package com.branezo.liveapp.imformation.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class InformationFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  private InformationFragment target;

  private View channelView;

  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.channel, "method 'onViewClicked'");
    channelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first unbind, so calling unbind twice fails here instead of clearing
    // the listener twice.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    channelView.setOnClickListener(null);
    channelView = null;

    super.unbind();
  }
}
