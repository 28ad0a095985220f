/*
 * Fills the coin-detail row holder's four text fields from its row view by id and type, and nulls
 * them on unbind. unbind works once per instance: it clears target first, so a second call throws.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class CoinDetailViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is null once unbound.
   */
  private CoinDetailViewBinder.Holder target;

  @UiThread
  public CoinDetailViewBinder$Holder_ViewBinding(CoinDetailViewBinder.Holder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent or the view is not a TextView.
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task_category, "field 'tvTask'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_task, "field 'tvDesc'", TextView.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinDetailViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTask = null;
    target.tvDesc = null;
    target.tvCoinCount = null;
    target.tvDate = null;
  }
}
