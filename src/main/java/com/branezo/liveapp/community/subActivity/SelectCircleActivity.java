/*
 * Hosts a CommunityCircleFragment in its fl_content container so the user can pick a circle, and
 * hands the choice back to the caller. enter passes in the current circle id, and initData reads
 * it and creates the fragment with it. setSelectResult packs the chosen Circle as JSON into the
 * result intent and closes the screen.
 */
package com.branezo.liveapp.community.subActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.community.entity.Circle;
import com.branezo.liveapp.community.subFragment.CommunityCircleFragment;

public class SelectCircleActivity extends BaseActivity {
    public static final String INTENT_BEAN = "INTENT_BEAN";
    public static final String INTENT_ID = "INTENT_ID";
    /**
     * Used as the request code for startActivityForResult, so a caller matches its
     * onActivityResult on this value.
     */
    public static final int RESULT_CODE = 289;

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private int circleId;

    public static void enter(Context context, int id) {
        Intent intent = new Intent(context, SelectCircleActivity.class);
        intent.putExtra(INTENT_ID, id);
        // Only an Activity can receive a result, so any other context starts the screen in a new
        // task and the selection is not returned.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, RESULT_CODE);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void setSelectResult(Circle circle) {
        Intent intent = new Intent();
        // The Circle is serialised with fastjson under INTENT_BEAN, so the receiver must parse the
        // string back into a Circle.
        intent.putExtra(INTENT_BEAN, JSON.toJSONString(circle));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_circle;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected void initData() {
        // If the extra is missing, the id defaults to 0.
        circleId = getIntent().getIntExtra(INTENT_ID, 0);
        // The fragment is added only when the container holds none, so a restored one is kept.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, CommunityCircleFragment.getInstance(1, circleId)).commit();
        }
    }

    @Override
    protected void initView() {
        // tvTitle comes from BaseActivity, which sets it up before this runs.
        tvTitle.setText(R.string.title_select_circle);
    }
}
