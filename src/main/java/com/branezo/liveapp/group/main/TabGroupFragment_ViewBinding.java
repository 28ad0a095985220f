/*
 * Binds TabGroupFragment's tab strip and back button fields, and routes clicks on back,
 * create-group and search to onViewClicked. This builds on the base tabs fragment binding done in
 * the superclass constructor. unbind clears this class's fields and listeners and then calls the
 * base unbind, reversing the constructor's order.
 */
package com.branezo.liveapp.group.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class TabGroupFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  private TabGroupFragment target;

  private View view7f0900aa;

  private View view7f09014f;

  private View view7f0905a4;

  /**
   * Only a root-view constructor exists, because a fragment has no window to search from; the
   * caller passes the inflated view.
   */
  public TabGroupFragment_ViewBinding(final TabGroupFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tlBallType = Utils.findRequiredViewAsType(source, R.id.tl_ball_type, "field 'tlBallType'", SegmentTabLayout.class);
    // The back button is bound both as a field, so initViews can change its visibility, and as a
    // click target.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.createGroupBtn, "method 'onViewClicked'");
    view7f09014f = view;
    // Create and search get click handlers only. Debouncing suppresses rapid repeat taps on each.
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
    TabGroupFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlBallType = null;
    target.btnBack = null;

    // Removing the listeners stops the views from reaching the fragment through their click
    // callbacks.
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
    view7f0905a4.setOnClickListener(null);
    view7f0905a4 = null;

    super.unbind();
  }
}
