/*
 * Binds the standings fragment's title button: it looks up the required titleBtn view, stores it
 * in the fragment and routes its debounced clicks to onViewClicked. unbind undoes this by clearing
 * the field and the click listener before the base binding's unbind, and a second call throws
 * IllegalStateException.
 */
package com.branezo.liveapp.data.main;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class BBTabDataChildDetailIntegralFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private BBTabDataChildDetailIntegralFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been cleared.
   */
  private View titleBtnView;

  public BBTabDataChildDetailIntegralFragment_ViewBinding(
      final BBTabDataChildDetailIntegralFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBtn, "field 'titleBtn' and method 'onViewClicked'");
    target.titleBtn = Utils.castView(view, R.id.titleBtn, "field 'titleBtn'", TextView.class);
    titleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BBTabDataChildDetailIntegralFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBtn = null;

    titleBtnView.setOnClickListener(null);
    titleBtnView = null;

    super.unbind();
  }
}
