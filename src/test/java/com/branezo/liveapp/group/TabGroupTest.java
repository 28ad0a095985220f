/*
 * Drives TabGroupActivity on its own against the local server. It covers the recommended list and
 * its paging, the opening tab for a logged-in user, creating a group without permission, joining
 * through the slider dialog, opening joined groups, and the logged-out joined tab. Each test
 * serves the group endpoints it needs before building the activity. It then waits with
 * StubBackend.await for the asynchronous answers to reach the views. The tests treat pager index 1
 * as the joined tab and the recommend fragment as the page the activity opens on.
 */
package com.branezo.liveapp.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.group.fragment.GroupJoinInFragment;
import com.branezo.liveapp.group.fragment.GroupRecommendFragment;
import com.branezo.liveapp.group.main.GroupAuditActivity;
import com.branezo.liveapp.group.main.TabGroupActivity;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TabGroupTest {

    /**
     * Server from StubBackend.reset; tests read its recorded request bodies to check page numbers
     * and group ids.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        // Tests that need a user save a login themselves after this; the others run logged out.
        LoginService.deleteAutoLogin();
    }

    /**
     * Builds one group JSON object. groupNum is "N" followed by the id, groupCount is fixed at 3
     * and isJoin is 0 or 1. For example, group(4, name, 0) gives id 4, groupNum N4 and isJoin 0.
     */
    private static String group(int id, String name, int isJoin) {
        return "{\"id\":" + id + ",\"groupNum\":\"N" + id + "\",\"groupName\":\"" + name
                + "\",\"desc\":\"d\",\"groupCount\":3,\"topic\":0,\"isJoin\":" + isJoin + "}";
    }

    /**
     * Counts the adapter's items, not laid-out rows, so items off screen still count; a list
     * without an adapter throws here.
     */
    private static int count(android.view.View fragmentView) {
        RecyclerView list = fragmentView.findViewById(R.id.recycler_view);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void recommendedGroupsShowAndLoadMoreAsksForThePageAfter() throws Exception {
        StubBackend.serve("/chat/group/tj", "{\"code\":200,\"data\":{\"list\":["
                + group(1, "球迷一群", 0) + "," + group(2, "球迷二群", 1) + "]}}");
        TabGroupActivity activity = Robolectric.buildActivity(TabGroupActivity.class).setup().get();
        GroupRecommendFragment recommend = Views.fragment(activity, GroupRecommendFragment.class);
        // The first load sends pageNum 1 in its body.
        StubBackend.await(() -> count(recommend.getView()) == 2);
        assertTrue(server.lastRequest("/chat/group/tj").body.contains("\"pageNum\":1"));

        // The answer served now is what the next request to the same path receives: one more
        // group.
        StubBackend.serve("/chat/group/tj", "{\"code\":200,\"data\":{\"list\":[" + group(3, "球迷三群", 0) + "]}}");
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh =
                recommend.getView().findViewById(R.id.refresh_layout_recyclerview);
        // autoLoadMore triggers the refresh layout's load-more. The new group is appended to the 2
        // already shown, giving 3, and that request asks for pageNum 2.
        refresh.autoLoadMore();
        StubBackend.await(() -> count(recommend.getView()) == 3);
        assertTrue(server.lastRequest("/chat/group/tj").body.contains("\"pageNum\":2"));
    }

    @Test
    public void loggedInUserWithGroupsOpensOnTheJoinedTab() throws Exception {
        // With a saved login and two joined groups served, the activity is expected to move its
        // pager to index 1 by itself.
        LoginService.saveLoginStatus("13800000000", "token");
        StubBackend.serve("/chat/group/tj", "{\"code\":200,\"data\":{\"list\":[]}}");
        StubBackend.serve("/chat/group/join", "{\"code\":200,\"data\":["
                + group(7, "我的群", 1) + "," + group(8, "另一个群", 1) + "]}");
        TabGroupActivity activity = Robolectric.buildActivity(TabGroupActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        StubBackend.await(() -> pager.getCurrentItem() == 1);
        StubBackend.await(() -> Views.fragment(activity, GroupJoinInFragment.class) != null
                && Views.fragment(activity, GroupJoinInFragment.class).getView() != null
                && count(Views.fragment(activity, GroupJoinInFragment.class).getView()) == 2);
    }

    @Test
    public void createWithoutPermissionOpensTheAuditForm() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        StubBackend.serve("/chat/group/tj", "{\"code\":200,\"data\":{\"list\":[]}}");
        StubBackend.serve("/chat/group/join", "{\"code\":200,\"data\":[]}");
        // The qualification check answers 0. Clicking create then shows a dialog whose tv_create
        // button leads to GroupAuditActivity.
        StubBackend.serve("/chat/group/qualified/check", "{\"code\":200,\"data\":0}");
        TabGroupActivity activity = Robolectric.buildActivity(TabGroupActivity.class).setup().get();
        activity.findViewById(R.id.createGroupBtn).performClick();
        // ShadowDialog hands back the most recent dialog, the one the create button just showed.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_create).performClick();
        // peek leaves the intent queued, so the getNextStartedActivity call below still reads it.
        StubBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(GroupAuditActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Scans every toast shown in the application and matches the text inside its view; toasts
     * without a view are skipped.
     */
    private static boolean toasted(String text) {
        for (android.widget.Toast t : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && Views.texts(t.getView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void joiningARecommendedGroupAfterTheSliderSwitchesToTheJoinedTab() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        StubBackend.serve("/chat/group/tj", "{\"code\":200,\"data\":{\"list\":[" + group(4, "球迷四群", 0) + "]}}");
        StubBackend.serve("/chat/group/join", "{\"code\":200,\"data\":[]}");
        StubBackend.serve("/chat/group/member", "{\"code\":200,\"data\":true}");
        TabGroupActivity activity = Robolectric.buildActivity(TabGroupActivity.class).setup().get();
        GroupRecommendFragment recommend = Views.fragment(activity, GroupRecommendFragment.class);
        RecyclerView list = recommend.getView().findViewById(R.id.recycler_view);
        // Waits until row 0 is bound before clicking its join button.
        StubBackend.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.joinStatus).performClick();
        android.app.Dialog verify = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.SeekBar slider = verify.findViewById(R.id.seek_bar);
        // Drag the slider from its start to its end.
        StubBackend.await(() -> slider.getWidth() > 0);
        // All touches run along the slider's vertical middle. The last move lands 50 px past the
        // right edge so progress stops at the end, asserted as 100.
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, y, 0));
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, slider.getWidth() / 2f, y, 0));
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_MOVE, slider.getWidth() + 50, y, 0));
        assertEquals(100, slider.getProgress());
        // Advances the main looper by 1100 ms so work scheduled after a full slide runs before the
        // toast is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        StubBackend.await(() -> toasted("加入成功"));
        // The member request carries the recommended group's id 4, and afterwards the pager has
        // moved to index 1.
        assertTrue(server.lastRequest("/chat/group/member").body.contains("\"groupId\":4"));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void joinedGroupsOpenTheirChatAndTheNoticeEntryOpensNotices() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        StubBackend.serve("/chat/group/tj", "{\"code\":200,\"data\":{\"list\":[]}}");
        // Group id 1 is served first and the test expects its row to open GroupNoticeActivity,
        // while the row for id 7 opens GroupChatActivity.
        StubBackend.serve("/chat/group/join", "{\"code\":200,\"data\":[" + group(1, "群通知", 1) + "," + group(7, "我的群", 1) + "]}");
        TabGroupActivity activity = Robolectric.buildActivity(TabGroupActivity.class).setup().get();
        StubBackend.await(() -> Views.fragment(activity, GroupJoinInFragment.class) != null
                && Views.fragment(activity, GroupJoinInFragment.class).getView() != null
                && ((RecyclerView) Views.fragment(activity, GroupJoinInFragment.class).getView()
                .findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView list = Views.fragment(activity, GroupJoinInFragment.class).getView().findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(com.branezo.liveapp.group.activity.GroupNoticeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Row 1 may not be laid out yet, so the list scrolls to it and waits for its holder before
        // clicking.
        list.scrollToPosition(1);
        StubBackend.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        android.content.Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.branezo.liveapp.group.activity.GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the group as a JSON string extra, which must hold id 7.
        assertTrue(chat.getStringExtra("EXTRA_GROUP_BEAN").contains("\"id\":7"));
    }

    @Test
    public void loggedOutJoinedTabAsksForLoginWithoutARequest() throws Exception {
        StubBackend.serve("/chat/group/tj", "{\"code\":200,\"data\":{\"list\":[]}}");
        TabGroupActivity activity = Robolectric.buildActivity(TabGroupActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        StubBackend.await(() -> Views.fragment(activity, GroupJoinInFragment.class) != null
                && Views.fragment(activity, GroupJoinInFragment.class).getView() != null
                && Views.texts(Views.fragment(activity, GroupJoinInFragment.class).getView()).contains("您还没有加入任何群组"));
        // While logged out, no joined-groups request is sent at all; the empty text appears
        // without one.
        assertEquals(null, server.lastRequest("/chat/group/join"));
    }
}
