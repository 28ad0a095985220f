/*
 * Finds the posting button in the fragment's view and wires it to onViewClicked through a
 * debouncing click listener, on top of the base bindings; unbind removes that listener and clears
 * the references.
 */
package com.branezo.liveapp.community.subFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class CommunityInformationFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private CommunityInformationFragment target;

  private View floatingButtonPostingView;

  public CommunityInformationFragment_ViewBinding(final CommunityInformationFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.floating_button_posting, "method 'onViewClicked'");
    floatingButtonPostingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    floatingButtonPostingView.setOnClickListener(null);
    floatingButtonPostingView = null;

    super.unbind();
  }
}
