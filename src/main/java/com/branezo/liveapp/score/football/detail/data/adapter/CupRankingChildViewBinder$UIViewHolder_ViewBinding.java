/*
 * Connects each view field of the cup ranking row holder to its widget in an inflated row, and
 * clears them again later. The constructor looks up every field by resource id with a required
 * lookup that throws when the id is absent or has another type. unbind nulls the same fields and
 * the stored target, so each binding can be released only once.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class CupRankingChildViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private CupRankingChildViewBinder.UIViewHolder target;

  public CupRankingChildViewBinder$UIViewHolder_ViewBinding(
      CupRankingChildViewBinder.UIViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this lookup fails.
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", TableRow.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.homeName, "field 'homeName'", TextView.class);
    target.compLvP = Utils.findRequiredViewAsType(source, R.id.comp_lv_p, "field 'compLvP'", TextView.class);
    target.win = Utils.findRequiredViewAsType(source, R.id.win, "field 'win'", TextView.class);
    target.jinShi = Utils.findRequiredViewAsType(source, R.id.jin_shi, "field 'jinShi'", TextView.class);
    target.jingSheng = Utils.findRequiredViewAsType(source, R.id.jingSheng, "field 'jingSheng'", TextView.class);
    target.pointsLv2 = Utils.findRequiredViewAsType(source, R.id.points_lv2, "field 'pointsLv2'", TextView.class);
  }

  @Override
  public void unbind() {
    CupRankingChildViewBinder.UIViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutParent = null;
    target.homeName = null;
    target.compLvP = null;
    target.win = null;
    target.jinShi = null;
    target.jingSheng = null;
    target.pointsLv2 = null;
  }
}
