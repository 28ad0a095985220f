/*
 * Connects DataChildFragment's date selector: the constructor finds the required dateSelector
 * view, stores it in the target as a TextView and routes debounced clicks to onViewClicked, and
 * unbind undoes this before the parent binding clears its own views.
 */
package com.branezo.liveapp.data.subFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class DataChildFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  private DataChildFragment target;

  private View dateSelectorView;

  public DataChildFragment_ViewBinding(final DataChildFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dateSelector, "field 'dateSelector' and method 'onViewClicked'");
    target.dateSelector = Utils.castView(view, R.id.dateSelector, "field 'dateSelector'", TextView.class);
    dateSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DataChildFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateSelector = null;

    dateSelectorView.setOnClickListener(null);
    dateSelectorView = null;

    super.unbind();
  }
}
