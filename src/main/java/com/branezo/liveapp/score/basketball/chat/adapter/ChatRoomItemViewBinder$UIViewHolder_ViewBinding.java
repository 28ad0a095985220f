/*
 * Binds the tv_message view of the message row into ChatRoomItemViewBinder.UIViewHolder and clears
 * it again on unbind. Binding throws if the layout has no view with that id, or if that view is
 * not a GifTextView.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;

public class ChatRoomItemViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private ChatRoomItemViewBinder.UIViewHolder target;

  public ChatRoomItemViewBinder$UIViewHolder_ViewBinding(ChatRoomItemViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", GifTextView.class);
  }

  @Override
  public void unbind() {
    ChatRoomItemViewBinder.UIViewHolder target = this.target;
    // A second unbind call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
  }
}
