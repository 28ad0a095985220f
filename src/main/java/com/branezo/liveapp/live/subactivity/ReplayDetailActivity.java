/*
 * Shows the highlight detail for one match id. initData requests the detail, and parseData then
 * fills the header, a horizontal list of highlight clips and a vertical recommend list. Tapping a
 * clip hides the header and both lists. The clip then plays in a lazily inflated VideoView if its
 * play type is 1 or its URL contains ".mp4"; otherwise it loads in a lazily inflated WebView. The
 * isPlaying flag is shared by the clip click handler, back() and onBackPressed: while it is set,
 * back closes the player and restores the header instead of finishing. The lifecycle overrides
 * pause, resume and release the player and destroy the web view.
 */
package com.branezo.liveapp.live.subactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.ReplayDetailRes;
import com.branezo.liveapp.live.viewbinder.PlayCatalogViewBinder;
import com.branezo.liveapp.live.viewbinder.ReplayDetailViewBinder;
import com.branezo.liveapp.live.viewbinder.ReplayRecommendViewBinder;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.ReplayBottomVideoController;
import com.branezo.liveapp.score.football.detail.imdl.view.ReplayVideoController;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * @desc: 集锦详情页
 */
public class ReplayDetailActivity extends BaseActivity {
    /**
     * Extra key for the int id; enter writes it and initData reads it.
     */
    private static String KEY_ID = "KEY_ID";

    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.leftTeamName)
    TextView leftTeamName;
    @BindView(R.id.rightTeamName)
    TextView rightTeamName;
    @BindView(R.id.leagueName)
    TextView leagueName;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.dateTime)
    TextView dateTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.stateLinearLayout)
    StateLinearLayout stateLinearLayout;
    @BindView(R.id.recyclerView_recommend)
    RecyclerView recyclerViewRecommend;

    private MultiTypeAdapter mAdapter;
    private final List<ReplayDetailRes.DataBean.HighlightsBean> mItems = new ArrayList<>();
    private MultiTypeAdapter mAdapter_recommend;
    private final List<Object> mItems_recommend= new  ArrayList<>();
    private WebView mWebView;
    protected VideoView mVideoView;
    /**
     * Returned by darkFont() and setStatusBarColorInt(); reSetStatusBar changes this flag and
     * statusBarColorInt together, so white goes with dark font and black with light font.
     */
    private boolean isDarkFont = true;
    private int statusBarColorInt = Color.WHITE;
    private int mId;
    /**
     * Index in mItems of the highlighted clip; it starts at 0, so the first tap unchecks item 0
     * before checking the tapped one.
     */
    private int checked_position;
    /**
     * Fixed player height of 225 dp, converted to pixels once; it is used whenever the player is
     * not playing, paused or buffering.
     */
    private final int videoViewHeight = ResourceUtils.dp2px(225);
    /**
     * True from a clip tap until back() closes the player; it decides whether back() closes the
     * player or finishes.
     */
    private boolean isPlaying;

    /**
     * Also used by the recommend click handler to open the detail for another id.
     */
    public static void enter(Context context, int id) {
        Intent intent = new Intent(context, ReplayDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_replay_detail;
    }

    @Override
    protected boolean darkFont() {
        return isDarkFont;
    }

    @Override
    protected int setStatusBarColorInt() {
        return statusBarColorInt;
    }

    @Override
    protected void initView() {

        // The back arrow goes through back(), so an open player is closed before the activity is
        // left.
        ivBack.setOnClickListener(v -> back());

        mAdapter = new MultiTypeAdapter();
        mAdapter_recommend = new MultiTypeAdapter();
        RecycleViewUtil.setLinearLayoutHorizontal(recyclerView);
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewRecommend);
        recyclerView.setAdapter(mAdapter);
        recyclerViewRecommend.setAdapter(mAdapter_recommend);

        //列表
        mAdapter.register(ReplayDetailRes.DataBean.HighlightsBean.class, new ReplayDetailViewBinder((position, bean) -> {
            //处理点击逻辑
            setItemChecked(position);
            isPlaying = true;
            showHeader(false);
            // Chooses the native player when the play type is 1 or the URL contains ".mp4", even
            // with another play type; all other clips go to the web view.
            if (bean.getPlayType() == 1 || (bean.getUrl() != null && bean.getUrl().contains(".mp4"))) {
                // Hides the other container if it was inflated earlier; the stub fields stay null
                // until their first use.
                if (view_stub_webView != null)
                    view_stub_webView.setVisibility(View.GONE);
                // Black status bar with hidden toolbar for video; white with visible toolbar for
                // web pages, whose title shows in tvTitle.
                reSetStatusBar(false);
                playVideo(bean.getUrl());
            } else {
                if (view_stub_video != null)
                    view_stub_video.setVisibility(View.GONE);
                reSetStatusBar(true);
                jump2Website(bean.getUrl());
            }
        }));

        // String rows are the section headings that initRecommend adds, and NewHighlightsBean rows
        // are the recommended clips.
        mAdapter_recommend.register(String.class, new PlayCatalogViewBinder());
        mAdapter_recommend.register(ReplayDetailRes.DataBean.NewHighlightsBean.class, new ReplayRecommendViewBinder(new ReplayRecommendViewBinder.OnClickListener() {
            @Override
            public void onClickItem(int position, ReplayDetailRes.DataBean.NewHighlightsBean bean) {
               //处理点击逻辑
                enter(ReplayDetailActivity.this, bean.getId());
                finish();
            }
        }));

        // The adapters get the field lists here; initList and initRecommend later add to these
        // same lists and then call notifyDataSetChanged.
        mAdapter.setItems(mItems);
        mAdapter_recommend.setItems(mItems_recommend);
    }

    private void back() {
        // Closing the player hides whichever containers exist, reloads the web view, releases the
        // video and brings back the header with the white status bar.
        if (isPlaying) {
            isPlaying = false;
            if (view_stub_webView != null) {
                view_stub_webView.setVisibility(View.GONE);
                if (mWebView != null)
                    mWebView.reload();
            }

            if (view_stub_video != null) {
                view_stub_video.setVisibility(View.GONE);
                if (mVideoView != null)
                    mVideoView.release();
            }
            showHeader(true);
            reSetStatusBar(true);
        } else {
            finish();
        }
    }

    /**
     * Header and both lists are always shown or hidden together.
     */
    private void showHeader(boolean show) {
        if (show) {
            layoutHeader.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerViewRecommend.setVisibility(View.VISIBLE);
        } else {
            layoutHeader.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            recyclerViewRecommend.setVisibility(View.GONE);
        }
    }

    private void reSetStatusBar(boolean darkFont) {
        isDarkFont = darkFont;
        if (isDarkFont) {
            statusBarColorInt = Color.WHITE;
            toolbar.setVisibility(View.VISIBLE);
        } else {
            statusBarColorInt = Color.BLACK;
            toolbar.setVisibility(View.GONE);
        }
        initImmersionBar();
    }

    private void playVideo(String url) {
        inflateVideoView(url);
    }

    ViewStub view_stub_webView;
    private void jump2Website(String url) {
        // For a null or empty URL it only shows a toast; the click handler has already hidden the
        // header and set isPlaying, so back() still restores the screen.
        if (!StringUtils.isNotNull(url)) {
            toast("外链地址不存在");
            return;
        }
        // Placeholder title until onPageFinished sets the replay title.
        tvTitle.setText("正在跳转到外部链接...");
        // The first call inflates the stub and configures the web view; later calls only make the
        // views visible again after back() hid them.
        if (mWebView == null) {
            view_stub_webView = findViewById(R.id.view_stub_webView);
            mWebView = view_stub_webView.inflate().findViewById(R.id.webView);
            initWebView();
        } else {
            if (mWebView.getVisibility() == View.GONE)
                mWebView.setVisibility(View.VISIBLE);
            if (view_stub_webView.getVisibility() == View.GONE)
                view_stub_webView.setVisibility(View.VISIBLE);
        }
        // Loads the URL in both branches, so a repeated tap replaces the page already shown.
        mWebView.loadUrl(url);
    }

    /**
     * Enables JavaScript and DOM storage, fits wide pages to the screen, allows pinch zoom without
     * on-screen buttons, bypasses the cache, blocks file access and allows mixed content on API 21
     * and above.
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.w("WebView", "onPageStarted" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                tvTitle.setText(ResourceUtils.getString(R.string.title_see_replay));
                Log.w("WebView", "onPageFinished" + url);
            }

            // Loads every navigation in this same web view and returns true, so the WebView does
            // not handle the URL a second time itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                Log.w("WebView", "shouldOverrideUrlLoading" + url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.w("WebView", "onProgressChanged" + newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.w("WebView", "onReceivedTitle" + title);
            }
        });
        // The web view height follows its content instead of the layout value.
        mWebView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Unchecks the old row and checks the new one, notifying each row with payload 0x10. For
     * example, going from 0 to 3 unchecks item 0, checks item 3 and stores 3. Tapping the checked
     * row hits the same index twice, and that row ends checked.
     */
    private void setItemChecked(int position) {
        mItems.get(checked_position).setChecked(false);
        mAdapter.notifyItemChanged(checked_position, 0x10);
        mItems.get(position).setChecked(true);
        mAdapter.notifyItemChanged(position, 0x10);
        checked_position = position;
    }

    @Override
    protected void initData() {
        // If the extra is missing, the request is made with id 0.
        mId = getIntent().getIntExtra(KEY_ID, 0);
        Api.requestReplayDetail(mId, new RequestCallback<ReplayDetailRes>() {
            @Override
            public void onSucceed(ReplayDetailRes res) {
                // The response can arrive after the activity is destroyed, so the views are not
                // touched then.
                if (isDestroyed) return;
                parseData(res);
            }

            // Errors and failures change nothing, so the header and lists keep their empty state.
            @Override
            public void onError() {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * Header, clips and recommendations are filled in that order from one response.
     */
    private void parseData(ReplayDetailRes res) {
        initHeader(res);
        initList(res);
        initRecommend(res);
    }

    private void initHeader(ReplayDetailRes res) {
        ReplayDetailRes.DataBean.MovieHighlightsResBean  movieHighlightsRes = res.getData().getMovieHighlightsRes();
        // With no match info the header keeps its layout values, but parseData still fills both
        // lists afterwards.
        if (movieHighlightsRes == null) return;
        leagueName.setText(movieHighlightsRes.getLeague());
        leftTeamName.setText(getLeftName(movieHighlightsRes));
        rightTeamName.setText(getRightName(movieHighlightsRes));

        //主场填坑  电竞游戏logo定义
        if(movieHighlightsRes.getSportId() ==3){
            Drawable drawable = ResourceUtils.getDrawableById(R.drawable.game_logo_zd);
            drawable.setBounds(0, 0, ResourceUtils.dp2px(28), ResourceUtils.dp2px(28));
            leftTeamName.setCompoundDrawables(null, null, drawable, null);
        }else{
            ImageUtils.loadDrawableForTextView(getLeftLogo(movieHighlightsRes), leftTeamName,
                    R.drawable.icon_team_default, ResourceUtils.dp2px(28), 2);
        }

        //客场填坑 电竞游戏logo定义
        if(movieHighlightsRes.getSportId() ==3){
            Drawable drawable = ResourceUtils.getDrawableById(R.drawable.game_logo_kd);
            drawable.setBounds(0, 0, ResourceUtils.dp2px(28), ResourceUtils.dp2px(28));
            rightTeamName.setCompoundDrawables(drawable, null, null, null);
        }else{
            ImageUtils.loadDrawableForTextView(getRightLogo(movieHighlightsRes), rightTeamName,
                    R.drawable.icon_team_default, ResourceUtils.dp2px(28), 0);
        }

        score.setText(getScore(movieHighlightsRes));
        // A 19-character time in the pattern yyyy-MM-dd HH:mm:ss is cut to its first 16
        // characters, which drops the seconds; any other length is shown as it is.
        dateTime.setText(movieHighlightsRes.getMatchTime().length() == 19 ? movieHighlightsRes.getMatchTime().substring(0, 16) : movieHighlightsRes.getMatchTime());
    }

    private void initList(ReplayDetailRes res) {
        List<ReplayDetailRes.DataBean.HighlightsBean> highlights = res.getData().getHighlights();
        // A null or empty list adds nothing and skips the refresh.
        if (highlights != null && !highlights.isEmpty()) {
            mItems.addAll(highlights);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Prefers the new highlights under the title_replay_new heading. If they are empty, it falls
     * back to the relevant highlights under the about_replay_recommend heading. If both are empty,
     * no rows are added. The heading always comes before its clips.
     */
    private void initRecommend(ReplayDetailRes res) {
        List<ReplayDetailRes.DataBean.NewHighlightsBean> recommendList = res.getData().getNewHighlights();
        if (Utils.isEmpty(recommendList)) {
            recommendList = res.getData().getRelevantHighlights();
            if (!Utils.isEmpty(recommendList))
                mItems_recommend.add(getString(R.string.about_replay_recommend));
        } else {
            mItems_recommend.add(getString(R.string.title_replay_new));
        }

        if (!Utils.isEmpty(recommendList)) {
            mItems_recommend.addAll(recommendList);
            mAdapter_recommend.notifyDataSetChanged();
        }
    }

    /**
     * For sport id 2 the sides are swapped: away on the left, home on the right with the home tag
     * appended. The logo and score getters follow the same rule.
     */
    private String getLeftName(ReplayDetailRes.DataBean.MovieHighlightsResBean bean) {
        if (bean.getSportId() == 2) {
           return bean.getAway();
        } else {
           return  bean.getHome();
        }
    }

    private String getRightName(ReplayDetailRes.DataBean.MovieHighlightsResBean bean) {
        if (bean.getSportId() == 2) {
           return  bean.getHome() + ResourceUtils.getString(R.string.tag_home_team2);
        } else {
           return  bean.getAway();
        }
    }

    private String getLeftLogo(ReplayDetailRes.DataBean.MovieHighlightsResBean bean){
        if (bean.getSportId() == 2) {
          return  bean.getAwayLogo();
        } else {
          return  bean.getHomeLogo();
        }
    }

    private String getRightLogo(ReplayDetailRes.DataBean.MovieHighlightsResBean bean) {
        if (bean.getSportId() == 2) {
            return bean.getHomeLogo();
        } else {
           return bean.getAwayLogo();
        }
    }

    /**
     * Both scores null gives an empty string. Otherwise, for sport id 2 with home 3 and away 1 the
     * result is "1-3", and for other sports it is "3-1".
     */
    private String getScore(ReplayDetailRes.DataBean.MovieHighlightsResBean bean) {
        if (bean.getHomeScore() == null && bean.getAwayScore() == null) {
            return "";
        } else {
            if (bean.getSportId() == 2) {
                return  bean.getAwayScore() + "-" + bean.getHomeScore();
            } else {
                return  bean.getHomeScore() + "-" + bean.getAwayScore();
            }
        }
    }

    //==========================视频播放相关======================================

    ViewStub view_stub_video;

    /**
     * The first call inflates the stub and pushes the player below the status bar; later calls
     * show it again and release the previous playback. Each call builds a new controller, with its
     * back action wired to back().
     */
    private void inflateVideoView(String url) {
        if (mVideoView == null) {
            view_stub_video = findViewById(R.id.view_stub_video);
            mVideoView = view_stub_video.inflate().findViewById(R.id.video_view);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVideoView.getLayoutParams();
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        } else {
            view_stub_video.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.VISIBLE);
            mVideoView.release();
        }
        ReplayVideoController controller = new ReplayVideoController(this);
        controller.setOnBackPressedListener(ReplayDetailActivity.this::back);
        controller.setOnPlayerStateListener(playState -> {
            // While playing, paused or buffering the player wraps its content; in every other
            // state it falls back to the fixed 225 dp height.
            if (playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED || playState == VideoView.STATE_BUFFERING || playState == VideoView.STATE_BUFFERED) {
                mVideoView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                mVideoView.getLayoutParams().height = videoViewHeight;
            }
        });
        PrepareView prepareView = new PrepareView(this);
        prepareView.setClickStart();
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new ReplayBottomVideoController(this));
        controller.setCanChangePosition(true);

        mVideoView.setVideoController(controller);
        mVideoView.setUrl(url);
        controller.setUrl(url);
        // Autoplay runs on Wi-Fi unless the key_auto_play_on_wifi preference is false (it defaults
        // to true), and on other networks only when the manager allows mobile playback. Otherwise
        // the prepare view waits for a tap to start.
        if ((NetworkUtils.isWifi() && SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_auto_play_on_wifi", true)) ||
                (!NetworkUtils.isWifi() && VideoViewManager.instance().playOnMobileNetwork())
        ) {
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null)
            mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null)
            mVideoView.resume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }


    @Override
    public void onBackPressed() {
        back();
    }
}
