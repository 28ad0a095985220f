/*
 * Connects the three @BindView fields of TabDataChildDetailPlayerFragment to views in the inflated
 * layout, after the base class has bound its own. unbind clears them again before the base class
 * clears its own fields.
 */
package com.branezo.liveapp.data.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class TabDataChildDetailPlayerFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private TabDataChildDetailPlayerFragment target;

  public TabDataChildDetailPlayerFragment_ViewBinding(TabDataChildDetailPlayerFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", RecyclerView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.valueTitle = Utils.findRequiredViewAsType(source, R.id.valueTitle, "field 'valueTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TabDataChildDetailPlayerFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTitle = null;
    target.layoutTitle = null;
    target.valueTitle = null;

    super.unbind();
  }
}
