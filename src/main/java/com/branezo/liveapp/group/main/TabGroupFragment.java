/*
 * A fragment form of the group tab screen: recommended and joined groups in a ViewPager synced
 * with a segment tab strip, plus back, search and create-group actions. getInstance stores whether
 * the fragment is hosted by a standalone activity. onCreate reads that flag back, and initViews
 * uses it to show or hide the back button. onLazyLoad fetches joined groups for logged-in users
 * and switches to the joined tab when there are any. Creating a group follows the chain of limit
 * warning, login check, create dialog and permission request, then opens either the create screen
 * or GroupAuditActivity.
 */
package com.branezo.liveapp.group.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.commom.constant.BundleConst;
import com.branezo.liveapp.commom.dialog.CreateGroupDialog;
import com.branezo.liveapp.commom.dialog.GroupDialog;
import com.branezo.liveapp.group.activity.SearchGroupActivity;
import com.branezo.liveapp.group.create.activity.CreateGroupActivity;
import com.branezo.liveapp.group.create.entity.GroupHasJoinRes;
import com.branezo.liveapp.group.fragment.GroupJoinInFragment;
import com.branezo.liveapp.group.fragment.GroupRecommendFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.ResInt;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TabGroupFragment extends BaseTabsFragment {

    @BindView(R.id.tl_ball_type)
    SegmentTabLayout tlBallType;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    //群组数量
    private int groupSize;
    //为true时显示返回键，否则隐藏
    private boolean fromActivity;

    /**
     * The flag travels in the arguments Bundle, which the system restores when it recreates the
     * fragment, unlike a constructor parameter.
     */
    public static TabGroupFragment getInstance(boolean isFromActivity) {
        TabGroupFragment tabGroupFragment = new TabGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BundleConst.EXTRA_FROM_ACTIVITY, isFromActivity);
        tabGroupFragment.setArguments(bundle);
        return tabGroupFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the flag stays false, and the back button is hidden.
        if (getArguments() != null) {
            fromActivity = getArguments().getBoolean(BundleConst.EXTRA_FROM_ACTIVITY);
        }
    }

    @Override
    protected String[] setTabs() {
        // Titles follow the same order as setFragments: recommended first, joined second.
        return new String[]{"推荐", "群组"};
    }

    @Override
    public void setCurrentItem(int i) {
        super.setCurrentItem(i);
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(GroupRecommendFragment.getInstance());
        list.add(GroupJoinInFragment.getInstance());
        return list;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }


    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    @Override
    protected void onLazyLoad() {
        // Guests make no request and stay on the first tab.
        if (!LoginService.isAutoLogin()) return;
        Api.requestGroupJoinIn(new RequestCallback<GroupHasJoinRes>() {
            @Override
            public void onSucceed(GroupHasJoinRes res) {
                // Skips the pager update if the view was torn down before the response arrived.
                if (isViewDestroyed) return;

                // A non-empty joined list moves to index 1. Failures are silently ignored and keep
                // index 0.
                if (!Utils.isEmpty(res.getData())) {
                    setCurrentItem(1);
                }

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The back button finishes the host activity, so it is shown only when the flag says the
        // fragment was opened from an activity.
        if (fromActivity) {
            btnBack.setVisibility(View.VISIBLE);
        } else {
            btnBack.setVisibility(View.GONE);
        }

        setupTabs();

    }

    private void setupTabs() {
        tlBallType.setTabData(getTabs());
        // Tab taps move the pager and page changes move the tab strip, so the two always show the
        // same index.
        tlBallType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tlBallType.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on the recommended tab. The lazy-load response may switch to index 1 afterwards.
        mViewPager.setCurrentItem(0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_group;
    }

    @Override
    protected void onTabSelect(int position) {
    }

    @Override
    protected void onSecondResume() {

    }

    @OnClick({R.id.btn_back, R.id.createGroupBtn, R.id.searchBtn})
    public void onViewClicked(View view) {
        // Clicks after the fragment is detached do nothing, because every branch needs the host
        // activity.
        if (getActivity() == null) return;
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.createGroupBtn:
                //判断群组数量 是否已满
                if (groupSize >= 6) {
                    GroupDialog groupDialog = new GroupDialog(getActivity());
                    groupDialog.setMsg(ResourceUtils.getString(R.string.group_limit));
                    groupDialog.setConfirm(dialog -> {
                        dialog.dismiss();
                        showCreateDialog();
                    });
                    groupDialog.show();

                } else {
                    showCreateDialog();
                }

                break;
            case R.id.searchBtn:
                startActivity(new Intent(getActivity(), SearchGroupActivity.class));
                break;
            default:
                break;
        }
    }

    //创建群组弹框
    private void showCreateDialog() {
        // Checked again here because this method is also reached from the warning dialog's confirm
        // callback, after a delay.
        if (getActivity() == null) return;

        // When not logged in, opens the login screen instead of the dialog.
        if (!LoginService.isAutoLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }

        CreateGroupDialog createGroupDialog = new CreateGroupDialog(getActivity());
        createGroupDialog.setOnCreateListener(dialog -> {
            dialog.dismiss();
            getCreatePermission();
        });
        createGroupDialog.show();
    }

    /**
     * 申请创建群主资格
     */
    private void getCreatePermission() {
        // Loading is shown until one of the three callbacks dismisses it.
        showLoading(getActivity());
        Api.requestGroupCreatePermission(new RequestCallback<ResInt>() {
            @Override
            public void onSucceed(ResInt result) {
                dismissLoading();
                // Loading is dismissed before the detach check, so it is cleared even when the
                // fragment is gone and nothing else happens.
                if (getActivity() == null) return;
                // Status 2 opens the create screen. Any other value is passed to
                // GroupAuditActivity, which treats 1 as pending review.
                if (result.getData() == 2) {
                    startActivity(new Intent(getActivity(), CreateGroupActivity.class));
                } else {
                    GroupAuditActivity.startActivity(getActivity(), result.getData());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                toast(msg);
            }

            @Override
            public void onError() {
                // Network errors only clear the loading indicator.
                dismissLoading();
            }
        });
    }
}
