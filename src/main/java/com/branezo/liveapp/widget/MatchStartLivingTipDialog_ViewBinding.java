/*
 * Connects MatchStartLivingTipDialog's annotated fields and click handler to the views in its
 * window, and undoes that on unbind. Every lookup is required, so a layout missing one of these
 * ids makes construction fail with the quoted field description instead of leaving a null field.
 */
package com.branezo.liveapp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class MatchStartLivingTipDialog_ViewBinding implements Unbinder {
  private MatchStartLivingTipDialog target;

  private View viewGoSee;
  private View viewClose;

  public MatchStartLivingTipDialog_ViewBinding(MatchStartLivingTipDialog target) {
    // This form searches the decor view, so the window must already have content, as it does after
    // setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public MatchStartLivingTipDialog_ViewBinding(final MatchStartLivingTipDialog target, View source) {
    this.target = target;

    View view;
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.ivReminder = Utils.findRequiredViewAsType(source, R.id.iv_reminder, "field 'ivReminder'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMatchInfo = Utils.findRequiredViewAsType(source, R.id.tv_match_info, "field 'tvMatchInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_see, "field 'tvGoSee' and method 'onViewClicked'");
    target.tvGoSee = Utils.castView(view, R.id.tv_go_see, "field 'tvGoSee'", TextView.class);
    viewGoSee = view;
    // Both clickable views share onViewClicked, which tells them apart by id. The debouncing
    // wrapper drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The close icon has no field, so its view is kept here only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MatchStartLivingTipDialog target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.ivReminder = null;
    target.tvTitle = null;
    target.tvMatchInfo = null;
    target.tvGoSee = null;

    viewGoSee.setOnClickListener(null);
    viewGoSee = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
