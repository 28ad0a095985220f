/*
 * Binds the footer holder's text field to the TextView with id text in the inflated footer, and
 * nulls it on unbind. The target reference is cleared too, so a second unbind throws.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class HistoryChildFooterViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private HistoryChildFooterViewBinder.UIViewHolder target;

  public HistoryChildFooterViewBinder$UIViewHolder_ViewBinding(
      HistoryChildFooterViewBinder.UIViewHolder target, View source) {
    this.target = target;

    // The same id is looked up whichever footer layout was inflated, so both layouts need it.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryChildFooterViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
