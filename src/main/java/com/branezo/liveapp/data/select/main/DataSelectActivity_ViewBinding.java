/*
 * Connects the layout views of DataSelectActivity to its annotated fields. Base views are bound
 * first, then each view of this screen is looked up by id, cast and stored on the target. unbind
 * nulls those fields and then lets the base clear its own.
 */
package com.branezo.liveapp.data.select.main;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;

public class DataSelectActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private DataSelectActivity target;

  public DataSelectActivity_ViewBinding(DataSelectActivity target) {
    // With no source given, views are looked up in the window's decor view, which holds the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DataSelectActivity_ViewBinding(DataSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or a view of the wrong type throws, and the quoted field name appears in that
    // error.
    target.titleHot = Utils.findRequiredViewAsType(source, R.id.title_hot, "field 'titleHot'", TextView.class);
    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'recyclerViewHot'", RecyclerView.class);
    target.titleAll = Utils.findRequiredViewAsType(source, R.id.title_all, "field 'titleAll'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    DataSelectActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHot = null;
    target.recyclerViewHot = null;
    target.titleAll = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;

    // This class clears its own fields before the base unbinds the fields it set.
    super.unbind();
  }
}
