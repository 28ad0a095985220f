/*
 * Wires the views of a BasketBallLineUpFragment layout into the fragment's fields and routes taps
 * on the away and home buttons to its onViewClicked. The tapped view is passed along, so one
 * handler can tell the two buttons apart. The constructor must run on an inflated source before
 * the fields are used, and unbind undoes both the fields and the listeners and may run only once.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BasketBallLineUpFragment_ViewBinding implements Unbinder {
  private BasketBallLineUpFragment target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View viewAwayBtn;
  private View viewHomeBtn;

  public BasketBallLineUpFragment_ViewBinding(final BasketBallLineUpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.away_btn, "field 'awayBtn' and method 'onViewClicked'");
    target.awayBtn = Utils.castView(view, R.id.away_btn, "field 'awayBtn'", TextView.class);
    viewAwayBtn = view;
    // The debouncing listener ignores further taps until its posted re-enable runs, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn, "field 'homeBtn' and method 'onViewClicked'");
    target.homeBtn = Utils.castView(view, R.id.home_btn, "field 'homeBtn'", TextView.class);
    viewHomeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewPlayerName = Utils.findRequiredViewAsType(source, R.id.recycler_view_player_name, "field 'recyclerViewPlayerName'", RecyclerView.class);
    target.recyclerViewPlayer = Utils.findRequiredViewAsType(source, R.id.recycler_view_player, "field 'recyclerViewPlayer'", RecyclerView.class);
    target.tvNoPlayer = Utils.findRequiredViewAsType(source, R.id.tv_no_player, "field 'tvNoPlayer'", TextView.class);
  }

  @Override
  public void unbind() {
    BasketBallLineUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.awayBtn = null;
    target.homeBtn = null;
    target.recyclerViewPlayerName = null;
    target.recyclerViewPlayer = null;
    target.tvNoPlayer = null;

    viewAwayBtn.setOnClickListener(null);
    viewAwayBtn = null;
    viewHomeBtn.setOnClickListener(null);
    viewHomeBtn = null;
  }
}
