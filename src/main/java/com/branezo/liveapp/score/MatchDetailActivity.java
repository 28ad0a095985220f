package com.branezo.liveapp.score;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.dialog.BottomCommonPopup;
import com.branezo.liveapp.fragmentation.view.BottomBar4;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.BaseRequest;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.basketball.BasketballMatchDetailActivity;
import com.branezo.liveapp.score.football.FootballMatchDetailActivity;
import com.branezo.liveapp.score.football.detail.data.entity.BottomItem;
import com.branezo.liveapp.score.football.entity.TvEntityRes;
import com.branezo.liveapp.utils.BallTypeConst;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.MinuteView;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Match detail screen shared by football (type 1) and basketball (type 2). It owns the collapsing
 * header (teams, score, state, animation and video buttons), the toolbar with the small score,
 * the follow and share buttons, and the bottom tab bar over the detail pages. The subclass parses
 * the header response into dtMain, fills the header (setData) and builds the pages
 * (initFragments).
 *
 * @param <T> the parsed header response of the sport
 */
public abstract class MatchDetailActivity<T> extends BaseSupportActivity {

    private static final String EXTRA_COMP_ID = "EXTRA_COMP_ID";
    private static final String EXTRA_GROUP_BEAN = "EXTRA_GROUP_BEAN";

    /**
     * 1 football, 2 basketball; set by the subclass before super.onCreate.
     */
    protected int type;
    /**
     * The match id, as text.
     */
    protected String compId;
    /**
     * The group chat the screen was opened for (JSON); null opens the match chat room instead.
     */
    protected String groupBean_str;
    /**
     * The header response, parsed by the subclass in initResult.
     */
    protected T dtMain;
    protected boolean isResumed;

    /**
     * The detail pages and their bottom tab titles, index for index.
     */
    protected List<Fragment> mFragments = new ArrayList<>();
    protected List<String> mTitles2 = new ArrayList<>();

    protected AppBarLayout appBarLayout;
    protected CollapsingToolbarLayout collapsingToolbarLayout;
    protected Toolbar toolbar;
    protected BottomBar4 mBottomBar;

    protected TextView title;
    protected TextView datetime;
    protected MinuteView tvMatchState;
    protected TextView tvHomeName;
    protected TextView tvAwayName;
    protected ImageView homeIcon;
    protected ImageView awayIcon;
    protected TextView tvScore;
    protected TextView tvHalf;
    protected View llBtn;
    protected View btnAnim;
    protected View btnVideo;
    protected View cutLine;

    protected View layoutToolbarScore;
    protected ImageView homeHeaderIcon;
    protected ImageView awayHeaderIcon;
    protected TextView score_home_toolbar;
    protected TextView score_away_toolbar;
    protected MinuteView status_toolbar;
    protected ImageView ivAttention;

    private View layoutHeader;
    private FrameLayout layoutMedia;
    private VideoView videoView;
    private WebView webViewAnim;
    private boolean isVideoShowing;
    private boolean isAnimShowing;
    /**
     * The header scroll flags in use before a video or animation was shown.
     */
    private int savedScrollFlags;
    /**
     * The pages are built once, from the first header response; later responses only refresh the
     * header.
     */
    private boolean fragmentsInited;

    /**
     * Opens the football (matchType 1) or basketball (any other type) detail of a match.
     *
     * @param groupBean_str the group chat to show instead of the match chat room, or null
     */
    public static void enterMatchDetailActivity(Context context, int matchId, int matchType, String groupBean_str) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, matchType == BallTypeConst.TYPE_FOOTBALL ? FootballMatchDetailActivity.class : BasketballMatchDetailActivity.class);
        intent.putExtra(EXTRA_COMP_ID, String.valueOf(matchId));
        intent.putExtra(EXTRA_GROUP_BEAN, groupBean_str);
        // Without an activity (e.g. a push opened from the application context) there is no task
        // to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compId = getIntent().getStringExtra(EXTRA_COMP_ID);
        groupBean_str = getIntent().getStringExtra(EXTRA_GROUP_BEAN);
        initView();
        initBroadcast();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_detail;
    }

    private void initView() {
        appBarLayout = findViewById(R.id.app_bar_layout);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        toolbar = findViewById(R.id.toolbar);
        mBottomBar = findViewById(R.id.bottomBar);

        layoutHeader = findViewById(R.id.layout_header);
        title = findViewById(R.id.title);
        datetime = findViewById(R.id.datetime);
        tvMatchState = findViewById(R.id.tvMatchState);
        tvHomeName = findViewById(R.id.tvHomeName);
        tvAwayName = findViewById(R.id.tvAwayName);
        homeIcon = findViewById(R.id.homeIcon);
        awayIcon = findViewById(R.id.awayIcon);
        tvScore = findViewById(R.id.tvScore);
        tvHalf = findViewById(R.id.tvHalf);
        llBtn = findViewById(R.id.llBtn);
        btnAnim = findViewById(R.id.btnAnim);
        btnVideo = findViewById(R.id.btnVideo);
        cutLine = findViewById(R.id.cutLine);

        layoutToolbarScore = findViewById(R.id.layout_toolbar_score);
        homeHeaderIcon = findViewById(R.id.homeHeaderIcon);
        awayHeaderIcon = findViewById(R.id.awayHeaderIcon);
        score_home_toolbar = findViewById(R.id.score_home_toolbar);
        score_away_toolbar = findViewById(R.id.score_away_toolbar);
        status_toolbar = findViewById(R.id.status_toolbar);
        ivAttention = findViewById(R.id.ivAttention);

        layoutMedia = findViewById(R.id.layout_media);
        videoView = findViewById(R.id.video_view);
        webViewAnim = findViewById(R.id.web_view_anim);

        // The follow star shows its selected state (followed) with the filled icon.
        StateListDrawable attentionDrawable = new StateListDrawable();
        attentionDrawable.addState(new int[]{android.R.attr.state_selected}, ResourceUtils.getDrawableById(R.drawable.instant_sel_collection));
        attentionDrawable.addState(new int[]{}, ResourceUtils.getDrawableById(R.drawable.instant_nor_collection));
        ivAttention.setImageDrawable(attentionDrawable);

        // The toolbar sits under the transparent status bar.
        ImmersionBar.setTitleBar(this, toolbar);

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressedSupport());
        findViewById(R.id.iv_share).setOnClickListener(v -> {
            if (dtMain != null) {
                startActivityShareVideo();
            }
        });
        ivAttention.setOnClickListener(v -> addAttention());
        btnAnim.setOnClickListener(v -> showAnim());
        btnVideo.setOnClickListener(v -> requestVideoList());
        findViewById(R.id.iv_close_media).setOnClickListener(v -> closeMedia());

        // The small toolbar score shows only once the header has collapsed; the chat input
        // follows the part of the header still on screen.
        appBarLayout.addOnOffsetChangedListener((appBar, verticalOffset) -> {
            int range = appBar.getTotalScrollRange();
            boolean collapsed = range > 0 && Math.abs(verticalOffset) >= range;
            layoutToolbarScore.setVisibility(collapsed ? View.VISIBLE : View.INVISIBLE);
            setChatInputLayoutParams(range + verticalOffset);
        });
        // The header stays open until a chat page enables scrolling.
        disAbleScroll();
    }

    /**
     * Requests the header of the match; the raw response goes to initResult, null on failure.
     * Called again by the subclasses when a socket push arrives.
     */
    protected void initData() {
        BaseRequest.get(getRequestUrl() + "/" + compId, null, json -> json, new RequestCallback<String>() {
            @Override
            public void onSucceed(String data) {
                if (isDestroyed()) {
                    return;
                }
                initResult(data);
            }

            @Override
            public void onError() {
                if (isDestroyed()) {
                    return;
                }
                initResult(null);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed()) {
                    return;
                }
                initResult(null);
            }
        });
    }

    /**
     * Subclasses parse the response into dtMain and then call this, which fills the header and,
     * the first time, builds the pages. A null result (failed request) is handled by the
     * subclasses before this is reached.
     */
    protected void initResult(String result) {
        runOnUiThread(() -> {
            if (isDestroyed()) {
                return;
            }
            setData();
            if (!fragmentsInited && !isFinishing()) {
                fragmentsInited = true;
                initFragments();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        if (isVideoShowing && videoView != null) {
            videoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        if (isVideoShowing && videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        deleteBroadcast();
        if (videoView != null) {
            videoView.release();
        }
        if (webViewAnim != null) {
            webViewAnim.destroy();
        }
        super.onDestroy();
    }

    /**
     * Back first leaves full screen video, then closes an open video or animation, and only then
     * goes to the pages and the activity.
     */
    @Override
    public void onBackPressedSupport() {
        if (isVideoShowing && videoView != null && videoView.onBackPressed()) {
            return;
        }
        if (!isNoVideoAndNoAnim()) {
            closeMedia();
            return;
        }
        super.onBackPressedSupport();
    }

    /**
     * Lets the header collapse when the page below scrolls (used on the chat pages).
     */
    protected void enAbleScroll() {
        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
    }

    /**
     * Keeps the header fully open whatever the page below does.
     */
    protected void disAbleScroll() {
        appBarLayout.setExpanded(true, false);
        setScrollFlags(0);
    }

    private void setScrollFlags(int flags) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        params.setScrollFlags(flags);
        collapsingToolbarLayout.setLayoutParams(params);
    }

    /**
     * Whether the header shows the match info rather than a video or animation.
     */
    protected boolean isNoVideoAndNoAnim() {
        return !isVideoShowing && !isAnimShowing;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showAnim() {
        String url = dtMain == null ? null : getAnimUrl();
        if (TextUtils.isEmpty(url)) {
            toast("暂无动画直播");
            return;
        }
        closeMedia();
        isAnimShowing = true;
        WebSettings settings = webViewAnim.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webViewAnim.setWebViewClient(new WebViewClient());
        webViewAnim.loadUrl(url);
        webViewAnim.setVisibility(View.VISIBLE);
        showMediaLayout();
    }

    /**
     * Asks for the playable sources of the match: one plays at once, several are offered in a
     * bottom list.
     */
    private void requestVideoList() {
        Api.requestTvList(type, compId, new RequestCallback<TvEntityRes>() {
            @Override
            public void onSucceed(TvEntityRes res) {
                runOnUiThread(() -> {
                    if (isDestroyed()) {
                        return;
                    }
                    List<TvEntityRes.DataBean> sources = new ArrayList<>();
                    if (res != null && res.getData() != null) {
                        for (TvEntityRes.DataBean bean : res.getData()) {
                            if (bean != null && !TextUtils.isEmpty(bean.getTvUrl())) {
                                sources.add(bean);
                            }
                        }
                    }
                    if (sources.isEmpty()) {
                        toast("暂无视频直播");
                    } else if (sources.size() == 1) {
                        playVideo(sources.get(0));
                    } else {
                        showVideoSelect(sources);
                    }
                });
            }

            @Override
            public void onError() {
                toastError();
            }

            @Override
            public void onFailed(int code, String msg) {
                toastError();
            }
        });
    }

    private void showVideoSelect(List<TvEntityRes.DataBean> sources) {
        List<BottomItem> items = new ArrayList<>();
        for (TvEntityRes.DataBean source : sources) {
            BottomItem item = new BottomItem();
            item.setTitle(TextUtils.isEmpty(source.getTvName()) ? "直播源" + (items.size() + 1) : source.getTvName());
            items.add(item);
        }
        BottomItem cancel = new BottomItem();
        cancel.setTitle("取消");
        cancel.setColorId(R.color.text_gray);
        items.add(cancel);
        BottomCommonPopup popup = new BottomCommonPopup(this, items, new BottomCommonPopup.OnVideoSelectClickListener() {
            @Override
            public void onItemSelect(int position) {
                // The last row is "取消".
                if (position >= 0 && position < sources.size()) {
                    playVideo(sources.get(position));
                }
            }

            @Override
            public void onDismiss() {
            }
        });
        popup.show(appBarLayout);
    }

    private void playVideo(TvEntityRes.DataBean source) {
        closeMedia();
        isVideoShowing = true;
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent(source.getTvName(), true);
        videoView.setVideoController(controller);
        videoView.setUrl(source.getTvUrl());
        videoView.setVisibility(View.VISIBLE);
        showMediaLayout();
        videoView.start();
    }

    /**
     * The video or animation takes the place of the match info, and the header stays open.
     */
    private void showMediaLayout() {
        layoutHeader.setVisibility(View.INVISIBLE);
        layoutMedia.setVisibility(View.VISIBLE);
        savedScrollFlags = ((AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams()).getScrollFlags();
        disAbleScroll();
    }

    private void closeMedia() {
        if (isVideoShowing) {
            videoView.release();
            videoView.setVisibility(View.GONE);
            isVideoShowing = false;
        }
        if (isAnimShowing) {
            webViewAnim.loadUrl("about:blank");
            webViewAnim.setVisibility(View.GONE);
            isAnimShowing = false;
        }
        if (layoutMedia.getVisibility() == View.VISIBLE) {
            setScrollFlags(savedScrollFlags);
        }
        layoutMedia.setVisibility(View.GONE);
        layoutHeader.setVisibility(View.VISIBLE);
    }

    /**
     * Adjusts the chat input of a chat page; marginBottom is the height of the header part still
     * on screen.
     */
    protected abstract void setChatInputLayoutParams(int marginBottom);

    /**
     * Registers the socket receiver of the sport.
     */
    protected abstract void initBroadcast();

    protected abstract void deleteBroadcast();

    /**
     * The header address; the match id is appended.
     */
    protected abstract String getRequestUrl();

    /**
     * Fills the header from dtMain (on the UI thread).
     */
    protected abstract void setData();

    /**
     * Builds mFragments, mTitles2 and the bottom bar from dtMain (on the UI thread, once).
     */
    protected abstract void initFragments();

    protected abstract String getAnimUrl();

    /**
     * Follows or unfollows the match.
     */
    protected abstract void addAttention();

    protected abstract void startActivityShareVideo();
}
