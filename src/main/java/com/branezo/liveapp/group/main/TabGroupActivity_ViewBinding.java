/*
 * Binds TabGroupActivity's tab strip and its back, create-group and search buttons, on top of the
 * base tab activity binding done by the superclass constructor. All three buttons route to the
 * same onViewClicked, which branches on the view id. unbind clears this class's references and
 * listeners before handing off to the base unbind.
 */
package com.branezo.liveapp.group.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;

public class TabGroupActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private TabGroupActivity target;

  private View view7f0900aa;

  private View view7f09014f;

  private View view7f0905a4;

  public TabGroupActivity_ViewBinding(TabGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TabGroupActivity_ViewBinding(final TabGroupActivity target, View source) {
    // Base bindings are made first, before this class's own lookups.
    super(target, source);

    this.target = target;

    View view;
    target.tlBallType = Utils.findRequiredViewAsType(source, R.id.tl_ball_type, "field 'tlBallType'", SegmentTabLayout.class);
    // The back, create and search buttons are looked up only for their click handlers and get no
    // fields on the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f0900aa = view;
    // Debouncing suppresses rapid repeat taps, so one quick double tap does not open two dialogs
    // or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.createGroupBtn, "method 'onViewClicked'");
    view7f09014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    view7f0905a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TabGroupActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlBallType = null;

    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
    view7f0905a4.setOnClickListener(null);
    view7f0905a4 = null;

    // Base bindings are cleared last, reversing the constructor's order.
    super.unbind();
  }
}
