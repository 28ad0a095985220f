/*
 * Screen for creating a chat group. The user types a name, sets a description through a dialog,
 * uploads an avatar photo and may attach one match picked in SelectRoundActivity. The Create
 * button is enabled only when the avatar has uploaded and both the name and the description are
 * non-blank; create() then checks that the trimmed name has 2 to 32 characters. submit() posts the
 * group, and when a match is attached, createTopic() posts a second request with the new group's
 * id and topic. The screen finishes after the last of those requests succeeds.
 */
package com.branezo.liveapp.group.create.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hmy.popwindow.PopItemAction;
import com.hmy.popwindow.PopWindow;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.GroupDescDialog;
import com.branezo.liveapp.commom.util.ImageSelectorUtils;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.group.create.entity.CreateGroupReq;
import com.branezo.liveapp.group.create.entity.CreateGroupRes;
import com.branezo.liveapp.group.create.entity.CreateTopicReq;
import com.branezo.liveapp.group.entity.GCompSelectRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.service.UserService;
import com.branezo.liveapp.mine.util.FileConst;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.List;

public class CreateGroupActivity extends BaseSupportActivity {
    //顶部图片
    private ImageView headPortrait;
    //label
    private TextView headPortrait_status;
    /**
     * Placeholder image; hidden once an upload succeeds and headPortrait shows the server image
     * instead.
     */
    private ImageView headPortrait_default;
    //群名称
    private EditText groupName;
    //群简介
    private TextView groupDesc;
    //群头像
    private LinearLayout layout_headPortrait;
    //赛事选择
    private LinearLayout layout_select_comp;
    /**
     * Card that shows the attached match. selectResult makes it visible while round is set and
     * hides it when round is cleared.
     */
    private LinearLayout layout_round;
    //创建按钮
    private Button createBtn;

    /**
     * Set once the picked photo's upload succeeds. This path is what setBtnClickable
     * checks.
     */
    private String headLocalUrl; //触发拍照照片本地地址
    /**
     * Address returned by a successful upload. It is sent as groupImg in submit() and loaded into
     * headPortrait, and it stays null until an upload succeeds.
     */
    private String headServerUrl; //触发拍照照片服务器地址
    /**
     * Kept from the create response so that createTopic() can read the new group's id and topic
     * afterwards.
     */
    private CreateGroupRes createGroupRes;
    /**
     * Match returned by SelectRoundActivity, or null. It decides whether topic is sent as 1 or 0
     * and whether createTopic() runs after creation.
     */
    private GCompSelectRes.DataBean.MatchesBean round;

    /**
     * Request codes that onActivityResult compares against to route a returned Intent.
     */
    private int REQUEST_CODE_SELECT_ROUND = 0x11;
    private int REQUEST_CODE_SELECT_PHOTO = 0x10;
    private int REQUEST_CODE_TAKE_PHOTO = 0x12;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_create;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        init();
    }

    /**
     * Views are looked up first because initTitle and initListener attach handlers to them.
     */
    private void init() {
        initView();
        initTitle();
        initListener();
    }

    private void initView() {
        layout_round = (LinearLayout) findViewById(R.id.layout_round);
        headPortrait_default = (ImageView) this.findViewById(R.id.headPortrait_default);
        headPortrait_status = (TextView) this.findViewById(R.id.headPortrait_status);
        groupName = (EditText) this.findViewById(R.id.groupName);
        headPortrait = (ImageView) this.findViewById(R.id.headPortrait);
        groupDesc = (TextView) this.findViewById(R.id.groupDesc);
        layout_headPortrait = (LinearLayout) this.findViewById(R.id.layout_headPortrait);
        layout_select_comp = (LinearLayout) this.findViewById(R.id.layout_select_comp);
        createBtn = (Button) this.findViewById(R.id.createBtn);
    }

    private void initListener() {
        // Every keystroke re-checks the Create button. The 2 to 32 length rule is applied only
        // later, in create().
        groupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnClickable();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //群头像
        layout_headPortrait.setOnClickListener(view ->
                updateIcon());

        //群描述
        groupDesc.setOnClickListener(view -> {
            // A new dialog is built on each tap. Confirming is the only place the description text
            // is set, and it re-checks the button because the description is one of its three
            // conditions.
            GroupDescDialog groupDescDialog = new GroupDescDialog(this);
            groupDescDialog.setCancel(Dialog::dismiss);
            groupDescDialog.setConfirm((dialog, msg) -> {
                dialog.dismiss();
                groupDesc.setText(msg);
                setBtnClickable();
            });
            groupDescDialog.show();
        });

        //赛事选择
        layout_select_comp.setOnClickListener(view -> startActivityForResult(new Intent(CreateGroupActivity.this, SelectRoundActivity.class), REQUEST_CODE_SELECT_ROUND));

        //创建按钮
        createBtn.setOnClickListener(view -> create());

        //协议
        findViewById(R.id.agreement).setOnClickListener(view ->
                toast("协议"));
    }

    private void create() {
        // The name is trimmed before it is counted. For example, "  a  " counts as 1 character and
        // is rejected, while a 32-character name passes.
        if (groupName.getText().toString().trim().length() >=2 && groupName.getText().toString().trim().length() <= 32) {
            submit();
        } else {
            toast("请输入2~32个字的群名称");
        }
    }

    private void submit() {
        // When a match is attached, the loading indicator stays up across both requests; in that
        // case topicResult dismisses it.
        showLoading(this);
        CreateGroupReq createGroupReq = new CreateGroupReq();
        createGroupReq.setDesc(groupDesc.getText().toString().trim());
        createGroupReq.setGroupImg(headServerUrl);
        createGroupReq.setGroupName(groupName.getText().toString().trim());
        // These are fixed values: a capacity of 500, a fixed notice text, and state and joinType
        // both 1. Only the name, description, image and topic come from the form.
        createGroupReq.setGroupMaxNum(500);
        createGroupReq.setNotice("勿发广告、辱骂及违反法律法规言论，违者封号处理！");
        createGroupReq.setState(1);
        createGroupReq.setJoinType(1);
        // topic is 1 when a match is attached and 0 otherwise.
        if(round != null){
            createGroupReq.setTopic(1);
        }else {
            createGroupReq.setTopic(0);
        }
        String json = JSON.toJSONString(createGroupReq);
        new HttpUtils().post(HttpConst.ADDRESS_GROUP_CREATE, json, s -> {
            try {
                // The response is stored in a field, not a local variable, because createTopic
                // reads the group id and topic from it.
                createGroupRes = JSON.parseObject(s, CreateGroupRes.class);
                // A non-success code shows the server's message. Any exception while parsing or
                // handling shows the generic failure toast and dismisses loading.
                if (createGroupRes != null && createGroupRes.getCode() == HttpConst.RES_CODE_SUCCESS) {
                    //是否有赛事
                    if(round != null){
                        createTopic();
                    }else {
                        dismissLoading();
                        toast("创建成功");
                        finish();
                    }
                } else {
                    toast(createGroupRes.getMessage());
                    dismissLoading();
                }
            } catch (Exception e) {
                e.printStackTrace();
                toast("创建群组失败");
                dismissLoading();
            }
        });
    }

    /**
     * @description 创建话题
     */
    private void createTopic() {
        // Runs only after a successful create with a match. groupId and topic come from the create
        // response; matchId comes from round, and sportId is taken from round's matchType.
        CreateTopicReq req = new CreateTopicReq();
        req.setGroupId(createGroupRes.getData().getId());
        if(round != null){
            req.setMatchId(round.getMatchId());
            req.setSportId(round.getMatchType());
        }
        req.setTopic(createGroupRes.getData().getTopic());
        String json = JSON.toJSONString(req);
        new HttpUtils().post(HttpConst.ADDRESS_GROUP_CREATE_TOPIC, json, s -> topicResult(s));
    }

    private void topicResult(String json) {
        // Dialogs and toasts are touched on the UI thread. Loading is dismissed first so that it
        // closes on success, on an error code and on an exception alike.
        runOnUiThread(() -> {
            try {
                dismissLoading();
                ResTrue resTrue = JSON.parseObject(json, ResTrue.class);
                // On success the screen finishes without setting a result. On an error code it
                // stays open and shows the server message.
                if (resTrue.getCode() == HttpConst.RES_CODE_SUCCESS) {
                    toast("创建成功");
                    finish();
                } else {
                    toast(resTrue.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
        });
    }

    /**
     * @description 创建按钮是否可点
     */
    private void setBtnClickable() {
        // All three conditions must hold: an uploaded image, and a name and a description that are
        // non-empty after trimming. The disabled state is also shown by dropping the alpha to 0.5.
        if (StringUtils.isNotNull(headLocalUrl) && groupName.getText().toString().trim().length() != 0 && groupDesc.getText().toString().trim().length() != 0) {
            createBtn.setEnabled(true);
            createBtn.setAlpha(1f);
        } else {
            createBtn.setEnabled(false);
            createBtn.setAlpha(0.5f);
        }
    }

    @Override
    protected void onResume() {
        // Runs each time the screen comes back to the front, including after the photo and match
        // pickers close, so the user request is repeated each time.
        super.onResume();
        showLoading(this);
        getUserMsg();
    }

    private void getUserMsg() {
        Api.requestUser(new RequestCallback<UserRes>() {
            @Override
            public void onSucceed(UserRes res) {
                if (isDestroyed()) return;//页面销毁后不再处理
                dismissLoading();
                if (res.getData() != null) {
                    // A response with data passes the user id to LoginService.updateAutoLogin. A
                    // response without data shows its message instead.
                    LoginService.updateAutoLogin(res.getData().getId());
                } else {
                    toast(res.getMessage());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed()) return;//页面销毁后不再处理
                dismissLoading();
                toast(message);
            }

            @Override
            public void onError() {
                if (isDestroyed()) return;//页面销毁后不再处理
                dismissLoading();
                toastError();
            }
        });
    }


    private void updateIcon() {
        // Bottom pop-up with camera, gallery and cancel options. Both photo options end in
        // uploadFile with the chosen path.
        new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .addItemAction(new PopItemAction("拍照", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        takePhotos();
                    }
                }))
                .addItemAction(new PopItemAction("从手机相册选择", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        selectPhoto();
                    }
                }))
                .addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel))
                .create().show();
    }

    private void takePhotos() {
        // Cancelling does nothing, so the previous avatar and button state stay as they were.
        new ImageSelectorUtils(true).takePhoto(this, new ImageSelectorUtils.PhotoCallback() {
            @Override
            public void onSuccess(String photoPath) {
                uploadFile(photoPath);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void selectPhoto() {
        new ImageSelectorUtils(true).selectPhoto(this, new ImageSelectorUtils.PhotoCallback() {
            @Override
            public void onSuccess(String photoPath) {
                uploadFile(photoPath);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * @description 回调
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes by request code and ignores a null Intent. For a photo selection, only the first
        // path in the returned list is uploaded.
        if (requestCode == REQUEST_CODE_SELECT_PHOTO && data != null) { //选择照片回调
            List<String> imgPaths = data.getStringArrayListExtra("result");
            uploadFile(imgPaths.get(0));
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO && data != null) {//拍照返回
            String imgPath = data.getStringExtra("result");
            uploadFile(imgPath);
        } else if (requestCode == REQUEST_CODE_SELECT_ROUND && data != null) {//赛事选择回调
            selectResult(data);
        }
    }

    /**
     * @description 赛事选择回调
     */
    private void selectResult(Intent data) {
        String compEntity = data.getStringExtra("compEntity");
        // SelectRoundActivity adds compEntity only when a match was selected. Without it the card
        // is hidden and round is cleared, so finishing that screen with nothing selected removes
        // an earlier choice.
        if (StringUtils.isNotNull(compEntity)) {
            layout_round.setVisibility(View.VISIBLE);
            round = JSON.parseObject(compEntity, GCompSelectRes.DataBean.MatchesBean.class);
            TextView name = (TextView) findViewById(R.id.name);
            name.setText(round.getLeagueName());
            TextView time = (TextView) findViewById(R.id.time);
            time.setText(DateUtils.long2Time2(round.getMatchTime()));
            TextView team_left = (TextView) findViewById(R.id.team_left);
            team_left.setText(round.getHome());
            TextView team_right = (TextView) findViewById(R.id.team_right);
            team_right.setText(round.getAway());
        } else {
            layout_round.setVisibility(View.GONE);
            round = null;
        }
    }


    /***********************************************************************************************
     * @description title
     *********************************************************************************************/
    private void initTitle() {
        // Back returns RESULT_OK with logoutStatus 0 and finishes.
        findViewById(R.id.cancel).setOnClickListener(v -> setResults(0));//返回键
    }



    /***********************************************************************************************
     * @description 图片上传
     *********************************************************************************************/
    private void uploadFile(String headLocalUrl) {
        // Stores the local path and re-checks the button only after the upload succeeds, so
        // Create is not enabled while headServerUrl is still null.
        new UserService().uploadFile(FileConst.TYPE_GROUP, headLocalUrl, new UserService.UploadCallback() {
            @Override
            public void onSuccess(String result) {
                // The upload callback moves to the UI thread before it updates fields and views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            toast("上传成功");
                            headServerUrl = result;
                            // The parameter has the same name as the field, so the qualified this
                            // is needed to store the path into the field.
                            CreateGroupActivity.this.headLocalUrl = headLocalUrl;
                            setBtnClickable();
                            headPortrait.setVisibility(View.VISIBLE);
                            headPortrait_default.setVisibility(View.GONE);
                            headPortrait_status.setVisibility(View.GONE);
                            ImageUtils.loadCircle(CreateGroupActivity.this, headServerUrl, R.mipmap.my_nor_head, headPortrait);
                            // After the avatar is loaded from the server URL, the picture
                            // library's cache files are deleted. Any exception in this block is
                            // only printed.
                            PictureFileUtils.deleteCacheDirFile(CreateGroupActivity.this, PictureMimeType.ofImage());
                            PictureFileUtils.deleteAllCacheDirFile(CreateGroupActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                // A failed upload leaves both URL fields as they were, so the button state does
                // not change.
                toast(msg);
            }
        });
    }


    //返回键回调
    public void setResults(int logoutStatus) {
        // The back button calls this with 0. The value is passed to the caller as the logoutStatus
        // extra.
        Intent intent = new Intent();
        intent.putExtra("logoutStatus", logoutStatus);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


}
