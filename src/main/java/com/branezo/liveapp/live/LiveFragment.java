/*
 * A tabbed live-channel screen. On lazy load it fetches the channel list if the network is up,
 * puts a local recommend channel in front and builds one tab title and one child page per channel.
 * If there is no network, or the request fails or errors, it shows a single recommend tab instead.
 * Tab spacing comes from tabMargin, so a successful fetch fills mTabs and mFragments, then runs
 * calculateMargin, then initViews. On resume the user avatar is refreshed from the login state.
 * The attentions button shows an overlay attached to the activity window, which is detached again
 * when the view or fragment is destroyed.
 */
package com.branezo.liveapp.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.LiveChannel;
import com.branezo.liveapp.live.entity.LiveChannelResponse;
import com.branezo.liveapp.live.entity.RoomListResponse;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.subactivity.SearchActivity;
import com.branezo.liveapp.live.subfragment.LiveChildFragment;
import com.branezo.liveapp.live.subfragment.ReplayFragment;
import com.branezo.liveapp.mine.activity.MineActivity;
import com.branezo.liveapp.mine.activity.MyAttentionActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.BackgroundTextPagerTitleView;
import com.branezo.liveapp.widget.MyAttentionsLayout;
import com.youqiu.statelayout.StateRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class LiveFragment extends BaseTabsFragment {
    @BindView(R.id.iv_user_icon)
    ImageView ivIcon;
    @BindView(R.id.shadow_layout)
    View shadowLayout;
    /**
     * Built on the first tap of the attentions button and reused afterwards. It is attached to the
     * activity window rather than this fragment's layout, so it must be detached by hand.
     */
    private MyAttentionsLayout myAttentionsLayout;
    /**
     * Tab margin in pixels, set by calculateMargin; 0 means not computed, and createTitleView then
     * falls back to 5dp.
     */
    private int tabMargin = 0;

    public static LiveFragment getInstance(){
        return new LiveFragment();
    }

    @Override
    protected List<Fragment> setFragments() {
        return null;
    }

    @Override
    protected String[] setTabs() {
        return null;
    }

    /**
     * Selecting the last tab drops the toolbar elevation to 0, and any other tab sets it to 10;
     * the version check is needed because setElevation only exists from Lollipop.
     */
    @Override
    protected void onTabSelect(int position) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            if (position == mTabs.length - 1) {
                toolbar.setElevation(0);
            } else {
                toolbar.setElevation(10);
            }
        }
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        return null;
    }

    /**
     * Titles are bold at size 16 normally and 18 when selected, with a background only when
     * selected. Margins are {left, top, right, bottom}: the first tab has no left margin and the
     * last gets a 123dp right margin. For example, with three tabs and tabMargin 0 the tabs get
     * {0,0,5dp,0}, {5dp,0,5dp,0} and {5dp,0,123dp,0}.
     */
    @Override
    protected IPagerTitleView createTitleView(Context c, final int index) {
        BackgroundTextPagerTitleView titleView = new BackgroundTextPagerTitleView(c);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(Color.parseColor("#555555"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        /**
         * 设置标题字体样式
         */
        titleView.setNormalFace(Typeface.DEFAULT_BOLD);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        /**
         * 设置标题字体大小
         */
        titleView.setNormalSize(16);
        titleView.setSelectedSize(18);

        titleView.setNormalBackground(null);
        titleView.setSelectedBackground(ResourceUtils.getDrawableById(R.drawable.bg_incicator_common_header));

        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            // Called here as well as through the pager, so the toolbar elevation follows the
            // tapped tab.
            onTabSelect(index);
        });
        int space = tabMargin==0?ResourceUtils.dp2px(5):tabMargin;
        int right = space;
        if(index==mTabs.length-1){
            right = ResourceUtils.dp2px(123);
        }
        int[] margins = {index==0?0:space,0,right,0};
        titleView.setMargins(margins);
        return titleView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void onLazyLoad() {
        // With no network the channel request is skipped and the screen goes straight to the
        // single recommend tab.
        if(NetworkUtils.isNetAvailable()){
            Log.w(TAG,"网络可用");
            requestLiveChannel();
            showLoading();
        } else {
            Log.w(TAG,"网络不可用");
            showOnlyRecommend();
        }
    }

    private void requestLiveChannel() {
        Log.w(TAG,"requestLiveChannel");
        Api.requestLiveChannel(new RequestCallback<LiveChannelResponse>() {
            @Override
            public void onSucceed(LiveChannelResponse response) {
                Log.w(TAG,"onSucceed");
                String newCode = "新代码生效";
                Log.w(TAG,"calculateMargin "+ newCode);
                // The local recommend channel, with id -1, is always the first tab, ahead of
                // whatever the server returns; a null response or an empty list leaves it as the
                // only entry.
                LiveChannel recommend = new LiveChannel();
                recommend.setId(-1);
                recommend.setNavName(ResourceUtils.getString(R.string.channel_recommend));
                List<LiveChannel> channelList = new ArrayList<>();
                channelList.add(recommend);
                if(response!=null&&!Utils.isEmpty(response.getList())){
                    channelList.addAll(response.getList());
                }
                mTabs = new String[channelList.size()];
                mFragments = new ArrayList<>();
                for(int i=0;i<channelList.size();i++) {
                    LiveChannel channel = channelList.get(i);
                    mTabs[i] = channel.getNavName();
                    // The last channel is backed by a ReplayFragment instead of a live child page,
                    // though its name is still used as the tab title. When the list holds only
                    // recommend, that one tab becomes the replay page.
                    if(i==channelList.size()-1) {
                        ReplayFragment fragment = new ReplayFragment();
                        mFragments.add(fragment);
                    } else {
                        LiveChildFragment fragment = LiveChildFragment.getInstance(channel);
                        mFragments.add(fragment);
                    }
                }
                // The tab and page lists are kept even when the view is gone, so onSecondResume
                // later finds mTabs filled; only the view work is skipped.
                if(isViewDestroyed) {
                    Log.w(TAG,"calculateMargin isViewDestroyed");
                    return;
                }
                // Must run before initViews so tabMargin is ready when the title views are built.
                calculateMargin();
                initViews();
                mStateLayout.showContent();
                Log.w(TAG,"calculateMargin showContent");
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Log.w(TAG,"onFailed");
                // Both failure callbacks fall back to the recommend-only tab unless the view has
                // been destroyed.
                if(isViewDestroyed) return;
                showOnlyRecommend();
            }

            @Override
            public void onError() {
                Log.w(TAG,"onError");
                if(isViewDestroyed) return;
                showOnlyRecommend();
            }
        });
    }

    /**
     * With three tabs or fewer, tabMargin keeps its current value. Each tab's width is estimated
     * as its text width plus 20dp, at size 18 for the first tab and 16 for the others. These
     * widths are summed against the screen width minus 111dp; if the sum never reaches that width,
     * tabMargin stays unchanged.
     */
    private void calculateMargin() {
        if(mTabs==null||mTabs.length<=3) {
            Log.w(TAG,"calculateMargin <=3");
            return;
        }
        int contentWidth = ResourceUtils.getScreenWidth()-ResourceUtils.dp2px(111);
        Log.w(TAG,"calculateMargin contentWidth："+contentWidth);
        int addUpWidth = 0;
        for(int i=0;i<mTabs.length;i++){
            String tab = mTabs[i];
            addUpWidth += Utils.calculateTextWidth(tab,i==0?18:16)+ResourceUtils.dp2px(20);
            Log.w(TAG,"calculateMargin addUpWidth："+addUpWidth);
            if(addUpWidth>=contentWidth) {
                // At the first tab i whose running sum reaches contentWidth, the room left up to
                // that tab's midpoint is shared over the 2*i margins of the tabs before it. For
                // example, contentWidth 900 and widths 200, 250, 250, 300 reach 1000 at i = 3,
                // giving (900 - 1000 + 150) / 6 = 8.33, which truncates to 8.
                tabMargin = (int) ((contentWidth-addUpWidth+(Utils.calculateTextWidth(mTabs[i],i==0?18:16)+ResourceUtils.dp2px(20))/2.0F) /(i*2));
                Log.w(TAG,"calculateMargin i:"+i+";;tabMargin："+tabMargin);
                return;
            }
        }
    }

    /**
     * One recommend tab with id -1, backed by a LiveChildFragment and built without
     * calculateMargin, so it keeps the default spacing.
     */
    private void showOnlyRecommend(){
        LiveChannel recommend = new LiveChannel();
        recommend.setId(-1);
        recommend.setNavName(ResourceUtils.getString(R.string.channel_recommend));
        mTabs = new String[1];
        mTabs[0] = recommend.getNavName();
        mFragments = new ArrayList<>();
        LiveChildFragment fragment = LiveChildFragment.getInstance(recommend);
        mFragments.add(fragment);
        initViews();
        mStateLayout.showContent();
    }

    @Override
    protected boolean needStatusBar() {
        return true;
    }

    /**
     * On later resumes: with no tabs and a working network it refetches; with tabs already built
     * it shows the kept content; otherwise it falls back to the recommend tab.
     */
    @Override
    protected void onSecondResume() {
        Log.w(TAG,"onSecondResume");
        if(Utils.isEmpty(mTabs)
                &&NetworkUtils.isNetAvailable()){
            Log.w(TAG,"数据为空 且有网络则重新加载");
            showLoading();
            requestLiveChannel();
        } else if(!Utils.isEmpty(mTabs)) {
            Log.w(TAG,"有数据");
            mStateLayout.showContent();
        } else {
            Log.w(TAG,"数据为空 且 无网络");
            showOnlyRecommend();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The new portrait URL is preferred over the old one. The default header icon is shown
        // when logged out, when no user data is stored, or when both URLs are empty.
        if (LoginService.isAutoLogin()) {
            UserRes userRes = LoginService.getUser();
            if(userRes==null||userRes.getData()==null){
                ivIcon.setImageResource(R.mipmap.icon_user_header);
                return;
            }
            if(!TextUtils.isEmpty(userRes.getData().getPortraitNew())){
                ImageUtils.loadCircle(userRes.getData().getPortraitNew(),R.mipmap.icon_user_header,ivIcon);
                Log.w(TAG,"头像"+userRes.getData().getPortraitNew());
            } else if(!TextUtils.isEmpty(userRes.getData().getPortrait())) {
                Log.w(TAG,"头像"+userRes.getData().getPortrait());
                ImageUtils.loadCircle(userRes.getData().getPortrait(),R.mipmap.icon_user_header,ivIcon);
            } else {
                ivIcon.setImageResource(R.mipmap.icon_user_header);
            }
        } else {
            ivIcon.setImageResource(R.mipmap.icon_user_header);
        }
    }

    @Override
    protected void initViews() {
        // Runs the base tab setup, then paints the state layout white; the cast requires
        // mStateLayout to be a StateRelativeLayout.
        super.initViews();
        ((StateRelativeLayout)mStateLayout).setBackgroundColor(Color.WHITE);
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        SearchActivity.startActivity(getActivity());
    }

    @OnClick(R.id.iv_user_icon)
    public void onIconClicked() {
        Intent intent = new Intent(getActivity(), MineActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.floating_button_my_attentions)
    public void onMyAttentionsClicked() {
        // Logged-out users are sent to login instead of seeing the overlay.
        if(LoginService.isAutoLogin()){
            showAttentionLayout();
        } else {
            LoginActivity.enterLogin(getActivity());
        }
    }

    private void showAttentionLayout() {
        // Built once: tapping the overlay opens the full attention list, and tapping a room opens
        // that live room by its id. Later calls only make it visible again, and every call
        // refetches its rooms.
        if(myAttentionsLayout==null){
            myAttentionsLayout = new MyAttentionsLayout(getActivity());
            myAttentionsLayout.setOnClickListener(() -> MyAttentionActivity.enter(getActivity()));
            myAttentionsLayout.setVideoClickListener((position, roomBean) -> LiveRoomActivity.startActivity(getActivity(),roomBean.getRoomId()));
        } else {
            myAttentionsLayout.setVisibility(View.VISIBLE);
        }
        requestData();
    }

    /**
     * loading状态
     */
    private void showLoading() {
        Log.w(TAG,"showLoading");
        mStateLayout.showLoading(R.id.rl_filter_recent_situation);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The overlay lives in the activity window, not in this fragment's view tree, so it is
        // detached here; onDestroy repeats the detach.
        Utils.removeViewFormParent(myAttentionsLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.removeViewFormParent(myAttentionsLayout);
    }

    private void requestData() {
        Api.requestMyAttentionRoomListByPage(1, 3, new RequestCallback<RoomListResponse>() {
            @Override
            public void onSucceed(RoomListResponse response) {
                // A null response leaves the overlay's data unchanged and the overlay unattached.
                if (response != null) {
                    myAttentionsLayout.setData(response.getList());
                    // Added full-screen over the activity content only if it is not already
                    // attached, the activity exists and this view is alive, so repeated taps never
                    // add it twice.
                    if(myAttentionsLayout.getParent()==null&&getActivity()!=null&&!isViewDestroyed){
                        getActivity().getWindow().addContentView(myAttentionsLayout,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // A failure shows the server message in a centered toast only when it is
                // non-empty; onError does nothing.
                if(!TextUtils.isEmpty(errMsg)){
                    ToastUtils.showCenter(errMsg);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

}
