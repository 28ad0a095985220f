/*
 * Shows one circle's header, follow buttons and two post-list tabs, and lets a logged-in user
 * follow or unfollow the circle or open the posting screen. The static startActivity methods put
 * either an id or a whole Circle into the intent, onCreate resolves circleId from them before
 * calling super.onCreate, and initData fetches the circle detail. That response replaces
 * circleInfo, and setData fills the header and the follow buttons and gives every
 * CirclePostFragment the circle id. circleInfo is the shared state: follow clicks are ignored
 * until it is set, and a successful follow call updates it in place.
 */
package com.branezo.liveapp.community.subActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.community.entity.Circle;
import com.branezo.liveapp.community.entity.CircleRes;
import com.branezo.liveapp.community.subFragment.CirclePostFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.AppBarStateChangeListener;
import com.branezo.liveapp.widget.BackgroundTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 圈子详情
 */
public class CircleMainActivity extends BaseTabActivity {
    /**
     * Intent key for the int circle id; onCreate reads it only when no Circle object was passed
     * under EXTRA_CIRCLE.
     */
    private static final String EXTRA_CIRCLE_ID = "extra_circle_id";
    private static final String EXTRA_CIRCLE = "extra_circle";
    /**
     * Request code for the posting screen; onActivityResult refreshes the post lists only when
     * this code comes back with RESULT_OK.
     */
    private static final int RQ_POSITING = 1234;
    /**
     * Circle id used for the detail and follow requests and handed to the fragments; -1 means
     * neither extra supplied an id.
     */
    private int circleId;
    /**
     * Null until a Circle arrives in the intent or the detail request succeeds; the follow click
     * handler returns early while it is null.
     */
    private Circle circleInfo;
    
    /**
     * 打开圈子详情
     */
    public static void startActivity(Context context, int circleId){
        Intent intent = new Intent(context, CircleMainActivity.class);
        intent.putExtra(EXTRA_CIRCLE_ID, circleId);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 打开详情
     */
    public static void startActivity(Context context, Circle circle){
        Intent intent = new Intent(context, CircleMainActivity.class);
        // The Circle is read back with getParcelableExtra in onCreate, and its id then takes
        // priority over any separate id extra.
        intent.putExtra(EXTRA_CIRCLE, circle);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
    /**
     * These fields are filled by id from the layout in CircleMainActivity_ViewBinding and set back
     * to null when it unbinds.
     */
    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    @BindView(R.id.icon_circle_header)
    CircleImageView iconCircleHeader;
    @BindView(R.id.tv_btn_add_attention_header)
    TextView tvBtnAddAttentionHeader;
    @BindView(R.id.iv_logo_circle)
    ImageView ivLogoCircle;
    @BindView(R.id.tv_btn_add_attention)
    TextView tvBtnAddAttention;
    @BindView(R.id.tv_circle_name)
    TextView tvCircleName;
    @BindView(R.id.tv_discuss_count)
    TextView tvDiscussCount;
    @BindView(R.id.tv_attention_count)
    TextView tvAttentionCount;
    @BindView(R.id.tv_circle_desc)
    TextView tvDesc;
    @BindView(R.id.layout_circle_info)
    ConstraintLayout layoutCircleInfo;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @Override
    protected String[] setTabs() {
        // Titles by tab index; setFragments must return its fragments in the same order so each
        // title sits over the matching list.
        return new String[]{"最新发布", "最新回复"};
    }

    @Override
    protected List<Fragment> setFragments() {
        // The int given to newInstance equals the tab index. setData and onActivityResult cast
        // every entry to CirclePostFragment, so only that type may be added here.
        List<Fragment> list = new ArrayList<>();
        list.add(CirclePostFragment.newInstance(0));//最新发布
        list.add(CirclePostFragment.newInstance(1));//最新回复
        return list;
    }

    @Override
    protected void initView() {
        super.initView();
        // The collapsed-bar views start fully transparent to match an expanded app bar;
        // onOffsetChanged fades them in as the bar collapses.
        Utils.setViewAlpha(0,tvTitle,iconCircleHeader,tvBtnAddAttentionHeader);
        ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) layoutCircleInfo.getLayoutParams();
        // Places the circle info block below the combined height of the status bar and the action
        // bar.
        titleParams.topMargin = ImmersionBar.getActionBarHeight(this) + ImmersionBar.getStatusBarHeight(CircleMainActivity.this);
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A passed Circle wins over the id extra, and both are read before super.onCreate so
        // circleId is already set for any setup reached from it. For example, a Circle with id 7
        // gives circleId 7, while an intent with neither extra gives -1.
        circleInfo = getIntent().getParcelableExtra(EXTRA_CIRCLE);
        if(circleInfo != null){
            circleId = circleInfo.getId();
        } else {
            circleId = getIntent().getIntExtra(EXTRA_CIRCLE_ID, -1);
        }

        // With no usable id the screen shows a toast and finishes. super.onCreate still runs
        // afterwards, and Android throws if an activity's onCreate never calls it.
        if(circleId == -1){
            ToastUtils.showCenter(R.string.circle_id_error);
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_main;
    }

    @Override
    protected int setStatusBarColorInt() {
        // As a colour int, 0 is fully transparent.
        return 0;
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected void initData() {
        // The header is filled only from this response: a Circle passed in the intent sets
        // circleInfo early, but nothing is displayed until setData runs.
        getCircleDetail();
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        BackgroundTextPagerTitleView tabView = new BackgroundTextPagerTitleView(context);
        tabView.setText(mTabs[index]);
        tabView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        tabView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        tabView.setNormalFace(Typeface.DEFAULT);
        tabView.setSelectedFace(Typeface.DEFAULT_BOLD);
        // The normal and selected sizes are both 13, so selecting a tab changes only its colour
        // and weight.
        tabView.setNormalSize(13);
        tabView.setSelectedSize(13);
        tabView.setMargins(new int[]{ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0});
        // Clicking a title moves the pager to that page and calls onTabSelect, which does nothing
        // in this class.
        tabView.setOnClickListener(i -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return tabView;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 28dp width rather than the title's width. The
        // 100dp radius exceeds half of the 6dp height, so both ends come out fully rounded.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 6));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 28));
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        linePagerIndicator.setColors( getResources().getColor(R.color.colorPrimary));
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 100));
        linePagerIndicator.setYOffset(-UIUtil.dip2px(context, 3));
        return linePagerIndicator;
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @OnClick({R.id.tv_btn_add_attention, R.id.tv_btn_add_attention_header})
    public void onViewClicked(View view) {
        // Following needs a login; without one the user is sent to the login screen and no request
        // is made.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_btn_add_attention://添加关注
            case R.id.tv_btn_add_attention_header:
                // 圈子信息尚未加载
                if (circleInfo == null) {
                    return;
                }
                // Toggle rule: follow 1 requests 0, and any other value, including 0, requests 1.
                // For example, follow 0 sends targetFollow 1, and on success both buttons read 已关注
                // with no add icon.
                final int targetFollow = circleInfo.getFollow() == 1?0:1;
                Api.requestCommunityFollow(circleId, targetFollow, new RequestCallback<ResTrue>() {
                    @Override
                    public void onSucceed(ResTrue circleRes) {
                        // Local state is set to the requested state only when the server returns
                        // true. The add icon shows only while the circle is not followed.
                        if(circleRes != null && circleRes.isData() ){
                            // These six updates repeat the follow styling in setData; change both
                            // places together or the two buttons will look different after a click
                            // than after a reload.
                            circleInfo.setFollow(targetFollow);
                            tvBtnAddAttention.setSelected(circleInfo.getFollow() == 1);
                            tvBtnAddAttentionHeader.setSelected(circleInfo.getFollow() == 1);
                            tvBtnAddAttention.setText(circleInfo.getFollow() == 1?"已关注":"关注");
                            tvBtnAddAttentionHeader.setText(circleInfo.getFollow() == 1?"已关注":"关注");
                            ResourceUtils.setDrawable(tvBtnAddAttention, circleInfo.getFollow() ==  0? R.drawable.icon_add_attention_post:0,0,0,0);
                            ResourceUtils.setDrawable(tvBtnAddAttentionHeader, circleInfo.getFollow() ==  0? R.drawable.icon_add_attention_post:0,0,0,0);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // circleInfo still holds the old follow value here, so the fallback text
                        // names the attempted action: follow 1 means the unfollow failed.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenter(msg);
                        }else {
                            ToastUtils.showCenter(circleInfo.getFollow() == 1? "取消关注失败，请稍后重试！":"关注失败，请稍后重试！");
                        }
                    }

                    @Override
                    public void onError() {
                        ToastUtils.showCenter(circleInfo.getFollow() == 1? "取消关注失败，请稍后重试！":"关注失败，请稍后重试！");
                    }
                });
                break;
            default:break;
        }
    }

    /**
     * Cross-fades the expanded info block against the collapsed title, icon and follow button; it
     * is registered on the app bar in initView.
     */
    private AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // Only the fully expanded and fully collapsed states call into Utils; any other state
            // value calls neither method.
            if (state == State.EXPANDED) {
                Utils.hideView();
            } else if (state == State.COLLAPSED) {
                Utils.showView();
            }
        }

        @Override
        public void onOffsetChanged(int verticalOffset) {
            Log.w("onOffsetChanged",verticalOffset+"::"+appBarLayout.getTotalScrollRange());
            // AppBarLayout reports offsets from 0 when expanded down to minus the total scroll
            // range when collapsed, so this ratio runs from 1 to 0, and the 1.f forces float
            // division. With a range of 300 and an offset of -150, both groups sit at alpha 0.5.
            // At offset 0 the info block is opaque and the title views are hidden.
            Utils.setViewAlpha((appBarLayout.getTotalScrollRange()+verticalOffset)*1.f/ appBarLayout.getTotalScrollRange(),layoutCircleInfo);
            Utils.setViewAlpha(1-(appBarLayout.getTotalScrollRange()+verticalOffset)*1.f/ appBarLayout.getTotalScrollRange(),tvTitle,iconCircleHeader,tvBtnAddAttentionHeader);
        }
    };

    /**
     * 获取圈子信息
     */
    private void getCircleDetail(){
        Api.requestCommunityCircleDetail(circleId, new RequestCallback<CircleRes>() {
            @Override
            public void onSucceed(CircleRes circleRes) {
                // Each callback returns at once if the activity is already destroyed, so no view
                // is updated and no toast is shown after teardown.
                if(isDestroyed){ return;}
                // A response whose data is null is treated like a failed request and only shows
                // the failure toast.
                if(circleRes.getData() != null){
                    // This replaces any Circle passed in the intent, so later follow clicks toggle
                    // the server's follow value.
                    circleInfo = circleRes.getData();
                    setData();
                } else {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if(isDestroyed){ return;}
                if(!TextUtils.isEmpty(msg)){
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                }
            }

            @Override
            public void onError() {
                if(isDestroyed){ return;}
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }

    private void setData(){
        Log.w(TAG,circleInfo.toString());
        tvCircleName.setText(circleInfo.getTitle());
        tvTitle.setText(circleInfo.getTitle());
        ImageUtils.loadImageForSize(ivHeaderBg, circleInfo.getBackgroundImg(), R.mipmap.analysis_nav_bg,
                ResourceUtils.getScreenWidth());
        // Sets the background image to the app bar's height at the moment the data arrives.
        ivHeaderBg.getLayoutParams().height = appBarLayout.getHeight();
        // The same logo fills both the expanded logo and the collapsed header icon, each loaded at
        // 60dp with a 2dp corner.
        ImageUtils.loadImageForSizeWithCorner(ivLogoCircle, circleInfo.getLogo(), ResourceUtils.dp2px(60),ResourceUtils.dp2px(2));
        ImageUtils.loadImageForSizeWithCorner(iconCircleHeader, circleInfo.getLogo(), ResourceUtils.dp2px(60),ResourceUtils.dp2px(2));
        tvAttentionCount.setText(String.valueOf(circleInfo.getFans()));
        tvDiscussCount.setText(String.valueOf(circleInfo.getPostNum()));
        tvDesc.setText(circleInfo.getDescription());
        // follow 1 shows the selected 已关注 state and exactly 0 adds the plus icon. Any other value
        // shows an unselected 关注 with no icon.
        tvBtnAddAttention.setSelected(circleInfo.getFollow() == 1);
        tvBtnAddAttention.setText(circleInfo.getFollow() == 1?"已关注":"关注");
        tvBtnAddAttentionHeader.setSelected(circleInfo.getFollow() == 1);
        tvBtnAddAttentionHeader.setText(circleInfo.getFollow() == 1?"已关注":"关注");
        ResourceUtils.setDrawable(tvBtnAddAttention, circleInfo.getFollow() ==  0? R.drawable.icon_add_attention_post:0,0,0,0);
        ResourceUtils.setDrawable(tvBtnAddAttentionHeader, circleInfo.getFollow() ==  0? R.drawable.icon_add_attention_post:0,0,0,0);
        // This is the only place in this class that passes circleId to the fragments, and it runs
        // only after the detail request succeeds.
        for(int i = 0; i < mFragments.size(); i++){
            ((CirclePostFragment)mFragments.get(i)).setCircleId(circleId);
        }
    }
    
    @OnClick(R.id.floating_button_posting)
    public void onViewClicked() {
        // Posting also needs a login. The posting screen's result returns to onActivityResult
        // under RQ_POSITING.
        if(!LoginService.isAutoLogin()){
            LoginActivity.enterLogin(this);
            return;
        }
        Intent intent = new Intent(this, PostingActivity.class);
        startActivityForResult(intent, RQ_POSITING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w(TAG,"onActivityResult" + requestCode + "::" + resultCode);
        // Only a RESULT_OK return from the posting screen makes both lists refresh; any other
        // result code leaves them as they are.
        if(requestCode == RQ_POSITING && resultCode == Activity.RESULT_OK){
            for(int i = 0; i < mFragments.size(); i++){
                ((CirclePostFragment)mFragments.get(i)).autoRefresh();
            }
        }
    }
}
