/*
 * Connects BBSelectAllFragment to its inflated layout. The constructor looks up tv_hide_count,
 * tv_confirm and indexableLayout into the fragment's fields, and routes clicks on tv_confirm,
 * tv_select_all and tv_select_reverse to onViewClicked. unbind undoes all of this, clearing fields
 * and listeners, and then lets the base class clear its own bindings.
 */
package com.branezo.liveapp.score.select.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

import me.yokeyword.indexablerv.IndexableLayout;

public class BBSelectAllFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private BBSelectAllFragment target;

  private View tvSelectAllView;
  private View tvSelectReverseView;
  private View tvConfirmView;

  public BBSelectAllFragment_ViewBinding(final BBSelectAllFragment target, View source) {
    // The base bindings are made first; this class then adds its own fields.
    super(target, source);

    this.target = target;

    View view;
    target.tvHideCount = Utils.findRequiredViewAsType(source, R.id.tv_hide_count, "field 'tvHideCount'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a fast double tap on
    // confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
    tvSelectAllView = view;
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
    BBSelectAllFragment target = this.target;
    // target is nulled first, so a repeated unbind fails here before touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHideCount = null;
    target.tvConfirm = null;
    target.indexableLayout = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvSelectReverseView.setOnClickListener(null);
    tvSelectReverseView = null;

    super.unbind();
  }
}
