/*
 * Tests the post detail screen, opened as a community row opens it: with a bean that carries only
 * the post id. The tests cover the header built from post detail and circle info, the comment
 * list, like, follow, the comment dialog and the refusals. open serves post 7's detail, circle 3's
 * info and a comment list wrapping the given array. The adapter counts used below are 4 with no
 * comments, 5 with two and 6 with three.
 */
package com.branezo.liveapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.mine.UiTestSupport;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        UiTestSupport.resetClicks();
        LoginService.deleteAutoLogin();
    }

    /**
     * The detail answer is always post 7, whatever id is passed, so open(-1, ...) tests the id
     * check.
     */
    private CommentDetailActivity open(int id, String comments) throws Exception {
        StubBackend.serve("/inform/post/detail/7", "{\"code\":200,\"data\":{\"id\":7,\"title\":\"P\",\"content\":\"x\","
                + "\"circleId\":3,\"circleName\":\"Circle3\",\"commentNum\":2,\"likeNum\":0,\"hasLike\":0,\"follow\":0}}");
        StubBackend.serve("/inform/circle/info/3", "{\"code\":200,\"data\":{\"id\":3,\"title\":\"Circle3\",\"follow\":0}}");
        StubBackend.serve("/inform/comment/list/byPost",
                "{\"code\":200,\"data\":{\"totalNum\":2,\"comments\":" + comments + "}}");
        // Only the id is set on the bean. Everything else on screen has to come from the served
        // answers.
        PostListRes.DataBean.PostListBean post = new PostListRes.DataBean.PostListBean();
        post.setId(id);
        // As a post row in the community lists opens it.
        CommentDetailActivity.enter(RuntimeEnvironment.getApplication(), post);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
    }

    /**
     * Two comments. The array's only closing bracket is the last character, which the reply test
     * relies on when it appends a third comment.
     */
    private static final String TWO = "[{\"id\":1,\"content\":\"c1\",\"userName\":\"u1\"},"
            + "{\"id\":2,\"content\":\"c2\",\"userName\":\"u2\"}]";

    @Test
    public void showsPostCircleTitleAndComments() throws Exception {
        CommentDetailActivity a = open(7, TWO);
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        // Five adapter items with two comments. At least two laid-out rows shows the list actually
        // rendered.
        StubBackend.await(() -> list.getAdapter().getItemCount() == 5 && Views.rows(list) >= 2);
        // The comment list is requested with the post id as a query parameter.
        assertEquals("7", server.lastRequest("/inform/comment/list/byPost").queryParameter("postId"));
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_dot_comment_count)).getText().toString());
    }

    @Test
    public void noCommentsShowsThePlaceholder() throws Exception {
        CommentDetailActivity a = open(7, "[]");
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        // With an empty comments array the adapter settles at 4 items, one fewer than with two
        // comments.
        StubBackend.await(() -> server.lastRequest("/inform/comment/list/byPost") != null
                && list.getAdapter().getItemCount() == 4);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void likeSendsThePostId() throws Exception {
        // The like path carries the post id, and the request is checked to be a GET.
        StubBackend.serve("/inform/post/like/7", "{\"code\":200,\"data\":true}");
        LoginService.saveLoginStatus("13800000000", "token");
        CommentDetailActivity a = open(7, TWO);
        // The test waits for the comment list so the screen has loaded before like is clicked.
        StubBackend.await(() -> server.lastRequest("/inform/comment/list/byPost") != null);
        a.findViewById(R.id.btn_like).performClick();
        // The like button turns selected once the like answer is handled.
        StubBackend.await(() -> a.findViewById(R.id.btn_like).isSelected());
        assertEquals("GET", server.lastRequest("/inform/post/like/7").method);
    }

    @Test
    public void followSendsTheCircleAndTheOppositeState() throws Exception {
        StubBackend.serve("/inform/circle/follow", "{\"code\":200,\"data\":true}");
        LoginService.saveLoginStatus("13800000000", "token");
        CommentDetailActivity a = open(7, TWO);
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        // The header row at position 0 holds the follow button.
        StubBackend.await(() -> list.getAdapter().getItemCount() == 5 && Views.rows(list) >= 1);
        // The circle was served with follow 0, so the request must send the opposite state, follow
        // 1.
        list.getChildAt(0).findViewById(R.id.tv_btn_add_attention).performClick();
        StubBackend.await(() -> server.lastRequest("/inform/circle/follow") != null);
        String body = server.lastRequest("/inform/circle/follow").body;
        assertTrue(body, body.contains("\"circleId\":3") && body.contains("\"follow\":1"));
    }

    @Test
    public void commentIsSentAndTheListReloads() throws Exception {
        StubBackend.serve("/inform/comment/reply", "{\"code\":200,\"data\":true}");
        LoginService.saveLoginStatus("13800000000", "token");
        CommentDetailActivity a = open(7, TWO);
        StubBackend.await(() -> server.lastRequest("/inform/comment/list/byPost") != null);
        // Clicking the input field opens the comment dialog. The idle lets it show before
        // getLatestDialog reads it.
        a.findViewById(R.id.edit_chat_community_info).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_input_comment_dialog)).setText("hello");
        // Served before sending, so the reload after a successful reply gets three comments and
        // totalNum 3.
        StubBackend.serve("/inform/comment/list/byPost", "{\"code\":200,\"data\":{\"totalNum\":3,\"comments\":"
                + TWO.replace("]", ",{\"id\":3,\"content\":\"hello\",\"userName\":\"me\"}]") + "}}");
        d.findViewById(R.id.tv_send).performClick();
        StubBackend.await(() -> server.lastRequest("/inform/comment/reply") != null);
        String body = server.lastRequest("/inform/comment/reply").body;
        assertTrue(body, body.contains("\"postId\":7") && body.contains("hello"));
        // After the reload the count shows 3.
        StubBackend.await(() -> "3".equals(((TextView) a.findViewById(R.id.tv_dot_comment_count)).getText().toString()));
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        // The adapter grows from 5 to 6 items.
        StubBackend.await(() -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        CommentDetailActivity a = open(7, TWO);
        StubBackend.await(() -> server.lastRequest("/inform/comment/list/byPost") != null);
        a.findViewById(R.id.edit_chat_community_info).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Send is clicked with no text typed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
        assertEquals(a.getString(R.string.toast_chat_intput_empty), com.branezo.liveapp.imformation.FragmentHost.toastText());
    }

    @Test
    public void missingIdShowsTheParamsError() throws Exception {
        // With id -1 the activity finishes and toasts post_params_error.
        CommentDetailActivity a = open(-1, TWO);
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.post_params_error), com.branezo.liveapp.imformation.FragmentHost.toastText());
    }
}
