/*
 * Finds each view field of PreZhiViewBinder.UIViewHolder in an inflated row by resource id, stores
 * it on the holder, and clears those fields again on unbind. The constructor does all twenty
 * lookups at once: the no-data label, three groups of six TextViews, and the TableLayout that
 * holds them. unbind() can run only once per binding. It drops its own reference to the holder
 * first, then nulls every field it set. ButterKnife.bind in the holder's constructor locates this
 * class by the holder's class name plus "_ViewBinding", so the two names must stay in step.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class PreZhiViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. Null after unbind(), which is how a second
   * unbind() is detected.
   */
  private PreZhiViewBinder.UIViewHolder target;

  /**
   * source is the root view of the row. Every lookup searches beneath it, so the layout passed to
   * the holder must contain all twenty ids.
   */
  public PreZhiViewBinder$UIViewHolder_ViewBinding(PreZhiViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error that ButterKnife raises when the id is
    // missing or has the wrong view type. A layout without one of these ids therefore fails here,
    // while the holder is being built.
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.value1Ouzhi = Utils.findRequiredViewAsType(source, R.id.value1_ouzhi, "field 'value1Ouzhi'", TextView.class);
    target.value2Ouzhi = Utils.findRequiredViewAsType(source, R.id.value2_ouzhi, "field 'value2Ouzhi'", TextView.class);
    target.value3Ouzhi = Utils.findRequiredViewAsType(source, R.id.value3_ouzhi, "field 'value3Ouzhi'", TextView.class);
    target.value4Ouzhi = Utils.findRequiredViewAsType(source, R.id.value4_ouzhi, "field 'value4Ouzhi'", TextView.class);
    target.value5Ouzhi = Utils.findRequiredViewAsType(source, R.id.value5_ouzhi, "field 'value5Ouzhi'", TextView.class);
    target.value6Ouzhi = Utils.findRequiredViewAsType(source, R.id.value6_ouzhi, "field 'value6Ouzhi'", TextView.class);
    target.value1Rangqiu = Utils.findRequiredViewAsType(source, R.id.value1_rangqiu, "field 'value1Rangqiu'", TextView.class);
    target.value2Rangqiu = Utils.findRequiredViewAsType(source, R.id.value2_rangqiu, "field 'value2Rangqiu'", TextView.class);
    target.value3Rangqiu = Utils.findRequiredViewAsType(source, R.id.value3_rangqiu, "field 'value3Rangqiu'", TextView.class);
    target.value4Rangqiu = Utils.findRequiredViewAsType(source, R.id.value4_rangqiu, "field 'value4Rangqiu'", TextView.class);
    target.value5Rangqiu = Utils.findRequiredViewAsType(source, R.id.value5_rangqiu, "field 'value5Rangqiu'", TextView.class);
    target.value6Rangqiu = Utils.findRequiredViewAsType(source, R.id.value6_rangqiu, "field 'value6Rangqiu'", TextView.class);
    target.value1AllScore = Utils.findRequiredViewAsType(source, R.id.value1_allScore, "field 'value1AllScore'", TextView.class);
    target.value2AllScore = Utils.findRequiredViewAsType(source, R.id.value2_allScore, "field 'value2AllScore'", TextView.class);
    target.value3AllScore = Utils.findRequiredViewAsType(source, R.id.value3_allScore, "field 'value3AllScore'", TextView.class);
    target.value4AllScore = Utils.findRequiredViewAsType(source, R.id.value4_allScore, "field 'value4AllScore'", TextView.class);
    target.value5AllScore = Utils.findRequiredViewAsType(source, R.id.value5_allScore, "field 'value5AllScore'", TextView.class);
    target.value6AllScore = Utils.findRequiredViewAsType(source, R.id.value6_allScore, "field 'value6AllScore'", TextView.class);
    // The only lookup that expects a TableLayout rather than a TextView. It is the container that
    // the holder's binder shows or hides as a whole.
    target.layoutPreComp = Utils.findRequiredViewAsType(source, R.id.layout_preComp, "field 'layoutPreComp'", TableLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is read into a local so that the field can be cleared before the holder's
    // views are released.
    PreZhiViewBinder.UIViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. Any use of these fields
    // after unbind() then sees null.
    target.noData = null;
    target.value1Ouzhi = null;
    target.value2Ouzhi = null;
    target.value3Ouzhi = null;
    target.value4Ouzhi = null;
    target.value5Ouzhi = null;
    target.value6Ouzhi = null;
    target.value1Rangqiu = null;
    target.value2Rangqiu = null;
    target.value3Rangqiu = null;
    target.value4Rangqiu = null;
    target.value5Rangqiu = null;
    target.value6Rangqiu = null;
    target.value1AllScore = null;
    target.value2AllScore = null;
    target.value3AllScore = null;
    target.value4AllScore = null;
    target.value5AllScore = null;
    target.value6AllScore = null;
    target.layoutPreComp = null;
  }
}
