package com.branezo.liveapp.imformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.imformation.activity.ShortVideoCommentDetailActivity;
import com.branezo.liveapp.imformation.activity.ShortVideoPagerActivity;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.imformation.entity.ShortVideoComment;
import com.branezo.liveapp.imformation.fragment.ShortVideoAttentionFragment;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubs.server.StubServer;

/** Followed short videos, a comment's replies, and the paging player. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoScreensTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        FragmentHost.resetClicks();
        LoginService.deleteAutoLogin();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void followedVideosShowAsAGrid() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        StubBackend.serve("/inform/short-movie/list", "{\"code\":200,\"data\":{\"total\":2,\"records\":["
                + "{\"id\":5,\"title\":\"v5\",\"userId\":9},{\"id\":6,\"title\":\"v6\",\"userId\":9}]}}");
        ShortVideoAttentionFragment f = FragmentHost.show(new ShortVideoAttentionFragment());
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("0", server.lastRequest("/inform/short-movie/list").queryParameter("type"));
        assertTrue(list.getLayoutManager() instanceof StaggeredGridLayoutManager);
    }

    @Test
    public void noFollowedVideosShowsRecommendedAuthors() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        StubBackend.serve("/inform/short-movie/list", "{\"code\":200,\"data\":{\"total\":0,\"records\":[]}}");
        StubBackend.serve("/inform/short-movie/tj", "{\"code\":200,\"data\":["
                + "{\"userId\":3,\"userName\":\"a\",\"movie\":[]},{\"userId\":4,\"userName\":\"b\",\"movie\":[]}]}");
        ShortVideoAttentionFragment f = FragmentHost.show(new ShortVideoAttentionFragment());
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        // the empty-follow row, the "may interest you" header, two authors
        StubBackend.await(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void followedVideosNeedLogin() throws Exception {
        ShortVideoAttentionFragment f = FragmentHost.show(new ShortVideoAttentionFragment());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_login_first), FragmentHost.toastText());
        assertTrue(server.lastRequest("/inform/short-movie/list") == null);
    }

    private static ShortVideoCommentDetailActivity openComment() {
        ShortVideoComment c = JSON.parseObject("{\"id\":7,\"shortMovieId\":6,\"userName\":\"u\",\"content\":\"c\"}",
                ShortVideoComment.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShortVideoCommentDetailActivity.class);
        i.putExtra("extra_id", c);
        return Robolectric.buildActivity(ShortVideoCommentDetailActivity.class, i).setup().get();
    }

    @Test
    public void commentDetailShowsTheCommentThenItsRepliesAndSendsAReply() throws Exception {
        StubBackend.serve("/inform/short-movie-comment/detail/7", "{\"code\":200,\"data\":{\"comments\":["
                + "{\"id\":11,\"userName\":\"r1\",\"content\":\"x\"},{\"id\":12,\"userName\":\"r2\",\"content\":\"y\"}]}}");
        StubBackend.serve("/inform/short-movie-comment", "{\"code\":200,\"data\":{\"id\":13,\"content\":\"hi\",\"userName\":\"me\"}}");
        LoginService.saveLoginStatus("13800000000", "token");
        ShortVideoCommentDetailActivity a = openComment();
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("1", server.lastRequest("/inform/short-movie-comment/detail/7").queryParameter("page"));
        assertEquals("15", server.lastRequest("/inform/short-movie-comment/detail/7").queryParameter("pageSize"));

        a.findViewById(R.id.input_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_input_comment_dialog)).setText("hi");
        input.findViewById(R.id.tv_send).performClick();
        StubBackend.await(() -> list.getAdapter().getItemCount() == 4);
        String body = server.lastRequest("/inform/short-movie-comment").body;
        assertTrue(body, body.contains("\"shortMovieId\":6") && body.contains("\"content\":\"hi\""));
    }

    @Test
    public void commentWithoutRepliesShowsTheEmptyRow() throws Exception {
        StubBackend.serve("/inform/short-movie-comment/detail/7", "{\"code\":200,\"data\":{\"comments\":[]}}");
        ShortVideoCommentDetailActivity a = openComment();
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 2);
    }

    private static ShortVideoPagerActivity openPlayer() {
        ArrayList<ShortVideo> videos = new ArrayList<>();
        videos.add(JSON.parseObject("{\"id\":5,\"title\":\"first\",\"movieUrl\":\"http://127.0.0.1/a.mp4\",\"userId\":9}", ShortVideo.class));
        videos.add(JSON.parseObject("{\"id\":6,\"title\":\"second\",\"movieUrl\":\"http://127.0.0.1/b.mp4\",\"userId\":9}", ShortVideo.class));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShortVideoPagerActivity.class);
        i.putExtra("extra_position", 1);
        i.putParcelableArrayListExtra("extra_video_list", videos);
        ShortVideoPagerActivity a = Robolectric.buildActivity(ShortVideoPagerActivity.class, i).setup().get();
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return a;
    }

    @Test
    public void playerOpensAtThePositionWithTheVideosInfo() throws Exception {
        ShortVideoPagerActivity a = openPlayer();
        ViewPager2 pager = a.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        RecyclerView impl = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder h = impl.findViewHolderForAdapterPosition(1);
        assertEquals("second", ((TextView) h.itemView.findViewById(R.id.tv_title)).getText().toString());
        // the player view sits in the opened page's container
        assertTrue(((android.view.ViewGroup) h.itemView.findViewById(R.id.container)).getChildAt(0)
                instanceof xyz.doikki.videoplayer.player.VideoView);
    }

    @Test
    public void followingARecommendedAuthorSendsItAndHidesTheButton() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        StubBackend.serve("/inform/short-movie/list", "{\"code\":200,\"data\":{\"total\":0,\"records\":[]}}");
        StubBackend.serve("/inform/short-movie/tj", "{\"code\":200,\"data\":[{\"userId\":3,\"userName\":\"a\",\"movie\":[]}]}");
        StubBackend.serve("/user/center/follow/3", "{\"code\":200,\"data\":1}");
        ShortVideoAttentionFragment f = FragmentHost.show(new ShortVideoAttentionFragment());
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 3);
        laidOut(list).scrollToPosition(2);
        View button = laidOut(list).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fl_attention_btn);
        button.performClick();
        StubBackend.await(() -> "关注成功".equals(FragmentHost.toastText()));
        assertEquals("POST", server.lastRequest("/user/center/follow/3").method);
        laidOut(list).scrollToPosition(2);
        laidOut(list);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fl_attention_btn).getVisibility());
    }

    @Test
    public void likingTheHeaderCommentSendsItsId() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        StubBackend.serve("/inform/short-movie-comment/detail/7", "{\"code\":200,\"data\":{\"comments\":[]}}");
        StubBackend.serve("/inform/short-movie-comment-like/7", "{\"code\":200,\"data\":{\"count\":4,\"hasStars\":1}}");
        ShortVideoCommentDetailActivity a = openComment();
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 2);
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like).performClick();
        StubBackend.await(() -> server.lastRequest("/inform/short-movie-comment-like/7") != null);
        assertEquals("POST", server.lastRequest("/inform/short-movie-comment-like/7").method);
    }

    @Test
    public void failedRepliesShowTheEmptyRowAndTheServersMessage() throws Exception {
        StubBackend.serve("/inform/short-movie-comment/detail/7", "{\"code\":500,\"message\":\"评论已删除\"}");
        ShortVideoCommentDetailActivity a = openComment();
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("评论已删除", FragmentHost.toastText());
    }

    @Test
    public void followingFromThePlayerSendsTheAuthor() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        StubBackend.serve("/user/center/follow/9", "{\"code\":200,\"data\":1}");
        ShortVideoPagerActivity a = openPlayer();
        RecyclerView.ViewHolder h = ((RecyclerView) ((ViewPager2) a.findViewById(R.id.view_pager)).getChildAt(0))
                .findViewHolderForAdapterPosition(1);
        h.itemView.findViewById(R.id.tv_add_attention).performClick();
        StubBackend.await(() -> "关注成功".equals(FragmentHost.toastText()));
        assertEquals("POST", server.lastRequest("/user/center/follow/9").method);
    }
}
