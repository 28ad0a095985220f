/*
 * Robolectric tests for the information detail activity, which shows the detail, its
 * recommendations and its comments in one list. Each test serves the detail, recommendation and
 * comment endpoints with arrays it chooses, then opens the screen through enter and the queued
 * intent. The tests check the request parameters, the row counts for filled and empty lists, and
 * that like and follow send the info id. They also check that a second like is refused locally and
 * that an invalid id closes the screen.
 */
package com.branezo.liveapp.imformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.imformation.activity.InformationDetailActivity;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InformationDetailActivityTest {

    /**
     * Records backend requests so tests can inspect query parameters and JSON bodies per path.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        FragmentHost.resetClicks();
        LoginService.deleteAutoLogin();
    }

    /**
     * Opens through enter with its third argument set to true, then builds the activity from the
     * intent that call queued on the application.
     */
    private InformationDetailActivity open(int id) {
        InformationDetailActivity.enter(RuntimeEnvironment.getApplication(), id, true);
        return FragmentHost.started(InformationDetailActivity.class);
    }

    /**
     * Detail id 5 is fixed. Callers pass the recommendation and comment arrays as raw JSON text,
     * so each test picks filled or empty lists; for example, "[]" gives an empty list.
     */
    private void serveDetail(String recommend, String comments) throws Exception {
        StubBackend.serve("/inform/info/detail/5", "{\"code\":200,\"data\":{\"id\":5,\"title\":\"T\","
                + "\"author\":\"A\",\"columnNo\":\"c1\",\"comments\":2,\"likes\":1,\"follow\":0}}");
        StubBackend.serve("/inform/info/recommend", "{\"code\":200,\"data\":{\"list\":" + recommend + "}}");
        StubBackend.serve("/inform/info/comment/list/byPost",
                "{\"code\":200,\"data\":{\"totalNum\":2,\"comments\":" + comments + "}}");
    }

    @Test
    public void showsDetailRecommendationsAndComments() throws Exception {
        serveDetail("[{\"id\":9,\"title\":\"R1\"}]",
                "[{\"id\":1,\"content\":\"c1\",\"userName\":\"u1\"},{\"id\":2,\"content\":\"c2\",\"userName\":\"u2\"}]");
        InformationDetailActivity a = open(5);
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        // detail, recommendation header, one recommendation, comment header, two comments
        StubBackend.await(() -> list.getAdapter().getItemCount() == 6);
        // Comments are fetched through query parameters: postId is the detail id 5, and page
        // starts at 1.
        assertEquals("5", server.lastRequest("/inform/info/comment/list/byPost").queryParameter("postId"));
        assertEquals("1", server.lastRequest("/inform/info/comment/list/byPost").queryParameter("page"));
        // Both the detail's comments field and the reply's totalNum are 2 here, so this checks
        // only that the badge shows that count.
        assertEquals("2", ((android.widget.TextView) a.findViewById(R.id.tv_dot_comment_count)).getText().toString());
        FragmentHost.rowsShown(list);
    }

    @Test
    public void noRecommendationsAndNoCommentsShowsThePlaceholder() throws Exception {
        serveDetail("[]", "[]");
        InformationDetailActivity a = open(5);
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        // Also waiting for the comment request prevents a count of 3, reached before comments
        // load, from passing the check early.
        StubBackend.await(() -> server.lastRequest("/inform/info/comment/list/byPost") != null
                && list.getAdapter().getItemCount() == 3);
        // With both lists empty the list holds three rows, against six when filled.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void likeSendsTheInfoIdAndMarksTheButton() throws Exception {
        serveDetail("[]", "[]");
        StubBackend.serve("/inform/info/like", "{\"code\":200,\"data\":true}");
        LoginService.saveLoginStatus("13800000000", "token");
        InformationDetailActivity a = open(5);
        // The click waits for the comment request so the opening loads have run before liking.
        StubBackend.await(() -> server.lastRequest("/inform/info/comment/list/byPost") != null);
        a.findViewById(R.id.btn_like).performClick();
        StubBackend.await(() -> a.findViewById(R.id.btn_like).isSelected());
        // The like request carries the info id in its JSON body as id.
        assertTrue(server.lastRequest("/inform/info/like").body.contains("\"id\":5"));
        // a second click is refused locally
        a.findViewById(R.id.btn_like).performClick();
        // Idles the main looper so the toast from the second click is posted before it is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("您已点赞!", FragmentHost.toastText());
    }

    @Test
    public void missingIdShowsTheParamsErrorAndCloses() {
        InformationDetailActivity a = open(-1);
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.info_params_error), FragmentHost.toastText());
    }

    @Test
    public void followSendsTheInfoId() throws Exception {
        serveDetail("[]", "[]");
        StubBackend.serve("/inform/info/author/follow", "{\"code\":200,\"data\":true}");
        LoginService.saveLoginStatus("13800000000", "token");
        // The follow button lives in the detail row, not in the activity layout. It is reached
        // through the list's view holder at position 0 once that row is laid out.
        RecyclerView list = open(5).findViewById(R.id.recyclerView_base);
        // the detail row, as the list lays it out
        StubBackend.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_btn_add_attention).performClick();
        StubBackend.await(() -> server.lastRequest("/inform/info/author/follow") != null);
        String body = server.lastRequest("/inform/info/author/follow").body;
        // The body must hold both informId 5 and follow 1; on failure the body itself is the
        // assertion message.
        assertTrue(body, body.contains("\"informId\":5") && body.contains("\"follow\":1"));
    }
}
