/*
 * Finds the five weather views of ImdlIndexNumberFragment in the given root view by id and stores
 * them in its fields, and unbind sets those fields back to null.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ImdlIndexNumberFragment_ViewBinding implements Unbinder {
  private ImdlIndexNumberFragment target;

  public ImdlIndexNumberFragment_ViewBinding(ImdlIndexNumberFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or is not of the given type.
    target.dampnessValue = Utils.findRequiredViewAsType(source, R.id.dampness_value, "field 'dampnessValue'", TextView.class);
    target.temperatureValue = Utils.findRequiredViewAsType(source, R.id.temperature_value, "field 'temperatureValue'", TextView.class);
    target.windValue = Utils.findRequiredViewAsType(source, R.id.wind_value, "field 'windValue'", TextView.class);
    target.pressureValue = Utils.findRequiredViewAsType(source, R.id.pressure_value, "field 'pressureValue'", TextView.class);
    target.layoutWeather = Utils.findRequiredViewAsType(source, R.id.layout_weather, "field 'layoutWeather'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImdlIndexNumberFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dampnessValue = null;
    target.temperatureValue = null;
    target.windValue = null;
    target.pressureValue = null;
    target.layoutWeather = null;
  }
}
