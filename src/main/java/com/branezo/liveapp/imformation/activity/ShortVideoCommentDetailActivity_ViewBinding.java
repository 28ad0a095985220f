/*
 * Connects the activity's input_layout view to showInput(View) through a debounced click listener,
 * on top of the base class bindings, and detaches it again in unbind. The view is kept in a field
 * so that unbind can clear its listener.
 */
package com.branezo.liveapp.imformation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class ShortVideoCommentDetailActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private ShortVideoCommentDetailActivity target;

  private View inputLayoutView;

  public ShortVideoCommentDetailActivity_ViewBinding(ShortVideoCommentDetailActivity target) {
    // Uses the window's decor view as the root to search for input_layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoCommentDetailActivity_ViewBinding(final ShortVideoCommentDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if input_layout is missing from the layout; the label names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.input_layout, "method 'showInput'");
    inputLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showInput(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails fast because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the view from holding a reference to the activity.
    inputLayoutView.setOnClickListener(null);
    inputLayoutView = null;

    super.unbind();
  }
}
