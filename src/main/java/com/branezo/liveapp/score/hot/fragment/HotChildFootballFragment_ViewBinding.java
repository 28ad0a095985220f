/*
 * Binds a HotChildFootballFragment's view fields and click handlers to views found inside a source
 * view, and releases them again. The constructor lets the parent binding run first, then looks up
 * each required view by id, stores it on the target and attaches debounced click listeners that
 * forward to the target's onViewClicked methods. unbind may run only once; it clears the target's
 * fields, detaches both listeners and finally delegates to the parent binding.
 */
package com.branezo.liveapp.score.hot.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class HotChildFootballFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  /**
   * Non-null from construction until the first unbind; a null value means the bindings are already
   * cleared.
   */
  private HotChildFootballFragment target;

  /**
   * Kept only so unbind can detach the click listener from the curRound view.
   */
  private View view7f090150;

  private View view7f0901cc;

  public HotChildFootballFragment_ViewBinding(final HotChildFootballFragment target, View source) {
    super(target, source);

    this.target = target;

    target.layout_round = Utils.findRequiredViewAsType(source, R.id.layout_round, "field 'layout_round'", LinearLayout.class);
    View view;
    // curRound is both a field and a click source, so it is looked up once as a plain View and
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.curRound, "field 'curRound' and method 'onViewClicked'");
    target.curRound = Utils.castView(view, R.id.curRound, "field 'curRound'", TextView.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg_dialog = Utils.findRequiredView(source, R.id.bg_dialog, "field 'bg_dialog'");
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    // This button is not stored on the target; it only gets a listener, which calls the
    // no-argument onViewClicked instead of the overload that takes the clicked view.
    view = Utils.findRequiredView(source, R.id.floating_button_my_attentions, "method 'onViewClicked'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HotChildFootballFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_round = null;
    target.curRound = null;
    target.bg_dialog = null;
    target.imgRefresh = null;

    // Removing the listeners drops the anonymous classes that still reference the fragment.
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;

    // The parent binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
