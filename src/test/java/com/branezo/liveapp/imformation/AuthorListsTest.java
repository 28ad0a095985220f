/*
 * Opens the author page through ShortVideoAuthorActivity.enter and checks its four pages against
 * the local server: articles at index 0, videos at 1, community posts at 2 and plans at 3. The
 * plan page holds its own pager with a football and a basketball tab. Builders produce answer
 * bodies with a chosen run of ids. Each paging test serves a first page, marks its rows shown,
 * serves the next answer, calls the fragment's loadMore by name and waits for the combined count.
 * Request bodies are checked for the author id, the page number and, for plans, the sport type and
 * the underway or history flag.
 */
package com.branezo.liveapp.imformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.imformation.activity.ShortVideoAuthorActivity;
import com.branezo.liveapp.imformation.fragment.AuthorTypePlanFragment;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.youqiu.statelayout.StateLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** The author page's lists: articles, videos, posts and plans, ten (or twenty) per page. */
@RunWith(RobolectricTestRunner.class)
public class AuthorListsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        FragmentHost.resetClicks();
        LoginService.deleteAutoLogin();
    }

    /**
     * Every list fragment here keeps its rows in a view with id recycler_view.
     */
    private static RecyclerView listOf(Fragment f) {
        return f.getView().findViewById(R.id.recycler_view);
    }

    /** The author page as the app opens it; when its counts fail (not served) it also holds the plan page (index 3). */
    private static ViewPager authorPage(int userId) throws Exception {
        // enter starts the activity from the application, and FragmentHost.started picks up the
        // started ShortVideoAuthorActivity to find its pager.
        ShortVideoAuthorActivity.enter(RuntimeEnvironment.getApplication(), userId, "老王", "");
        ViewPager pager = FragmentHost.started(ShortVideoAuthorActivity.class).findViewById(R.id.viewPager);
        // The wait needs all four pages, the plan page included.
        StubBackend.await(() -> pager.getAdapter().getCount() == 4);
        return pager;
    }

    /** The plan page's football (0) or basketball (1) tab. */
    private static Fragment planTab(int i) throws Exception {
        // Opens author 9's page, takes page 3's own pager and returns its tab i.
        return FragmentHost.page((ViewPager) FragmentHost.page(authorPage(9), 3).getView().findViewById(R.id.viewPager), i);
    }

    /**
     * Builds an info-list answer with n items whose ids run upward from "from". coverType cycles
     * by id mod 3 through empty, "0" and "1", so ids 1, 2 and 3 get "0", "1" and empty.
     */
    private static String news(int from, int n) {
        StringBuilder b = new StringBuilder("{\"code\":200,\"data\":{\"list\":[");
        for (int i = from; i < from + n; i++) {
            b.append(i == from ? "" : ",").append("{\"id\":").append(i).append(",\"title\":\"n").append(i)
                    .append("\",\"coverType\":\"").append(new String[]{"", "0", "1"}[i % 3]).append("\"}");
        }
        return b.append("]}}").toString();
    }

    /**
     * Same run of ids, but under postList.
     */
    private static String posts(int from, int n) {
        StringBuilder b = new StringBuilder("{\"code\":200,\"data\":{\"postList\":[");
        for (int i = from; i < from + n; i++) {
            b.append(i == from ? "" : ",").append("{\"id\":").append(i).append(",\"title\":\"p").append(i)
                    .append("\",\"content\":\"c\",\"userName\":\"u\"}");
        }
        return b.append("]}}").toString();
    }

    /**
     * Builds n plans with ids 1 to n, each with one event. matchType alternates by id: odd ids get
     * 2 and even ids get 1.
     */
    private static String plans(int n) {
        StringBuilder b = new StringBuilder("{\"code\":200,\"data\":{\"recList\":[");
        for (int i = 1; i <= n; i++) {
            b.append(i == 1 ? "" : ",").append("{\"id\":").append(i).append(",\"code\":\"P").append(i)
                    .append("\",\"expertName\":\"e\",\"type\":1,\"status\":2,\"result\":3,\"events\":[{\"leagueName\":\"英超\","
                    + "\"home\":\"A\",\"away\":\"B\",\"matchType\":").append(i % 2 + 1).append(",\"homeScore\":2,\"awayScore\":1}]}");
        }
        return b.append("]}}").toString();
    }

    @Test
    public void articlesListTheAuthorsPostsAndPageOn() throws Exception {
        StubBackend.serve("/inform/info/list", news(1, 10));
        Fragment f = FragmentHost.page(authorPage(9), 0);
        StubBackend.await(() -> listOf(f).getAdapter().getItemCount() == 10);
        String body = server.lastRequest("/inform/info/list").body;
        // The first article request carries author 9, pageNum 1 and pageSize 10; the body is the
        // message shown if the check fails.
        assertTrue(body, body.contains("\"authorId\":9") && body.contains("\"pageNum\":1") && body.contains("\"pageSize\":10"));
        FragmentHost.rowsShown(listOf(f));
        StubBackend.serve("/inform/info/list", news(11, 2));
        // loadMore is invoked by name on the fragment. The 2 new items are appended to the first
        // 10, giving 12, and the request asks for pageNum 2.
        FragmentHost.call(f, "loadMore");
        StubBackend.await(() -> listOf(f).getAdapter().getItemCount() == 12);
        assertTrue(server.lastRequest("/inform/info/list").body.contains("\"pageNum\":2"));
    }

    @Test
    public void emptyPageKeepsThePageAndAnEmptyListShowsTheEmptyState() throws Exception {
        StubBackend.serve("/inform/info/list", "{\"code\":200,\"data\":{\"list\":[]}}");
        Fragment f = FragmentHost.page(authorPage(9), 0);
        StateLayout state = f.getView().findViewById(R.id.state_layout_recycler_view);
        // An empty first answer puts the state layout into its empty state.
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_EMPTY);
        FragmentHost.call(f, "loadMore");
        // Counts requests to the list path until there are two, then checks the second still asked
        // for pageNum 1: an empty answer does not advance the page.
        StubBackend.await(() -> server.requests().stream().filter(r -> "/inform/info/list".equals(r.path)).count() == 2);
        assertTrue(server.lastRequest("/inform/info/list").body.contains("\"pageNum\":1"));
    }

    @Test
    public void communityTabListsTheAuthorsPosts() throws Exception {
        StubBackend.serve("/inform/post/list/general", posts(1, 10));
        Fragment f = FragmentHost.page(authorPage(9), 2);
        StubBackend.await(() -> listOf(f).getAdapter().getItemCount() == 10);
        String body = server.lastRequest("/inform/post/list/general").body;
        // Post requests send the page number under the key page rather than pageNum.
        assertTrue(body, body.contains("\"authorId\":9") && body.contains("\"page\":1"));
        FragmentHost.rowsShown(listOf(f));
        StubBackend.serve("/inform/post/list/general", posts(11, 1));
        FragmentHost.call(f, "loadMore");
        StubBackend.await(() -> listOf(f).getAdapter().getItemCount() == 11);
        // 10 plus 1 gives 11, and the second request sends page 2.
        assertTrue(server.lastRequest("/inform/post/list/general").body.contains("\"page\":2"));
    }

    @Test
    public void videoTabShowsTheAuthorsVideosAndTheEmptyMessage() throws Exception {
        StubBackend.serve("/inform/short-movie/list", "{\"code\":200,\"data\":{\"total\":3,\"records\":["
                + "{\"id\":5,\"title\":\"v5\",\"userId\":9},{\"id\":6,\"title\":\"v6\",\"userId\":9},"
                + "{\"id\":7,\"title\":\"v7\",\"userId\":9}]}}");
        // the page opens on its video tab
        Fragment f = FragmentHost.page(authorPage(9), 1);
        StubBackend.await(() -> listOf(f).getAdapter().getItemCount() == 3);
        // Videos are asked for with query parameters page and moveUserId instead of a body.
        assertEquals("1", server.lastRequest("/inform/short-movie/list").queryParameter("page"));
        assertEquals("9", server.lastRequest("/inform/short-movie/list").queryParameter("moveUserId"));
        FragmentHost.rowsShown(listOf(f));

        StubBackend.serve("/inform/short-movie/list", "{\"code\":200,\"data\":{\"total\":0,\"records\":[]}}");
        // A second author page, for user 8, opened after the empty answer is served, shows the
        // empty state.
        Fragment g = FragmentHost.page(authorPage(8), 1);
        StateLayout state = g.getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_EMPTY);
    }

    @Test
    public void planTabsHoldFootballAndBasketballForTheAuthor() throws Exception {
        StubBackend.serve("/tj/expert/pc/center/recommends", plans(2));
        Fragment football = planTab(0);
        // The plan page's own pager has exactly two tabs.
        assertEquals(2, ((ViewPager) football.getParentFragment().getView().findViewById(R.id.viewPager)).getAdapter().getCount());
        StubBackend.await(() -> server.lastRequest("/tj/expert/pc/center/recommends") != null);
        StubServer.Recorded r = server.lastRequest("/tj/expert/pc/center/recommends");
        // The football tab asks for type 1 for author 9 and starts on underway plans, history 0.
        assertTrue(r.body, r.body.contains("\"type\":1") && r.body.contains("\"authorId\":9")
                && r.body.contains("\"history\":0"));
    }

    @Test
    public void planChildSwitchesBetweenUnderwayAndHistory() throws Exception {
        StubBackend.serve("/tj/expert/pc/center/recommends", plans(3));
        Fragment f = planTab(1);
        StubBackend.await(() -> server.lastRequest("/tj/expert/pc/center/recommends") != null);
        // The basketball tab's first request is also for underway plans.
        assertTrue(server.lastRequest("/tj/expert/pc/center/recommends").body.contains("\"history\":0"));
        ((RadioGroup) f.getView().findViewById(R.id.radio_group_filter)).check(R.id.radio_history_plan);
        // Checking the history radio leaves work on the main looper; idling runs it so the history
        // request goes out.
        shadowOf(Looper.getMainLooper()).idle();
        StubBackend.await(() -> server.lastRequest("/tj/expert/pc/center/recommends").body.contains("\"history\":1"));
        // The basketball tab sends type 2.
        assertTrue(server.lastRequest("/tj/expert/pc/center/recommends").body.contains("\"type\":2"));
        // The shown list lives in fl_content, managed by the tab's child fragment manager.
        Fragment shown = f.getChildFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(shown instanceof AuthorTypePlanFragment);
        StubBackend.await(() -> listOf(shown).getAdapter().getItemCount() == 3);
        FragmentHost.rowsShown(listOf(shown));
    }

    /**
     * Returns the list fragment shown in the football tab's fl_content, once it has a view.
     */
    private static Fragment underwayPlans() throws Exception {
        Fragment shown = planTab(0).getChildFragmentManager().findFragmentById(R.id.fl_content);
        StubBackend.await(() -> shown.getView() != null);
        return shown;
    }

    @Test
    public void typePlanListPagesTheAuthorsPlans() throws Exception {
        StubBackend.serve("/tj/expert/pc/center/recommends", plans(10));
        Fragment f = underwayPlans();
        StubBackend.await(() -> listOf(f).getAdapter().getItemCount() == 10);
        FragmentHost.rowsShown(listOf(f));
        StubBackend.serve("/tj/expert/pc/center/recommends", plans(4));
        FragmentHost.call(f, "loadMore");
        // 10 plus 4 gives 14, and the second request asks for page 2.
        StubBackend.await(() -> listOf(f).getAdapter().getItemCount() == 14);
        assertTrue(server.lastRequest("/tj/expert/pc/center/recommends").body.contains("\"page\":2"));
    }

    @Test
    public void typePlanListEmptyShowsNoData() throws Exception {
        StubBackend.serve("/tj/expert/pc/center/recommends", "{\"code\":200,\"data\":{\"recList\":[]}}");
        StateLayout state = underwayPlans().getView().findViewById(R.id.state_layout_recycler_view);
        // An empty recList puts the plan list into its empty state.
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_EMPTY);
    }

    @Test
    public void likingAPostSendsItAndMarksItLiked() throws Exception {
        // The like test saves a login before it opens the page.
        LoginService.saveLoginStatus("13800000000", "token");
        StubBackend.serve("/inform/post/list/general", posts(1, 1));
        StubBackend.serve("/inform/post/like/1", "{\"code\":200,\"message\":\"ok\"}");
        RecyclerView list = listOf(FragmentHost.page(authorPage(9), 2));
        StubBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // getChildAt(0) is the first laid-out row, which holds the single post served.
        android.widget.TextView like = list.getChildAt(0).findViewById(R.id.tv_like);
        like.performClick();
        // The like counts as done once the button is selected. Its text then reads 1, and the like
        // request for post 1 has been recorded.
        StubBackend.await(() -> like.isSelected());
        assertEquals("1", like.getText().toString());
        assertTrue(server.lastRequest("/inform/post/like/1") != null);
    }
}
