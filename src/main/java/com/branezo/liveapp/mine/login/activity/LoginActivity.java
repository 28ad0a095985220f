/*
 * Login screen with two tabbed pages: password login at index 0 and phone login at index 1. The
 * tab bar and pager come from BaseTabActivity. A muted, looping raw video plays behind the pages
 * while the activity is resumed and is released on stop. The agreement line carries two clickable
 * spans that open AgreementPrivacyActivity with type 0 or 1. Public helpers let callers toggle a
 * loading state, share a phone number and finish with a success result.
 */
package com.branezo.liveapp.mine.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.mine.login.LoginByPhoneFragment;
import com.branezo.liveapp.mine.login.LoginByPwdFragment;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.LoginConst;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * des:登陆
 */
public class LoginActivity extends BaseTabActivity {
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.video_login)
    VideoView mVideoView;

    /**
     * Phone number held for callers through setPhone and getPhone. It is null until setPhone is
     * called.
     */
    private String phone;

    /**
     * Clears the auto-login record before opening the screen. From an Activity, CLEAR_TOP with
     * SINGLE_TOP reuses an existing LoginActivity in the task, which then receives onNewIntent.
     * Any other Context needs NEW_TASK to start an activity at all.
     */
    public static void enterLogin(Context context) {
        LoginService.deleteAutoLogin();
        Intent intent = new Intent(context, LoginActivity.class);
        if (context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String[] setTabs() {
        // Tab titles are read from a resource array. setFragments must return pages in the same
        // order, so title i belongs to page i.
        return ResourceUtils.getStringArray(R.array.tabs_login);
    }

    @Override
    protected List<Fragment> setFragments() {
        // Order matters: index 0 is password login and index 1 is phone login.
        List<Fragment> list = new ArrayList<>();
        list.add(new LoginByPwdFragment());
        list.add(new LoginByPhoneFragment());
        return list;
    }

    @Override
    protected void onTabSelect(int pos) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // Builds a pill-shaped highlight: 13dp tall, shifted 9dp up, with a 100dp corner radius so
        // the ends are fully round. The colour is white at alpha 0x40, roughly 25 percent.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(UIUtil.dip2px(context, 13));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#40FFFFFF"));
        indicator.setRoundRadius(ResourceUtils.dp2px(100.0F));
        indicator.setYOffset(UIUtil.dip2px(context, -9));
        indicator.setXOffset(0);
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        // Unselected titles are 16 in size, regular, in translucent white. The selected title
        // grows to 18, bold and opaque white.
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(Color.parseColor("#99FFFFFF"));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setNormalSize(16);
        simplePagerTitleView.setSelectedSize(18);
        // Jumps to the page without a smooth scroll, then calls onTabSelect, which is empty here.
        simplePagerTitleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(index, false);
            onTabSelect(index);
        });
        return simplePagerTitleView;
    }

    @Override
    protected void initView() {
        super.initView();
        // A null controller shows the video with no playback controls. Looping keeps the
        // background running.
        mVideoView.setVideoController(null);
        mVideoView.setLooping(true);

        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);
        // The branch below tests the factory reported by Utils.getCurrentPlayerFactory, not the
        // one just set on this view.
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        Object currentPlayer = Utils.getCurrentPlayerFactory();

        if (currentPlayer instanceof ExoMediaPlayerFactory) {
            // For ExoPlayer, the raw resource is opened once through RawResourceDataSource to
            // obtain its resolved URI. The source is then closed, since only the URI string is
            // needed.
            DataSpec spec = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.login));
            RawResourceDataSource source = new RawResourceDataSource(this);
            try {
                source.open(spec);
            } catch (RawResourceDataSource.RawResourceDataSourceException e) {
                e.printStackTrace();
            }

            String rawResUrl = source.getUri().toString();
            try {
                source.close();
            } catch (RawResourceDataSource.RawResourceDataSourceException e) {
                e.printStackTrace();
            }
            mVideoView.setUrl(rawResUrl);
        } else {
            String rawResUrl = "android.resource://" + getPackageName() + "/" + R.raw.login;
            mVideoView.setUrl(rawResUrl);
        }
        addClickAbleSlice();
    }

    @Override
    protected void onResume() {
        // Playback follows the lifecycle: start on resume, pause on pause and release on stop.
        super.onResume();
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mVideoView.release();
    }

    /**
     * 添加协议
     */
    private void addClickAbleSlice() {
        // A transparent highlight stops a tapped span from flashing a coloured box.
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        String userAgreement = ResourceUtils.getString(R.string.service_agreement);
        String privacy = ResourceUtils.getString(R.string.privacy_agreement);
        // The two document names are formatted into the template, and the spans are then placed by
        // searching for those names in the result.
        String agreementStr = ResourceUtils.getString(R.string.user_login_agreement, userAgreement, privacy);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(agreementStr);
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AgreementPrivacyActivity.enter(LoginActivity.this, 0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Each span keeps the base link style, then switches to the agreement colour with
                // no underline or background.
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColorById(R.color.color_agreement));
                ds.bgColor = Color.TRANSPARENT;
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AgreementPrivacyActivity.enter(LoginActivity.this, 1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColorById(R.color.color_agreement));
                ds.bgColor = Color.TRANSPARENT;
                ds.setUnderlineText(false);
            }
        };

        // Example: template "Agree to %1$s and %2$s" with names "Terms" and "Privacy" gives spans
        // 9–14 and 19–26. lastIndexOf picks the last match, and both names must appear, since -1
        // makes setSpan throw.
        int userIndexStart = agreementStr.lastIndexOf(userAgreement);
        int userIndexEnd = userIndexStart + userAgreement.length();
        int privacyIndexStart = agreementStr.lastIndexOf(privacy);
        int privacyEnd = privacyIndexStart + privacy.length();
        // Exclusive on both ends, so text inserted at a span's edge does not join the link.
        spannableStringBuilder.setSpan(userAgreementSpan, userIndexStart, userIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacySpan, privacyIndexStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableStringBuilder);

    }


    public void showLoading() {
        // Passes the ids of the video, status bar, close button, indicators, agreement line and
        // pager as the views to ignore in the loading state.
        mStateLayout.showLoading(R.id.video_login, R.id.status_bar_view, R.id.iv_close, R.id.indicators, R.id.tv_agreement, R.id.viewPager);
    }

    public void hideLoading() {
        mStateLayout.showContent();
    }

    /**
     * Returns RESULT_OK with loginStatus set to LoginConst.CODE_SUCCESS, then finishes so the
     * caller's onActivityResult receives it.
     */
    public void setResult() {
        Intent intent = new Intent();
        intent.putExtra("loginStatus", LoginConst.CODE_SUCCESS);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The close icon goes through onBackPressed, so it behaves exactly like the system back key.
     */
    @OnClick(R.id.iv_close)
    public void onClickClose(View view) {
        onBackPressed();
    }

    /**
     * Reached when enterLogin reuses this instance. The new intent is only logged, so the tabs and
     * the stored phone stay as they were.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.w(TAG, "onNewIntent");

    }
}
