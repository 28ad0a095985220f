/*
 * Exercises the follow, fan, subscription and own-post lists under Robolectric, with StubBackend
 * serving canned JSON for each request path. Each test registers its answers, builds the activity
 * through setup(), waits with StubBackend.await until the RecyclerView holds the expected rows,
 * and then reads the recorded request back from the StubServer. Screens that keep their list
 * inside a ViewPager fragment need the main looper idled before the list helper can find the
 * fragment's view. The author test also drives the remove-and-confirm dialog flow, and the fans
 * test drives a second page.
 */
package com.branezo.liveapp.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.mine.activity.MyAttentionActivity;
import com.branezo.liveapp.mine.activity.MyCommunityActivity;
import com.branezo.liveapp.mine.activity.MyFansActivity;
import com.branezo.liveapp.mine.activity.MySubscribeActivity;
import com.branezo.liveapp.mine.fragment.MyAttentionAuthorFragment;
import com.branezo.liveapp.mine.fragment.MyPostFragment;
import com.branezo.liveapp.mine.fragment.MySubscribeFragment;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import me.drakeet.multitype.MultiTypeAdapter;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FollowsTest {

    /**
     * Recorder returned by StubBackend.reset in setUp; lastRequest(path) gives the latest request
     * to a path, so each test can check the body or query it sent.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UiTestSupport.resetClicks();
        server = StubBackend.reset();
        // Every test here runs as a logged-in user, so the login is saved before any activity is
        // built.
        LoginService.saveLoginStatus("13812345678", "tok");
    }

    /**
     * Returns the recycler_view of the first fragment of the given type whose arguments are absent
     * or whose "extra_type" is 1, reading a missing key as 1. Fragments of the same class made for
     * another type are skipped. If no fragment matches, it throws an AssertionError rather than
     * returning null, so a missing tab fails with the class name.
     */
    private static RecyclerView list(androidx.fragment.app.FragmentActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && (f.getArguments() == null || f.getArguments().getInt("extra_type", 1) == 1)) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void attentionAuthorsListAndRemoveAfterConfirm() throws Exception {
        StubBackend.serve("/user/author/follow/list", "{\"code\":200,\"data\":{\"authors\":["
                + "{\"id\":31,\"nickName\":\"A1\"},{\"id\":32,\"nickName\":\"A2\"}]}}");
        StubBackend.serve("/user/author/follow", "{\"code\":200,\"data\":\"ok\"}");
        MyAttentionActivity a = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        // The author tab is the last one (the anchor tab comes first when live is on).
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Jumps straight to the last page without animation; idling the looper next lets the pager
        // attach that fragment before list() searches for it.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = list(a, MyAttentionAuthorFragment.class);
        StubBackend.await(() -> Views.rows(rv) == 2);

        // Child 1 is the second row, author id 32, which the follow request body must name after
        // the confirm.
        rv.getChildAt(1).findViewById(R.id.tv_btn_remove_attention).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The adapter count, not the shown rows, is checked: it has to fall from 2 to 1 once the
        // confirmed removal answers.
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        JSONObject body = JSON.parseObject(server.lastRequest("/user/author/follow").body);
        assertEquals(32, body.getIntValue("authorId"));
        assertEquals(0, body.getIntValue("follow"));
    }

    @Test
    public void fansListEndsWithTheTotalRow() throws Exception {
        StubBackend.serve("/api/attention/pageFans", "{\"code\":200,\"data\":{\"total\":2,\"list\":"
                + "[{\"nickName\":\"F1\"},{\"nickName\":\"F2\"}]}}");
        MyFansActivity a = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView_base);
        // Two fans give three rows, because a total row follows the fan rows.
        StubBackend.await(() -> Views.rows(rv) == 3);
        assertEquals("1", server.lastRequest("/api/attention/pageFans").queryParameter("page"));
        // a second page goes in front of the total row
        StubBackend.serve("/api/attention/pageFans", "{\"code\":200,\"data\":{\"total\":3,\"list\":[{\"nickName\":\"F3\"}]}}");
        // loadMore is called by name through reflection rather than through a scroll gesture.
        ReflectionHelpers.callInstanceMethod(a, "loadMore");
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 4);
        // After F3 is added the list holds F1, F2, F3 and then the total row, so index 3 must be
        // the Integer 2.
        assertEquals(Integer.valueOf(2), ((MultiTypeAdapter) rv.getAdapter()).getItems().get(3));
    }

    @Test
    public void subscribedFootballMatchesAreListed() throws Exception {
        StubBackend.serve("/api/attention/pageAttentionMatch", "{\"code\":200,\"data\":{\"list\":["
                + "{\"matchId\":5,\"matchType\":1,\"homeName\":\"H\",\"awayName\":\"A\"},"
                + "{\"matchId\":6,\"matchType\":1,\"homeName\":\"H2\",\"awayName\":\"A2\"}]}}");
        MySubscribeActivity a = Robolectric.buildActivity(MySubscribeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = list(a, MySubscribeFragment.class);
        // Both served matches have matchType 1, and both must show as rows.
        StubBackend.await(() -> Views.rows(rv) == 2);
    }

    @Test
    public void myCommunityListsMyPosts() throws Exception {
        StubBackend.serve("/inform/post/list/my", "{\"code\":200,\"data\":{\"postList\":[{\"id\":1,\"title\":\"p1\"},"
                + "{\"id\":2,\"title\":\"p2\"},{\"id\":3,\"title\":\"p3\"}]}}");
        MyCommunityActivity a = Robolectric.buildActivity(MyCommunityActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = list(a, MyPostFragment.class);
        // All three posts must reach the adapter, but only two rows need to be laid out for the
        // check to pass.
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 3 && Views.rows(rv) >= 2);
        assertEquals("1", server.lastRequest("/inform/post/list/my").queryParameter("page"));
    }
}
