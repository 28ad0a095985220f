/*
 * Full-screen host for the data tabs. enter packs sport type, competition flag and league id into
 * the intent, and initView reads them back, makes the status bar transparent and adds a
 * DataRootFragment built from them to the content frame. A layout listener, shared between
 * initView and onStop, lays a back arrow over the frame after the first layout and then
 * unregisters itself.
 */
package com.branezo.liveapp.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View.OnLayoutChangeListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.utils.ResourceUtils;

public class DataRootActivity extends BaseActivity {

    /**
     * Intent keys read back in initView; DataRootFragment uses the same strings for its own
     * bundle.
     */
    private static String EXTRA_LEAGUE_ID = "EXTRA_LEAGUE_ID";
    private static String EXTRA_SPORT_TYPE = "EXTRA_SPORT_TYPE";
    private static String EXTRA_IS_COMP = "EXTRA_IS_COMP";

    @BindView(R.id.content)
    FrameLayout frameLayout;

    private int leagueId;
    private int sportType;
    private boolean isComp;
    /**
     * Set on the first layout callback, so a later callback that fires before removal only
     * detaches the listener instead of adding a second arrow.
     */
    private boolean addBack = false;
    private OnLayoutChangeListener listener;

    public static void enter(Context context, int sportType, boolean isComp, int leagueId) {
        Intent intent = new Intent(context, DataRootActivity.class);
        intent.putExtra(EXTRA_LEAGUE_ID, leagueId);
        intent.putExtra(EXTRA_SPORT_TYPE, sportType);
        intent.putExtra(EXTRA_IS_COMP, isComp);
        context.startActivity(intent);
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data;
    }

    @Override
    protected void initView() {
        // When the activity is started without enter, these fall back to league 0, sport 0 and not
        // a competition.
        leagueId = getIntent().getIntExtra(EXTRA_LEAGUE_ID, 0);
        sportType = getIntent().getIntExtra(EXTRA_SPORT_TYPE, 0);
        isComp = getIntent().getBooleanExtra(EXTRA_IS_COMP, false);
        ImmersionBar.with(this).keyboardEnable(false).statusBarColorInt(Color.TRANSPARENT).statusBarDarkFont(false).navigationBarColorInt(Color.WHITE).init();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        FootBallDataTab footBallDataTab = new FootBallDataTab();
        footBallDataTab.setType(1);
        // The fragment receives the same three values, so tab choice and filtering happen there.
        beginTransaction.add(R.id.content, DataRootFragment.getInstance(sportType, isComp, leagueId));
        beginTransaction.commit();
        // 布局完成后添加一次返回按钮，然后移除监听
        listener = (view, left, top, right, bottom, oleft, otop, oright, obottom) -> {
            if (addBack && listener != null) {
                frameLayout.removeOnLayoutChangeListener(listener);
                return;
            }
            addBack = true;
            ImageView back_iv = new ImageView(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(44));
            // The top margin equals the status bar height, so the 44dp-tall arrow sits below the
            // transparent bar. The 15dp side padding widens the tap area.
            params.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
            back_iv.setPadding(ResourceUtils.dp2px(15), 0, ResourceUtils.dp2px(15), 0);
            back_iv.setImageResource(R.drawable.login_back_white);
            back_iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            back_iv.setOnClickListener(v -> {
                onBackPressed();
            });
            frameLayout.addView(back_iv, params);
            // The fragment's views live in the same frame, so the arrow is brought to the front to
            // stay above them and receive clicks.
            frameLayout.bringChildToFront(back_iv);
            if (listener != null)
                frameLayout.removeOnLayoutChangeListener(listener);
        };
        frameLayout.addOnLayoutChangeListener(listener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches the listener if layout never fired before the activity stopped. The listener is
        // not re-added on restart.
        if (listener != null)
            frameLayout.removeOnLayoutChangeListener(listener);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }
}
