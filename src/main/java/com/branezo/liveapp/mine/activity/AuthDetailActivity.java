/*
 * Displays a verified name and ID number handed in through the launching intent, each masked
 * before display by a static helper. Neither value is fetched here; both come only from the intent
 * extras. A missing extra shows as an empty string.
 */
package com.branezo.liveapp.mine.activity;

import android.graphics.Color;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;

/**
 * Shows the verified real name and ID card number, passed as "realName" and "idCard". Both are
 * partly masked: the name keeps its last character, the ID number its first and last four.
 */
public class AuthDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_detail;
    }

    @Override
    protected void initView() {
        tvTitle.setText("实名认证");
        TextView tvRealName = (TextView) findViewById(R.id.tv_real_name);
        TextView tvIdCard = (TextView) findViewById(R.id.tv_id_card);
        tvRealName.setText(maskName(getIntent().getStringExtra("realName")));
        tvIdCard.setText(maskIdCard(getIntent().getStringExtra("idCard")));
    }

    @Override
    protected void initData() {
    }

    /**
     * Null gives "", a name of one character is shown as is, and a longer name becomes stars plus
     * its last character, e.g. "ABC" becomes "**C".
     */
    private static String maskName(String name) {
        if (name == null || name.length() < 2) {
            return name == null ? "" : name;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < name.length() - 1; i++) {
            builder.append('*');
        }
        return builder.append(name.charAt(name.length() - 1)).toString();
    }

    /**
     * Null gives ""; eight characters or fewer are shown unmasked. Longer values keep the first
     * and last four, e.g. 18 characters give 4 + 10 stars + 4, and 15 give 4 + 7 stars + 4.
     */
    private static String maskIdCard(String idCard) {
        if (idCard == null || idCard.length() <= 8) {
            return idCard == null ? "" : idCard;
        }
        StringBuilder builder = new StringBuilder(idCard.substring(0, 4));
        for (int i = 4; i < idCard.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(idCard.substring(idCard.length() - 4)).toString();
    }

    /**
     * Dark icons for the white status bar below.
     */
    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
