/*
 * Binds InformationRootFragment's header buttons. btn_mine is both the ivIcon field and the target
 * of onIconClicked. btn_search and btn_notice both route to onViewClicked, which switches on the
 * view id. Every listener is a debouncing one. unbind clears the field, removes each listener and
 * drops each view reference before the base bindings are released.
 */
package com.branezo.liveapp.imformation.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class InformationRootFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  private InformationRootFragment target;

  private View mineIconView;

  private View searchView;

  private View noticeView;

  public InformationRootFragment_ViewBinding(final InformationRootFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails here if the layout has no btn_mine, so the layout must keep that id.
    view = Utils.findRequiredView(source, R.id.btn_mine, "field 'ivIcon' and method 'onIconClicked'");
    target.ivIcon = Utils.castView(view, R.id.btn_mine, "field 'ivIcon'", ImageView.class);
    mineIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0 so that onViewClicked can tell search and notice apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notice, "method 'onViewClicked'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied locally so its ivIcon can still be nulled after the field is cleared. A
    // second unbind throws at the null check.
    InformationRootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;

    mineIconView.setOnClickListener(null);
    mineIconView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;

    super.unbind();
  }
}
