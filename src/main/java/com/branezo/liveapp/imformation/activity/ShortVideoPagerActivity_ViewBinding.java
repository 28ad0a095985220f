/*
 * Binds the activity's ViewPager2 field and wires the back and live buttons to its onClick through
 * debouncing click listeners. unbind() clears the field and both listeners, and a second call
 * throws.
 */
package com.branezo.liveapp.imformation.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ShortVideoPagerActivity_ViewBinding implements Unbinder {
  private ShortVideoPagerActivity target;

  /**
   * The two clicked views are kept so that unbind can detach their listeners.
   */
  private View view7f0902b0;

  private View view7f0902dc;

  public ShortVideoPagerActivity_ViewBinding(ShortVideoPagerActivity target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoPagerActivity_ViewBinding(final ShortVideoPagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if a view id is missing from the layout, instead of
    // leaving a null field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0902b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live, "method 'onClick'");
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShortVideoPagerActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws IllegalStateException rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    view7f0902b0.setOnClickListener(null);
    view7f0902b0 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
  }
}
