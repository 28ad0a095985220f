/*
 * Fills the six view fields of a MyPostItemViewBinder row holder from its item view and clears
 * them on unbind. The title is looked up as a GifTextView, so the view under tv_title must be that
 * type or the cast fails.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;

public class MyPostItemViewBinder$Holder_ViewBinding implements Unbinder {
  private MyPostItemViewBinder.Holder target;

  public MyPostItemViewBinder$Holder_ViewBinding(MyPostItemViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", GifTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPostItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.rvPics = null;
    target.tvCircle = null;
    target.tvComment = null;
    target.tvLike = null;
  }
}
