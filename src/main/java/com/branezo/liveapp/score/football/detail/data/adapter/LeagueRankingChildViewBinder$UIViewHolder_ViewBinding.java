/*
 * Connects the fields of LeagueRankingChildViewBinder.UIViewHolder to the views of its row. The
 * constructor looks up each view by id inside source and assigns it to the holder, and unbind sets
 * those fields back to null. The holder's ButterKnife.bind call is what uses this class.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class LeagueRankingChildViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private LeagueRankingChildViewBinder.UIViewHolder target;

  @UiThread
  public LeagueRankingChildViewBinder$UIViewHolder_ViewBinding(
      LeagueRankingChildViewBinder.UIViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the requested class;
    // the quoted field name appears in that error.
    target.homeName = Utils.findRequiredViewAsType(source, R.id.homeName, "field 'homeName'", TextView.class);
    target.compLvP = Utils.findRequiredViewAsType(source, R.id.comp_lv_p, "field 'compLvP'", TextView.class);
    target.win = Utils.findRequiredViewAsType(source, R.id.win, "field 'win'", TextView.class);
    target.jinShi = Utils.findRequiredViewAsType(source, R.id.jin_shi, "field 'jinShi'", TextView.class);
    target.jingSheng = Utils.findRequiredViewAsType(source, R.id.jingSheng, "field 'jingSheng'", TextView.class);
    target.pointsLv1 = Utils.findRequiredViewAsType(source, R.id.points_lv1, "field 'pointsLv1'", TextView.class);
    target.sorts = Utils.findRequiredViewAsType(source, R.id.sorts, "field 'sorts'", TextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", TableRow.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueRankingChildViewBinder.UIViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing. target is cleared before the
    // fields, so this object no longer holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeName = null;
    target.compLvP = null;
    target.win = null;
    target.jinShi = null;
    target.jingSheng = null;
    target.pointsLv1 = null;
    target.sorts = null;
    target.layoutParent = null;
  }
}
