package com.branezo.liveapp.widget.playercontroller;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.live.entity.GiftBean;
import com.branezo.liveapp.live.entity.GiftMessageBean;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.widget.ShieldPopupWindow;
import com.branezo.liveapp.widget.gift.GiftAnimLayout;
import com.branezo.liveapp.widget.gift.GiftInputLayout;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Controller of the live-room player. A tap shows or hides the top bar (back, room title) and the
 * bottom bar (play/pause, reload, danmaku switch, full screen). In full screen it also offers the
 * attention button, the welcome/gift shield, a danmaku input with send, the gift panel and the
 * gift animations. What it cannot do itself (saving the danmaku choice, login checks, sending
 * text and gifts, following) goes to the Listener, the InputListener and the gift listener.
 */
public class LiveRoomPlayerController extends GestureVideoController implements View.OnClickListener {

    private LinearLayout llTop;
    private LinearLayout llBottom;
    private TextView tvTitle;
    private TextView tvAttention;
    private TextView tvShield;
    private TextView tvOffAir;
    private ImageView ivPlay;
    private ImageView ivFullscreen;
    private TextView tvDanmakuSwitch;
    private EditText etDanmaku;
    private TextView tvSend;
    private TextView tvGift;
    private GiftInputLayout giftInputLayout;
    private GiftAnimLayout giftAnimLayout;

    private Listener listener;
    private InputListener inputListener;
    private GiftInputLayout.OnSendListener onGiftSendListener;
    /**
     * Fields are set in initView, which the superclass constructor calls, so none of them has an
     * initializer (it would run afterwards and overwrite the value).
     */
    private boolean danmakuShow;
    private int isAttention;

    public LiveRoomPlayerController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_live_room_player_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        llTop = findViewById(R.id.ll_top);
        llBottom = findViewById(R.id.ll_bottom);
        tvTitle = findViewById(R.id.tv_title);
        tvAttention = findViewById(R.id.tv_attention);
        tvShield = findViewById(R.id.tv_shield);
        tvOffAir = findViewById(R.id.tv_off_air);
        ivPlay = findViewById(R.id.iv_play);
        ivFullscreen = findViewById(R.id.iv_fullscreen);
        tvDanmakuSwitch = findViewById(R.id.tv_danmaku_switch);
        etDanmaku = findViewById(R.id.et_danmaku);
        tvSend = findViewById(R.id.tv_send);
        tvGift = findViewById(R.id.tv_gift);
        giftInputLayout = findViewById(R.id.gift_input_layout);
        giftAnimLayout = findViewById(R.id.gift_anim_layout);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_refresh).setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ivFullscreen.setOnClickListener(this);
        tvDanmakuSwitch.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
        tvShield.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        tvGift.setOnClickListener(this);
        etDanmaku.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendDanmaku();
                return true;
            }
            return false;
        });
        // The bars stay up while the user types.
        etDanmaku.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                stopFadeOut();
            } else {
                startFadeOut();
            }
        });
        giftInputLayout.setOnSendListener(new GiftInputLayout.OnSendListener() {
            @Override
            public void onSendGift(GiftBean giftBean) {
                if (onGiftSendListener != null) {
                    onGiftSendListener.onSendGift(giftBean);
                }
            }

            @Override
            public void onDoTask() {
                if (onGiftSendListener != null) {
                    onGiftSendListener.onDoTask();
                }
            }

            @Override
            public void onShow() {
                hide();
                if (onGiftSendListener != null) {
                    onGiftSendListener.onShow();
                }
            }

            @Override
            public void onDismiss() {
                if (onGiftSendListener != null) {
                    onGiftSendListener.onDismiss();
                }
            }
        });
        danmakuShow = true;
        refreshDanmakuSwitch();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
                stopFullScreen();
            } else {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        } else if (id == R.id.iv_refresh) {
            if (listener != null) {
                listener.requestRoomInfo();
            }
            if (mControlWrapper != null) {
                mControlWrapper.replay(true);
            }
        } else if (id == R.id.iv_play) {
            if (mControlWrapper != null) {
                mControlWrapper.togglePlay();
            }
        } else if (id == R.id.iv_fullscreen) {
            toggleFullScreen();
        } else if (id == R.id.tv_danmaku_switch) {
            danmakuShow = !danmakuShow;
            refreshDanmakuSwitch();
            if (listener != null) {
                listener.onDanmakuVisableChange(danmakuShow);
            }
        } else if (id == R.id.tv_attention) {
            if (listener != null) {
                listener.onAddAttention(isAttention != 1);
            }
        } else if (id == R.id.tv_shield) {
            showShieldPopup();
        } else if (id == R.id.tv_send) {
            sendDanmaku();
        } else if (id == R.id.tv_gift) {
            showGiftPanel();
        }
    }

    private void sendDanmaku() {
        String text = etDanmaku.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (listener != null && listener.cantSpeak()) {
            return;
        }
        if (inputListener != null) {
            inputListener.onInput(text);
        }
        etDanmaku.setText("");
        hideKeyboard();
    }

    private void hideKeyboard() {
        etDanmaku.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etDanmaku.getWindowToken(), 0);
        }
    }

    /** Sending gifts needs a login; without one the login screen opens instead of the panel. */
    private void showGiftPanel() {
        if (!LoginService.isAutoLogin()) {
            exitFullScreen();
            LoginActivity.enterLogin(getContext());
            return;
        }
        if (listener != null) {
            listener.requestMyCoin();
        }
        giftInputLayout.setVisibility(VISIBLE);
    }

    /**
     * The same switches as the chat's shield popup: the choice is saved under the chat's keys and
     * handed to the listener as "show" flags.
     */
    private void showShieldPopup() {
        ShieldPopupWindow window = new ShieldPopupWindow(getContext());
        window.setOnCheckListener(new ShieldPopupWindow.OnCheckListener() {
            @Override
            public void onCheckWelcome(boolean check) {
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean(SharedPreferencesUtil.KEY_SHOW_WELCOME_MESSAGE, !check);
                if (listener != null) {
                    listener.setShowWelcome(!check);
                }
            }

            @Override
            public void onCheckGift(boolean check) {
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean(SharedPreferencesUtil.KEY_SHOW_GIFT_MESSAGE, !check);
                giftAnimLayout.setVisibility(!check && isFullScreen() ? VISIBLE : GONE);
                if (listener != null) {
                    listener.setShowGift(!check);
                }
            }
        });
        window.showAsDropDown(tvShield);
        stopFadeOut();
        window.setOnDismissListener(this::startFadeOut);
    }

    private boolean isFullScreen() {
        return mControlWrapper != null && mControlWrapper.isFullScreen();
    }

    private void refreshDanmakuSwitch() {
        tvDanmakuSwitch.setAlpha(danmakuShow ? 1f : 0.4f);
    }

    private void refreshAttention() {
        tvAttention.setText(isAttention == 1 ? "已关注" : "+关注");
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        super.onVisibilityChanged(isVisible, anim);
        llTop.setVisibility(isVisible ? VISIBLE : GONE);
        llBottom.setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) {
            llTop.startAnimation(anim);
            llBottom.startAnimation(anim);
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_PLAYING:
                ivPlay.setSelected(true);
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                ivPlay.setSelected(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        boolean full = playerState == VideoView.PLAYER_FULL_SCREEN;
        ivFullscreen.setSelected(full);
        int fullOnly = full ? VISIBLE : GONE;
        tvAttention.setVisibility(fullOnly);
        tvShield.setVisibility(fullOnly);
        etDanmaku.setVisibility(fullOnly);
        tvSend.setVisibility(fullOnly);
        tvGift.setVisibility(fullOnly);
        boolean showGift = SharedPreferencesUtil.getInstance(MyApp.getContext())
                .getBoolean(SharedPreferencesUtil.KEY_SHOW_GIFT_MESSAGE, true);
        giftAnimLayout.setVisibility(full && showGift ? VISIBLE : GONE);
        if (!full) {
            if (giftInputLayout.getVisibility() == VISIBLE) {
                giftInputLayout.setVisibility(GONE);
            }
            hideKeyboard();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (giftInputLayout.getVisibility() == VISIBLE) {
            giftInputLayout.setVisibility(GONE);
            return true;
        }
        return super.onBackPressed();
    }

    /** Leaves full screen, if the player is in it. */
    public void exitFullScreen() {
        if (isFullScreen()) {
            stopFullScreen();
        }
    }

    /** Title, attention state and, when the anchor is off air (current state 1), the notice. */
    public void setVideoInfo(RoomBean roomBean) {
        if (roomBean == null) {
            return;
        }
        tvTitle.setText(roomBean.getTitle());
        isAttention = roomBean.getIsAttention();
        refreshAttention();
        tvOffAir.setVisibility(roomBean.getCurrentState() == 1 ? VISIBLE : GONE);
    }

    /** 1 means the anchor is followed. */
    public void setAttention(int isAttention) {
        this.isAttention = isAttention;
        refreshAttention();
    }

    /** Sets the danmaku switch without telling the listener. */
    public void showDanmuku(boolean show) {
        danmakuShow = show;
        refreshDanmakuSwitch();
    }

    /**
     * true locks the full-screen danmaku input (logged out or muted), false unlocks it.
     */
    public void refreshMessageLimit(boolean limited) {
        etDanmaku.setEnabled(!limited);
        tvSend.setEnabled(!limited);
        if (limited) {
            etDanmaku.setText("");
            etDanmaku.setHint(LoginService.isAutoLogin() ? "您已被禁言" : "登录后才能发弹幕");
            hideKeyboard();
        } else {
            etDanmaku.setHint("发个弹幕吧");
        }
    }

    /** Asks a logged-out viewer to log in; full screen is left first so the dialog can show. */
    public void showLoginDialog() {
        exitFullScreen();
        CustomDialog dialog = new CustomDialog(getContext());
        dialog.setMessage("登录后可以发弹幕、送礼物和关注主播，快去登录吧");
        dialog.setCancel("取消", CustomDialog::dismiss);
        dialog.setConfirm("去登录", d -> LoginActivity.enterLogin(getContext()));
        dialog.show();
    }

    /** Plays a gift animation; only shown in full screen, where the chat is out of sight. */
    public void addGiftMessage(GiftMessageBean giftMessageBean) {
        if (giftMessageBean != null && giftAnimLayout.getVisibility() == VISIBLE) {
            giftAnimLayout.addGift(giftMessageBean);
        }
    }

    public void setCoin(int coin) {
        giftInputLayout.setCoin(coin);
    }

    public void deductCoin(int coin) {
        giftInputLayout.deductCoin(coin);
    }

    public void setOnGiftSendListener(GiftInputLayout.OnSendListener onGiftSendListener) {
        this.onGiftSendListener = onGiftSendListener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public interface Listener {
        /** The danmaku switch was flipped. */
        void onDanmakuVisableChange(boolean isVisible);

        /** True when the viewer may not send (not logged in, muted); the check does the telling. */
        boolean cantSpeak();

        /** The room data should be loaded again. */
        void requestRoomInfo();

        /** The attention button was tapped: isAdd asks to follow, false to unfollow. */
        void onAddAttention(boolean isAdd);

        /** The gift panel opens; the coin balance should be refreshed. */
        void requestMyCoin();

        void setShowWelcome(boolean isShowWelcome);

        void setShowGift(boolean isShowGift);
    }

    public interface InputListener {
        /** Text typed in the full-screen danmaku input, to be sent to the chat. */
        void onInput(String str);
    }
}
