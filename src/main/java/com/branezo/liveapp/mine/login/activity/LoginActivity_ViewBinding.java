/*
 * Extends the base tab binding with LoginActivity's video view, agreement text and close button.
 * It routes close clicks to onClickClose, and unbind releases this class's fields before the base
 * ones.
 */
package com.branezo.liveapp.mine.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xyz.doikki.videoplayer.player.VideoView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private LoginActivity target;

  private View ivCloseView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The superclass binds the fields declared by BaseTabActivity first.
    super(target, source);

    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_login, "field 'mVideoView'", VideoView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    ivCloseView = view;
    // Clicks are debounced and the tapped view is passed on to onClickClose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Calling unbind twice throws.
    this.target = null;

    target.mVideoView = null;
    target.tvAgreement = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    // The base bindings are released last, after this class's own fields and listener.
    super.unbind();
  }
}
