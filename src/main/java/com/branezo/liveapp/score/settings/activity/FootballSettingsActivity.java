/*
 * Screen for editing the football alert and display settings stored through SettingsService. In
 * onCreate the settings object is loaded and the widgets are bound, then each init method shows
 * the saved value and attaches a listener that writes changes straight back into that object.
 * Every switch uses 1 for on and 2 for off, and the range option uses 1 for followed matches and 2
 * for all. Nothing is written to storage while the screen is in use; onPause passes the whole
 * object to SettingsService.update.
 */
package com.branezo.liveapp.score.settings.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.dialog.BottomDialog;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.score.settings.service.SettingsService;

import java.util.ArrayList;
import java.util.List;

public class FootballSettingsActivity extends BaseSupportActivity {
    private TextView btn_range, btn_voice_main, btn_voice_custom;
    private Switch btn_voice, shake_goal, voice_red, shake_red, ranking, yellow,corner;
    /**
     * Loaded once in onCreate and changed in place by every listener. onPause saves this same
     * instance.
     */
    private FbSysSettings settings;

    @Override
    protected int getLayoutId() {
        return R.layout.settings_football_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.titleLayout);
        // Must come before the init methods below, which read and write settings. initView must
        // also come before them, because they use the widgets it binds.
        settings = SettingsService.getSettings();
        initTitle();
        initView();
        //监听事件
        initRange();
        initGoalVoice();//进球声音
        initGoalShake();//进球震动
        initRedVoice();//红卡声音
        initRedShake();//红卡震动
        initRanking();//排名数据
        initYellow();//黄卡数据
        initCorner();//角球数据
    }

    private void initTitle() {
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("设置");
        titleBar.setLeftIcon(R.drawable.login_back);
        titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    private void initView() {
        btn_range = findViewById(R.id.btn_range);
        btn_voice_main = findViewById(R.id.btn_voice_main);
        btn_voice_custom = findViewById(R.id.btn_voice_custom);
        btn_voice = findViewById(R.id.btn_voice);
        shake_goal = findViewById(R.id.shake);
        voice_red = findViewById(R.id.voice_red);
        shake_red = findViewById(R.id.shake_red);
        ranking = findViewById(R.id.ranking);
        yellow = findViewById(R.id.yellow);
        corner = findViewById(R.id.corner);
    }

    //与我相关
    private void initRange() {
        // Only range 1 shows followed matches; 2 or any other stored value shows all matches.
        if (settings.getRange() == 1) btn_range.setText("关注的比赛");
        else btn_range.setText("全部比赛");
        btn_range.setOnClickListener(v -> {
            List<String> list = new ArrayList<>();
            list.add("关注的比赛");
            list.add("全部比赛");
            // Dialog positions follow the list order. Position 0 (followed matches) stores 1 and
            // any other position stores 2, while the label is copied from the picked text. The
            // dialog is shown on MyApp's current activity rather than on this one.
            BottomDialog.show(MyApp.getContext().getCurrentActivity(), list,
                    null,
                    (position, id, text, realText) -> {
                        btn_range.setText(text);
                        if (position == 0) settings.setRange(1);
                        else settings.setRange(2);
                    }
            );
        });
    }

    //进球声音
    private void initGoalVoice() {
        // Only 1 turns the switch on; any other value leaves it off. The checked state is set
        // before the listener is attached, so loading the saved value does not call the listener
        // or rewrite the field.
        if (settings.getGoal_tip_voice() == 1) btn_voice.setChecked(true);
        else btn_voice.setChecked(false);
        btn_voice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) settings.setGoal_tip_voice(1);
            else settings.setGoal_tip_voice(2);
        });
        // Both sound pickers offer a single entry, so whatever is picked stores 1 for the home
        // sound here and the guest sound below.
        btn_voice_main.setOnClickListener(v -> {
            List<String> list = new ArrayList<>();
            list.add("默认");
            BottomDialog.show(MyApp.getContext().getCurrentActivity(), list,
                    null,
                    (position, id, text, realText) -> {
                        settings.setGoal_voice_home(1);
                    }
            );
        });
        btn_voice_custom.setOnClickListener(v -> {
            List<String> list = new ArrayList<>();
            list.add("默认");
            BottomDialog.show(MyApp.getContext().getCurrentActivity(), list,
                    null,
                    (position, id, text, realText) -> {
                        settings.setGoal_voice_guest(1);
                    }
            );
        });
    }

    //进球震动
    private void initGoalShake() {
        if (settings.getGoal_shake() == 1) shake_goal.setChecked(true);
        else shake_goal.setChecked(false);
        shake_goal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) settings.setGoal_shake(1);
            else {
                settings.setGoal_shake(2);
            }
        });
    }

    //红卡声音
    private void initRedVoice() {
        if (settings.getRed_card_voice() == 1) voice_red.setChecked(true);
        else voice_red.setChecked(false);
        voice_red.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setRed_card_voice(1);
            } else {
                settings.setRed_card_voice(2);
            }
        });
    }

    //红卡震动
    private void initRedShake() {
        if (settings.getRed_card_shake() == 1) shake_red.setChecked(true);
        else shake_red.setChecked(false);
        shake_red.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) settings.setRed_card_shake(1);
            else settings.setRed_card_shake(2);
        });
    }

    //排名数据
    private void initRanking() {
        if (settings.getRanking() == 1) ranking.setChecked(true);
        else ranking.setChecked(false);
        ranking.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) settings.setRanking(1);
            else settings.setRanking(2);
        });
    }

    //黄卡数据
    private void initYellow() {
        if (settings.getYellow() == 1) yellow.setChecked(true);
        else yellow.setChecked(false);
        yellow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) settings.setYellow(1);
            else settings.setYellow(2);
        });
    }
    //角球数据
    private void initCorner() {
        if (settings.getCorner() == 1) corner.setChecked(true);
        else corner.setChecked(false);
        corner.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) settings.setCorner(1);
            else settings.setCorner(2);
        });
    }

    /**
     * Runs on every pause, not only on exit, so changes are saved each time the screen leaves the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //保存设置
        SettingsService.update(settings);
    }
}
