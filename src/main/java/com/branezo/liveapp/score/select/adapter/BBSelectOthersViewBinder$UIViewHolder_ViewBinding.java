/*
 * Binds and releases the four views of BBSelectOthersViewBinder.UIViewHolder for ButterKnife. The
 * constructor looks each id up in the given view and stores it in the holder's matching field, and
 * unbind clears those fields again. Utils.findRequiredViewAsType throws if a view is absent or of
 * another type, naming the field in its message.
 */
package com.branezo.liveapp.score.select.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BBSelectOthersViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private BBSelectOthersViewBinder.UIViewHolder target;

  public BBSelectOthersViewBinder$UIViewHolder_ViewBinding(
      BBSelectOthersViewBinder.UIViewHolder target, View source) {
    this.target = target;

    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    BBSelectOthersViewBinder.UIViewHolder target = this.target;
    // A second unbind throws, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColor = null;
    target.imgStatus = null;
    target.tvName = null;
    target.tvCount = null;
  }
}
