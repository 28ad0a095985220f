/*
 * Base screen for changing the phone number, with a phone field, an SMS code field, a clear icon
 * for each, a send-code button, and an action button whose label and click behaviour subclasses
 * supply through btnText and btnClick. Text watchers keep the clear icons and the action button's
 * selected state in step with the two fields. Tapping send code checks the phone and shows a
 * slider check. Once the check passes, the send button is locked, a 60-second countdown runs that
 * unlocks it, and a verification token is requested. Tapping the action button validates both
 * fields before calling btnClick.
 */
package com.branezo.liveapp.mine.fragment;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.entity.VerTokenRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.SliderVerifyDialog;

/**
 * 更换手机号码界面
 * 基类
 */
public abstract class ResetPhoneFragment extends BaseFragment {

    @BindView(R.id.edit_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.edit_code)
    EditText etSmsCode;
    @BindView(R.id.tv_sms_code)
    TextView sendSmsCode;
    @BindView(R.id.iv_clear_code)
    ImageView ivClearCode;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * Built on the first countdown and reused for later ones; it is cancelled when the view or
     * fragment goes away so its ticks stop writing to released views.
     */
    private CountDownTimer timer;
    /**
     * Countdown length in seconds; cutDown multiplies it by 1000, giving 60000 ms with one tick
     * every 1000 ms.
     */
    private static final int TIME_COUNT = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone;
    }

    @Override
    protected void initViews() {
        addTextWatcher(etPhone, ivClearPhone);
        addTextWatcher(etSmsCode, ivClearCode);
        // btnText returns a string resource id, so subclasses give the label as a resource rather
        // than as text.
        tvBtn.setText(btnText());
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a running countdown so its callbacks no longer fire once the bound views are gone.
        if (null != timer) timer.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != timer) timer.cancel();
    }

    @OnClick({R.id.tv_btn, R.id.iv_clear_phone, R.id.iv_clear_code, R.id.tv_sms_code})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_phone:
                etPhone.setText("");
                // Puts the cursor at the start of the now empty field; clearing the text also
                // fires the watcher, which hides this icon and deselects the action button.
                etPhone.setSelection(0);
                break;
            case R.id.iv_clear_code:
                etSmsCode.setText("");
                etSmsCode.setSelection(0);
                break;
            case R.id.tv_btn:
                // Checks run in order and stop at the first failure with a single toast: empty
                // phone, phone failing the mobile-number check, empty code, then a code shorter
                // than 6 characters, so a code such as 12345 stops here; only input passing all
                // four reaches btnClick.
                if (Utils.isEditTextEmpty(etPhone)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "手机号"));
                    return;
                }
                if (!Utils.isMobileNumber(etPhone.getText().toString())) {
                    ToastUtils.showCenter(R.string.toast_invalid_phone);
                    return;
                }
                if (Utils.isEditTextEmpty(etSmsCode)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "验证码"));
                    return;
                }
                if (etSmsCode.getText().toString().length() < 6) {
                    ToastUtils.showCenter(R.string.toast_invalid_sms_code);
                    return;
                }
                btnClick();
                break;
            case R.id.tv_sms_code:
                // The send path checks only the phone, so the code field may still be empty.
                if (Utils.isEditTextEmpty(etPhone)) {
                    ToastUtils.showCenter(R.string.toast_XXX_is_empty, "手机号");
                    return;
                }
                if (!Utils.isMobileNumber(etPhone.getText().toString())) {
                    ToastUtils.showCenter(R.string.toast_invalid_phone);
                    return;
                }

                SliderVerifyDialog dialog = new SliderVerifyDialog(getActivity());
                dialog.show();
                // A tap outside the dialog does not close it.
                dialog.setCanceledOnTouchOutside(false);
                // Runs only after the slider check passes; the button is locked and greyed before
                // the token request, so it stays locked for the full countdown whatever the
                // request returns.
                dialog.setOnVerifyListener(() -> {
                    sendSmsCode.setClickable(false);
                    sendSmsCode.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
                    cutDown();
                    requestVerToken();
                });
                break;
            default:
                break;
        }
    }

    /**
     * 输入手机号码后，点击按钮后要执行的方法
     */
    protected abstract void btnClick();

    /**
     * 按钮的文本
     *
     * @return string资源id
     */
    protected abstract int btnText();

    /**
     * 获取图片校验token
     */
    private void requestVerToken() {
        Api.requestVerToken(new RequestCallback<VerTokenRes>() {
            @Override
            public void onSucceed(VerTokenRes res) {
                // Shows the send-failure toast when the response, its data or its token is
                // missing; a response that carries a token shows nothing.
                if ((res == null) || (res.getData() == null) || (res.getData().getChet() == null)) {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }
        });
    }

    /**
     * 倒计时
     */
    private void cutDown() {
        // Because the same timer is reused, start begins again from the full 60 seconds.
        if (null == timer) {
            timer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, truncated by integer division: 59500 ms becomes 59.
                    String result = ResourceUtils.getString(R.string.cut_down_sms_code, (int) (millisUntilFinished / 1000));
                    // The view field may be null after unbinding, so each timer callback checks it
                    // before writing.
                    if (null != sendSmsCode) {
                        sendSmsCode.setText(result);
                    }
                }

                @Override
                public void onFinish() {
                    if (null != sendSmsCode) {
                        sendSmsCode.setText(R.string.send_sms_code);
                        // Restores the label, grey colour and clickability that the verify
                        // callback changed.
                        sendSmsCode.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
                        sendSmsCode.setClickable(true);
                    }
                }
            };
        }
        timer.start();
    }

    /**
     * 监听输入内容，切换清除按钮的显示和按钮的选中状态
     */
    private void addTextWatcher(EditText editText, ImageView ivClear) {
        // Used for both fields; each watcher toggles only its own clear icon, but it works out the
        // action button's state from both fields.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                    // An empty field deselects the button outright, without looking at the other
                    // field.
                    tvBtn.setSelected(false);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    // Selected only when both fields hold text; selection is only a visual state,
                    // and clickView validates clicks whether or not the button is selected.
                    tvBtn.setSelected(checkEnable());
                }
            }
        });
    }

    /**
     * 检查是否能开始进行下一步
     */
    private boolean checkEnable() {
        return !Utils.isEditTextEmpty(etPhone) && !Utils.isEditTextEmpty(etSmsCode);
    }
}
