/*
 * Binds recyclerViewTitle and layoutTitle of TabDataChildDetailTeamFragment to views from the
 * inflated layout, after the base binding. unbind clears both before the base class clears its own
 * fields.
 */
package com.branezo.liveapp.data.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class TabDataChildDetailTeamFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private TabDataChildDetailTeamFragment target;

  public TabDataChildDetailTeamFragment_ViewBinding(TabDataChildDetailTeamFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view has another type.
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", RecyclerView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TabDataChildDetailTeamFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTitle = null;
    target.layoutTitle = null;

    super.unbind();
  }
}
