/*
 * Fills the fans row holder's four view fields from its row view, and nulls them on unbind. A
 * second unbind throws, because the first one clears target.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class FansViewBinder$Holder_ViewBinding implements Unbinder {
  private FansViewBinder.Holder target;

  @UiThread
  public FansViewBinder$Holder_ViewBinding(FansViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type.
    target.iconFans = Utils.findRequiredViewAsType(source, R.id.icon_fans, "field 'iconFans'", CircleImageView.class);
    target.tvNameFans = Utils.findRequiredViewAsType(source, R.id.tv_name_fans, "field 'tvNameFans'", TextView.class);
    target.tvDateAttention = Utils.findRequiredViewAsType(source, R.id.tv_date_attention_fans, "field 'tvDateAttention'", TextView.class);
    // The divider is kept as a plain View, because only its visibility changes.
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FansViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconFans = null;
    target.tvNameFans = null;
    target.tvDateAttention = null;
    target.cutLine = null;
  }
}
