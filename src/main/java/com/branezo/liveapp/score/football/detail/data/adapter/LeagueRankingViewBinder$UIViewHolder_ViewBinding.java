/*
 * Fills recyclerView of LeagueRankingViewBinder.UIViewHolder from R.id.recycler_view and sets it
 * back to null in unbind. A missing view, or one that is not a RecyclerView, throws during lookup,
 * and a second unbind throws IllegalStateException.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class LeagueRankingViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private LeagueRankingViewBinder.UIViewHolder target;

  @UiThread
  public LeagueRankingViewBinder$UIViewHolder_ViewBinding(
      LeagueRankingViewBinder.UIViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueRankingViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
