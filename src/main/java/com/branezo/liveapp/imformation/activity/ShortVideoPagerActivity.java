/*
 * Shows a vertical pager of short videos in which one shared VideoView is moved into whichever
 * page is selected and restarted on a URL routed through the preload cache. A caller passes the
 * list and start index through enter(). initView builds the pager, adapter and player from that
 * list, and initData then jumps to the start page; initData uses the adapter and pager that
 * initView creates, so it must run after it. Page-change callbacks start playback and pause or
 * resume preloading around drags. Adapter click callbacks call the follow and like APIs, update
 * entries of mVideoList in place and refresh the page with a payload.
 */
package com.branezo.liveapp.imformation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.adapter.ShortVideoPagerAdapter;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.imformation.entity.ShortVideoLikeResponse;
import com.branezo.liveapp.imformation.fragment.CommentBottomSheetFragment;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.utils.cache.PreloadManager;
import com.branezo.liveapp.utils.cache.ProxyVideoCacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频播放
 */
public class ShortVideoPagerActivity extends BaseActivity {
    /**
     * Replaced in initView by the list from the intent. The follow and like callbacks mutate its
     * entries by adapter position before notifying the adapter.
     */
    private List<ShortVideo> mVideoList = new ArrayList<>();
    private static final String EXTRA_VIDEO_LIST = "extra_video_list";
    private static final String EXTRA_POSITION = "extra_position";
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    private ShortVideoPagerAdapter mAdapter;
    private VideoView mVideoView;
    /**
     * Index of the page that currently holds the player; only startPlay sets it. It starts at 0,
     * so onPageSelected(0) is ignored at launch, which is why initData plays page 0 directly.
     */
    private int mCurPos;
    private PreloadManager mPreloadManager;
    private StandardVideoController mController;
    private RecyclerView mViewPagerImpl;

    /**
     * A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, because Android requires a task when an
     * activity is started from outside an activity.
     */
    public static void enter(Context context, int position, ArrayList<ShortVideo> videoList) {
        Log.w("ShortVideoPagerActivity", "enter position :" + position);
        Intent intent = new Intent(context, ShortVideoPagerActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putParcelableArrayListExtra(EXTRA_VIDEO_LIST, videoList);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    protected int setNavigationBarColorInt() {
        return Color.BLACK;
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected void initData() {
        int startItem = mVideoList.size();
        mAdapter.notifyItemRangeChanged(startItem, mVideoList.size());
        Log.w("ShortVideoPagerActivity", "initData mCurPos :" + mCurPos);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        Log.w("ShortVideoPagerActivity", "initView position :" + position);
        // Posting waits until the pager has laid out its pages, since startPlay searches the
        // pager's attached children. For a non-zero position, setCurrentItem without animation
        // fires onPageSelected, which then plays that page after 100 ms.
        mViewPager.post(() -> {
            if (position == 0) startPlay(0);
            else
                mViewPager.setCurrentItem(position, false);
        });

    }

    @Override
    protected void initView() {
        mVideoList = getIntent().getParcelableArrayListExtra(EXTRA_VIDEO_LIST);
        initViewPager();
        initVideoView();
        // Assigned after the pager callbacks are registered; those callbacks only use it later,
        // once scrolling happens.
        mPreloadManager = PreloadManager.getInstance(this);
    }

    private void initVideoView() {
        mVideoView = new VideoView(this);
        // Looping keeps a selected clip repeating until another page is selected, and center-crop
        // fills the page.
        mVideoView.setLooping(true);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        mController = new StandardVideoController(this);
        mController.setCanChangePosition(true);
        mVideoView.setVideoController(mController);
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.view_pager);
        // Keeps up to four pages on each side of the current one laid out, so the pages near the
        // selected one are usually among the attached children that startPlay scans.
        mViewPager.setOffscreenPageLimit(4);
        mAdapter = new ShortVideoPagerAdapter(mVideoList);
        mAdapter.setOnClickListener(new ShortVideoPagerAdapter.OnClickListener() {
            @Override
            public void onClickShare(int position, ShortVideo shortVideoItem) {
                doShare(shortVideoItem);
            }

            @Override
            public void onClickAttention(int position, ShortVideo shortVideoItem) {
                // A user who is not logged in gets a toast and the login screen instead of a
                // request.
                if (LoginService.isAutoLogin()) {
                    Api.addUserAttention(shortVideoItem.getUserId(), new RequestCallback<Integer>() {
                        @Override
                        public void onSucceed(Integer integer) {
                            // The response can arrive after the activity is destroyed, so all UI
                            // work is skipped then; the same guard appears in every callback
                            // below.
                            if (isDestroyed) return;
                            ToastUtils.showCenter("关注成功");
                            mVideoList.get(position).setHasFollow(1);
                            // The REFRESH_STATE payload asks the adapter for a partial rebind of
                            // that page rather than a full one.
                            mAdapter.notifyItemChanged(position, ShortVideoPagerAdapter.REFRESH_STATE);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            if (isDestroyed) return;
                            // The server's message is shown when it is non-empty; otherwise a
                            // generic "try again later" text is shown.
                            if (TextUtils.isEmpty(msg)) {
                                ToastUtils.showCenter("关注失败，请稍后重试");
                            } else {

                                ToastUtils.showCenter(msg);
                            }
                        }

                        @Override
                        public void onError() {
                            if (isDestroyed) return;
                            ToastUtils.showCenter("关注失败，请稍后重试");

                        }
                    });


                } else {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(ShortVideoPagerActivity.this);
                }
            }

            @Override
            public void onClickComment(int position, ShortVideo shortVideoItem) {
                showCommentDialog(position, shortVideoItem);
            }

            @Override
            public void onClickLike(int position, ShortVideo shortVideoItem) {
                if (LoginService.isAutoLogin()) {
                    Api.likeVideo(shortVideoItem.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                        @Override
                        public void onSucceed(ShortVideoLikeResponse shortVideoLikeResponse) {
                            if (isDestroyed) return;
                            // A null response is ignored silently. Otherwise both the liked flag
                            // and the like count come from the server, not from a local toggle.
                            if (shortVideoLikeResponse != null) {
                                mVideoList.get(position).setHasStars(shortVideoLikeResponse.getHasStars());
                                mVideoList.get(position).setStarsNum(shortVideoLikeResponse.getCount());
                                mAdapter.notifyItemChanged(position, ShortVideoPagerAdapter.REFRESH_LIKE);
                            }


                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            if (isDestroyed) return;
                            if (TextUtils.isEmpty(msg)) {
                                ToastUtils.showCenter("点赞失败，请稍后重试");
                            } else {
                                ToastUtils.showCenter(msg);
                            }
                        }

                        @Override
                        public void onError() {
                            if (isDestroyed) return;
                            ToastUtils.showCenter("点赞失败，请稍后重试");

                        }
                    });
                } else {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(ShortVideoPagerActivity.this);
                }
            }

            @Override
            public void onClickIcon(int position, ShortVideo shortVideoItem) {
                ShortVideoAuthorActivity.enter(ShortVideoPagerActivity.this, shortVideoItem.getUserId(), shortVideoItem.getNickName(), shortVideoItem.getHeadImage());
            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Scroll direction handed to the preload manager, along with the page that was current
            // when the drag started.
            private boolean mIsReverseScroll;
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While dragging, ViewPager2 reports the page at the leading edge. Dragging back
                // from page 3 reports 2, so mIsReverseScroll becomes true; dragging forward keeps
                // reporting 3, which returns early and leaves the flag as it was.
                if (position == mCurItem) return;
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.w("ShortVideoPagerActivity", "onPageSelected position :" + position + ";mCurPos:" + mCurPos);
                // Reselecting the page that already holds the player does nothing.
                if (position == mCurPos) return;
                // The page is refreshed with the REFRESH_NET_WORK_STATE payload and played 100 ms
                // after selection rather than at once.
                mViewPager.postDelayed(() -> {
                    mAdapter.notifyItemChanged(position, ShortVideoPagerAdapter.REFRESH_NET_WORK_STATE);
                    startPlay(position);
                }, 100);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The starting page is recorded at drag start for the direction check. Preloading
                // around mCurPos is paused during any drag or settle and resumed only when the
                // pager goes idle.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });

        // ViewPager2's first child is its internal RecyclerView; startPlay walks that view's
        // attached item views.
        mViewPagerImpl = (RecyclerView) mViewPager.getChildAt(0);
    }

    /**
     * Each item view's tag is expected to be its ViewHolder. If no attached child has the
     * requested position, nothing plays and mCurPos keeps its old value.
     */
    private void startPlay(int position) {
        int count = mViewPagerImpl.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPagerImpl.getChildAt(i);
            ShortVideoPagerAdapter.ViewHolder viewHolder = (ShortVideoPagerAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == position) {
                // Stops the previous clip and detaches the player from the previous page first,
                // because a View can have only one parent.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);

                // The raw movie URL is passed through the preload manager to get the URL that is
                // actually played.
                ShortVideo videoBean = mVideoList.get(position);
                //得到缓存的url
                String playUrl = mPreloadManager.getPlayUrl(videoBean.getMovieUrl());
                L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                mVideoView.setUrl(playUrl);
                // The page's mTikTokView is registered with the shared controller, so that page's
                // overlay reacts to the player's state.
                mController.addControlComponent(viewHolder.mTikTokView, true);
                // Index 0 puts the video beneath the container's other children.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity handles it only when the player is
        // null or does not consume it.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_pager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
        // On destroy, all preload tasks are cancelled and the whole proxy video cache is cleared,
        // not only entries from this screen.
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_live})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_live:
                Intent intent = new Intent(this, MainActivity.class);
                // Opens MainActivity with EXTRA_PAGE_ID set to 100.
                intent.putExtra(MainActivity.EXTRA_PAGE_ID, 100);
                startActivity(intent);
                break;
        }
    }

    private void doShare(ShortVideo shortVideoItem) {
        // Shares the video's title as text together with ShareUtil.getUrl(1).
        ShareUtil.shareText(this, ShareUtil.getUrl(1), shortVideoItem.getTitle());
    }

    private void showCommentDialog(final int pos, ShortVideo shortVideoItem) {
        // showNow commits the fragment transaction synchronously. The sheet receives the video id
        // and its current comment count.
        CommentBottomSheetFragment.getInstance(shortVideoItem.getId(), shortVideoItem.getCommentNum()).showNow(getSupportFragmentManager(), "comment");
    }
}
