/*
 * Stores the header row's team-name TextView, found by id in the inflated view, into the holder.
 * On unbind it clears both that field and the target, so a second unbind throws because target is
 * already null.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class HistoryChildHeaderViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private HistoryChildHeaderViewBinder.UIViewHolder target;

  public HistoryChildHeaderViewBinder$UIViewHolder_ViewBinding(HistoryChildHeaderViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryChildHeaderViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
  }
}
