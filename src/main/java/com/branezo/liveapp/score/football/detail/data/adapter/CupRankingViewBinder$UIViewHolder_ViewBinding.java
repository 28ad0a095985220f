/*
 * Binds the cup ranking group holder's single recyclerView field to its view by id and clears it
 * on unbind. A second unbind throws because the target is already null.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class CupRankingViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private CupRankingViewBinder.UIViewHolder target;

  public CupRankingViewBinder$UIViewHolder_ViewBinding(CupRankingViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // This lookup must finish before the holder constructor configures the list, which it does
    // straight after binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CupRankingViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
