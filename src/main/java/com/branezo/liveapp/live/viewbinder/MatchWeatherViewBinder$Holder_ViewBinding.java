/*
 * Looks up the four weather TextViews of a MatchWeatherViewBinder.Holder in its item view and
 * clears them again on unbind. The constructor fills the holder's fields and unbind releases them.
 * Each binding object can be unbound once, since a second call finds the stored holder already
 * null and throws.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class MatchWeatherViewBinder$Holder_ViewBinding implements Unbinder {
  private MatchWeatherViewBinder.Holder target;

  @UiThread
  public MatchWeatherViewBinder$Holder_ViewBinding(MatchWeatherViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error, so the layout must contain all four ids as TextViews.
    target.humidity = Utils.findRequiredViewAsType(source, R.id.humidity, "field 'humidity'", TextView.class);
    target.wind = Utils.findRequiredViewAsType(source, R.id.wind, "field 'wind'", TextView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.pressure = Utils.findRequiredViewAsType(source, R.id.pressure, "field 'pressure'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MatchWeatherViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.humidity = null;
    target.wind = null;
    target.temperature = null;
    target.pressure = null;
  }
}
