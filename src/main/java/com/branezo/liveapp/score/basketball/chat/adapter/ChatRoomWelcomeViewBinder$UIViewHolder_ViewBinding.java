/*
 * Binds the welcome row's userName TextView into ChatRoomWelcomeViewBinder.UIViewHolder and clears
 * it on unbind. Binding throws if the layout has no TextView with that id.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ChatRoomWelcomeViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private ChatRoomWelcomeViewBinder.UIViewHolder target;

  public ChatRoomWelcomeViewBinder$UIViewHolder_ViewBinding(
      ChatRoomWelcomeViewBinder.UIViewHolder target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRoomWelcomeViewBinder.UIViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
  }
}
