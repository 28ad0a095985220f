/*
 * Hosts the app's bottom-tab screen. setTabs, setFragments and initIcon each build a list from the
 * same MenuUtil flags in the same order, so position i in the labels, fragments and icon pairs
 * always means one tab. initData picks the "直播" tab when shown, asks for storage permissions,
 * starts the two score sockets and the match service, shows the privacy dialog, checks for a
 * forced update and refreshes cached gift images when the server's gift list is newer. Title views
 * swap icon and text color on selection and call onTabSelect, which restyles the status bar, while
 * jump2InnerPage maps numeric page codes to a tab or another activity.
 */
package com.branezo.liveapp.activity.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.commom.dialog.CustomUserDialog;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.commom.util.VersionManager;
import com.branezo.liveapp.community.CommunityFragment;
import com.branezo.liveapp.data.DataRootFragment;
import com.branezo.liveapp.data.main.ScoreMainFragment;
import com.branezo.liveapp.group.main.TabGroupActivity;
import com.branezo.liveapp.group.main.TabGroupFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.main.InformationRootFragment;
import com.branezo.liveapp.live.LiveFragment;
import com.branezo.liveapp.live.entity.GiftBean;
import com.branezo.liveapp.live.entity.GiftListResponse;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.mine.expert.detail.ExpertDetailMainActivity;
import com.branezo.liveapp.mine.login.activity.AgreementPrivacyActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.recommend.RecommendRootFragment;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.socket.util.BBSocketUtil;
import com.branezo.liveapp.socket.util.SocketUtil;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.BallTypeConst;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.youqiu.statelayout.StateRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MainActivity extends BaseTabActivity {

    /**
     * Intent extra holding a page code for jump2InnerPage; onNewIntent treats a missing extra,
     * read as -1, as no request.
     */
    public static final String EXTRA_PAGE_ID = "extra_page_id";
    /**
     * Selected and normal drawables per tab position, filled by initIcon in the same order as the
     * labels from setTabs.
     */
    private List<Integer> icon_sel_arr, icon_nor_arr;

    @BindView(R.id.state_layout_tabs_fragment)
    StateRelativeLayout stateLayoutTabsFragment;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start this screen; in this class the
     * extra is read only in onNewIntent, not from the launching intent.
     */
    public static void toPage(Context context, int pageId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_PAGE_ID, pageId);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void initData() {
        // setCurrentTab matches by label, so the live tab is chosen only when that flag also added
        // it to the tab list.
        if (MenuUtil.displayLive()) {
            setCurrentTab("直播");
        }
        logPermissions();

        //开启比分Socket
        SocketUtil.startJWebSClientService(this);

        //开启比分Socket
        BBSocketUtil.startJWebSClientService(this);

        //设置比分计时
        if (LoginService.isAutoLogin()) {
            // The match start service is started only for users who log in automatically.
            AppUtil.startMatchStartService();
        }

        //是否读了隐私保护条例
        readPrivate();

        // A forced update closes this activity; when there is no update nothing is done.
        new VersionManager().checkNewVersion(new VersionManager.UpdateCallback() {
            @Override
            public void onForceUpdate() {
                finish();
            }

            @Override
            public void onNoUpdate() {
            }
        });

        // Refreshes the gift cache in the background; failures and errors are ignored, so the
        // previously cached gifts stay in use.
        Api.requestGiftList(new RequestCallback<GiftListResponse>() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSucceed(GiftListResponse response) {
                // A missing response or an empty list leaves the cached gifts untouched.
                if (response == null || Utils.isEmpty(response.getList())) {
                    return;
                }
                Log.w("礼物加载", "接口请求成功 version:" + response.getVersion());

                GiftListResponse localGiftInfo = SharedPreferencesUtil.getLocalGiftInfo();
                Log.w("礼物加载", "本地礼物 " + (localGiftInfo == null ? "empty" : localGiftInfo.toString()));
                // Saves only when nothing is cached or the server version is higher: local version
                // 3 with server version 4 stores the new list and fetches every image, while equal
                // versions skip all work.
                if (localGiftInfo == null || localGiftInfo.getVersion() < response.getVersion()) {
                    SharedPreferencesUtil.saveGift(response);
                    for (GiftBean bean : response.getList()) {
                        saveLocal(bean);
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    //保存本地缓存
    private void saveLocal(GiftBean bean) {
        // Downloads one gift image with ImageUtils.downOnly on an io thread, then on a new thread
        // copies it into the GIFT_PATH folder of app-specific external storage as id_giftName.png,
        // so gift 12 named Rose becomes 12_Rose.png. Each gift gets its own Observable, so
        // downloads run independently of each other.
        Observable<File> create = Observable.create((ObservableEmitter<File> emitter) -> {
            emitter.onNext(ImageUtils.downOnly(bean.getImg()));
            emitter.onError(null);
            emitter.onComplete();
        });
        create
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .doOnError(e -> Log.w("savePic", "OnError:"))
                .subscribe(file -> {
                    Log.w("savePic", "file:" + (file == null ? "empty" : file.getAbsolutePath()));
                    File fileDir = MyApp.getContext().getExternalFilesDir(Const.GIFT_PATH);
                    // The folder is created only when getExternalFilesDir returned a directory
                    // that does not exist yet.
                    if (fileDir != null && !fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    String fileName = bean.getId() + "_" + bean.getGiftName() + ".png";
                    File destfile = new File(fileDir, fileName);
                    Log.w("savePic", "destFile:" + destfile.getAbsolutePath());
                    Utils.copy(file, destfile);
                }, Throwable::printStackTrace);
    }

    @Override
    protected void initView() {
        // createTitleView indexes the icon lists by tab position, so they are built before the
        // base view setup runs.
        initIcon();
        super.initView();
        // Starts with a transparent status bar and light icons; onTabSelect later restyles it per
        // tab.
        ImmersionBar.with(this)
                .statusBarColorInt(Color.TRANSPARENT)
                .statusBarDarkFont(false)
                .navigationBarColorInt(Color.WHITE)
                .navigationBarDarkIcon(false)
                .init();
    }


    /**
     * The first two entries are unconditional and the rest follow the same MenuUtil checks as
     * setTabs and setFragments; a new tab must be added at the same position in all three, or
     * lookups by index pick the wrong drawable or go out of range.
     */
    private void initIcon() {
        icon_sel_arr = new ArrayList<>();
        icon_nor_arr = new ArrayList<>();
        icon_sel_arr.add(R.drawable.tab_sel_live_home);
        icon_nor_arr.add(R.drawable.tab_nor_live_home);
        icon_sel_arr.add(R.drawable.tab_sel_score_zhibo);
        icon_nor_arr.add(R.drawable.tab_nor_score_zhibo);
        if (MenuUtil.displayCommunity()) {
            icon_sel_arr.add(R.drawable.tab_sel_community_zhibo);
            icon_nor_arr.add(R.drawable.tab_nor_community_zhibo);
        }
        if (MenuUtil.displayGroup()) {
            icon_sel_arr.add(R.drawable.tab_sel_group_zhibo);
            icon_nor_arr.add(R.drawable.tab_nor_group_zhibo);
        }

        if (MenuUtil.displayLive()) {
            icon_sel_arr.add(R.drawable.tab_sel_live_zhibo);
            icon_nor_arr.add(R.drawable.tab_nor_live_zhibo);
        }

        if (MenuUtil.displayMainTabRecommend()) {
            icon_sel_arr.add(R.drawable.tab_sel_experts_zhibo);
            icon_nor_arr.add(R.drawable.tab_nor_experts_zhibo);
        }

        if (MenuUtil.displayData()) {
            icon_sel_arr.add(R.drawable.tab_sel_data_zhibo);
            icon_nor_arr.add(R.drawable.tab_nor_data_zhibo);
        }
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // A line height and width of 0 dp leave no visible line, so the tab state shows only
        // through icons and text color.
        indicator.setLineHeight(UIUtil.dip2px(context, 0d));
        indicator.setLineWidth(UIUtil.dip2px(context, 0d));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setYOffset(UIUtil.dip2px(context, 3));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        // Each title inflates bottom_bar and shows the label at index from getTabs().
        CommonPagerTitleView clipPagerTitleView = new CommonPagerTitleView(context);
        clipPagerTitleView.setContentView(R.layout.bottom_bar);
        ImageView titleImg = (ImageView) clipPagerTitleView.findViewById(R.id.icon);
        titleImg.setImageResource(icon_sel_arr.get(0));
        TextView titleText = clipPagerTitleView.findViewById(R.id.title);
        titleText.setText(getTabs()[index]);
        clipPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int total) {
                // The index passed in here is the tab position, which indexes both icon lists.
                titleImg.setImageResource(icon_sel_arr.get(index));
                titleText.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
                onTabSelect(index);
            }

            @Override
            public void onDeselected(int index, int total) {
                titleImg.setImageResource(icon_nor_arr.get(index));
                titleText.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            }

            @Override
            public void onLeave(int index, int total, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int total, float enterPercent, boolean leftToRight) {

            }
        });

        // A tap moves the pager and calls onTabSelect itself; if the selection callback fires too,
        // onTabSelect runs twice and just applies the same bar styling again.
        clipPagerTitleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });

        return clipPagerTitleView;
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected String[] setTabs() {
        // "首页" and "比赛" are always present at positions 0 and 1; the others appear only when their
        // MenuUtil flag is on.
        List<String> tabList = new ArrayList<>();
        tabList.add("首页");
        tabList.add("比赛");
        if (MenuUtil.displayCommunity()) {
            tabList.add("社区");
        }
        if (MenuUtil.displayGroup()) {
            tabList.add("群组");
        }
        if (MenuUtil.displayLive()) {
            tabList.add("直播");
        }
        if (MenuUtil.displayMainTabRecommend()) {
            tabList.add("推荐");
        }
        if (MenuUtil.displayData()) {
            tabList.add("数据");
        }
        return tabList.toArray(new String[]{});
    }

    @Override
    protected List<Fragment> setFragments() {
        // Order must match setTabs; position 1 always holds ScoreMainFragment, which
        // jump2InnerPage relies on.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(InformationRootFragment.getInstance());
        fragmentList.add(ScoreMainFragment.getInstance());
        if (MenuUtil.displayCommunity()) {
            fragmentList.add(CommunityFragment.newInstance(true));
        }
        if (MenuUtil.displayGroup()) {
            fragmentList.add(TabGroupFragment.getInstance(false));
        }
        if (MenuUtil.displayLive()) {
            fragmentList.add(LiveFragment.getInstance());
        }
        if (MenuUtil.displayMainTabRecommend()) {
            fragmentList.add(new RecommendRootFragment());
        }
        if (MenuUtil.displayData()) {
            fragmentList.add(DataRootFragment.getInstance(1, false, 0));
        }
        return fragmentList;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    private void logPermissions() {
        // On API 23 and above, both storage permissions are requested together, with request code
        // 101, as soon as either one is missing; the break keeps it to a single request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            for (String str : permissions) {
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    // 如果应用没有获得对应权限,则申请获得
                    requestPermissions(permissions, 101);
                    break;
                }


            }
        }
    }

    private void readPrivate() {
        // The dialog is shown only when AppUtil.isReadPrivacy() returns true.
        if (!AppUtil.isReadPrivacy()) return;

        String privacy = ResourceUtils.getString(R.string.privacy_main_popup);
        CustomUserDialog dialog = new CustomUserDialog(this);
        dialog.setTitle("用户隐私政策概要");
        dialog.setMessage(privacy);
        dialog.setBtn_color_confirm(R.color.colorPrimary);
        // Declining stores false and exits the app; agreeing stores true and just closes the
        // dialog.
        dialog.setCancel("退出APP", dialog1 -> {
            dialog1.dismiss();
            AppUtil.readPrivacy(false);
            AppUtil.exit();
        });
        dialog.setConfirm("同意", dialog1 -> {
            dialog1.dismiss();
            AppUtil.readPrivacy(true);
        });
        // The user link opens AgreementPrivacyActivity with 0 and the privacy link with 1.
        dialog.setUserListener(dialog1 -> AgreementPrivacyActivity.enter(this, 0));
        dialog.setOnPrivateListener(dialog1 -> AgreementPrivacyActivity.enter(this, 1));
        dialog.show();
    }

    /**
     * 根据指定页面 成员
     * 首页 1
     * 热门比分 2
     * 独家推荐 6
     * 专家号 7
     */
    public void jump2InnerPage(int type, String value) {
        // Codes 4, 5, 7 and 10 parse value as a number; a null or non-numeric value throws, the
        // catch logs it and the call does nothing. Codes with no case also do nothing.
        try {
            switch (type) {
                case 1:
                    setCurrentTab("首页");
                    return;
                case 2:
                    setCurrentTab("比赛");
                    // The type check guards the cast; code 2 selects sub-page 1 and code 3 selects
                    // sub-page 2 of the score screen.
                    if (mFragments.get(1) instanceof ScoreMainFragment) {
                        ScoreMainFragment scoreMainFragment = (ScoreMainFragment) mFragments.get(1);
                        scoreMainFragment.setCurrentItem(1);
                    }
                    return;
                case 3:
                    setCurrentTab("比赛");
                    if (mFragments.get(1) instanceof ScoreMainFragment) {
                        ScoreMainFragment scoreMainFragment = (ScoreMainFragment) mFragments.get(1);
                        scoreMainFragment.setCurrentItem(2);
                    }
                    return;
                case 4:
                    MatchDetailActivity.enterMatchDetailActivity(MainActivity.this, Integer.parseInt(value), BallTypeConst.TYPE_FOOTBALL, null);
                    return;
                case 5:
                    MatchDetailActivity.enterMatchDetailActivity(MainActivity.this, Integer.parseInt(value), BallTypeConst.TYPE_BASKETBALL, null);
                    return;
                case 6:
                    setCurrentTab("推荐");
                    return;
                case 7:
                    ExpertDetailMainActivity.enter(MainActivity.this, Integer.parseInt(value));
                    return;
                case 8:
                    TabGroupActivity.startActivity(MainActivity.this);
                    return;
                case 9:
                // Codes 9 and 100 both open the live tab.
                case 100:
                    setCurrentTab("直播");
                    return;
                case 10:
                    LiveRoomActivity.startActivity(MainActivity.this, Long.parseLong(value));
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected void onTabSelect(int position) {
        // Info, score, live, recommend, community and group tabs get a white status bar with dark
        // icons; any other fragment, such as the data tab, gets a transparent bar with light
        // icons.
        Fragment fragment = mFragments.get(position);
        if (fragment instanceof InformationRootFragment
                || fragment instanceof ScoreMainFragment
                || fragment instanceof LiveFragment
                || fragment instanceof RecommendRootFragment
                || fragment instanceof CommunityFragment
                || fragment instanceof TabGroupFragment) {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .statusBarColorInt(Color.WHITE)
                    .statusBarDarkFont(true)
                    .navigationBarColorInt(Color.WHITE)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .statusBarColorInt(Color.TRANSPARENT)
                    .statusBarDarkFont(false)
                    .navigationBarColorInt(Color.WHITE)
                    .init();
        }
    }

    /**
     * Same as page code 2: the "比赛" tab on its second sub-page.
     */
    public void goHotScore() {
        jump2InnerPage(2, null);
    }

    private void setCurrentTab(String tabName) {
        if (Utils.isEmpty(mTabs)) {
            return;
        }

        // index counts up through mTabs and stops at the first case-insensitive match; when no
        // label matches, the loop ends on the last tab, so asking for "推荐" while it is hidden
        // selects the final tab.
        int index = -1;
        for (String str : mTabs) {
            index++;
            if (tabName.equalsIgnoreCase(str)) {
                break;
            }
        }
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents that carry a page code are routed; value is null, so codes that parse it
        // end in the logged exception.
        int pageId = intent.getIntExtra(MainActivity.EXTRA_PAGE_ID, -1);
        if (pageId != -1) {
            jump2InnerPage(pageId, null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
