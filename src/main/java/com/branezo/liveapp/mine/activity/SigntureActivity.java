/*
 * Signature editor. On each edit, a text watcher updates a character counter out of 20 and the
 * submit button's state, and submit checks the length once more before calling send. Lengths are
 * counted after trimming, so leading and trailing spaces are not counted. The title bar's back
 * icon closes the screen without setting a result.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.mine.util.LoginConst;

public class SigntureActivity extends BaseSupportActivity {

    EditText content;
    TextView countNums;
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        content = findViewById(R.id.content);
        submit = findViewById(R.id.submit);
        countNums = findViewById(R.id.count);
        initTitle();
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so "  hello  " counts 5. Above 20 the counter turns
                // red; at 20 or less it turns gray and the field takes focus again. The counter
                // shows the real count even over the limit, for example "(23/20字)".
                int nums = s.toString().trim().length();
                if (nums > 20) {
                    countNums.setTextColor(getResources().getColor(R.color.red));
                } else {
                    countNums.setTextColor(getResources().getColor(R.color.text_gray));
                    content.setFocusableInTouchMode(true);
                    content.setFocusable(true);
                    content.requestFocus();
                }
                countNums.setText("(" + nums + "/20字)");

                setBtnClickable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Text over 20 trimmed characters is refused with a toast and stays in the field;
        // otherwise send runs.
        submit.setOnClickListener(view -> {
            int length = content.getText().toString().trim().length();
            if (length > 20) {
                toastCenter("请将字数控制在20字以内");
            } else {
                send();
            }
        });

    }

    /**
     * Any non-blank text enables the button. Whitespace-only text trims to length zero, which
     * disables the button at half alpha.
     */
    private void setBtnClickable() {
        if (content.getText().toString().trim().length() != 0) {
            submit.setEnabled(true);
            submit.setAlpha(1.0f);
        } else {
            submit.setEnabled(false);
            submit.setAlpha(0.5f);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signture;
    }

    private void initTitle() {
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setLeftIcon(R.drawable.nav_icon_return_black);
        titleBar.setTitle("签名");
        titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleBar.setTitleColor(getResources().getColor(R.color.colorPrimaryTextDark));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
            }
        });

    }

    /**
     * Returns RESULT_OK with REQUEST_CODE_UNLOGIN under the "unLogin" extra, then finishes the
     * screen.
     */
    private void setResults() {
        Intent mIntent = new Intent();
        mIntent.putExtra("unLogin", LoginConst.REQUEST_CODE_UNLOGIN);
        // 设置结果，并进行传送
        this.setResult(RESULT_OK, mIntent);
        finish();
    }

    private void send() {
    }
}
