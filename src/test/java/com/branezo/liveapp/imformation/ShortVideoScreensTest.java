/*
 * Robolectric tests for the short-video screens: the followed tab of the short-video page, the
 * reply screen for one comment, and the paging player with its comment sheet. Each test resets the
 * stub server, re-enables clicks and starts logged out; tests that need a user log in before
 * opening anything. Screens the app starts are built from the intent that enter queued. Row
 * counts, request parameters and toasts are then awaited or read.
 */
package com.branezo.liveapp.imformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import com.branezo.liveapp.imformation.fragment.CommentBottomSheetFragment;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubs.server.StubServer;

/** Followed short videos, a comment's replies, and the paging player. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoScreensTest {

    /**
     * Records requests so tests can check paths, methods, query parameters and sent fields.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        FragmentHost.resetClicks();
        LoginService.deleteAutoLogin();
    }

    /** The short-video page's followed tab (关注). */
    private static RecyclerView followed() throws Exception {
        // Page 0 of the short-video pager that ShortVideoTest provides; FragmentHost.page selects
        // it and waits for its view.
        return FragmentHost.page(ShortVideoTest.shortVideoPage(), 0).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void followedVideosShowAsAGrid() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        StubBackend.serve("/inform/short-movie/list", "{\"code\":200,\"data\":{\"total\":2,\"records\":["
                + "{\"id\":5,\"title\":\"v5\",\"userId\":9},{\"id\":6,\"title\":\"v6\",\"userId\":9}]}}");
        RecyclerView list = followed();
        StubBackend.await(() -> list.getAdapter().getItemCount() == 2);
        // The followed list is requested with the query parameter type set to 0.
        assertEquals("0", server.lastRequest("/inform/short-movie/list").queryParameter("type"));
        // The followed videos use a staggered grid rather than a linear list.
        assertTrue(list.getLayoutManager() instanceof StaggeredGridLayoutManager);
        FragmentHost.rowsShown(list);
    }

    @Test
    public void noFollowedVideosShowsRecommendedAuthors() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        // An empty followed list leads the page to fetch recommended authors from
        // /inform/short-movie/tj.
        StubBackend.serve("/inform/short-movie/list", "{\"code\":200,\"data\":{\"total\":0,\"records\":[]}}");
        StubBackend.serve("/inform/short-movie/tj", "{\"code\":200,\"data\":["
                + "{\"userId\":3,\"userName\":\"a\",\"movie\":[]},{\"userId\":4,\"userName\":\"b\",\"movie\":[]}]}");
        RecyclerView list = followed();
        // the empty-follow row, the "may interest you" header, two authors
        StubBackend.await(() -> list.getAdapter().getItemCount() == 4);
        FragmentHost.rowsShown(list);
    }

    @Test
    public void followedVideosNeedLogin() throws Exception {
        // the hot tab the page opens on loads (a failed load would toast too)
        StubBackend.serve("/inform/short-movie/list", "{\"code\":200,\"data\":{\"total\":0,\"records\":[]}}");
        // While logged out, selecting the followed tab only shows the login toast.
        followed();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_login_first), FragmentHost.toastText());
        // the followed list is not asked for
        assertTrue(server.requests().stream().noneMatch(r -> "/inform/short-movie/list".equals(r.path)
                && "0".equals(r.queryParameter("type"))));
    }

    /**
     * Opens the reply screen for comment 7 on video 6 through enter, then builds it from the
     * queued intent. Comment id 7 selects the detail path, and video id 6 is sent with any reply.
     */
    private static ShortVideoCommentDetailActivity openComment() {
        ShortVideoCommentDetailActivity.enter(RuntimeEnvironment.getApplication(), JSON.parseObject(
                "{\"id\":7,\"shortMovieId\":6,\"userName\":\"u\",\"content\":\"c\"}", ShortVideoComment.class));
        return FragmentHost.started(ShortVideoCommentDetailActivity.class);
    }

    @Test
    public void commentDetailShowsTheCommentThenItsRepliesAndSendsAReply() throws Exception {
        StubBackend.serve("/inform/short-movie-comment/detail/7", "{\"code\":200,\"data\":{\"comments\":["
                + "{\"id\":11,\"userName\":\"r1\",\"content\":\"x\"},{\"id\":12,\"userName\":\"r2\",\"content\":\"y\"}]}}");
        StubBackend.serve("/inform/short-movie-comment", "{\"code\":200,\"data\":{\"id\":13,\"content\":\"hi\",\"userName\":\"me\"}}");
        LoginService.saveLoginStatus("13800000000", "token");
        ShortVideoCommentDetailActivity a = openComment();
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        // Three rows: the comment itself and its two replies.
        StubBackend.await(() -> list.getAdapter().getItemCount() == 3);
        // Replies are paged by query parameters, starting at page 1 with 15 per page.
        assertEquals("1", server.lastRequest("/inform/short-movie-comment/detail/7").queryParameter("page"));
        assertEquals("15", server.lastRequest("/inform/short-movie-comment/detail/7").queryParameter("pageSize"));

        // Tapping the input bar opens a dialog, and idling shows it so ShadowDialog can return it
        // as the latest dialog.
        a.findViewById(R.id.input_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_input_comment_dialog)).setText("hi");
        input.findViewById(R.id.tv_send).performClick();
        // The reply the server returns is added to the list, raising the rows from 3 to 4.
        StubBackend.await(() -> list.getAdapter().getItemCount() == 4);
        String body = server.lastRequest("/inform/short-movie-comment").body;
        assertTrue(body, body.contains("\"shortMovieId\":6") && body.contains("\"content\":\"hi\""));
    }

    @Test
    public void commentWithoutRepliesShowsTheEmptyRow() throws Exception {
        // With no replies the list holds the comment row and one empty row.
        StubBackend.serve("/inform/short-movie-comment/detail/7", "{\"code\":200,\"data\":{\"comments\":[]}}");
        ShortVideoCommentDetailActivity a = openComment();
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 2);
    }

    /** The player as a list opens it, on the second of two videos. */
    private static ShortVideoPagerActivity openPlayer() {
        // Two videos, both by author 9; only the second has a commentNum.
        ArrayList<ShortVideo> videos = new ArrayList<>(JSON.parseArray("[{\"id\":5,\"title\":\"first\",\"movieUrl\":"
                + "\"http://127.0.0.1/a.mp4\",\"userId\":9},{\"id\":6,\"title\":\"second\",\"movieUrl\":"
                + "\"http://127.0.0.1/b.mp4\",\"userId\":9,\"commentNum\":3}]", ShortVideo.class));
        // Position 1 opens the player on the second video, id 6.
        ShortVideoPagerActivity.enter(RuntimeEnvironment.getApplication(), 1, videos);
        ShortVideoPagerActivity a = FragmentHost.started(ShortVideoPagerActivity.class);
        // Advances the main looper 500 ms so work posted while the player opens runs before its
        // pages are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return a;
    }

    /** The page the player shows. */
    private static View currentPage(ShortVideoPagerActivity a) {
        ViewPager2 pager = a.findViewById(R.id.view_pager);
        // ViewPager2 keeps its pages in a RecyclerView that is its first child. The holder at the
        // current item is the page on screen and is null if that page is not laid out.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    @Test
    public void playerOpensAtThePositionWithTheVideosInfo() throws Exception {
        ShortVideoPagerActivity a = openPlayer();
        ViewPager2 pager = a.findViewById(R.id.view_pager);
        // Both videos passed in become pages, with the player on index 1.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        View page = currentPage(a);
        assertEquals("second", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // the player view sits in the opened page's container
        assertTrue(((android.view.ViewGroup) page.findViewById(R.id.container)).getChildAt(0)
                instanceof xyz.doikki.videoplayer.player.VideoView);
    }

    @Test
    public void followingARecommendedAuthorSendsItAndHidesTheButton() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        StubBackend.serve("/inform/short-movie/list", "{\"code\":200,\"data\":{\"total\":0,\"records\":[]}}");
        StubBackend.serve("/inform/short-movie/tj", "{\"code\":200,\"data\":[{\"userId\":3,\"userName\":\"a\",\"movie\":[]}]}");
        StubBackend.serve("/user/center/follow/3", "{\"code\":200,\"data\":1}");
        RecyclerView list = followed();
        // One recommended author gives three rows: the empty-follow row, the header, and the
        // author at position 2.
        StubBackend.await(() -> list.getAdapter().getItemCount() == 3);
        // Scrolling and idling lay out position 2 so its view holder exists before the click.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fl_attention_btn).performClick();
        StubBackend.await(() -> "关注成功".equals(FragmentHost.toastText()));
        assertEquals("POST", server.lastRequest("/user/center/follow/3").method);
        // Once the follow succeeds, that author's follow button is hidden.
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
        // Position 0 is the header comment; liking it posts to a path that carries comment id 7.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like).performClick();
        StubBackend.await(() -> server.lastRequest("/inform/short-movie-comment-like/7") != null);
        assertEquals("POST", server.lastRequest("/inform/short-movie-comment-like/7").method);
    }

    @Test
    public void failedRepliesShowTheEmptyRowAndTheServersMessage() throws Exception {
        // A 500 code with a message: the list still shows the comment and the empty row, and the
        // server's message is toasted as given.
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
        // The follow button on the player's page sends the current video's userId, 9, in the path.
        currentPage(openPlayer()).findViewById(R.id.tv_add_attention).performClick();
        StubBackend.await(() -> "关注成功".equals(FragmentHost.toastText()));
        assertEquals("POST", server.lastRequest("/user/center/follow/9").method);
    }

    @Test
    public void commentSheetShowsTheVideosCommentsAndSendsANewOne() throws Exception {
        StubBackend.serve("/inform/short-movie-comment/list/movieId", "{\"code\":200,\"data\":{\"comments\":["
                + "{\"id\":1,\"content\":\"c\",\"userName\":\"u\"}]}}");
        StubBackend.serve("/inform/short-movie-comment", "{\"code\":200,\"data\":{\"id\":2,\"content\":\"new\",\"userName\":\"me\"}}");
        LoginService.saveLoginStatus("13800000000", "token");
        ShortVideoPagerActivity a = openPlayer();
        // the player opens it for its current video
        currentPage(a).findViewById(R.id.tv_comment).performClick();
        // The comment sheet is found by its tag, "comment", in the activity's fragment manager,
        // and its list is inside the sheet's dialog.
        CommentBottomSheetFragment sheet = (CommentBottomSheetFragment) a.getSupportFragmentManager().findFragmentByTag("comment");
        RecyclerView comments = sheet.getDialog().findViewById(R.id.recycler_comment);
        StubBackend.await(() -> comments.getAdapter().getItemCount() == 1);
        // movieId 6 is the current video, the second of the two.
        assertEquals("6", server.lastRequest("/inform/short-movie-comment/list/movieId").queryParameter("movieId"));

        // Idling lets the sheet finish showing before its input bar is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        sheet.getDialog().findViewById(R.id.input_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_input_comment_dialog)).setText("new");
        input.findViewById(R.id.tv_send).performClick();
        StubBackend.await(() -> comments.getAdapter().getItemCount() == 2);
        StubServer.Recorded sent = server.lastRequest("/inform/short-movie-comment");
        // The check accepts the video id either in a JSON body or as a form field, so it holds
        // whichever encoding the comment request uses.
        assertTrue(String.valueOf(sent.body) + sent.fields,
                String.valueOf(sent.body).contains("\"shortMovieId\":6") || "6".equals(sent.fields.get("shortMovieId")));
    }
}
