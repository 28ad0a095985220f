/*
 * Tests the circle home screen: the header from the circle info, the follow button, the tabbed
 * post list with refresh and paging, the empty state and a bad circle id. open serves circle 3's
 * info and a given post answer, then builds the activity with the id in extra_circle_id. The pager
 * holds several CirclePostFragment instances, so current picks the one that is resumed.
 */
package com.branezo.liveapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subFragment.CirclePostFragment;
import com.branezo.liveapp.imformation.FragmentHost;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.youqiu.statelayout.StateLayout;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CircleMainActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        com.branezo.liveapp.imformation.FragmentHost.resetClicks();
        LoginService.deleteAutoLogin();
    }

    /**
     * The info answer always describes circle 3, whatever circleId is passed, so the -1 case tests
     * the id check and not the answer.
     */
    private CircleMainActivity open(int circleId, String posts) throws Exception {
        StubBackend.serve("/inform/circle/info/3", "{\"code\":200,\"data\":{\"id\":3,\"title\":\"Circle3\","
                + "\"fans\":12,\"postNum\":5,\"follow\":0,\"description\":\"d\"}}");
        StubBackend.serve("/inform/post/list/general", posts);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleMainActivity.class);
        intent.putExtra("extra_circle_id", circleId);
        return Robolectric.buildActivity(CircleMainActivity.class, intent).setup().get();
    }

    /**
     * Returns the first resumed CirclePostFragment. get() throws NoSuchElementException when none
     * is resumed yet.
     */
    private static Fragment current(CircleMainActivity a) {
        return a.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof CirclePostFragment && x.isResumed()).findFirst().get();
    }

    @Test
    public void followSwitchesBothButtons() throws Exception {
        StubBackend.serve("/inform/circle/follow", "{\"code\":200,\"data\":true}");
        LoginService.saveLoginStatus("13800000000", "token");
        // One post is enough here. The test is about the header, which is filled from the info
        // answer (title Circle3, fans 12, follow 0).
        CircleMainActivity a = open(3, CommunityListsTest.posts(1, 1));
        TextView follow = a.findViewById(R.id.tv_btn_add_attention);
        // Waiting for the unfollowed label ensures the info answer, with follow 0, has been
        // applied before the click.
        StubBackend.await(() -> "关注".equals(follow.getText().toString()));
        assertEquals("Circle3", ((TextView) a.findViewById(R.id.tv_circle_name)).getText().toString());
        assertEquals("12", ((TextView) a.findViewById(R.id.tv_attention_count)).getText().toString());
        follow.performClick();
        // After the click, both the button and its header copy must show the followed label, and
        // the request must carry follow 1.
        StubBackend.await(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(server.lastRequest("/inform/circle/follow").body.contains("\"follow\":1"));
        assertEquals("已关注", ((TextView) a.findViewById(R.id.tv_btn_add_attention_header)).getText().toString());
    }

    /**
     * The circle's detail answer hands the id to both tabs (setCircleId requests page 1). If it
     * comes before the pager has resumed the first tab, that tab's onLazyLoad (id already set)
     * requests page 1 again and the second answer is appended as the next page (20 rows), so the
     * first load is let settle and the list is then refreshed before paging on.
     */
    @Test
    public void postsShowAsRowsAndPageOn() throws Exception {
        CircleMainActivity a = open(3, CommunityListsTest.posts(1, 10));
        // The test waits for at least 10 items, not exactly 10. A duplicate first load can append
        // more rows, as the note above describes.
        StubBackend.await(() -> current(a).getView() != null
                && ((RecyclerView) current(a).getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() >= 10);
        String body = server.lastRequest("/inform/post/list/general").body;
        assertTrue(body, body.contains("\"circleId\":3") && body.contains("\"page\":1"));
        // The pause and the looper idle let any pending list answer arrive and be delivered before
        // the list is captured and refreshed.
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        RecyclerView list = current(a).getView().findViewById(R.id.recycler_view);
        // The refresh is served ids 21 to 30. Ten items with id 21 first prove the list was
        // replaced. Appending would leave id 1 first and at least 20 items.
        StubBackend.serve("/inform/post/list/general", CommunityListsTest.posts(21, 10));
        FragmentHost.call(current(a), "refresh");
        StubBackend.await(() -> list.getAdapter().getItemCount() == 10 && ((PostListRes.DataBean.PostListBean)
                ((MultiTypeAdapter) list.getAdapter()).getItems().get(0)).getId() == 21);
        // The next page serves ids 11 to 13, so 10 rows plus 3 gives 13.
        StubBackend.serve("/inform/post/list/general", CommunityListsTest.posts(11, 3));
        FragmentHost.call(current(a), "loadMore");
        StubBackend.await(() -> list.getAdapter().getItemCount() == 13);
        body = server.lastRequest("/inform/post/list/general").body;
        // The load-more request must ask for page 2 with order 0.
        assertTrue(body, body.contains("\"page\":2") && body.contains("\"order\":0"));
    }

    @Test
    public void noPostsShowsTheEmptyState() throws Exception {
        CircleMainActivity a = open(3, CommunityListsTest.posts(1, 0));
        // The test waits for the post request before calling current, so the tab has been created
        // and has loaded.
        StubBackend.await(() -> server.lastRequest("/inform/post/list/general") != null);
        StateLayout state = current(a).getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_EMPTY);
    }

    @Test
    public void missingCircleIdShowsTheError() throws Exception {
        // With id -1 the activity is expected to finish during setup and toast circle_id_error, so
        // no waiting is needed.
        CircleMainActivity a = open(-1, CommunityListsTest.posts(1, 0));
        assertTrue(a.isFinishing());
        assertTrue(ShadowToast.showedToast(a.getString(R.string.circle_id_error)));
    }
}
