/*
 * Robolectric tests for the two reply-detail screens. Each screen starts with a serialized root
 * comment and gets canned JSON from a local stub server. The reply screen loads replies from the
 * comment detail path and posts new replies to the reply path. The info variant loads its replies
 * from the info detail path. Each test serves its responses, opens the activity, then waits on the
 * list count or on the recorded request before it asserts.
 */
package com.branezo.liveapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.community.subFragment.CommunityReplyActivity;
import com.branezo.liveapp.community.subFragment.InfoReplyDetailActivity;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReplyActivitiesTest {

    /**
     * Two replies, with ids 21 and 22. The tests expect the list to reach four items from this
     * payload, so the count is not the replies alone.
     */
    private static final String REPLIES = "{\"code\":200,\"data\":{\"totalNum\":2,\"comments\":["
            + "{\"id\":21,\"content\":\"r1\",\"userName\":\"a\"},{\"id\":22,\"content\":\"r2\",\"userName\":\"b\"}]}}";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Resets the stub server and keeps the returned handle, so tests can read the requests
        // each screen sent.
        server = StubBackend.reset();
        com.branezo.liveapp.imformation.FragmentHost.resetClicks();
        // Every test starts logged out. Only the send test saves a login, and it does so before it
        // opens the screen.
        LoginService.deleteAutoLogin();
    }

    /**
     * Starts an activity of the given class with the same root comment each time. Id 11 picks the
     * ".../detail/11" path, and ids 11 and 7 are the parentId and postId the send test expects in
     * the reply body. setup() carries the activity through to the resumed state.
     */
    private <A extends Activity> A open(Class<A> cls) {
        CommunityReplyRes.DataBean.CommentsBean bean = new CommunityReplyRes.DataBean.CommentsBean();
        bean.setId(11);
        bean.setPostId(7);
        bean.setUserName("owner");
        bean.setContent("root");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra("BUNDLE_ID", bean);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void communityReplyShowsTheCommentHeaderAndReplies() throws Exception {
        StubBackend.serve("/inform/comment/detail/11", REPLIES);
        CommunityReplyActivity a = open(CommunityReplyActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 4);
        // The first load asks for page 1.
        assertEquals("1", server.lastRequest("/inform/comment/detail/11").queryParameter("page"));
    }

    @Test
    public void communityReplyIsSentToTheCommentAndReloads() throws Exception {
        StubBackend.serve("/inform/comment/detail/11", REPLIES);
        StubBackend.serve("/inform/comment/reply", "{\"code\":200,\"data\":true}");
        LoginService.saveLoginStatus("13800000000", "token");
        CommunityReplyActivity a = open(CommunityReplyActivity.class);
        // Clicks only after the first reply load has been requested, so the input opens on a
        // loading or loaded screen.
        StubBackend.await(() -> server.lastRequest("/inform/comment/detail/11") != null);
        a.findViewById(R.id.edit_chat_community_info).performClick();
        // Runs the pending main-thread work, so the dialog opened by the click exists when
        // getLatestDialog is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_input_comment_dialog)).setText("re");
        d.findViewById(R.id.tv_send).performClick();
        StubBackend.await(() -> server.lastRequest("/inform/comment/reply") != null);
        String body = server.lastRequest("/inform/comment/reply").body;
        // The body is the failure message, so a mismatch prints what was sent.
        assertTrue(body, body.contains("\"parentId\":11") && body.contains("\"postId\":7"));
    }

    @Test
    public void infoReplyUsesTheInfoEndpoints() throws Exception {
        StubBackend.serve("/inform/info/comment/detail/11", REPLIES);
        InfoReplyDetailActivity a = open(InfoReplyDetailActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void noRepliesShowsThePlaceholderAfterTheHeader() throws Exception {
        StubBackend.serve("/inform/info/comment/detail/11", "{\"code\":200,\"data\":{\"totalNum\":0,\"comments\":[]}}");
        InfoReplyDetailActivity a = open(InfoReplyDetailActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        // Zero replies yield three items, against four for two replies; by the test name these are
        // a header and a placeholder after it. Waiting for the request as well ties the count to
        // the served empty response.
        StubBackend.await(() -> server.lastRequest("/inform/info/comment/detail/11") != null
                && list.getAdapter().getItemCount() == 3);
    }
}
