/*
 * Looks up the cells of the basketball odds item (a company label, six handicap and six total
 * value TextViews, two TableRows and one TableLayout) in an inflated view and stores them into a
 * BbSituationZhiViewBinder.UIViewHolder. The constructor performs every lookup. unbind releases
 * the holder and nulls the same fields, and it throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.branezo.liveapp.score.basketball.detail.indexnumber.adapter;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BbSituationZhiViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value means unbind has
   * already run.
   */
  private BbSituationZhiViewBinder.UIViewHolder target;

  @UiThread
  public BbSituationZhiViewBinder$UIViewHolder_ViewBinding(
      BbSituationZhiViewBinder.UIViewHolder target, View source) {
    this.target = target;

    // Each call requires the id to exist in source as the given class; otherwise it fails with an
    // exception whose message names the quoted field.
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.value1Rangfen = Utils.findRequiredViewAsType(source, R.id.value1_rangfen, "field 'value1Rangfen'", TextView.class);
    target.value2Rangfen = Utils.findRequiredViewAsType(source, R.id.value2_rangfen, "field 'value2Rangfen'", TextView.class);
    target.value3Rangfen = Utils.findRequiredViewAsType(source, R.id.value3_rangfen, "field 'value3Rangfen'", TextView.class);
    target.value4Rangfen = Utils.findRequiredViewAsType(source, R.id.value4_rangfen, "field 'value4Rangfen'", TextView.class);
    target.value5Rangfen = Utils.findRequiredViewAsType(source, R.id.value5_rangfen, "field 'value5Rangfen'", TextView.class);
    target.value6Rangfen = Utils.findRequiredViewAsType(source, R.id.value6_rangfen, "field 'value6Rangfen'", TextView.class);
    target.value1Total = Utils.findRequiredViewAsType(source, R.id.value1_total, "field 'value1Total'", TextView.class);
    target.value2Total = Utils.findRequiredViewAsType(source, R.id.value2_total, "field 'value2Total'", TextView.class);
    target.value3Total = Utils.findRequiredViewAsType(source, R.id.value3_total, "field 'value3Total'", TextView.class);
    target.value4Total = Utils.findRequiredViewAsType(source, R.id.value4_total, "field 'value4Total'", TextView.class);
    target.value5Total = Utils.findRequiredViewAsType(source, R.id.value5_total, "field 'value5Total'", TextView.class);
    target.value6Total = Utils.findRequiredViewAsType(source, R.id.value6_total, "field 'value6Total'", TextView.class);
    // The two rows are fetched as TableRow and the container as TableLayout, so the layout must
    // declare those exact widget types at these ids.
    target.layoutZongFen = Utils.findRequiredViewAsType(source, R.id.layout_zongFen, "field 'layoutZongFen'", TableRow.class);
    target.layoutRangFen = Utils.findRequiredViewAsType(source, R.id.layout_rangFen, "field 'layoutRangFen'", TableRow.class);
    target.layoutPreComp = Utils.findRequiredViewAsType(source, R.id.layout_preComp, "field 'layoutPreComp'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbSituationZhiViewBinder.UIViewHolder target = this.target;
    // Nulling this.target before the fields makes a repeated unbind fail immediately instead of
    // clearing an already-empty holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is released here, including the three layout
    // containers.
    target.company = null;
    target.value1Rangfen = null;
    target.value2Rangfen = null;
    target.value3Rangfen = null;
    target.value4Rangfen = null;
    target.value5Rangfen = null;
    target.value6Rangfen = null;
    target.value1Total = null;
    target.value2Total = null;
    target.value3Total = null;
    target.value4Total = null;
    target.value5Total = null;
    target.value6Total = null;
    target.layoutZongFen = null;
    target.layoutRangFen = null;
    target.layoutPreComp = null;
  }
}
