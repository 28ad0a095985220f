/*
 * Connects LineupFragment's annotated fields and click handler to the views of an inflated layout,
 * and undoes that link. The constructor looks up each required view by id, assigns it to the
 * fragment, and routes clicks on the floating button through a debouncing listener to
 * onClickFloatBtn. unbind clears those fields and the listener.
 */
package com.branezo.liveapp.live.subfragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class LineupFragment_ViewBinding implements Unbinder {
  private LineupFragment target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View view7f0901cc;

  public LineupFragment_ViewBinding(final LineupFragment target, View source) {
    this.target = target;

    View view;
    target.recycler_view_lineup = Utils.findRequiredViewAsType(source, R.id.recycler_view_lineup, "field 'recycler_view_lineup'", RecyclerView.class);
    target.tvNoLineUp = Utils.findRequiredViewAsType(source, R.id.text, "field 'tvNoLineUp'", TextView.class);
    target.noData = Utils.findRequiredView(source, R.id.noData, "field 'noData'");
    view = Utils.findRequiredView(source, R.id.floating_button_my_attentions, "method 'onClickFloatBtn'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFloatBtn(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LineupFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_lineup = null;
    target.tvNoLineUp = null;
    target.noData = null;

    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
  }
}
