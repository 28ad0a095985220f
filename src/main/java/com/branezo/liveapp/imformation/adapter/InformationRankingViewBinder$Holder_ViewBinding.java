/*
 * Fills the competition and ranking fields of InformationRankingViewBinder.Holder from its view,
 * and clears them again on unbind.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class InformationRankingViewBinder$Holder_ViewBinding implements Unbinder {
  private InformationRankingViewBinder.Holder target;

  public InformationRankingViewBinder$Holder_ViewBinding(
      InformationRankingViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and be a LinearLayout, otherwise ButterKnife throws
    // while the holder is built.
    target.competition = Utils.findRequiredViewAsType(source, R.id.competition, "field 'competition'", LinearLayout.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InformationRankingViewBinder.Holder target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.competition = null;
    target.ranking = null;
  }
}
