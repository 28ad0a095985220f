/*
 * Connects the four views of SelectOthersViewBinder.UIViewHolder to its fields for ButterKnife and
 * clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws when
 * the id is missing or names a view of another type. The quoted field name is used in that error.
 */
package com.branezo.liveapp.score.select.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class SelectOthersViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private SelectOthersViewBinder.UIViewHolder target;

  public SelectOthersViewBinder$UIViewHolder_ViewBinding(
      SelectOthersViewBinder.UIViewHolder target, View source) {
    this.target = target;

    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectOthersViewBinder.UIViewHolder target = this.target;
    // Fails on a repeated unbind, since the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColor = null;
    target.imgStatus = null;
    target.tvName = null;
    target.tvCount = null;
  }
}
