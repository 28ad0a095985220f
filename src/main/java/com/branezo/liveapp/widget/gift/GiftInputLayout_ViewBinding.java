/*
 * Looks up GiftInputLayout's seven view fields by resource id from a source view, throwing when a
 * required view is absent or has the wrong type, and clears them again on unbind.
 */
package com.branezo.liveapp.widget.gift;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GiftInputLayout_ViewBinding implements Unbinder {
  private GiftInputLayout target;

  public GiftInputLayout_ViewBinding(GiftInputLayout target) {
    // Uses the layout itself as the search root, which matches the ButterKnife.bind(this) call in
    // GiftInputLayout.
    this(target, target);
  }

  public GiftInputLayout_ViewBinding(GiftInputLayout target, View source) {
    this.target = target;

    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.vpGift = Utils.findRequiredViewAsType(source, R.id.vpGift, "field 'vpGift'", ViewPager.class);
    target.indicators = Utils.findRequiredViewAsType(source, R.id.indicators, "field 'indicators'", MagicIndicator.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_gift_popup, "field 'rootView'", ConstraintLayout.class);
    target.topLine = Utils.findRequiredView(source, R.id.cut_line_top, "field 'topLine'");
    target.line = Utils.findRequiredView(source, R.id.cut_line, "field 'line'");
  }

  @Override
  public void unbind() {
    GiftInputLayout target = this.target;
    // A second unbind throws because target was nulled by the first; the fields are then nulled so
    // the layout stops referencing its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoin = null;
    target.tvSend = null;
    target.vpGift = null;
    target.indicators = null;
    target.rootView = null;
    target.topLine = null;
    target.line = null;
  }
}
