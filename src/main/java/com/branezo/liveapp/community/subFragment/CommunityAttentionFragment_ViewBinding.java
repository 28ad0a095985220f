/*
 * Connects the floating posting button to onViewClicked through a debouncing click listener, after
 * the base class has done its own binding. unbind may run only once: it clears the target and the
 * listener, then hands off to the base class.
 */
package com.branezo.liveapp.community.subFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class CommunityAttentionFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private CommunityAttentionFragment target;

  private View postingButtonView;

  public CommunityAttentionFragment_ViewBinding(CommunityAttentionFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no floating_button_posting view.
    view = Utils.findRequiredView(source, R.id.floating_button_posting, "method 'onViewClicked'");
    postingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    postingButtonView.setOnClickListener(null);
    postingButtonView = null;

    super.unbind();
  }
}
