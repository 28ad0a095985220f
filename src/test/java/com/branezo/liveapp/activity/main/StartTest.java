/*
 * Robolectric tests of the launch path. WelcomeActivity opens either the guide or MainActivity.
 * The guide clears the first-install mark and opens MainActivity. The main tabs follow the menu
 * served by the stub server. Each test starts from StubBackend.reset(), so preferences are empty
 * and the install counts as first unless markInstallSeen is called.
 */
package com.branezo.liveapp.activity.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.MenuUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
    }

    /**
     * Serves the task config and starts the welcome screen. It waits until both the menu and task
     * config requests reach the stub server, then advances the main looper 2 s so delayed work
     * runs. It asserts the welcome screen is finishing and returns the intent it started.
     */
    private Intent welcomeLeadsTo() throws Exception {
        StubBackend.serve("/api/task/config", "{\"code\":200,\"data\":{}}");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        StubBackend.await(() -> server.lastRequest("/inform/apk/menu") != null
                && server.lastRequest("/api/task/config") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void firstInstallOpensTheGuideAndTheGuideOpensMain() throws Exception {
        // No markInstallSeen here, so the emptied preferences make this count as a first install.
        Intent next = welcomeLeadsTo();
        assertEquals(GuideMainActivity.class.getName(), next.getComponent().getClassName());

        GuideMainActivity guide = Robolectric.buildActivity(GuideMainActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager_guide);
        // The test moves to the last page, as a person swiping would, before clicking the enter
        // button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.tv_enter_guide).performClick();
        assertFalse(AppUtil.isFirstInstall());
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartOpensMain() throws Exception {
        AppUtil.markInstallSeen();
        Intent next = welcomeLeadsTo();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainTabsFollowTheServedMenu() throws Exception {
        AppUtil.markInstallSeen();
        StubBackend.serve("/inform/apk/menu", "{\"code\":200,\"data\":{\"status\":1,\"menu\":"
                + "{\"community\":0,\"group\":1,\"live\":0,\"recMenu\":1,\"data\":0}}}");
        // Fetches the served menu, and the test waits until community display is on before
        // building MainActivity from that state.
        MenuUtil.getMenu();
        StubBackend.await(() -> MenuUtil.displayCommunity());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertNotNull(pager.getAdapter());
        // The served menu yields five titles, and the adapter holds one page per title.
        assertArrayEquals(new String[]{"首页", "比赛", "社区", "直播", "数据"}, main.setTabs());
        assertEquals(5, pager.getAdapter().getCount());
    }
}
