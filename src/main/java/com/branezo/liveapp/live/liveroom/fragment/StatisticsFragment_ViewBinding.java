/*
 * Connects a StatisticsFragment to its layout: the constructor finds the statistics RecyclerView
 * under the given root view and stores it in the fragment, and unbind drops that reference again.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.recyclerViewStatistics = Utils.findRequiredViewAsType(source, R.id.recycler_view_statistics, "field 'recyclerViewStatistics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind finds target already nulled and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewStatistics = null;
  }
}
