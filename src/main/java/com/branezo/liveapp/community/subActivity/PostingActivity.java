/*
 * Collects input through the title field and a RichTextEditor body, checks it in post(), then
 * sends it in one or two network steps. With images, Api.postImages uploads them first and the
 * returned urls are spliced into the HTML that buildContent makes before Api.requestPost runs;
 * with no images the post goes straight out. The isPosting flag and the loading state of
 * stateLayoutPosting guard against a second send, and both are reset by postFailed or on success.
 * The emoji panel shares the bottom area with the soft keyboard, and currentEdit picks the field
 * that receives emoji and deletes.
 */
package com.branezo.liveapp.community.subActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.branezo.keyborad.EmojiClickListener;
import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.util.ImageSelectorUtils;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.community.entity.Circle;
import com.branezo.liveapp.community.entity.PostImagesRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.http.UploadCallback;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.PostingAgreementDialog;
import com.shengrendan.xrich.RichTextEditor;
import com.youqiu.statelayout.StateRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a post: a circle, a title and a body of text, emoji and images. Images are uploaded
 * first and put into the body as img tags at their place in the text; the detail screen cuts the
 * body at those tags. A successful post finishes with RESULT_OK so the caller reloads its list.
 */
public class PostingActivity extends BaseActivity {
    /**
     * Set by PostingAgreementDialog when the user agrees to the posting rules.
     */
    private static final String KEY_AGREE_POSTING = "key_agree_posting";
    /**
     * Enforced by an input filter, so typing or pasting stops at 30 characters.
     */
    private static final int MAX_TITLE = 30;
    /**
     * The body is not cut at this length: going past it only turns the counter red and makes
     * post() refuse.
     */
    private static final int MAX_CONTENT = 1000;
    /**
     * Checked before the picker opens, counting images already in the editor.
     */
    private static final int MAX_IMAGE = 9;

    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.et_new_content)
    RichTextEditor etNewContent;
    @BindView(R.id.state_layout_posting)
    StateRelativeLayout stateLayoutPosting;
    @BindView(R.id.tv_select_topic)
    TextView tv_select_topic;
    @BindView(R.id.btn_expression)
    ImageView btnExpression;
    @BindView(R.id.btn_add_image)
    ImageView btnAddImage;
    @BindView(R.id.tv_count_num)
    TextView tvCountNum;
    @BindView(R.id.elEmotion)
    EmotionLayout elEmotion;
    @BindView(R.id.input_layout)
    LinearLayout inputLayout;

    /**
     * Set from SelectCircleActivity's result; post() refuses to send while it is null.
     */
    private Circle mCircle;
    /**
     * True from the moment sending starts until success or postFailed. post() returns early while
     * it is set, so the post button, the panel's send key and a double tap cannot start two
     * uploads.
     */
    private boolean isPosting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_posting;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected void initView() {
        // LengthFilter cuts typed or pasted title text at MAX_TITLE characters.
        editTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TITLE)});
        etNewContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit recounts the whole body, counting text pieces only.
                updateCount();
            }
        });
        // Shows 0/1000 before any typing.
        updateCount();

        btnExpression.setOnClickListener(v -> toggleEmotion());
        editTitle.setOnClickListener(v -> hideEmotion());
        elEmotion.setVisibility(View.GONE);
        elEmotion.setEmojiClickListener(new EmojiClickListener() {
            @Override
            public void onRemoveEmoji() {
                // A DEL key event makes the focused field delete before the cursor the same way
                // the soft keyboard would.
                currentEdit().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            @Override
            public void onEmojiClick(SpannableString emojiString) {
                EditText edit = currentEdit();
                int start = edit.getSelectionStart();
                int end = edit.getSelectionEnd();
                // A negative selection means the field has no cursor, so the emoji is appended.
                // Otherwise it replaces the selected range, and min/max cover a selection dragged
                // backwards: start 7 and end 3 replace 3..7.
                if (start < 0) {
                    edit.append(emojiString);
                } else {
                    edit.getText().replace(Math.min(start, end), Math.max(start, end), emojiString, 0, emojiString.length());
                }
            }

            @Override
            public void onSend() {
                // The panel's send key posts just as the toolbar button does.
                post();
            }
        });
    }

    @Override
    protected void initData() {
        // The rules are shown until the user agrees once.
        if (!SharedPreferencesUtil.getInstance(this).getBoolean(KEY_AGREE_POSTING)) {
            new PostingAgreementDialog(this).show();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_select_topic:
                // Passes 0 when no circle is chosen yet, otherwise the current circle's id.
                SelectCircleActivity.enter(this, mCircle == null ? 0 : mCircle.getId());
                break;
            case R.id.btn_add_image:
                addImage();
                break;
            case R.id.tv_post:
                post();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open emoji panel closes first.
        if (elEmotion.getVisibility() == View.VISIBLE) {
            hideEmotion();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code compared here is SelectCircleActivity.RESULT_CODE; the chosen circle
        // arrives as JSON under INTENT_BEAN.
        if (requestCode == SelectCircleActivity.RESULT_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String json = data.getStringExtra(SelectCircleActivity.INTENT_BEAN);
            if (!TextUtils.isEmpty(json)) {
                mCircle = JSON.parseObject(json, Circle.class);
                // Shown as #title#; the selected state styles the label as chosen.
                tv_select_topic.setText("#" + mCircle.getTitle() + "#");
                tv_select_topic.setSelected(true);
            }
        }
    }

    /**
     * The EditText emoji go into: the title while it has focus, otherwise the body's last focused
     * text.
     */
    private EditText currentEdit() {
        // The body's last focused text block may be any paragraph between images.
        return editTitle.hasFocus() ? editTitle : etNewContent.getLastFocusEdit();
    }

    private void toggleEmotion() {
        // Closing the panel hands input back to the keyboard, on the field that emoji would have
        // gone to.
        if (elEmotion.getVisibility() == View.VISIBLE) {
            hideEmotion();
            showKeyboard(currentEdit());
        } else {
            // The keyboard is hidden before the panel opens, so the two never show together.
            hideKeyboard();
            elEmotion.setVisibility(View.VISIBLE);
            btnExpression.setImageResource(R.drawable.icon_posting_keyboard);
        }
    }

    private void hideEmotion() {
        elEmotion.setVisibility(View.GONE);
        btnExpression.setImageResource(R.drawable.icon_posting_expression);
    }

    private void showKeyboard(EditText edit) {
        edit.requestFocus();
        InputMethodManager mgr = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mgr != null) {
            mgr.showSoftInput(edit, 0);
        }
    }

    private void hideKeyboard() {
        InputMethodManager mgr = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mgr != null) {
            // The decor view's window token serves for the whole window, so it does not matter
            // which field has focus.
            mgr.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Body characters typed so far, images not counted.
     */
    private int contentLength() {
        int length = 0;
        // buildEditData splits the body into pieces, each either text or an image path, and only
        // text adds to the count. For example, "Hi", an image and "there" give 2 + 5 = 7.
        for (RichTextEditor.EditData data : etNewContent.buildEditData()) {
            if (data.getInputStr() != null) {
                length += data.getInputStr().length();
            }
        }
        return length;
    }

    private void updateCount() {
        int length = contentLength();
        tvCountNum.setText(length + "/" + MAX_CONTENT);
        // Above 1000 the counter turns red; at exactly 1000 it stays grey, which matches post()'s
        // greater-than check.
        tvCountNum.setTextColor(length > MAX_CONTENT ? Color.RED : Color.parseColor("#999999"));
    }

    /**
     * Paths come in editor order, which is also the upload order and the order of the returned
     * urls.
     */
    private List<String> imagePaths(List<RichTextEditor.EditData> editData) {
        List<String> paths = new ArrayList<>();
        for (RichTextEditor.EditData data : editData) {
            if (data.getImagePath() != null) {
                paths.add(data.getImagePath());
            }
        }
        return paths;
    }

    private void addImage() {
        // With 9 images already in the body, the picker is not opened.
        if (imagePaths(etNewContent.buildEditData()).size() >= MAX_IMAGE) {
            ToastUtils.showCenter("最多只能添加" + MAX_IMAGE + "张图片");
            return;
        }
        hideEmotion();
        new ImageSelectorUtils(false).selectPhoto(this, new ImageSelectorUtils.PhotoCallback() {
            @Override
            public void onSuccess(String photoPath) {
                // The picker may return after the activity is gone; its views are not touched
                // then.
                if (isDestroyed) return;
                etNewContent.insertImage(photoPath);
                updateCount();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void post() {
        // Checks run in this order, and each failing one shows one toast and stops: agreement,
        // circle, title, content present, content length.
        if (isPosting) return;
        // Without agreement the rules dialog is shown again instead of sending.
        if (!SharedPreferencesUtil.getInstance(this).getBoolean(KEY_AGREE_POSTING)) {
            new PostingAgreementDialog(this).show();
            return;
        }
        if (mCircle == null) {
            ToastUtils.showCenter("请选择圈子");
            return;
        }
        // A title of only spaces trims to empty and is refused.
        String title = editTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showCenter("请输入标题");
            return;
        }
        List<RichTextEditor.EditData> editData = etNewContent.buildEditData();
        List<String> paths = imagePaths(editData);
        // A post may be images only or text only, but not neither.
        if (contentLength() == 0 && paths.isEmpty()) {
            ToastUtils.showCenter("请输入内容");
            return;
        }
        if (contentLength() > MAX_CONTENT) {
            ToastUtils.showCenter("内容不能超过" + MAX_CONTENT + "字");
            return;
        }

        // From here every path must end in postFailed or the success branch; otherwise isPosting
        // stays true and later posts are ignored.
        isPosting = true;
        hideKeyboard();
        stateLayoutPosting.showLoading();
        if (paths.isEmpty()) {
            // With no upload step, urls is null and buildContent emits only the text pieces.
            sendPost(title, buildContent(editData, paths, null));
            return;
        }
        Api.postImages(paths, new UploadCallback<PostImagesRes>() {
            @Override
            public void onSucceed(PostImagesRes data) {
                if (isDestroyed) return;
                // The urls come back in upload order, one for each path.
                if (data == null || data.getData() == null || data.getData().size() != paths.size()) {
                    postFailed("图片上传失败，请稍后重试");
                    return;
                }
                // editData and paths were captured before the upload, so the content matches
                // exactly the images that were uploaded.
                sendPost(title, buildContent(editData, paths, data.getData()));
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                postFailed("图片上传失败，请稍后重试");
            }

            @Override
            public void inProgress(float progress, long total, int id) {

            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) return;
                // The server message is used when present; otherwise a fixed upload-failed text is
                // shown.
                postFailed(TextUtils.isEmpty(msg) ? "图片上传失败，请稍后重试" : msg);
            }
        });
    }

    /**
     * Text pieces are HTML-escaped with line breaks as br tags; each image becomes an img tag with
     * its uploaded url, in the place it has in the editor.
     */
    private String buildContent(List<RichTextEditor.EditData> editData, List<String> paths, List<String> urls) {
        StringBuilder content = new StringBuilder();
        for (RichTextEditor.EditData data : editData) {
            if (data.getInputStr() != null) {
                // htmlEncode escapes characters such as < and &, then each newline becomes a br
                // tag; "a<b\nc" becomes "a&lt;b<br/>c".
                content.append(TextUtils.htmlEncode(data.getInputStr()).replace("\n", "<br/>"));
            } else if (data.getImagePath() != null && urls != null) {
                // The url is found through the image's index in paths, which matches its index in
                // urls; the second image path maps to urls.get(1).
                String url = urls.get(paths.indexOf(data.getImagePath()));
                content.append("<img src=\"").append(url).append("\"/>");
            }
        }
        return content.toString();
    }

    private void sendPost(String title, String content) {
        // mCircle is non-null here because post() checked it before any sending started.
        Api.requestPost(title, content, mCircle.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue data) {
                if (isDestroyed) return;
                // Only RES_CODE_SUCCESS counts as success; any other code goes to postFailed with
                // the server message if there is one.
                if (data != null && data.getCode() == HttpConst.RES_CODE_SUCCESS) {
                    // The flag and the loading state are reset before finishing, as postFailed
                    // does on the other branches.
                    isPosting = false;
                    stateLayoutPosting.showContent();
                    ToastUtils.showCenter("发布成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    postFailed(data == null || TextUtils.isEmpty(data.getMessage()) ? "发布失败，请稍后重试" : data.getMessage());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) return;
                postFailed(TextUtils.isEmpty(msg) ? "发布失败，请稍后重试" : msg);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                postFailed("发布失败，请稍后重试");
            }
        });
    }

    private void postFailed(String msg) {
        // Unlocks post() and brings back the form with the user's input untouched, so the user can
        // retry.
        isPosting = false;
        stateLayoutPosting.showContent();
        ToastUtils.showCenter(msg);
    }
}
