/*
 * Connects a RoomAttendantViewBinder.Holder to its row views: an avatar CircleImageView, three
 * TextViews and a plain divider View. All of them are looked up by id in the constructor, and
 * unbind, which may be called only once, releases them.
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

public class RoomAttendantViewBinder$Holder_ViewBinding implements Unbinder {
  private RoomAttendantViewBinder.Holder target;

  @UiThread
  public RoomAttendantViewBinder$Holder_ViewBinding(RoomAttendantViewBinder.Holder target,
      View source) {
    this.target = target;

    target.iconRoomAttendant = Utils.findRequiredViewAsType(source, R.id.icon_room_attendant, "field 'iconRoomAttendant'", CircleImageView.class);
    target.tvRevocation = Utils.findRequiredViewAsType(source, R.id.tv_revocation, "field 'tvRevocation'", TextView.class);
    target.tvNameRoomAttendant = Utils.findRequiredViewAsType(source, R.id.tv_name_room_attendant, "field 'tvNameRoomAttendant'", TextView.class);
    target.tvDateAccredit = Utils.findRequiredViewAsType(source, R.id.tv_date_accredit_room_attendant, "field 'tvDateAccredit'", TextView.class);
    // findRequiredView is used without a type because cutLine is declared as a plain View, so no
    // cast is needed.
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomAttendantViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields, so a repeated unbind throws instead of running
    // twice.
    this.target = null;

    target.iconRoomAttendant = null;
    target.tvRevocation = null;
    target.tvNameRoomAttendant = null;
    target.tvDateAccredit = null;
    target.cutLine = null;
  }
}
