/*
 * Checks the task screen and the coin detail list against canned task, sign-in and record replies,
 * with a login saved in setUp. openTasks serves the task list and the sign state together, and
 * waits until both the list rows and the coin count show before any test looks at the screen. The
 * sign-in test checks that the sign reply updates the screen and that a second tap is refused
 * without a request. The coin detail test loads a second page of records through load-more.
 */
package com.branezo.liveapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.mine.activity.CoinDetailActivity;
import com.branezo.liveapp.mine.activity.TaskActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TaskAndCoinTest {

    /**
     * The list has three sections, one of them with an empty task list. The five expected rows fit
     * two section headers plus three tasks, so the empty section is expected to add no row.
     */
    private static final String TASKS = "{\"code\":200,\"data\":{\"list\":["
            + "{\"sectionName\":\"每日任务\",\"taskList\":[{\"taskName\":\"看直播\",\"reward\":5,\"finishNum\":2,\"maxNum\":3},{\"taskName\":\"分享\",\"reward\":3}]},"
            + "{\"sectionName\":\"空\",\"taskList\":[]},"
            + "{\"sectionName\":\"新手任务\",\"taskList\":[{\"taskName\":\"绑定\",\"reward\":10}]}]}}";
    /**
     * Seven empty sign entries with signNum 2 and isSign 0, so the screen should show day count 2,
     * the not-yet-signed button text and 20 coins.
     */
    private static final String SIGN_LIST = "{\"code\":200,\"data\":{\"gold\":20,\"isSign\":0,\"signNum\":2,"
            + "\"signList\":[{},{},{},{},{},{},{}]}}";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UiTestSupport.resetClicks();
        server = StubBackend.reset();
        // Tests here run logged in, unlike the register and reset tests, which clear the login.
        LoginService.saveLoginStatus("13812345678", "tok");
    }

    private TaskActivity openTasks() throws Exception {
        StubBackend.serve("/api/task/list", TASKS);
        StubBackend.serve("/api/task/signList", SIGN_LIST);
        TaskActivity a = Robolectric.buildActivity(TaskActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView_task);
        // The condition needs both replies to be applied, five rows from the task list and the
        // coin text from the sign list, because they may arrive in either order.
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 5
                && "20".contentEquals(((TextView) a.findViewById(R.id.tv_coin)).getText()));
        return a;
    }

    @Test
    public void tasksShowSectionsWithTasksAndTheSignState() throws Exception {
        TaskActivity a = openTasks();
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_sign_in_day)).getText().toString());
        assertEquals(a.getString(R.string.click_sign_in), ((TextView) a.findViewById(R.id.tv_sign_in)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.recyclerView_task);
        // Idling lets the RecyclerView bind its view holders before one is looked up by position.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is the first task under the first section header, and its finishNum 2 and
        // maxNum 3 show as 2/3.
        TextView count = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_finish_num);
        assertEquals("2/3", count.getText().toString());
    }

    @Test
    public void signInUpdatesCoinsAndASecondTapIsRefusedLocally() throws Exception {
        StubBackend.serve("/api/task/sign", "{\"code\":200,\"data\":{\"gold\":30,\"signNum\":3}}");
        TaskActivity a = openTasks();
        a.findViewById(R.id.tv_sign_in).performClick();
        // The coin count changes from 20 to 30 only through the sign reply, so this waits until
        // that reply is applied.
        StubBackend.await(() -> "30".contentEquals(((TextView) a.findViewById(R.id.tv_coin)).getText()));
        assertTrue(a.findViewById(R.id.tv_sign_in).isSelected());
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_sign_in_day)).getText().toString());

        // Forgets the first sign request, so the null check below sees only what the second tap
        // sends.
        server.clearRecords();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_sign_in).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTestSupport.toasted(a.getString(R.string.toast_signed_in)));
        // A null record shows that the second tap is refused on the client once the button is
        // selected, without asking the server.
        assertNull(server.lastRequest("/api/task/sign"));
    }

    @Test
    public void coinDetailPagesThroughTheRecords() throws Exception {
        StubBackend.serve("/api/task/record", "{\"code\":200,\"data\":{\"next\":1,\"list\":[{\"taskName\":\"a\",\"reward\":1},{\"taskName\":\"b\",\"reward\":2}]}}");
        CoinDetailActivity a = Robolectric.buildActivity(CoinDetailActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView_base);
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        // The first load asks for page 1.
        assertEquals("1", server.lastRequest("/api/task/record").queryParameter("page"));

        // This reply has next 0 and one record. The load-more request should ask for page 2 and
        // append that row to the two already shown, giving three.
        StubBackend.serve("/api/task/record", "{\"code\":200,\"data\":{\"next\":0,\"list\":[{\"taskName\":\"c\",\"reward\":3}]}}");
        ((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoLoadMore();
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("2", server.lastRequest("/api/task/record").queryParameter("page"));
    }
}
