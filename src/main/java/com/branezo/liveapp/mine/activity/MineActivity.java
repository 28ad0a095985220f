/*
 * Profile screen that shows either the logged-in user's profile, coin balance and daily sign-in
 * state, or logged-out defaults, and routes taps on its entries to other screens. Each onResume
 * checks login again: when logged in it starts three independent requests (user info, sign-in
 * state and coin balance), whose callbacks fill the views and write updated user data back through
 * LoginService. Otherwise it resets the views to the logged-out defaults. Scrolling fades the
 * transparent toolbar to white and swaps its icons and status-bar font halfway through. Entries
 * that need an account start login for a result; returning to the screen triggers onResume, which
 * reloads the user.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.MyCoinCount;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.mine.entity.SignInResult;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class MineActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_level)
    ImageView ivLevel;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_settings)
    ImageView ivSettings;

    @BindView(R.id.tv_login_or_user_name)
    TextView tvLoginOrName;

    @BindView(R.id.live_history)
    TextView liveHistory;

    @BindView(R.id.icon_mine)
    CircleImageView iconMine;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.tv_btn_sign_in)
    TextView tvSignIn;

    @BindView(R.id.tv_ball_bean)
    TextView tvBallBean;

    @BindView(R.id.tv_enter_room)
    TextView tvEnterRoom;

    @BindView(R.id.room_manage)
    TextView roomManage;

    @BindView(R.id.my_subscribe)
    TextView mySubscribe;


    /**
     * Request code for the login screen; onActivityResult acts only on this code.
     */
    private static final int RQ_LOGIN = 1111;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected int setStatusBarColorInt() {
        // A transparent status bar lets the header draw beneath it, which is why initView pushes
        // the header down by the bar heights.
        return Color.TRANSPARENT;
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so profile data is fetched again after login,
        // settings or profile editing.
        super.onResume();
        showLoading();
        if (LoginService.isAutoLogin()) {
            initUserData();
        } else {
            setUnLoginUser();
        }
    }

    /**
     * The three requests do not wait for each other and can finish in any order, so the coin label
     * is written by whichever of setUserInfo and the coin callback runs last.
     */
    private void initUserData() {
        // 请求用户信息
        Api.requestUserInfo(new RequestCallback<UserRes>() {
            @Override
            public void onSucceed(UserRes userRes) {
                // The user is saved even after the screen is destroyed; only the view update in
                // setUserInfo checks isDestroyed.
                if (userRes != null) {
                    setUserInfo(userRes);
                    LoginService.saveUser(JSON.toJSONString(userRes));
                    LoginService.updateAutoLogin(userRes.getData().getId());
                }
            }

            @Override
            public void onFailed(int code, String errorDescription) {
                if (isDestroyed) {
                    return;
                }
                // An empty server message falls back to the generic network-error text.
                if (TextUtils.isEmpty(errorDescription)) {
                    ToastUtils.showCenter(R.string.net_request_error);
                } else {
                    ToastUtils.showCenter(errorDescription);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
        requestSignState();
        requestMyCoin();
    }

    /**
     * 登陆成功后，设置用户信息
     */
    private void setUserInfo(UserRes mUser) {
        if (isDestroyed) {
            return;
        }
        // getData is used without a null check, so a response with no data would fail here.
        UserRes.DataBean updateUserData = mUser.getData();
        tvLoginOrName.setText(updateUserData.getNickName());
        tvDesc.setText(ResourceUtils.getString(R.string.args_register_days, updateUserData.getJoinDay()));
        ivLevel.setImageResource(Utils.getLevelIconId(updateUserData.getLevel()));

        Utils.showView(ivLevel);
        tvBallBean.setText(String.valueOf(updateUserData.getGold()));

        // Audit values 0 and 2 load portraitNew; any other value loads portrait. Both use the
        // default header drawable as the placeholder.
        if (updateUserData.getPortraitAudit() == 0 || updateUserData.getPortraitAudit() == 2) {
            ImageUtils.loadImage(iconMine, updateUserData.getPortraitNew(), R.drawable.user_header_mine_act);
        } else {
            ImageUtils.loadImage(iconMine, updateUserData.getPortrait(), R.drawable.user_header_mine_act);
        }

        // Live features appear only when MenuUtil.displayLive allows them. An anchor (isAnchor 1)
        // gets the room entries and a live-history label; anyone else keeps the same row
        // relabelled as the become-anchor entry.
        if (MenuUtil.displayLive()) {
            // 直播相关的功能
            if (updateUserData.getIsAnchor() == 1) {
                // 是主播
                Utils.showView(tvEnterRoom, liveHistory, roomManage);
                liveHistory.setText(R.string.title_setting_item_live_history);
            } else {
                // 非主播
                Utils.hideView(tvEnterRoom, roomManage);
                liveHistory.setText(R.string.title_setting_item_be_anchor);
            }
            Utils.showView(mySubscribe);
        } else {
            Utils.hideView(mySubscribe);
        }

    }

    private void requestMyCoin() {
        Api.requestMyCoin(new RequestCallback<MyCoinCount>() {
            @Override
            public void onSucceed(MyCoinCount myCoinCount) {
                // The coin result is merged into the cached user instead of replacing it. With no
                // cached user nothing happens, not even the label update.
                UserRes userRes = LoginService.getUser();
                if (userRes != null) {
                    // myCoinCount is used without a null check.
                    userRes.getData().setGold(myCoinCount.getGold());
                    userRes.getData().setLevel(myCoinCount.getLevel());
                    LoginService.saveUser(JSON.toJSONString(userRes));
                    LoginService.updateAutoLogin(userRes.getData().getId());
                    // The cache is updated before this check, so it stays current even if the
                    // screen has closed.
                    if (isDestroyed) {
                        return;
                    }
                    tvBallBean.setText(String.valueOf(userRes.getData().getGold()));
                }
            }

            // Failures are ignored, so the label keeps its previous value.
            @Override
            public void onFailed(int code, String errorMsg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    private void requestSignState() {
        Log.w(TAG, "requestSignState");
        Api.requestSignState(new RequestCallback<Integer>() {
            @Override
            public void onSucceed(Integer status) {
                if (isDestroyed) {
                    return;
                }
                // Only status 1 counts as signed in; null or any other value means not signed. The
                // selected state also serves as the signed-today flag that signIn reads.
                boolean isSign = (status != null && status == 1);
                tvSignIn.setSelected(isSign);
                tvSignIn.setText(isSign ? R.string.signed_in : R.string.sign_in);
                Log.w(TAG, "requestSignState ,onSucceed : " + isSign);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (isDestroyed) {
                    return;
                }
                Log.w(TAG, "requestSignState ,onFailed : " + code);
                // On failure the button is reset to the unsigned state, so it can still be tapped.
                tvSignIn.setSelected(false);
                tvSignIn.setText(R.string.sign_in);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                Log.w(TAG, "requestSignState ,onError : ");
                tvSignIn.setSelected(false);
                tvSignIn.setText(R.string.sign_in);
            }
        });
    }

    /**
     * 未登录情况下
     */
    private void setUnLoginUser() {
        // Resets every user-specific view to defaults, with the balance shown as 0 and the
        // live-history row labelled as the become-anchor entry.
        tvLoginOrName.setText(R.string.login_or_register);
        tvDesc.setText(R.string.login_for_more);
        tvBallBean.setText("0");
        liveHistory.setText(R.string.title_setting_item_be_anchor);
        iconMine.setImageResource(R.drawable.user_header_mine_act);

        tvSignIn.setSelected(false);
        tvSignIn.setText(R.string.sign_in);
        ivLevel.setVisibility(View.GONE);
        tvEnterRoom.setVisibility(View.GONE);
        Utils.hideView(ivLevel, tvEnterRoom, roomManage);
    }

    @Override
    protected void initView() {
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        ivBack.setImageResource(R.drawable.login_back_white);
        ivSettings.setImageResource(R.drawable.icon_setting_mine);
        // Status-bar height plus action-bar height. It is used both as the header's top offset and
        // as the scroll distance over which the toolbar fades in fully.
        int statusbarHeight = ImmersionBar.getStatusBarHeight(this) + ImmersionBar.getActionBarHeight(this);

        RelativeLayout.LayoutParams textLayoutParams = (RelativeLayout.LayoutParams) tvLoginOrName.getLayoutParams();
        RelativeLayout.LayoutParams imgLayoutParams = (RelativeLayout.LayoutParams) iconMine.getLayoutParams();
        // The header sits below the toolbar area, because the status bar is transparent and the
        // content starts at the top of the screen.
        textLayoutParams.setMargins(0, statusbarHeight + ResourceUtils.dp2px(10.0F), 0, 0);
        imgLayoutParams.setMargins(0, statusbarHeight + ResourceUtils.dp2px(3.0F), 0, 0);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Scroll progress is clamped to 0..1. For example, with a combined height of 200 px,
            // scrollY 100 gives alpha 0.5, so the toolbar alpha is 127 and the icons and status
            // font turn dark; scrollY 200 or more gives fully opaque white.
            float alpha = scrollY * 1.0f / statusbarHeight;
            if (alpha > 1f) {
                alpha = 1f;
            }
            if (alpha < 0) {
                alpha = 0;
            }
            Log.w(TAG, "scrollY:" + scrollY + ";alpha:" + alpha + ";;;" + (int) (alpha * 255));
            toolbar.setBackgroundColor(Color.argb((int) (255 * alpha), 255, 255, 255));
            ivBack.setImageResource(alpha >= 0.5f ? R.drawable.nav_icon_return_black : R.drawable.nav_icon_return_white);
            ivSettings.setImageResource(alpha >= 0.5f ? R.drawable.icon_setting_mine_black : R.drawable.icon_setting_mine);
            // The ImmersionBar configuration is applied again on every scroll event.
            ImmersionBar.with(MineActivity.this).statusBarDarkFont(alpha >= 0.5f).init();
        });

        // With live features off, the live rows are hidden when the view is built; setUserInfo
        // hides mySubscribe again in that case.
        if (!MenuUtil.displayLive()) {
            Utils.hideView(mySubscribe, liveHistory, roomManage, tvEnterRoom);
        }
    }


    /**
     * A single ButterKnife click handler covers every listed id and branches on the view id.
     */
    @OnClick({R.id.iv_settings, R.id.tv_login_or_user_name,
            R.id.tv_desc, R.id.tv_enter_room, R.id.skills_to_gain_bean, R.id.iv_bg_sign_in,
            R.id.live_history, R.id.icon_mine, R.id.my_community, R.id.my_attention, R.id.my_subscribe,
            R.id.share_app, R.id.room_manage, R.id.tv_btn_sign_in, R.id.personInfoBtn, R.id.message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_settings:
                // Settings opens for a result with code 1002, but onActivityResult acts only on
                // RQ_LOGIN.
                startActivityForResult(new Intent(MineActivity.this, SettingMineActivity.class), 1002);
                break;
            case R.id.message:
                MessageActivity.enter(this);
                break;
            case R.id.personInfoBtn:
            case R.id.tv_login_or_user_name:
            case R.id.tv_desc:
            case R.id.icon_mine: // 登录注册，进入个人信息页
                // All four profile-header targets go to the profile page when logged in, and to
                // login for a result otherwise.
                if (LoginService.isAutoLogin()) {
                    startActivity(new Intent(MineActivity.this, PersonInfoActivity.class));
                } else {
                    loginForResult();
                }
                break;
            case R.id.skills_to_gain_bean:
            case R.id.iv_bg_sign_in: // 赚球豆
                // The task center needs an account; here login is started without a result,
                // together with a login-first toast.
                if (LoginService.isAutoLogin()) {
                    // 任务中心
                    TaskActivity.enterTaskActivity(MineActivity.this);
                } else {
                    LoginActivity.enterLogin(MineActivity.this);
                    ToastUtils.showCenter(R.string.toast_login_first);
                }
                break;
            case R.id.my_community:
                if (LoginService.isAutoLogin()) {
                    MyCommunityActivity.enter(this);
                } else {
                    loginForResult();
                }
                break;

            case R.id.my_attention:
                if (LoginService.isAutoLogin()) {
                    MyAttentionActivity.enter(this);
                } else {
                    loginForResult();
                }
                break;

            case R.id.my_subscribe:
                if (LoginService.isAutoLogin()) {
                    MySubscribeActivity.enter(this);
                } else {
                    loginForResult();
                }
                break;

            case R.id.room_manage:
                // Opens without a login check; setUserInfo shows this row only to anchors.
                RoomManageActivity.enter(this);
                break;

            case R.id.share_app:
                // Logged-in users share a link with their invite code appended; others share a
                // plain link.
                if (LoginService.isAutoLogin()) {
                    ShareUtil.shareText(this, ShareUtil.getUrl(7) + LoginService.getUser().getData().getInviteCode(), "");
                } else {
                    ShareUtil.shareText(this, ShareUtil.getUrl(1), "");
                }
                break;
            case R.id.live_history: // 主播：直播历史；非主播：申请成为主播
                // The anchor check reads the cached user, so it reflects the most recently saved
                // user info.
                if (LoginService.isAutoLogin() && LoginService.getUser() != null && LoginService.getUser().getData().getIsAnchor() == 1) {
                    // 直播历史
                    LiveHistoryActivity.enter(MineActivity.this);
                } else {
                    // 申请成为主播
                    ToastUtils.showCenter(R.string.toast_how_to_be_anchor);
                }
                break;
            case R.id.tv_enter_room:
                LiveRoomActivity.startActivity(this, -1L);
                break;
            case R.id.tv_btn_sign_in:
                if (LoginService.isAutoLogin()) {
                    signIn();
                } else {
                    loginForResult();
                }
                break;

        }
    }

    private void loginForResult() {
        Log.w("LoginActivity", "click");
        // RQ_LOGIN ties the login result back to onActivityResult.
        startActivityForResult(new Intent(MineActivity.this, LoginActivity.class), RQ_LOGIN);
    }

    private void signIn() {
        // The selected state set by requestSignState or an earlier sign-in acts as the
        // already-signed flag, so no request is sent a second time.
        if (tvSignIn.isSelected()) {
            ToastUtils.showCenter(R.string.signed_in_today);
        } else {
            // 签到
            Api.requestSignIn(new RequestCallback<SignInResult>() {
                @Override
                public void onSucceed(SignInResult signInResult) {
                    if (isDestroyed) {
                        return;
                    }
                    if (signInResult != null) {
                        tvSignIn.setSelected(true);
                        tvSignIn.setText(R.string.signed_in);
                        // The label shows the gold total returned by sign-in. Gold and level are
                        // written onto the object that getUser returns, with a guard for a missing
                        // user or data.
                        tvBallBean.setText(String.valueOf(signInResult.getGold()));
                        if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
                            LoginService.getUser().getData().setGold(signInResult.getGold());
                            LoginService.getUser().getData().setLevel(signInResult.getLevel());
                        }
                    }
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    if (isDestroyed) {
                        return;
                    }
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.showCenter(errorMsg);
                    }
                }

                @Override
                public void onError() {
                    if (isDestroyed) {
                        return;
                    }
                    ToastUtils.showCenter(R.string.toast_sign_in_fail);
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RQ_LOGIN == requestCode) {
            // Only a successful login result is handled, and it calls initData.
            if (resultCode == RESULT_OK) {
                initData();
            }
        }
    }

    private void showLoading() {
    }

}
