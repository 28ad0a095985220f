/*
 * Connects BBSelectOtherFragment to its layout. The constructor fills tvHideCount and tvConfirm
 * and sends clicks on tv_confirm, tv_select_all and tv_select_reverse to onViewClicked. unbind
 * clears those fields and listeners before the base class unbinds, and a second unbind throws
 * IllegalStateException.
 */
package com.branezo.liveapp.score.select.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class BBSelectOtherFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private BBSelectOtherFragment target;

  private View tvSelectAllView;
  private View tvSelectReverseView;
  private View tvConfirmView;

  public BBSelectOtherFragment_ViewBinding(final BBSelectOtherFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvHideCount = Utils.findRequiredViewAsType(source, R.id.tv_hide_count, "field 'tvHideCount'", TextView.class);
    // tv_confirm is both the tvConfirm field and a click source; castView checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
    tvSelectAllView = view;
    // Each listener is a DebouncingOnClickListener, which ignores clicks arriving in quick
    // succession, so one fast double tap applies a bulk toggle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_reverse, "method 'onViewClicked'");
    tvSelectReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BBSelectOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so a repeated call stops at the null check. Removing the
    // listeners stops the views from holding the fragment.
    this.target = null;

    target.tvHideCount = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvSelectReverseView.setOnClickListener(null);
    tvSelectReverseView = null;

    super.unbind();
  }
}
