/*
 * Binds the chat layout of a ChatFragment by filling nineteen view fields. It also attaches
 * debounced click listeners to four of those views (shield, gift, close-notice and fans), each
 * calling a no-argument handler on the fragment. The four clickable views are kept in the view
 * fields below so that unbind can detach their listeners after nulling the fragment's fields.
 * Construction needs the inflated root that holds every id, and unbind may run only once.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.gift.GiftInputLayout;
import com.youqiu.marqueeview.MarqueeView;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * Each of these four holds one clickable view, read only by unbind to remove its listener.
   */
  private View view7f0902e1;

  private View view7f0900a2;

  private View view7f0902f6;

  private View view7f0900a0;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_chat, "field 'mRecyclerView'", RecyclerView.class);
    // The shield view is both stored in ivShield and wired to onShieldClick; castView throws if it
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_shield, "field 'ivShield' and method 'onShieldClick'");
    target.ivShield = Utils.castView(view, R.id.iv_shield, "field 'ivShield'", ImageView.class);
    view7f0902f6 = view;
    // The debouncing listener ignores further taps until its posted re-enable runs, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShieldClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClickGift'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", ImageView.class);
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGift();
      }
    });
    target.giftInputLayout = Utils.findRequiredViewAsType(source, R.id.gift_input_layout, "field 'giftInputLayout'", GiftInputLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRoot'", RelativeLayout.class);
    target.editChat = Utils.findRequiredViewAsType(source, R.id.edit_chat_live_room, "field 'editChat'", EditText.class);
    // ivEmotion is found under the expression id and only stored; no listener is attached here.
    target.ivEmotion = Utils.findRequiredViewAsType(source, R.id.btn_expression, "field 'ivEmotion'", ImageView.class);
    target.cardViewBottomHasNewMessage = Utils.findRequiredViewAsType(source, R.id.card_view_bottom_has_new_message, "field 'cardViewBottomHasNewMessage'", CardView.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'emotionLayout'", EmotionLayout.class);
    // The close-notice view calls onViewClicked with no argument, so the handler is not told which
    // view was tapped.
    view = Utils.findRequiredView(source, R.id.iv_close_notice, "field 'ivCloseNotice' and method 'onViewClicked'");
    target.ivCloseNotice = Utils.castView(view, R.id.iv_close_notice, "field 'ivCloseNotice'", ImageView.class);
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    target.marqueeViewNotice = Utils.findRequiredViewAsType(source, R.id.marquee_view_notice, "field 'marqueeViewNotice'", MarqueeView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", ConstraintLayout.class);
    target.rlFloating = Utils.findRequiredViewAsType(source, R.id.rl_floating, "field 'rlFloating'", RelativeLayout.class);
    target.ballGameFanLayout = Utils.findRequiredViewAsType(source, R.id.ballGameFanLayout, "field 'ballGameFanLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_fans, "field 'btnFans' and method 'onClick'");
    // btnFans is a ConstraintLayout, so the whole container is the click target for onClick.
    target.btnFans = Utils.castView(view, R.id.btn_fans, "field 'btnFans'", ConstraintLayout.class);
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.imageLogoBgFans = Utils.findRequiredViewAsType(source, R.id.image_logo_bg_fans, "field 'imageLogoBgFans'", ImageView.class);
    target.imageLogoFans = Utils.findRequiredViewAsType(source, R.id.image_logo_fans, "field 'imageLogoFans'", ImageView.class);
    target.tvTeamNameFans = Utils.findRequiredViewAsType(source, R.id.tv_team_name_fans, "field 'tvTeamNameFans'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws the exception above instead of running
    // again.
    this.target = null;

    target.mRecyclerView = null;
    target.ivShield = null;
    target.btnGift = null;
    target.giftInputLayout = null;
    target.mRoot = null;
    target.editChat = null;
    target.ivEmotion = null;
    target.cardViewBottomHasNewMessage = null;
    target.emotionLayout = null;
    target.ivCloseNotice = null;
    target.inputLayout = null;
    target.marqueeViewNotice = null;
    target.rlNotice = null;
    target.rlFloating = null;
    target.ballGameFanLayout = null;
    target.btnFans = null;
    target.imageLogoBgFans = null;
    target.imageLogoFans = null;
    target.tvTeamNameFans = null;

    // Listeners are removed from the kept views after the fields are nulled; each view stays
    // reachable through its reference until that reference is set to null.
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
  }
}
