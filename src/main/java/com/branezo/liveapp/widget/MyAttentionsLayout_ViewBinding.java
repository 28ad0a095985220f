/*
 * Connects MyAttentionsLayout's list, its empty-text field and the see-more click to views found
 * under the layout itself, and clears them on unbind. A missing id fails at bind time instead of
 * leaving a null field.
 */
package com.branezo.liveapp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class MyAttentionsLayout_ViewBinding implements Unbinder {
  private MyAttentionsLayout target;

  private View viewSeeMore;

  public MyAttentionsLayout_ViewBinding(MyAttentionsLayout target) {
    this(target, target);
  }

  public MyAttentionsLayout_ViewBinding(final MyAttentionsLayout target, View source) {
    this.target = target;

    View view;
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_attention, "field 'tvNoData'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_my_attention, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more, "method 'onClickSeeMore'");
    viewSeeMore = view;
    // The debouncing wrapper ignores rapid repeat taps before calling onClickSeeMore.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSeeMore();
      }
    });
  }

  @Override
  public void unbind() {
    MyAttentionsLayout target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.mRecyclerView = null;

    // The see-more view has no field, so it is kept only so that its listener can be removed here.
    viewSeeMore.setOnClickListener(null);
    viewSeeMore = null;
  }
}
