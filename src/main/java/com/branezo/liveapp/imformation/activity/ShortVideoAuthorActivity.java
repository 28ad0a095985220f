/*
 * Shows one author's profile screen: a collapsing header with name, avatar, fan count and a follow
 * button, and a tab pager of that author's content. enter() passes the user id, nick name and
 * avatar URL as intent extras, and initData reads them, fills the header and asks the server for
 * content counts. Once that request ends, showContent or emptyContent builds mTabs and mFragments
 * and re-runs the base initView, so the tab strip appears only after the network reply. A scroll
 * listener on the app bar fades a compact copy of the header into the toolbar as it collapses.
 * Both follow buttons share one handler that calls the server and redraws the follow state from
 * its reply.
 */
package com.branezo.liveapp.imformation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.entity.UserContentCountResponse;
import com.branezo.liveapp.imformation.fragment.AuthorCommunityFragment;
import com.branezo.liveapp.imformation.fragment.AuthorInformationFragment;
import com.branezo.liveapp.imformation.fragment.AuthorPlanFragment;
import com.branezo.liveapp.imformation.fragment.AuthorShortVideoFragment;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ShortVideoAuthorActivity extends BaseTabActivity {
    private static final String EXTRA_NICK_NAME = "extra_nick_name";
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_ICON = "extra_icon";

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_expert_icon_header)
    ImageView ivHeaderIcon;

    @BindView(R.id.tv_expert_name_header)
    TextView tvHeaderName;

    @BindView(R.id.fl_attention_btn_header)
    FrameLayout flHeaderAttention;
    @BindView(R.id.tv_attention_header)
    TextView tvHeaderAttention;
    @BindView(R.id.rl_author_info)
    RelativeLayout rlAuthorInfo;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tool_bar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_author_name)
    TextView tvName;
    @BindView(R.id.tv_fans_count)
    TextView tvFans;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.fl_attention_btn)
    FrameLayout flAttention;
    @BindView(R.id.tv_attention)
    TextView tvAttention;

    private int userId;

    /**
     * The log line and the extras carry whatever is passed, including a null name or URL; initData
     * later skips empty values.
     */
    public static void enter(Context context, int userId, String nickName, String imageUrl) {
        Log.w("AuthorActivity", "userId：" + userId + ";nickName:" + nickName + ";headImage:" + imageUrl);
        Intent intent = new Intent(context, ShortVideoAuthorActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_NICK_NAME, nickName);
        intent.putExtra(EXTRA_ICON, imageUrl);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so it is
        // added only in that case.
        if (context instanceof Activity)
            context.startActivity(intent);
        else
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // No indicator object is supplied to the tab navigator.
        return null;
    }

    @Override
    protected IPagerTitleView createTitleView(final Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.text_gray));
        titleView.setSelectedColor(getResources().getColor(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        // A title click both moves the pager and calls onTabSelect, which is empty here.
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        // dp2px converts the 40dp bottom margin to pixels so it scales with screen density.
        layoutParams.setMargins(0, 0, 0, ResourceUtils.dp2px(40f));
        // The offset runs from 0 when the bar is fully open to minus the total scroll range when
        // fully collapsed.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> {
            Log.w(TAG, "onOffsetChanged" + offset + "/" + layout.getTotalScrollRange());
            // For example offset -150 with range 300 gives ratio 0.5, an alpha of (int)127.5 =
            // 127, the black back icon (0.5 is not below 0.5) and header views at half opacity;
            // offset 0 gives a clear toolbar, the white icon and hidden header views.
            float ratio = Math.abs(offset) * 1f / layout.getTotalScrollRange();
            toolbar.setBackgroundColor(Color.argb((int) (ratio * 255), 255, 255, 255));
            ivBack.setImageResource(ratio < 0.5f ? R.drawable.nav_icon_return_white : R.drawable.nav_icon_return_black);
            ivHeaderIcon.setAlpha(ratio);
            tvHeaderName.setAlpha(ratio);
            flHeaderAttention.setAlpha(ratio);
        });
    }


    @Override
    protected void initData() {
        // A missing user id extra reads as 0, which is treated as no author: a toast, finish, and
        // no request.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        String nickName = getIntent().getStringExtra(EXTRA_NICK_NAME);
        String headImage = getIntent().getStringExtra(EXTRA_ICON);
        if (userId == 0) {
            ToastUtils.showCenter(R.string.toast_author_is_miss);
            finish();
            return;
        }
        if (!TextUtils.isEmpty(nickName)) {
            tvHeaderName.setText(nickName);
            tvName.setText(nickName);
        }
        if (!TextUtils.isEmpty(headImage)) {
            ImageUtils.loadCircle(headImage, R.mipmap.icon_user_header, ivIcon);
            ImageUtils.loadCircle(headImage, R.mipmap.icon_user_header, ivHeaderIcon);
        }
        // The loading view covers the tool_bar_layout area until one of the three callbacks below
        // calls showContent on the state layout.
        mStateLayout.showLoading(R.id.tool_bar_layout);
        Api.requestUserContentCount(userId, new RequestCallback<UserContentCountResponse>() {
            @Override
            public void onSucceed(UserContentCountResponse response) {
                // The reply may arrive after the activity is destroyed; the isDestroyed flag stops
                // it touching released views.
                if(isDestroyed)return;
                mStateLayout.showContent();
                // A null response counts as 0 fans, falls back to the four-tab layout and shows
                // the not-followed state.
                tvFans.setText(ResourceUtils.getString(R.string.args_fans_count, response == null ? 0 : response.getFollowNum()));
                if (response == null) {
                    emptyContent();
                } else
                    showContent(response);
                refreshAttentionState(response == null ? 0 : response.getState());
            }

            @Override
            public void onFailed(int code, String msg) {
                if(isDestroyed)return;
                // Failure and error both end the loading view and show the four fixed tabs with 0
                // fans, leaving the follow buttons unchanged.
                mStateLayout.showContent();
                emptyContent();
                tvFans.setText(ResourceUtils.getString(R.string.args_fans_count, 0));
            }

            @Override
            public void onError() {
                if(isDestroyed)return;
                mStateLayout.showContent();
                emptyContent();
                tvFans.setText(ResourceUtils.getString(R.string.args_fans_count, 0));
            }
        });
    }

    private void showContent(UserContentCountResponse response) {
        // A count is appended to a label only when it is above 0: an info count of 5 gives the
        // first label followed by 5, while 0 leaves the bare label.
        mTabs = new String[]{"文章" + (response.getInfoNum() > 0 ? response.getInfoNum() : ""),
                "短视频" + (response.getMovieNum() > 0 ? response.getMovieNum() : ""),
                "社区" + (response.getPostNum() > 0 ? response.getPostNum() : "")};
        mFragments = new ArrayList<>();
        mFragments.add(AuthorInformationFragment.newInstance(userId));
        mFragments.add(AuthorShortVideoFragment.newInstance(userId));
        mFragments.add(AuthorCommunityFragment.newInstance(userId));
        // mTabs and mFragments must be assigned before this call, since the title views built from
        // it read mTabs.
        super.initView();
        // Index 1 opens the pager on the second tab, the short-video list, in both layouts.
        mViewPager.setCurrentItem(1);
    }

    private void emptyContent() {
        // Four labels and four fragments, one more than showContent builds; the list order matches
        // the label order.
        mTabs = new String[]{"文章", "短视频", "社区", "方案"};
        mFragments = new ArrayList<>();
        mFragments.add(AuthorInformationFragment.newInstance(userId));
        mFragments.add(AuthorShortVideoFragment.newInstance(userId));
        mFragments.add(AuthorCommunityFragment.newInstance(userId));
        mFragments.add(AuthorPlanFragment.newInstance(userId));
        super.initView();
        mViewPager.setCurrentItem(1);
    }

    private void refreshAttentionState(int state) {
        // Only 1 means followed; every other value, including the 0 used for null replies, shows
        // the unfollowed look.
        if (state == 1) {
            flHeaderAttention.setSelected(true);
            flAttention.setSelected(true);
            tvHeaderAttention.setSelected(true);
            tvAttention.setSelected(true);
            tvAttention.setText(R.string.added_attention);
            tvHeaderAttention.setText(R.string.added_attention);
        } else {
            flHeaderAttention.setSelected(false);
            flAttention.setSelected(false);
            tvHeaderAttention.setSelected(false);
            tvAttention.setSelected(false);
            tvAttention.setText(R.string.add_attention);
            tvHeaderAttention.setText(R.string.add_attention);
        }
    }

    @Override
    protected String[] setTabs() {
        return null;
    }

    @OnClick({R.id.fl_attention_btn_header, R.id.fl_attention_btn})
    public void onAttentionCLick(View v) {
        // Without a logged-in session no request is sent; the user is told to log in and sent to
        // the login screen.
        if (LoginService.isAutoLogin()) {
            Api.addUserAttention(userId, new RequestCallback<Integer>() {
                @Override
                public void onSucceed(Integer state) {
                    if(isDestroyed)return;
                    // The server's returned state decides the toast and the new look; a null reply
                    // is handled as 0, so it shows the unfollow toast.
                    if (state != null && state == 1) {
                        ToastUtils.showCenter("关注成功");
                    } else
                        ToastUtils.showCenter("取关成功");
                    refreshAttentionState(state != null ? state : 0);
                }

                @Override
                public void onFailed(int code, String msg) {
                    if(isDestroyed)return;
                    // An empty server message falls back to a generic retry message.
                    if (TextUtils.isEmpty(msg))
                        ToastUtils.showCenter("操作失败，请稍后重试");
                    else
                        ToastUtils.showCenter(msg);
                }

                @Override
                public void onError() {
                    if(isDestroyed)return;
                    ToastUtils.showCenter("操作失败，请稍后重试");
                }
            });
        } else {
            ToastUtils.showCenter(R.string.toast_login_first);
            LoginActivity.enterLogin(this);
        }
    }

    @Override
    protected List<Fragment> setFragments() {
        return null;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_author;
    }

    @Override
    protected void onTabSelect(int index) {

    }
}
