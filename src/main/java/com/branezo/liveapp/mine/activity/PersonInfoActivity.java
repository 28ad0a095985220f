/*
 * Shows and edits the signed-in user's profile: portrait with its review state, nickname,
 * real-name status and password entry. Opening the screen sends two independent requests. One
 * fetches the user record and also refreshes the stored login user; the other fetches the
 * real-name state and fills realName and idCard. A click on a row either opens another screen or,
 * for the portrait, runs a capture-or-pick, upload, then set-icon chain. Replies from the nickname
 * and real-name screens come back through onActivityResult, told apart by the request codes. Every
 * network callback first checks isDestroyed, so a late reply does not touch the views of a
 * finished activity.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.util.ImageSelectorUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.http.UploadCallback;
import com.branezo.liveapp.mine.entity.AuthCheckRes;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.FileConst;
import com.branezo.liveapp.mine.util.LoginConst;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.RadiusBackgroundSpan;
import com.branezo.liveapp.widget.SettingItem;
import com.branezo.liveapp.widget.bottompopumenu.IOSBottomListPopupWindow;
import com.branezo.liveapp.widget.bottompopumenu.IOSMenuItemViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 个人信息
 */
public class PersonInfoActivity extends BaseActivity {
    /**
     * Request codes for startActivityForResult are 1234, 1123 and 1245; they are distinct, so
     * onActivityResult can tell the nickname reply from the real-name reply.
     */
    private static final int RQ_CHANGE_PHONE = 1234;
    private static final int RQ_CHANGE_NICK = RQ_CHANGE_PHONE - 111;
    private static final int RQ_REAL_NAME = RQ_CHANGE_PHONE + 11;
    @BindView(R.id.setting_item_change_user_icon)
    SettingItem settingItemIcon;
    @BindView(R.id.setting_item_nick_name)
    SettingItem settingItemNick;
    @BindView(R.id.setting_item_real_name_auth)
    SettingItem settingItemRealName;

    /**
     * Set only when the real-name check succeeds or AuthActivity returns. clickRealName uses both
     * values to choose between the detail screen and the authentication screen.
     */
    private String realName;//实名认证
    private String idCard;//身份证号
    @BindView(R.id.setting_item_change_password)
    SettingItem settingItemChangePwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personinfo;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_setting_item_mine_info);
    }

    @Override
    protected void initData() {
        // Both requests run at the same time and their replies can arrive in either order; each
        // one updates different rows.
        showLoading();
        requestUserInfo();
        requestAuthState();
    }

    private void requestUserInfo() {
        Api.requestUserInfo(new RequestCallback<UserRes>() {
            @Override
            public void onSucceed(UserRes userRes) {
                if (isDestroyed) {
                    return;
                }
                hideLoading();
                if (userRes != null) {
                    setUserInfo(userRes);
                    // The fresh record replaces the stored login user, which onClick later reads
                    // to choose between the change-password and add-password screens.
                    LoginService.saveUser(JSON.toJSONString(userRes));
                    LoginService.updateAutoLogin(userRes.getData().getId());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                hideLoading();
                // An empty server message falls back to the generic network-error text.
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(R.string.net_request_error);
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                hideLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * 获取用户实名信息
     */
    private void requestAuthState() {
        Api.requestUserAuthState(new RequestCallback<AuthCheckRes>() {
            @Override
            public void onSucceed(AuthCheckRes authCheckRes) {
                if (isDestroyed) {
                    return;
                }
                // If any piece is missing (the response, its data or the real name), the row is
                // shown as not authenticated.
                if (authCheckRes != null && authCheckRes.getData() != null
                        && StringUtils.isNotNull(authCheckRes.getData().getRealName())) {
                    //变成 已认证
                    String args = ResourceUtils.getString(R.string.args_have_real_name
                            , authCheckRes.getData().getRealName());
                    SpannableString text = new SpannableString(args);
                    // The last three characters of the formatted text get a rounded background.
                    // The same color is passed for both color arguments, and a size of 12sp is
                    // converted to pixels.
                    text.setSpan(new RadiusBackgroundSpan(Color.parseColor("#DFA868")
                                    , Color.parseColor("#DFA868")
                                    , ResourceUtils.sp2px(12f)),
                            args.length() - 3, args.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    settingItemRealName.setContent(text);

                    // These are stored only in this branch, so a failed or empty check leaves
                    // realName and idCard as they were.
                    realName = authCheckRes.getData().getRealName();//实名认证
                    idCard = authCheckRes.getData().getIdentityCard();
                } else {
                    //变成 未认证
                    settingItemRealName.setContent(ResourceUtils.getString(R.string.no_authentication));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                //变成 未认证
                settingItemRealName.setContent(ResourceUtils.getString(R.string.no_authentication));
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                //变成 未认证
                settingItemRealName.setContent(ResourceUtils.getString(R.string.no_authentication));
            }
        });
    }

    private void setUserInfo(@NonNull UserRes res) {
        UserRes.DataBean data = res.getData();
        // The portrait source is chosen in this order: getPortraitNew first, then getPortrait, and
        // otherwise an empty URL.
        if (!TextUtils.isEmpty(data.getPortraitNew())) {
            settingItemIcon.setIconUrl(data.getPortraitNew());
        } else if (!TextUtils.isEmpty(data.getPortrait())) {
            settingItemIcon.setIconUrl(data.getPortrait());
        } else {
            settingItemIcon.setIconUrl("");
        }
        // Review state 1 clears the hint, 0 shows the under-review text and 2 shows the refused
        // text; any other value leaves the hint unchanged.
        if (res.getData().getPortraitAudit() == 1) {
            settingItemIcon.setContent("");
        } else if (res.getData().getPortraitAudit() == 0) {
            settingItemIcon.setContent(ResourceUtils.getString(R.string.icon_is_audit));
        } else if (res.getData().getPortraitAudit() == 2) {
            settingItemIcon.setContent(ResourceUtils.getString(R.string.icon_is_refused));
        }

        // Falls back to the mobile number when there is no nickname; if both are empty, the row
        // keeps its previous content.
        if (!TextUtils.isEmpty(data.getNickName())) {
            settingItemNick.setContent(data.getNickName());
        } else if (!TextUtils.isEmpty(data.getMobile())) {
            settingItemNick.setContent(data.getMobile());
        }
        // The nickname row is clickable only while getUpdateCount is 0; any other count disables
        // it and hides its arrow.
        settingItemNick.setClickable(res.getData().getUpdateCount() == 0 ? true : false);
        if (res.getData().getUpdateCount() != 0) {//不可修改
            settingItemNick.hideArrow();
        }
    }

    @OnClick({R.id.setting_item_change_user_icon,
            R.id.setting_item_nick_name,
            R.id.setting_item_real_name_auth,
            R.id.setting_item_change_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_item_change_user_icon://修改头像
                setUserIcon();
                break;
            case R.id.setting_item_nick_name://修改昵称
                startActivityForResult(new Intent(this, UpdateNickNameActivity.class)
                        , RQ_CHANGE_NICK);
                break;
            case R.id.setting_item_real_name_auth://实名认证
                clickRealName();
                break;
            case R.id.setting_item_change_password:
                // Reads the stored login user, so a user must already have been saved.
                // HAS_PWD_TRUE opens the change-password screen; any other value opens the
                // add-password screen.
                if (LoginService.getUser().getData().getHasPassword() == LoginConst.HAS_PWD_TRUE) {
                    startActivity(new Intent(this, UpdatePwdActivity.class));
                } else {
                    startActivity(new Intent(this, AddPwdActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择拍照
     */
    private void setUserIcon() {
        // The popup is shown first and filled afterwards. The binder is registered for String
        // before addAll so that the two text rows can be bound.
        IOSBottomListPopupWindow lw = new IOSBottomListPopupWindow(this);
        lw.show();
        List<String> items = new ArrayList<String>(2);
        items.add("拍照");
        items.add("从手机相册选择");
        IOSMenuItemViewBinder binder = new IOSMenuItemViewBinder();
        binder.setOnItemClickListener(pos -> {
            lw.dismiss();
            // Position 0 is the first item added, the camera; position 1, or any other position,
            // opens the album.
            if (pos == 0) {
                camera();
            } else {
                photo();
            }
        });
        lw.register(String.class, binder);
        lw.addAll(items);
    }

    /**
     * 从相册选择
     */
    private void photo() {
        ImageSelectorUtils imageSelectorUtils = new ImageSelectorUtils(true);
        imageSelectorUtils.selectPhoto(this, new ImageSelectorUtils.PhotoCallback() {
            @Override
            public void onSuccess(String photoFile) {
                Log.w(TAG, "photo:" + photoFile);
                // The album path and the camera path end in the same upload.
                uploadFile(photoFile);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 拍照系统相机
     */
    private void camera() {
        ImageSelectorUtils imageSelectorUtils = new ImageSelectorUtils(true);
        imageSelectorUtils.takePhoto(this, new ImageSelectorUtils.PhotoCallback() {
            @Override
            public void onSuccess(String photoFile) {
                Log.w(TAG, "camera:" + photoFile);
                uploadFile(photoFile);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadFile(final String photoFile) {
        //type:上传类型1-头像
        Api.uploadImage(FileConst.TYPE_USER, photoFile, new UploadCallback<String>() {
            // When the upload succeeds, the row switches at once to the local file and the
            // under-review hint, before the server confirms the new icon. setUserIcon then sends
            // the returned URL, and if that fails the user info is reloaded to replace this
            // preview.
            @Override
            public void onSucceed(String url) {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(ResourceUtils.getString(R.string.icon_upload_success));
                settingItemIcon.setContent(ResourceUtils.getString(R.string.icon_is_audit));
                settingItemIcon.setIconFilePath(photoFile);

                setUserIcon(url);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.icon_upload_fail));
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(ResourceUtils.getString(R.string.icon_upload_fail));
            }

            // Progress updates are ignored, and no progress is shown.
            @Override
            public void inProgress(float progress, long total, int id) {

            }

        });
    }

    /**
     * The server did not save the new icon: the failure is shown and the user info is loaded again,
     * so the screen shows the saved portrait and its review state instead of the unsaved one.
     */
    private void onUserIconFailed(String message) {
        if (isDestroyed) {
            return;
        }
        ToastUtils.showCenter(TextUtils.isEmpty(message) ? ResourceUtils.getString(R.string.icon_upload_fail) : message);
        requestUserInfo();
    }

    private void setUserIcon(@NonNull String url) {
        // Success needs no change on screen because uploadFile has already updated the row. Both
        // failure paths go to onUserIconFailed; onError passes a null message, so the generic
        // upload-failure text is shown.
        Api.setUserIcon(url, new RequestCallback<String>() {
            @Override
            public void onSucceed(String s) {

            }

            @Override
            public void onFailed(int code, String message) {
                onUserIconFailed(message);
            }

            @Override
            public void onError() {
                onUserIconFailed(null);
            }
        });
    }

    private void hideLoading() {
    }

    private void showLoading() {
    }

    /**
     * 去实名认证页面
     */
    private void clickRealName() {
        // Both values must pass StringUtils.isNotNull for the stored details to be shown;
        // otherwise the authentication screen opens and replies under RQ_REAL_NAME.
        if (StringUtils.isNotNull(realName) && StringUtils.isNotNull(idCard)) {
            Intent intent = new Intent(this, AuthDetailActivity.class);
            intent.putExtra("realName", realName);
            intent.putExtra("idCard", idCard);
            startActivity(intent);
        } else {
            startActivityForResult(new Intent(this, AuthActivity.class), RQ_REAL_NAME);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply that carries an Intent is handled; a cancel or a missing Intent
        // leaves every row unchanged.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case RQ_CHANGE_NICK:
                    // Shows the new nickname straight from the reply, without reloading the user
                    // info.
                    final String nickName = data.getStringExtra(UpdateNickNameActivity.EXTRA_NICK_NAME);
                    settingItemNick.setContent(nickName);
                    break;
                case RQ_REAL_NAME:
                    // Storing these values here makes the next real-name click open
                    // AuthDetailActivity instead of AuthActivity, provided both extras were
                    // present.
                    realName = data.getStringExtra("extra_real_name");//实名认证
                    idCard = data.getStringExtra("extra_id_card");
                    // Builds the same highlighted text as requestAuthState, so the row looks the
                    // same whichever path set it.
                    String args = ResourceUtils.getString(R.string.args_have_real_name, realName);
                    SpannableString text = new SpannableString(args);
                    text.setSpan(new RadiusBackgroundSpan(Color.parseColor("#DFA868")
                                    , Color.parseColor("#DFA868")
                                    , ResourceUtils.sp2px(12f)),
                            args.length() - 3, args.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    settingItemRealName.setContent(text);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected boolean darkFont() {
        // Dark status-bar icons go with the white status-bar color set below.
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
