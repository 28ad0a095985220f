/*
 * Binds the eight views of the anchor tab to AnchorInfoFragment's fields by id, and clears them
 * again on unbind. Unlike the activity binding, it has no base class and registers no click
 * listeners.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class AnchorInfoFragment_ViewBinding implements Unbinder {
  private AnchorInfoFragment target;

  /**
   * Every lookup is required: a layout missing any of these ids throws when the fragment's view is
   * bound, and the message names the field.
   */
  public AnchorInfoFragment_ViewBinding(AnchorInfoFragment target, View source) {
    this.target = target;

    // Also checks the widget class, and fails if the id belongs to a view of another type.
    target.ivAnchorHead = Utils.findRequiredViewAsType(source, R.id.iv_anchor_head, "field 'ivAnchorHead'", ImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    target.tvAnchorNotice = Utils.findRequiredViewAsType(source, R.id.tv_anchor_notice, "field 'tvAnchorNotice'", TextView.class);
    target.recyclerViewAnchorMatch = Utils.findRequiredViewAsType(source, R.id.recycler_view_anchor_match, "field 'recyclerViewAnchorMatch'", RecyclerView.class);
    target.tvNoMatch = Utils.findRequiredViewAsType(source, R.id.tv_no_match, "field 'tvNoMatch'", TextView.class);
  }

  @Override
  public void unbind() {
    AnchorInfoFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null. Any view code that runs later, such as a
    // late network answer, has to be guarded by the fragment.
    target.ivAnchorHead = null;
    target.tvAnchorName = null;
    target.tvRoomNum = null;
    target.tvFansCount = null;
    target.tvPopularity = null;
    target.tvAnchorNotice = null;
    target.recyclerViewAnchorMatch = null;
    target.tvNoMatch = null;
  }
}
