/*
 * Checks the smaller profile screens under Robolectric, each test starting with a saved login and
 * StubBackend answering its paths. Person info fills its setting rows from the user answer and
 * takes a new nickname back through an activity result. Live history, banned users and feedback
 * are checked by the request they send and the rows they show. The questions, version-history and
 * report screens work without a request and are checked on their adapters, their results and their
 * toasts. content reads a SettingItem's value text, the second child of the row.
 */
package com.branezo.liveapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.mine.activity.BannedUserActivity;
import com.branezo.liveapp.mine.activity.LiveHistoryActivity;
import com.branezo.liveapp.mine.activity.PersonInfoActivity;
import com.branezo.liveapp.mine.activity.UpdateNickNameActivity;
import com.branezo.liveapp.widget.SettingItem;
import com.branezo.liveapp.mine.activity.QuestionsActivity;
import com.branezo.liveapp.mine.activity.ReportDetailActivity;
import com.branezo.liveapp.mine.activity.SuggestionActivity;
import com.branezo.liveapp.mine.activity.VersionHistoryActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UiTestSupport.resetClicks();
        server = StubBackend.reset();
        // A saved login is needed by every screen in this class.
        LoginService.saveLoginStatus("13812345678", "tok");
    }

    /**
     * Reads the value text of a setting row, which is the row's second child.
     */
    private static String content(SettingItem item) {
        return ((TextView) item.getChildAt(1)).getText().toString();
    }

    @Test
    public void personInfoShowsTheUserAndTakesTheNewNickName() throws Exception {
        StubBackend.serve("/user/center/info", "{\"code\":200,\"data\":{\"id\":7,\"nickName\":\"Bob\",\"portraitAudit\":1}}");
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        SettingItem nick = a.findViewById(R.id.setting_item_nick_name);
        SettingItem realName = a.findViewById(R.id.setting_item_real_name_auth);
        // The nickname comes from the served user; the real-name row must show the
        // no_authentication text, since the user answer has no real-name field.
        StubBackend.await(() -> "Bob".equals(content(nick))
                && a.getString(R.string.no_authentication).equals(content(realName)));

        nick.performClick();
        // Tapping the nickname row starts UpdateNickNameActivity for a result.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(UpdateNickNameActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(a).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra(UpdateNickNameActivity.EXTRA_NICK_NAME, "Bobby"));
        // Feeding back RESULT_OK with the new name updates the row at once, without waiting for a
        // request.
        assertEquals("Bobby", content(nick));
    }

    @Test
    public void liveHistoryListsTodaysRangeByDefault() throws Exception {
        StubBackend.serve("/api/history/list", "{\"code\":200,\"data\":{\"total\":2,\"list\":"
                + "[{\"title\":\"r1\",\"matchType\":1},{\"title\":\"r2\",\"matchType\":2}]}}");
        LiveHistoryActivity a = Robolectric.buildActivity(LiveHistoryActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView_base);
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        StubServer.Recorded r = server.lastRequest("/api/history/list");
        assertEquals("1", r.queryParameter("page"));
        // The default range is a single day: startDate and endDate are equal.
        assertEquals(r.queryParameter("startDate"), r.queryParameter("endDate"));
    }

    @Test
    public void suggestionIsSentWithTheContact() throws Exception {
        StubBackend.serve("/inform/feedback/add", "{\"code\":200,\"data\":\"ok\"}");
        SuggestionActivity a = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_content)).setText("  播放卡顿  ");
        ((EditText) a.findViewById(R.id.edit_contact_method)).setText("wx-123");
        a.findViewById(R.id.tv_commit).performClick();
        StubBackend.await(a::isFinishing);
        JSONObject body = JSON.parseObject(server.lastRequest("/inform/feedback/add").body);
        // The content is sent trimmed, with the spaces before and after removed, and the contact
        // goes in contactWay.
        assertEquals("播放卡顿", body.getString("content"));
        assertEquals("wx-123", body.getString("contactWay"));
        assertTrue(UiTestSupport.toasted(a.getString(R.string.toast_suggestion_success)));
    }

    @Test
    public void emptySuggestionIsRefused() {
        SuggestionActivity a = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_content)).setText("   ");
        a.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTestSupport.toasted(a.getString(R.string.toast_feed_back_intput_empty)));
        // Content of spaces only is refused with a toast, and nothing is sent.
        assertNull(server.lastRequest("/inform/feedback/add"));
    }

    @Test
    public void questionsPairTitlesWithContents() {
        QuestionsActivity a = Robolectric.buildActivity(QuestionsActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView_base);
        int expected = Math.min(ResourceUtils.getStringArray(R.array.question_title).length,
                ResourceUtils.getStringArray(R.array.question_content).length);
        // The list pairs the two string arrays by index, so the row count is the shorter array's
        // length.
        assertEquals(expected, rv.getAdapter().getItemCount());
    }

    @Test
    public void versionHistoryShowsItsListAndBackReturnsAResult() {
        VersionHistoryActivity a = Robolectric.buildActivity(VersionHistoryActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_version_history);
        // No answer is served here, yet the list shows three entries.
        assertEquals(3, rv.getAdapter().getItemCount());
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Back finishes with RESULT_OK and logoutStatus 1 in the result intent; -1 is only the
        // default if the extra were missing.
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("logoutStatus", -1));
    }

    @Test
    public void bannedUsersAreSearchedByTheTypedWord() throws Exception {
        StubBackend.serve("/api/forbid/list", "{\"code\":200,\"data\":{\"total\":2,\"list\":"
                + "[{\"id\":1,\"nickName\":\"u1\"},{\"id\":2,\"nickName\":\"u2\"}]}}");
        BannedUserActivity a = Robolectric.buildActivity(BannedUserActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView_base);
        // two users and the count row
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 3);
        // The first load sends no nickName parameter.
        assertNull(server.lastRequest("/api/forbid/list").queryParameter("nickName"));

        StubBackend.serve("/api/forbid/list", "{\"code\":200,\"data\":{\"total\":1,\"list\":[{\"id\":2,\"nickName\":\"u2\"}]}}");
        EditText search = a.findViewById(R.id.edit_search);
        search.setText("u2");
        // The search action reloads with the typed word, giving one user plus the count row, and
        // the page goes back to 1.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("u2", server.lastRequest("/api/forbid/list").queryParameter("nickName"));
        assertEquals("1", server.lastRequest("/api/forbid/list").queryParameter("page"));
    }

    @Test
    public void reportNeedsAReasonThenReturnsTheReportedRow() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReportDetailActivity.class)
                .putExtra("name", "troll").putExtra("position", 4);
        ReportDetailActivity a = Robolectric.buildActivity(ReportDetailActivity.class, intent).setup().get();
        // The name extra is shown after the report-user prefix.
        assertEquals("举报用户：troll", ((TextView) a.findViewById(R.id.tv_report_name)).getText().toString());
        a.findViewById(R.id.tv_btn_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a chosen reason the report is refused with a toast that asks for one.
        assertTrue(UiTestSupport.toasted("请选择举报内容"));

        android.widget.RadioGroup reasons = a.findViewById(R.id.rg_reason);
        // Choosing the first reason and reporting finishes the screen at once, without waiting for
        // a request.
        reasons.getChildAt(0).performClick();
        a.findViewById(R.id.tv_btn_report).performClick();
        assertTrue(a.isFinishing());
        // The result intent carries reportResult 200 and the position 4 passed in, so the caller
        // can find the reported row.
        assertEquals(200, shadowOf(a).getResultIntent().getIntExtra("reportResult", 0));
        assertEquals(4, shadowOf(a).getResultIntent().getIntExtra("position", -1));
    }
}
