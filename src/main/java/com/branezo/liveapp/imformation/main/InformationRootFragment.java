/*
 * Top-level pager whose tabs are news flash, short video and community, each present only when its
 * MenuUtil flag allows it. setTabs and setFragments test the same three flags in the same order,
 * so title i always belongs to fragment i. There is no indicator line: the title views mark the
 * selection with their own background. The header's avatar opens MineActivity and the notice
 * button opens messages. onResume reloads the avatar image from the logged-in user.
 */
package com.branezo.liveapp.imformation.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.community.CommunityFragment;
import com.branezo.liveapp.mine.activity.MessageActivity;
import com.branezo.liveapp.mine.activity.MineActivity;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.BackgroundTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 碎片：资讯、短视频、社区
 */
public class InformationRootFragment extends BaseTabsFragment {

    /**
     * Serves as both the avatar image and the click target for onIconClicked. The generated
     * binding sets it and clears it on unbind.
     */
    @BindView(R.id.btn_mine)
    ImageView ivIcon;

    public static InformationRootFragment getInstance() {
        return new InformationRootFragment();
    }

    @Override
    protected String[] setTabs() {



        // The order here must stay identical to setFragments. For example, with short video hidden
        // the tabs are [快讯, 社区] and the fragments are [InformationFragment, CommunityFragment].
        List<String> mListTab = new ArrayList<>();
        if (MenuUtil.displayNews()){
            mListTab.add("快讯");
        }
        if (MenuUtil.displayShortVideo()){
            mListTab.add("短视频");
        }
        if (MenuUtil.displayNewsCommunity()){
            mListTab.add("社区");
        }

        // With all three flags off, this is a zero-length array.
        return mListTab.toArray(new String[0]);
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (MenuUtil.displayNews()){
            fragments.add(InformationFragment.getInstance());
        }
        if (MenuUtil.displayShortVideo()){
            fragments.add(ShortVideoFragment.getInstance());
        }

        if (MenuUtil.displayNewsCommunity()){
            fragments.add(CommunityFragment.newInstance(false));
        }


        return fragments;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_root;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // No indicator line is drawn; the selected title's drawable background marks the current
        // tab instead.
        return null;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int position) {
        // Text is bold in both states and grows from 16 to 18 when selected. It turns white over
        // the header drawable, which is cleared again when the tab is not selected. Margins are
        // 8dp on the left and 6dp on the right.
        BackgroundTextPagerTitleView titleView = new BackgroundTextPagerTitleView(context);
        titleView.setText(mTabs[position]);
        titleView.setNormalColor(Color.parseColor("#555555"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT_BOLD);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(16);
        titleView.setSelectedSize(18);
        titleView.setNormalBackground(null);
        titleView.setSelectedBackground(ResourceUtils.getDrawableById(R.drawable.bg_incicator_common_header));
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(position);
            onTabSelect(position);
        });
        titleView.setMargins(new int[]{ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(6), 0});
        return titleView;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    /**
     * Runs on every resume, so an avatar changed elsewhere shows on return. An auto-login user
     * with data prefers getPortraitNew, then getPortrait. Every other path, including a logged-out
     * user or missing data, shows the default header icon.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LoginService.isAutoLogin()) {
            UserRes userRes = LoginService.getUser();
            if (null != userRes && userRes.getData() != null) {
                if (!TextUtils.isEmpty(userRes.getData().getPortraitNew())) {
                    ImageUtils.loadCircle(userRes.getData().getPortraitNew(), R.mipmap.icon_user_header, ivIcon);
                    Log.w(TAG, "头像" + userRes.getData().getPortraitNew());
                } else if (!TextUtils.isEmpty(userRes.getData().getPortrait())) {
                    Log.w(TAG, "头像" + userRes.getData().getPortrait());
                    ImageUtils.loadCircle(userRes.getData().getPortrait(), R.mipmap.icon_user_header, ivIcon);
                } else {
                    ivIcon.setImageResource(R.mipmap.icon_user_header);
                }
            } else {
                ivIcon.setImageResource(R.mipmap.icon_user_header);
            }
        } else {
            ivIcon.setImageResource(R.mipmap.icon_user_header);
        }
    }


    @OnClick(R.id.btn_mine)
    public void onIconClicked() {
        startActivity(new Intent(getActivity(), MineActivity.class));
    }

    @OnClick({R.id.btn_notice, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_notice:
                MessageActivity.enter(getActivity());
                break;
            // Search is bound to this handler but the branch does nothing.
            case R.id.btn_search:

                break;
        }
    }
}
