/*
 * Looks up the nine views of a history card and stores them in the holder: the nested list, two
 * filter toggles with their labels, two count buttons, the no-data text and the title. On unbind
 * it clears them all. The holder constructor configures recyclerView, btnRecent6 and tvNoData
 * right after binding, so these lookups must succeed first.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class HistoryViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private HistoryViewBinder.UIViewHolder target;

  public HistoryViewBinder$UIViewHolder_ViewBinding(HistoryViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // This view must be a RecyclerView, because the holder sets its nested adapter on it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgHomeAway = Utils.findRequiredViewAsType(source, R.id.img_homeAway, "field 'imgHomeAway'", ImageView.class);
    target.tvHomeAway = Utils.findRequiredViewAsType(source, R.id.tv_homeAway, "field 'tvHomeAway'", TextView.class);
    target.imgCompetition = Utils.findRequiredViewAsType(source, R.id.img_competition, "field 'imgCompetition'", ImageView.class);
    target.tvCompetition = Utils.findRequiredViewAsType(source, R.id.tv_competition, "field 'tvCompetition'", TextView.class);
    // The two count buttons are separate views, and their selected states record which count is
    // chosen.
    target.btnRecent6 = Utils.findRequiredViewAsType(source, R.id.btn_recent6, "field 'btnRecent6'", Button.class);
    target.btnRecent10 = Utils.findRequiredViewAsType(source, R.id.btn_recent10, "field 'btnRecent10'", Button.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryViewBinder.UIViewHolder target = this.target;
    // Unbinding twice throws because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgHomeAway = null;
    target.tvHomeAway = null;
    target.imgCompetition = null;
    target.tvCompetition = null;
    target.btnRecent6 = null;
    target.btnRecent10 = null;
    target.tvNoData = null;
    target.tvTitle = null;
  }
}
