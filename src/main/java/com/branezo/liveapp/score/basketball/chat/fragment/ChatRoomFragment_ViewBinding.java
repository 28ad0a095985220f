/*
 * Binds a ChatRoomFragment's delete-emoji ImageView and send-emoji TextView from a root view, and
 * sends clicks on both to the fragment's onViewClicked. The constructor looks up each required
 * view, casts it into the fragment field, keeps its own reference and installs a debouncing click
 * listener that drops rapid repeat taps. unbind clears the fragment fields and both listeners, and
 * a second call throws IllegalStateException.
 */
package com.branezo.liveapp.score.basketball.chat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ChatRoomFragment_ViewBinding implements Unbinder {
  private ChatRoomFragment target;

  /**
   * Kept so unbind can detach the listener from the delete button after the fragment field is
   * cleared.
   */
  private View view7f090172;

  private View view7f0905c2;

  public ChatRoomFragment_ViewBinding(final ChatRoomFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.delete_emj, "field 'deleteEmj' and method 'onViewClicked'");
    target.deleteEmj = Utils.castView(view, R.id.delete_emj, "field 'deleteEmj'", ImageView.class);
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_emoji_icon, "field 'sendEmojiIcon' and method 'onViewClicked'");
    target.sendEmojiIcon = Utils.castView(view, R.id.send_emoji_icon, "field 'sendEmojiIcon'", TextView.class);
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChatRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteEmj = null;
    target.sendEmojiIcon = null;

    // Removing the listeners stops each view from keeping the fragment reachable through the
    // anonymous listener.
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
