/*
 * Binds LiveRoomActivity's video frame, follow count, follow label and follow button to views
 * found by id, on top of the bindings of the base tab activity. It wires the button to
 * onClickAttention. unbind reverses this: it clears the fields, detaches the click listener and
 * only then lets the base class clear its own bindings.
 */
package com.branezo.liveapp.live.liveroom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;

public class LiveRoomActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private LiveRoomActivity target;

  private View view7f0903a1;

  @UiThread
  public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mVideoFrameLayout = Utils.findRequiredViewAsType(source, R.id.video_live_room, "field 'mVideoFrameLayout'", FrameLayout.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.tvAddAttention = Utils.findRequiredViewAsType(source, R.id.tv_add_attention, "field 'tvAddAttention'", TextView.class);
    // Throws if the layout lacks this id; the message names both the field and the click method
    // that need it.
    view = Utils.findRequiredView(source, R.id.ll_add_attention, "field 'llAddAttention' and method 'onClickAttention'");
    target.llAddAttention = Utils.castView(view, R.id.ll_add_attention, "field 'llAddAttention'", LinearLayout.class);
    // The view is kept so that unbind can detach the listener from this exact view.
    view7f0903a1 = view;
    // Debounced, so a quick second tap is dropped instead of starting a second follow call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAttention();
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomActivity target = this.target;
    // A second unbind fails here because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoFrameLayout = null;
    target.tvAttentionNum = null;
    target.tvAddAttention = null;
    target.llAddAttention = null;

    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;

    // The base bindings are cleared last, after this class has released its own.
    super.unbind();
  }
}
