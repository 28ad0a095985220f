/*
 * Looks up each cell of the basketball per-quarter score row inside an inflated item view and
 * assigns it to the matching field of a BbSituationProcessViewBinder.UIViewHolder, then clears
 * those fields on unbind. The constructor does all the lookups at once, and unbind drops the
 * holder reference before nulling every field, so a second unbind call finds no target and throws
 * IllegalStateException.
 */
package com.branezo.liveapp.score.basketball.detail.indexnumber.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BbSituationProcessViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled; it is set to null in unbind, and that null is what
   * marks the bindings as already cleared.
   */
  private BbSituationProcessViewBinder.UIViewHolder target;

  @UiThread
  public BbSituationProcessViewBinder$UIViewHolder_ViewBinding(
      BbSituationProcessViewBinder.UIViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source as a TextView; if it doesn't, the call fails
    // with an exception whose message includes the quoted field description, so a layout change
    // that drops or retypes a cell breaks here at bind time rather than later.
    target.nameInvisible = Utils.findRequiredViewAsType(source, R.id.name_invisible, "field 'nameInvisible'", TextView.class);
    target.titleItemAddTime = Utils.findRequiredViewAsType(source, R.id.title_item_addTime, "field 'titleItemAddTime'", TextView.class);
    target.awayName = Utils.findRequiredViewAsType(source, R.id.away_name, "field 'awayName'", TextView.class);
    target.awayOne = Utils.findRequiredViewAsType(source, R.id.away_one, "field 'awayOne'", TextView.class);
    target.awayTwo = Utils.findRequiredViewAsType(source, R.id.away_two, "field 'awayTwo'", TextView.class);
    target.awayThird = Utils.findRequiredViewAsType(source, R.id.away_third, "field 'awayThird'", TextView.class);
    target.awayForth = Utils.findRequiredViewAsType(source, R.id.away_forth, "field 'awayForth'", TextView.class);
    target.awayOvertime = Utils.findRequiredViewAsType(source, R.id.away_overtime, "field 'awayOvertime'", TextView.class);
    target.awayTotal = Utils.findRequiredViewAsType(source, R.id.away_total, "field 'awayTotal'", TextView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'homeName'", TextView.class);
    target.homeOne = Utils.findRequiredViewAsType(source, R.id.home_one, "field 'homeOne'", TextView.class);
    target.homeTwo = Utils.findRequiredViewAsType(source, R.id.home_two, "field 'homeTwo'", TextView.class);
    target.homeThird = Utils.findRequiredViewAsType(source, R.id.home_third, "field 'homeThird'", TextView.class);
    target.homeForth = Utils.findRequiredViewAsType(source, R.id.home_forth, "field 'homeForth'", TextView.class);
    target.homeOvertime = Utils.findRequiredViewAsType(source, R.id.home_overtime, "field 'homeOvertime'", TextView.class);
    target.homeTotal = Utils.findRequiredViewAsType(source, R.id.home_total, "field 'homeTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbSituationProcessViewBinder.UIViewHolder target = this.target;
    // Reading and checking target before nulling it makes unbind one-shot: the first call clears
    // everything, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, in the same order, so the holder no longer
    // references the item view's cells.
    target.nameInvisible = null;
    target.titleItemAddTime = null;
    target.awayName = null;
    target.awayOne = null;
    target.awayTwo = null;
    target.awayThird = null;
    target.awayForth = null;
    target.awayOvertime = null;
    target.awayTotal = null;
    target.homeName = null;
    target.homeOne = null;
    target.homeTwo = null;
    target.homeThird = null;
    target.homeForth = null;
    target.homeOvertime = null;
    target.homeTotal = null;
  }
}
