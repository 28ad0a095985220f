/*
 * Runs the feedback screen, where the user writes up to 500 characters, picks a contact method,
 * types a contact, attaches up to three images and submits them through Api.uploadSuggestion.
 * initView wires two text watchers that keep the commit button's selected state in step with both
 * fields, and builds a horizontal image strip over imagePath. imagePath is shared state: the
 * adapter renders it, onDelete and onActivityResult edit it, and the viewer and send read its
 * non-empty entries. Images arrive via getPhoto, then showCamera or showPic, then onActivityResult
 * and getPath. clickView checks the contact against the chosen method before calling send, whose
 * callbacks stop early once the activity is destroyed.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.commom.util.GlideEngine;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.adapter.SuggestionViewBinder;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.bottompopumenu.IOSBottomListPopupWindow;
import com.branezo.liveapp.widget.bottompopumenu.IOSMenuItemViewBinder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 意见反馈
 */
public class SuggestionActivity extends BaseActivity {
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_count)
    TextView tvInputCount;
    @BindView(R.id.recycler_view_img)
    RecyclerView rvPreview;
    @BindView(R.id.tv_contact_method)
    TextView tvContactMethod;
    @BindView(R.id.edit_contact_method)
    EditText etContactMethod;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Feedback length cap: it sets the input filter and the counter's denominator, and reaching it
     * starts the shake in tipAnim.
     */
    public static final int LIMIT_LENGTH_FEED_BACK_INPUT = 500;
    private MultiTypeAdapter mAdapter;
    /**
     * Index into the list built in showContactMethodPopup (0 to 3); it picks the keyboard type and
     * length cap, and clickView uses it to choose which format check to run.
     */
    private int contactMethod = 0;//默认微信
    /**
     * Paths shown in the image strip, where an empty string marks the trailing add tile; it grows
     * [""] → ["a",""] → ["a","b",""] → ["a","b","c"], so the add tile is gone once three images
     * are attached.
     */
    private List<String> imagePath = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_feedback);
        // Shows the starting count from a resource string; after the first edit, showInputLength
        // builds the counter text itself.
        tvInputCount.setText(ResourceUtils.getString(R.string.str_length_input_feed_back, 0, LIMIT_LENGTH_FEED_BACK_INPUT));
        // The contact field starts as text input with a 30-character cap, matching the default
        // WeChat method. Picking a method in the popup replaces both.
        etContactMethod.setInputType(InputType.TYPE_CLASS_TEXT);
        etContactMethod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LIMIT_LENGTH_FEED_BACK_INPUT)});
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cleared content turns the commit button off and resets the counter, and skips
                // the shake logic.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    tvCommit.setSelected(false);
                    showInputLength(0);
                    return;
                }
                showInputLength(editable.length());
                // The filter stops input at 500 characters, so this only fires at exactly the
                // limit; typing below it again stops any shake still running.
                if (editable.length() >= LIMIT_LENGTH_FEED_BACK_INPUT) {
                    tipAnim();
                } else {
                    tvInputCount.clearAnimation();
                }

                // Content is known to be non-empty here, so the button is highlighted only when
                // the contact field also has text.
                tvCommit.setSelected(!Utils.isEditTextEmpty(etContactMethod));
            }
        });
        etContactMethod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the content watcher, so the button is selected only while both fields
                // hold text, whichever field changed last.
                tvCommit.setSelected(editable != null && !TextUtils.isEmpty(editable.toString()) && !Utils.isEditTextEmpty(editContent));
            }
        });
        rvPreview.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new MultiTypeAdapter();
        // imagePath is filled after this call and later changed in place, with notify calls
        // announcing each change.
        mAdapter.setItems(imagePath);

        // Seeds the add placeholder, so the strip starts as a single add tile.
        imagePath.add("");
        SuggestionViewBinder userViewBinder = new SuggestionViewBinder();
        userViewBinder.setItemListener(new SuggestionViewBinder.ItemListener() {
            @Override
            public void onClick(int position, String str) {
                // Keeps only real paths; because the placeholder always sits last, the tapped
                // position points at the same image in this filtered list.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < imagePath.size(); i++) {
                    if (!TextUtils.isEmpty(imagePath.get(i))) {
                        list.add(imagePath.get(i));
                    }
                }
                ImageViewerActivity.enter(SuggestionActivity.this, list, position);
            }

            @Override
            public void onAdd() {
                //添加
                getPhoto();
            }

            @Override
            public void onDelete(int position, String str) {
                //删除
                if (mAdapter.getItemCount() == 1) {
                    //只有一个
                    imagePath.set(0, "");
                    mAdapter.notifyItemChanged(0);
                } else {
                    //多个
                    imagePath.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    // A real path at the end means the list had been full (three images, no
                    // placeholder); for example, deleting "b" from ["a","b","c"] leaves ["a","c"],
                    // so "" is appended to give ["a","c",""].
                    if (!TextUtils.isEmpty(imagePath.get(imagePath.size() - 1))) {
                        //添加"",显示【+】
                        imagePath.add("");
                        mAdapter.notifyItemInserted(imagePath.size() - 1);
                    }
                    //刷新【+】位置
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }
            }
        });
        // Every item, the empty placeholder included, is a String, so all of them go through
        // SuggestionViewBinder.
        mAdapter.register(String.class, userViewBinder);
        rvPreview.setAdapter(mAdapter);
    }

    /**
     * 显示输入内容的数量
     *
     * @param inputLength 输入内容的长度
     */
    private void showInputLength(int inputLength) {
        String content = String.valueOf(inputLength);
        SpannableStringBuilder inputLengthSSB = new SpannableStringBuilder("(")
                .append(content)
                .append("/")
                .append(String.valueOf(LIMIT_LENGTH_FEED_BACK_INPUT))
                .append(")");
        // Colours only the digits: for 42 the text is "(42/500)" and the span runs from index 1 to
        // 3, covering "42".
        inputLengthSSB.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextDark))
                , 1, content.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvInputCount.setText(inputLengthSSB);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_commit, R.id.tv_contact_method})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Trimmed first, so feedback made only of whitespace counts as empty.
                String desicriptions = editContent.getText().toString().trim();
                if (TextUtils.isEmpty(desicriptions)) {
                    ToastUtils.show(R.string.toast_feed_back_intput_empty);
                    return;
                }
                String contact = etContactMethod.getText().toString();

                // With an empty contact, send is not called and no toast is shown.
                if (!TextUtils.isEmpty(contact)) {

                    // Only method 1 is checked as a mobile number and only method 3 as an email;
                    // methods 0 and 2 are sent as typed.
                    if (contactMethod == 1 && !Utils.isMobileNumber(contact)) {
                        ToastUtils.show(R.string.toast_moile_is_illegal);
                        return;
                    }
                    if (contactMethod == 3 && !Utils.isEmail(contact)) {
                        ToastUtils.show(R.string.toast_mail_is_illegal);
                        return;
                    }
                    send(desicriptions, contact);
                }
                break;
            case R.id.tv_contact_method:
                showContactMethodPopup();
                break;
        }
    }

    private void showContactMethodPopup() {
        IOSBottomListPopupWindow popupWindow = new IOSBottomListPopupWindow(this);
        popupWindow.show();

        List<String> list = new ArrayList<>(2);
        list.add("微信");
        list.add("手机");
        list.add("电话");
        list.add("邮箱");

        IOSMenuItemViewBinder menuItemViewBinder = new IOSMenuItemViewBinder();
        menuItemViewBinder.setOnItemClickListener(position -> {
            popupWindow.dismiss();
            tvContactMethod.setText(list.get(position));
            // Choosing a different method clears the old contact, so text typed for one method is
            // never checked against another.
            if (contactMethod != position) {
                etContactMethod.setText("");
                etContactMethod.setSelection(0);
            }
            contactMethod = position;
            // Methods 1 and 2 get a phone keypad and an 11-character cap; 0 and 3 get the text
            // keyboard and 30-character cap set in initView.
            if (position == 1 || position == 2) {
                etContactMethod.setInputType(InputType.TYPE_CLASS_PHONE);
                etContactMethod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                etContactMethod.setInputType(InputType.TYPE_CLASS_TEXT);
                etContactMethod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            }
        });
        popupWindow.register(String.class, menuItemViewBinder);
        popupWindow.addAll(list);
    }

    /**
     * 提示用户已超出输入的内容上限
     */
    private void tipAnim() {
        // Moves the counter 10 px right and back; CycleInterpolator(2) runs that swing twice
        // within 500 ms, ending where it started.
        Animation mAnimation = new TranslateAnimation(0, 10, 0, 0);
        mAnimation.setInterpolator(new CycleInterpolator(2));
        mAnimation.setDuration(500);
        tvInputCount.setAnimation(mAnimation);
        mAnimation.start();
    }

    /**
     * 提交意见反馈内容
     *
     * @param desicriptions 意见反馈的内容
     * @param contact       联系方式
     */
    private void send(String desicriptions, String contact) {

        // Drops the empty add placeholder, so only real image paths are uploaded.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < imagePath.size(); i++) {
            if (!TextUtils.isEmpty(imagePath.get(i))) {
                strings.add(imagePath.get(i));
            }
        }

        Api.uploadSuggestion(strings,desicriptions, contact, new RequestCallback<String>() {
            @Override
            public void onSucceed(String response) {
                // The request can finish after the screen has closed; this guard skips the toast
                // and finish in that case, and each callback below does the same.
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_suggestion_success);
                finish();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                // A server message is shown when present; otherwise the generic failure text is
                // used.
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(R.string.toast_suggestion_fail);
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_suggestion_fail);
            }
        });
    }

    /**
     * Bottom menu for image source: position 0 opens the camera and any other position opens the
     * gallery.
     */
    private void getPhoto() {
        IOSBottomListPopupWindow popupWindow = new IOSBottomListPopupWindow(this);
        popupWindow.show();

        List<String> list = new ArrayList<>(2);
        list.add("拍照");
        list.add("从手机相册选择");

        IOSMenuItemViewBinder menuItemViewBinder = new IOSMenuItemViewBinder();
        menuItemViewBinder.setOnItemClickListener(position -> {
            popupWindow.dismiss();
            if (position == 0) {
                showCamera();
            } else {
                showPic();
            }
        });
        popupWindow.register(String.class, menuItemViewBinder);
        popupWindow.addAll(list);
    }

    private void showCamera() {
        // Names the photo after the current time in whole seconds, with a .png suffix.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .cameraFileName(System.currentTimeMillis() / 1000 + ".png")
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    private void showPic() {
        // Allows up to three images per pick, compressed, with no camera tile in the grid;
        // onActivityResult keeps the list to three entries.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3)
                .minSelectNum(0)
                .compress(true)
                .isCamera(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any counter shake while the screen is not visible.
        tvInputCount.clearAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Camera and gallery results share this handler, since both return LocalMedia lists.
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                Log.w("图片选择", "CHOOSE_REQUEST");
                // 图片选择结果回调
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images != null && images.size() > 0) {
                    Log.w("图片选择", "images:" + images.size() + "");
                    for (LocalMedia media : images) {
                        Log.w("图片选择", "images:" + media.getCompressPath());
                        String path = getPath(media);
                        if (!TextUtils.isEmpty(path)) {
                            Log.w("图片选择", "images：exists");
                            // Once the list holds three entries, each new path overwrites index 2,
                            // which is either the placeholder or the third image. Otherwise the
                            // path is inserted before the placeholder, so [""] becomes ["a",""].
                            if (imagePath.size() == 3) {
                                imagePath.set(2, path);
                            } else {
                                int index = imagePath.size() - 1;
                                // Guards an empty list, where size - 1 would be -1.
                                if (index < 0) {
                                    index = 0;
                                }
                                imagePath.add(index, path);
                            }
                        } else {
                            Log.w("图片选择", "images：exists");
                        }
                    }
                    // One full refresh after the loop covers every insert and overwrite made
                    // above.
                    mAdapter.notifyDataSetChanged();
                } else {
                    Log.w("图片选择", "images: empty");
                }
            }
        }
    }

    /**
     * Returns the first non-empty path in this order: compressed, Android Q copy, path, original,
     * real. It returns null if all are empty, and the caller then skips that image.
     */
    private String getPath(LocalMedia media) {
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getPath())) {
            return media.getPath();
        }
        if (!TextUtils.isEmpty(media.getOriginalPath())) {
            return media.getOriginalPath();
        }

        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return null;
    }
}
