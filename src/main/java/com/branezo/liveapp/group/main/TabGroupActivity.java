/*
 * Hosts two group tabs, recommended groups and joined groups, in a ViewPager kept in step with a
 * segment tab strip. It also handles the back, search and create-group buttons. For a logged-in
 * user, initData asks the server for joined groups and jumps to the second tab if any exist.
 * Creating a group runs through a chain: an optional limit warning, a login check, a create
 * dialog, then a permission request. That request's result opens either the create screen or
 * GroupAuditActivity with the returned status.
 */
package com.branezo.liveapp.group.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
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

public class TabGroupActivity extends BaseTabActivity {

    @BindView(R.id.tl_ball_type)
    SegmentTabLayout tlBallType;
    //群组数量
    private int groupSize;


    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, TabGroupActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Guests skip the request and stay on the recommended tab.
        if (!LoginService.isAutoLogin()) return;
        Api.requestGroupJoinIn(new RequestCallback<GroupHasJoinRes>() {
            @Override
            public void onSucceed(GroupHasJoinRes res) {
                // The response can arrive after the activity has closed. This check stops it from
                // touching the pager in that case.
                if (isDestroyed) return;

                // Any non-empty joined list selects index 1, the joined tab. Request failures are
                // ignored and leave the first tab showing.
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
    protected String[] setTabs() {
        // Order must match setFragments: index 0 is recommended, index 1 is joined.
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
    protected void initView() {
        super.initView();

        // setupTabs uses mViewPager and getTabs from the base class, so it runs after
        // super.initView.
        setupTabs();
    }

    private void setupTabs() {
        tlBallType.setTabData(getTabs());
        // Tab taps drive the pager, and the page listener below drives the tab strip. Swipes and
        // taps each update the other.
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

        // Starts on the first tab. A later joined-groups response may still move it to index 1.
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_group;
    }

    @Override
    protected void onTabSelect(int position) {
    }

    @OnClick({R.id.btn_back, R.id.createGroupBtn, R.id.searchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.createGroupBtn:
                //判断群组数量 是否已满
                if (groupSize >= 6) {
                    GroupDialog groupDialog = new GroupDialog(this);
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
                startActivity(new Intent(this, SearchGroupActivity.class));
                break;
            default:
                break;
        }
    }

    //创建群组弹框
    private void showCreateDialog() {
        // When not logged in, opens the login screen and stops without showing the create dialog.
        if (!LoginService.isAutoLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        CreateGroupDialog createGroupDialog = new CreateGroupDialog(this);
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
        // Loading is shown before the request and dismissed in every callback, so it does not stay
        // up after a failure.
        showLoading(this);
        Api.requestGroupCreatePermission(new RequestCallback<ResInt>() {
            @Override
            public void onSucceed(ResInt result) {
                dismissLoading();
                // Status 2 allows creating directly. Any other value goes to GroupAuditActivity,
                // which shows its pending notice for 1 and the application form otherwise.
                if (result.getData() == 2) {
                    startActivity(new Intent(TabGroupActivity.this, CreateGroupActivity.class));
                } else {
                    GroupAuditActivity.startActivity(TabGroupActivity.this, result.getData());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                toast(msg);
            }

            @Override
            public void onError() {
                // Network errors only dismiss the loading indicator, with no message shown.
                dismissLoading();
            }
        });
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
