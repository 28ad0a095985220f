/*
 * Robolectric tests for group search, the group info screen with joining, and the notice list,
 * each logged in against the stub backend. Search and info both read /chat/group/query, one by
 * keyword and the other by group id. Joining posts to /chat/group/member and starts
 * GroupChatActivity. Lists are checked with Views.rows, which fails on a row without height or one
 * that overlaps the row before.
 */
package com.branezo.liveapp.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.group.activity.GroupChatActivity;
import com.branezo.liveapp.group.activity.GroupImfoActivity;
import com.branezo.liveapp.group.activity.SearchGroupActivity;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.branezo.liveapp.data.Views;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        LoginService.deleteAutoLogin();
        LoginService.saveLoginStatus("13800000000", "token");
    }

    /** The app's toasts carry their text in a custom view. */
    private static boolean toasted(String text) {
        // True once any shown toast with a view has a TextView whose text equals text.
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && Views.texts(t.getView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void searchSendsTheKeywordAndListsTheGroupsFound() throws Exception {
        StubBackend.serve("/chat/group/query", "{\"code\":200,\"data\":{\"list\":["
                + "{\"id\":3,\"groupNum\":\"N3\",\"groupName\":\"曼联球迷\"},{\"id\":4,\"groupNum\":\"N4\",\"groupName\":\"曼城球迷\"}]}}");
        SearchGroupActivity activity = Robolectric.buildActivity(SearchGroupActivity.class).setup().get();
        // An empty keyword shows a toast and sends no query.
        activity.findViewById(R.id.searchBtn).performClick();
        StubBackend.await(() -> toasted("请输入群名称或群号"));
        assertEquals(null, server.lastRequest("/chat/group/query"));

        ((EditText) activity.findViewById(R.id.et_search)).setText(" 曼 ");
        activity.findViewById(R.id.searchBtn).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        StubBackend.await(() -> Views.rows(list) == 2);
        assertEquals("曼", server.lastRequest("/chat/group/query").queryParameter("keyword"));
        assertEquals("1", server.lastRequest("/chat/group/query").queryParameter("pageNum"));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void groupInfoShowsTheGroupAndJoiningOpensItsChat() throws Exception {
        StubBackend.serve("/chat/group/query", "{\"code\":200,\"data\":{\"list\":["
                + "{\"id\":9,\"groupNum\":\"N9\",\"groupName\":\"湖人球迷\",\"groupCount\":12,\"desc\":\"紫金\",\"isJoin\":0}]}}");
        StubBackend.serve("/chat/group/member/list", "{\"code\":200,\"data\":[{\"id\":1,\"userName\":\"13911112222\",\"roleType\":1}]}");
        StubBackend.serve("/chat/group/member", "{\"code\":200,\"data\":true}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupImfoActivity.class);
        intent.putExtra("groupId", 9);
        GroupImfoActivity activity = Robolectric.buildActivity(GroupImfoActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.groupName);
        StubBackend.await(() -> "湖人球迷".equals(name.getText().toString()));
        assertEquals("9", server.lastRequest("/chat/group/query").queryParameter("groupId"));
        assertEquals("12人", ((TextView) activity.findViewById(R.id.totalPeople)).getText().toString());
        TextView action = activity.findViewById(R.id.actionBtn);
        assertEquals("加入群组", action.getText().toString());

        action.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // read it below to check that GroupChatActivity was started.
        StubBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The join request body carries groupId 9.
        assertTrue(server.lastRequest("/chat/group/member").body.contains("\"groupId\":9"));
        StubBackend.await(() -> toasted("加入成功"));
        assertEquals(GroupChatActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noticesListTheUsersGroupNotices() throws Exception {
        // Two notices with the same createTime are expected to lay out as two separate rows.
        StubBackend.serve("/chat/group-notice", "{\"code\":200,\"data\":["
                + "{\"id\":1,\"content\":\"您已加入群组\",\"createTime\":1700000000000},"
                + "{\"id\":2,\"content\":\"群组已解散\",\"createTime\":1700000000000}]}");
        com.branezo.liveapp.group.activity.GroupNoticeActivity activity = Robolectric.buildActivity(
                com.branezo.liveapp.group.activity.GroupNoticeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_base);
        StubBackend.await(() -> Views.rows(list) == 2);
    }
}
