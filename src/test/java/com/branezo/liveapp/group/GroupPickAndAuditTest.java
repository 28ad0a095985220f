/*
 * Robolectric tests for the two match pickers and the group-owner application form, all logged in
 * against the stub backend. Both pickers load matches from /tj/match and return the user's choice
 * as JSON in the result intent. One picker returns a single picked match and the other the ticked
 * matches of the chosen sport. The form is checked for its minimum-length rule and for the reason
 * it posts. Toasts are matched by the text inside their views.
 */
package com.branezo.liveapp.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.group.activity.GroupCompSelectActivity;
import com.branezo.liveapp.group.create.activity.SelectRoundActivity;
import com.branezo.liveapp.group.main.GroupAuditActivity;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GroupPickAndAuditTest {

    /**
     * Three football matches (matchType 1) with ids 1, 2 and 3, served to both pickers.
     */
    private static final String MATCHES = "{\"code\":200,\"data\":{\"matches\":["
            + "{\"matchId\":1,\"matchType\":1,\"leagueName\":\"英超\",\"home\":\"曼联\",\"away\":\"曼城\"},"
            + "{\"matchId\":2,\"matchType\":1,\"leagueName\":\"西甲\",\"home\":\"皇马\",\"away\":\"巴萨\"},"
            + "{\"matchId\":3,\"matchType\":1,\"leagueName\":\"意甲\",\"home\":\"米兰\",\"away\":\"国米\"}]}}";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        LoginService.deleteAutoLogin();
        LoginService.saveLoginStatus("13800000000", "token");
    }

    private static boolean toasted(String text) {
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && Views.texts(t.getView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void selectRoundReturnsThePickedMatchAsJson() throws Exception {
        StubBackend.serve("/tj/match", MATCHES);
        SelectRoundActivity activity = Robolectric.buildActivity(SelectRoundActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // The adapter is null until set, so it is checked before counting; the first load asks for
        // matchType 1.
        StubBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("1", server.lastRequest("/tj/match").queryParameter("matchType"));
        // Position 1 is the second match, so the result's compEntity carries matchId 2.
        list.performItemClick(null, 1, 1);
        activity.findViewById(R.id.submitBtn).performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, JSON.parseObject(result.getStringExtra("compEntity")).getIntValue("matchId"));
    }

    @Test
    public void compSelectReturnsTheTickedMatchesOfTheChosenSport() throws Exception {
        StubBackend.serve("/tj/match", MATCHES);
        GroupCompSelectActivity activity = Robolectric.buildActivity(GroupCompSelectActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        StubBackend.await(() -> list.getAdapter().getCount() == 3);
        activity.findViewById(R.id.submitBtn).performClick();
        // Submitting with nothing ticked only shows the choose-a-match toast.
        StubBackend.await(() -> toasted("请选择赛事"));

        // An empty list is served before switching to basketball: the request uses matchType 2, an
        // empty-list toast shows and the adapter is emptied.
        StubBackend.serve("/tj/match", "{\"code\":200,\"data\":{\"matches\":[]}}");
        activity.findViewById(R.id.tv_basketball).performClick();
        StubBackend.await(() -> toasted("暂无赛事"));
        assertEquals("2", server.lastRequest("/tj/match").queryParameter("matchType"));
        assertEquals(0, list.getAdapter().getCount());

        // The three matches are served again and the football tab reloads them.
        StubBackend.serve("/tj/match", MATCHES);
        activity.findViewById(R.id.tv_football).performClick();
        StubBackend.await(() -> list.getAdapter().getCount() == 3);
        // Ticking positions 0 and 2 returns a two-element array under matches_selected, and its
        // element at index 1 is match 3.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 2, 2);
        activity.findViewById(R.id.submitBtn).performClick();
        assertTrue(activity.isFinishing());
        String picked = shadowOf(activity).getResultIntent().getStringExtra("matches_selected");
        assertEquals(2, JSON.parseArray(picked).size());
        assertEquals(3, JSON.parseArray(picked).getJSONObject(1).getIntValue("matchId"));
    }

    @Test
    public void auditFormNeedsTenCharactersAndSendsTheReason() throws Exception {
        StubBackend.serve("/chat/group/qualified/apply", "{\"code\":200,\"data\":true}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupAuditActivity.class);
        // The form is opened with KEY_STATUS 0.
        intent.putExtra(GroupAuditActivity.KEY_STATUS, 0);
        GroupAuditActivity activity = Robolectric.buildActivity(GroupAuditActivity.class, intent).setup().get();
        EditText reason = activity.findViewById(R.id.edit_content);
        // A reason shorter than ten characters gets the length toast, and no apply request is
        // recorded.
        reason.setText("想建群");
        activity.findViewById(R.id.submit).performClick();
        StubBackend.await(() -> toasted("字数不少于10个字哦"));
        assertNull(server.lastRequest("/chat/group/qualified/apply"));

        reason.setText("我是资深球迷，想建一个曼联球迷群");
        activity.findViewById(R.id.submit).performClick();
        StubBackend.await(() -> toasted("群主资格申请提交成功"));
        // The apply body is the reason text itself, not wrapped in JSON.
        assertEquals("我是资深球迷，想建一个曼联球迷群", server.lastRequest("/chat/group/qualified/apply").body);
    }
}
