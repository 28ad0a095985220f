/*
 * Binds the fragment's four view fields and two click handlers to the inflated content view, and
 * undoes all of it in unbind. Missing views fail at bind time through findRequiredView. The close
 * button and the input bar both route through debouncing listeners to onViewClick, which tells
 * them apart by view id. unbind nulls the fields and detaches the listeners. A second call throws,
 * because the stored target is cleared on the first call.
 */
package com.branezo.liveapp.imformation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.youqiu.statelayout.StateConstraintLayout;

public class CommentBottomSheetFragment_ViewBinding implements Unbinder {
  private CommentBottomSheetFragment target;

  private View view7f0902c1;

  private View view7f090295;

  @UiThread
  public CommentBottomSheetFragment_ViewBinding(final CommentBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvTitle'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_comment, "field 'mStateLayout'", StateConstraintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerView'", RecyclerView.class);
    // The clicked view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_layout, "method 'onViewClick'");
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentBottomSheetFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
  }
}
