/*
 * Binds HotChildBasketBallFragment's own views on top of the views its base binding sets up. The
 * round label and the floating button get debounced click listeners that call the fragment's two
 * onViewClicked methods. References to those two views are kept so unbind can remove the
 * listeners, then clear the fragment's fields, and finally hand off to the base unbind.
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

public class HotChildBasketBallFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private HotChildBasketBallFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment's curRound field is cleared
   * separately.
   */
  private View viewCurRound;

  private View viewFloatingButton;

  public HotChildBasketBallFragment_ViewBinding(final HotChildBasketBallFragment target, View source) {
    // The base binding runs first, so the fields it binds are set before this class binds its own.
    super(target, source);

    this.target = target;

    target.layout_round = Utils.findRequiredViewAsType(source, R.id.layout_round, "field 'layout_round'", LinearLayout.class);
    View view;
    // One lookup serves both the curRound field and its click listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.curRound, "field 'curRound' and method 'onViewClicked'");
    target.curRound = Utils.castView(view, R.id.curRound, "field 'curRound'", TextView.class);
    viewCurRound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bg_dialog = Utils.findRequiredView(source, R.id.bg_dialog, "field 'bg_dialog'");
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    // The floating button is not stored on the fragment; only its click is wired, to the
    // onViewClicked method that takes no argument.
    view = Utils.findRequiredView(source, R.id.floating_button_my_attentions, "method 'onViewClicked'");
    viewFloatingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HotChildBasketBallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_round = null;
    target.curRound = null;
    target.bg_dialog = null;
    target.imgRefresh = null;

    viewCurRound.setOnClickListener(null);
    viewCurRound = null;
    viewFloatingButton.setOnClickListener(null);
    viewFloatingButton = null;

    // The base unbind runs last, after this class's listeners and fields are cleared; a second
    // call throws earlier and never reaches it.
    super.unbind();
  }
}
