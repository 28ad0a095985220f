/*
 * Checks that MainActivity puts a group tab and a data tab in its ViewPager once the served menu
 * enables them, and that each tab loads its list from the local server. Before each test, setUp
 * resets the server, clears any saved login and marks the install as seen. The test serves the
 * menu, group and league-column answers and fetches the menu. It waits until MenuUtil reports both
 * tabs as shown, and only then builds the activity. The page helper finds each tab's index by
 * fragment class rather than by a fixed position.
 */
package com.branezo.liveapp.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.data.subFragment.FootballDataFragment;
import com.branezo.liveapp.group.fragment.GroupRecommendFragment;
import com.branezo.liveapp.group.main.TabGroupFragment;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.MenuUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import stubs.server.StubServer;

/** The group and data tabs as MainActivity hosts them when the served menu shows them. */
@RunWith(RobolectricTestRunner.class)
public class MainGroupAndDataTabsTest {

    /**
     * Server returned by StubBackend.reset; the test reads its recorded requests to see whether
     * the league columns were asked for.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        // Each test here starts with no saved login.
        LoginService.deleteAutoLogin();
        AppUtil.markInstallSeen();
    }

    /**
     * Walks the pager's adapter from index 0 and returns the first index whose item is an instance
     * of c. The adapter must be a FragmentPagerAdapter or the cast throws, and a class with no
     * page fails the test with an AssertionError naming it.
     */
    private static int page(ViewPager pager, Class<?> c) {
        androidx.fragment.app.FragmentPagerAdapter adapter = (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (c.isInstance(adapter.getItem(i))) {
                return i;
            }
        }
        throw new AssertionError("no page " + c.getSimpleName());
    }

    @Test
    public void groupAndDataTabsLoadTheirLists() throws Exception {
        StubBackend.serve("/inform/apk/menu", "{\"code\":200,\"data\":{\"status\":1,\"menu\":"
                + "{\"community\":1,\"group\":0,\"live\":1,\"recMenu\":1,\"data\":0}}}");
        StubBackend.serve("/chat/group/tj", "{\"code\":200,\"data\":{\"list\":[{\"id\":1,\"groupName\":\"A\"},{\"id\":2,\"groupName\":\"B\"}]}}");
        StubBackend.serve("/inform/match-column", "{\"code\":200,\"data\":[{\"tab\":\"英超\",\"leagueId\":3,\"sportId\":1}]}");
        // The menu is requested before the activity exists, and the await below holds the test
        // until MenuUtil has both the group and the data flag set.
        MenuUtil.getMenu();
        StubBackend.await(() -> MenuUtil.displayGroup() && MenuUtil.displayData());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper's pending tasks so the pager and its adapter are in place before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        int group = page(pager, TabGroupFragment.class);
        int data = page(pager, com.branezo.liveapp.data.DataRootFragment.class);

        pager.setCurrentItem(group);
        // Waits for the recommend fragment inside the group tab to have a view whose recycler view
        // shows 2 rows, one per served group.
        StubBackend.await(() -> Views.fragment(main, GroupRecommendFragment.class) != null
                && Views.fragment(main, GroupRecommendFragment.class).getView() != null
                && Views.rows(Views.fragment(main, GroupRecommendFragment.class).getView()
                .findViewById(R.id.recycler_view)) == 2);
        TabGroupFragment tab = Views.fragment(main, TabGroupFragment.class);
        // Hosted inside MainActivity, the group tab keeps its back button hidden.
        assertEquals(View.GONE, tab.getView().findViewById(R.id.btn_back).getVisibility());

        pager.setCurrentItem(data);
        // The data tab counts as loaded once the league-column request has been recorded and the
        // football data pager holds exactly 1 page, matching the single column served.
        StubBackend.await(() -> Views.fragment(main, FootballDataFragment.class) != null
                && server.lastRequest("/inform/match-column") != null
                && Views.fragment(main, FootballDataFragment.class).getView() != null
                && ((ViewPager) Views.fragment(main, FootballDataFragment.class).getView()
                .findViewById(R.id.viewPager)).getAdapter() != null
                && ((ViewPager) Views.fragment(main, FootballDataFragment.class).getView()
                .findViewById(R.id.viewPager)).getAdapter().getCount() == 1);
        assertNotNull(tab);
    }
}
