/*
 * Shows the app version read from the PackageManager and opens three related screens. Two entries
 * open AgreementPrivacyActivity with a type argument of 0 or 1, and the third starts
 * VersionHistoryActivity. Nothing is loaded in initData; all setup happens in initView.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.mine.login.activity.AgreementPrivacyActivity;

/**
 * 关于我们: the installed version, and the entries to the user agreement, the privacy policy and the
 * version history.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        tvTitle.setText("关于我们");
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        // The version name gets a V prefix, e.g. "2.3.1" shows as "V2.3.1"; a missing name shows
        // just "V".
        tvVersion.setText("V" + getVersionName());
        // The second argument picks the document: 0 for the user agreement entry, 1 for the
        // privacy policy entry.
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> AgreementPrivacyActivity.enter(this, 0));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> AgreementPrivacyActivity.enter(this, 1));
        findViewById(R.id.tv_version_history).setOnClickListener(v ->
                startActivity(new Intent(this, VersionHistoryActivity.class)));
    }

    /**
     * No data to load; everything is set up in initView.
     */
    @Override
    protected void initData() {
    }

    /**
     * Returns an empty string both when the package lookup fails and when the version name is
     * null, so callers never get null.
     */
    private String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Dark status-bar icons are needed to stay readable on the white status bar set below.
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
