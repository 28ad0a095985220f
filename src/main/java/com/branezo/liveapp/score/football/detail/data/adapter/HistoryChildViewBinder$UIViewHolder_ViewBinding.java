/*
 * Looks up the twelve views of a history match row in its inflated layout and stores them in the
 * holder's fields on construction, then nulls all of them and its own target on unbind. Each
 * lookup is required, so a layout lacking any of these ids fails at construction with the quoted
 * field name in the message. The content view must be a TableRow.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class HistoryChildViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private HistoryChildViewBinder.UIViewHolder target;

  public HistoryChildViewBinder$UIViewHolder_ViewBinding(HistoryChildViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.homeName, "field 'homeName'", TextView.class);
    target.scoreHomeTop = Utils.findRequiredViewAsType(source, R.id.score_home_top, "field 'scoreHomeTop'", TextView.class);
    target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
    target.scoreAwayTop = Utils.findRequiredViewAsType(source, R.id.score_away_top, "field 'scoreAwayTop'", TextView.class);
    target.scoreHomeBottom = Utils.findRequiredViewAsType(source, R.id.score_home_bottom, "field 'scoreHomeBottom'", TextView.class);
    target.tvVs2 = Utils.findRequiredViewAsType(source, R.id.tv_vs2, "field 'tvVs2'", TextView.class);
    target.scoreAwayBottom = Utils.findRequiredViewAsType(source, R.id.score_away_bottom, "field 'scoreAwayBottom'", TextView.class);
    target.awayName = Utils.findRequiredViewAsType(source, R.id.awayName, "field 'awayName'", TextView.class);
    target.concedePoints = Utils.findRequiredViewAsType(source, R.id.concedePoints, "field 'concedePoints'", TextView.class);
    target.bigOrSmall = Utils.findRequiredViewAsType(source, R.id.bigOrSmall, "field 'bigOrSmall'", TextView.class);
    // content is the row view that the match binder recolors to stripe alternate rows.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TableRow.class);
  }

  @Override
  public void unbind() {
    HistoryChildViewBinder.UIViewHolder target = this.target;
    // Unbinding twice throws because target is nulled first, so unbind must follow construction
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.date = null;
    target.homeName = null;
    target.scoreHomeTop = null;
    target.tvVs = null;
    target.scoreAwayTop = null;
    target.scoreHomeBottom = null;
    target.tvVs2 = null;
    target.scoreAwayBottom = null;
    target.awayName = null;
    target.concedePoints = null;
    target.bigOrSmall = null;
    target.content = null;
  }
}
