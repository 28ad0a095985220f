/*
 * Connects each view field of InfoDetailCircleViewBinder.Holder to the matching id in the inflated
 * circle card, and sets them back to null on unbind. The constructor fills all five fields. It
 * fails with a ButterKnife exception naming the field if an id is missing or has the wrong type.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class InfoDetailCircleViewBinder$Holder_ViewBinding implements Unbinder {
  private InfoDetailCircleViewBinder.Holder target;

  @UiThread
  public InfoDetailCircleViewBinder$Holder_ViewBinding(InfoDetailCircleViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup must find its id in source. The quoted description appears only in the error
    // message.
    target.ivLogoCircle = Utils.findRequiredViewAsType(source, R.id.iv_logo_circle, "field 'ivLogoCircle'", ImageView.class);
    target.tvEnterCircle = Utils.findRequiredViewAsType(source, R.id.tv_enter_circle, "field 'tvEnterCircle'", TextView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.tvCircleDesc = Utils.findRequiredViewAsType(source, R.id.tv_circle_desc, "field 'tvCircleDesc'", TextView.class);
    target.tvCirclePopularityInfo = Utils.findRequiredViewAsType(source, R.id.tv_circle_popularity_info, "field 'tvCirclePopularityInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDetailCircleViewBinder.Holder target = this.target;
    // A repeated unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogoCircle = null;
    target.tvEnterCircle = null;
    target.tvCircleName = null;
    target.tvCircleDesc = null;
    target.tvCirclePopularityInfo = null;
  }
}
