/*
 * Binds the notice row's content TextView into ChatRoomNoticeViewBinder.UIViewHolder and clears it
 * on unbind. Binding throws if the layout has no TextView with the content id.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ChatRoomNoticeViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private ChatRoomNoticeViewBinder.UIViewHolder target;

  public ChatRoomNoticeViewBinder$UIViewHolder_ViewBinding(
      ChatRoomNoticeViewBinder.UIViewHolder target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRoomNoticeViewBinder.UIViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
