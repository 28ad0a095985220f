/*
 * Robolectric test for the league picker. Hot leagues fill one list, and each region in the list
 * response becomes one pager tab of countries. Each country row expands to show its leagues.
 * Picking a hot league starts the league data activity with that league's id, type and name in the
 * extras.
 */
package com.branezo.liveapp.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.select.main.DataSelectActivity;
import com.branezo.liveapp.data.select.main.DataSelectChildFragment;
import com.branezo.liveapp.data.select.main.TabDataMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DataSelectTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
    }

    /**
     * Builds one country entry holding one league with the given name and id, season 1 and type 1,
     * which keeps the region JSON in the test short.
     */
    private static String country(String name, String league, int id) {
        return "{\"name\":\"" + name + "\",\"leagues\":[{\"name\":\"" + league + "\",\"leagueId\":" + id
                + ",\"curSeasonId\":1,\"type\":1}]}";
    }

    @Test
    public void hotLeaguesAndOneTabPerListEntryOpenTheLeague() throws Exception {
        // Two hots, then two regions: 欧洲 with two countries and 亚洲 with one. Hence two hot rows
        // and two pager tabs.
        StubBackend.serve("/live/fb/league/names", "{\"code\":200,\"data\":{\"hots\":["
                + "{\"name\":\"英超\",\"leagueId\":3,\"curSeasonId\":60,\"type\":1},"
                + "{\"name\":\"欧冠\",\"leagueId\":4,\"curSeasonId\":61,\"type\":2}],"
                + "\"list\":[{\"name\":\"欧洲\",\"countrys\":[" + country("英格兰", "英超", 3) + ","
                + country("西班牙", "西甲", 5) + "]},{\"name\":\"亚洲\",\"countrys\":[" + country("日本", "J联赛", 8) + "]}]}}");
        DataSelectActivity activity = Robolectric.buildActivity(DataSelectActivity.class).setup().get();
        RecyclerView hots = activity.findViewById(R.id.recycler_view_hot);
        StubBackend.await(() -> hots.getAdapter().getItemCount() == 2);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());

        // The first child fragment found is taken as the 欧洲 tab, and the two-country count below
        // confirms it.
        DataSelectChildFragment europe = Views.fragment(activity, DataSelectChildFragment.class);
        RecyclerView countries = europe.getView().findViewById(R.id.recycler_view);
        // Also waits for the second row's view holder, since the clicks below need both rows
        // bound.
        StubBackend.await(() -> countries.getAdapter().getItemCount() == 2
                && countries.findViewHolderForAdapterPosition(1) != null);
        // Only one country is open at a time.
        countries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_country).performClick();
        StubBackend.await(() -> leagues(countries, 0).getVisibility() == View.VISIBLE);
        countries.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_country).performClick();
        StubBackend.await(() -> leagues(countries, 1).getVisibility() == View.VISIBLE
                && leagues(countries, 0).getVisibility() == View.GONE);

        // Clicks the second hot, 欧冠, which has leagueId 4 and type 2.
        hots.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabDataMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("extra_league_id", 0));
        assertEquals(1, next.getIntExtra("extra_type", 0));
        // The hot's type 2 goes to extra_league_type, while extra_type is 1, as in the football
        // league tests.
        assertEquals(2, next.getIntExtra("extra_league_type", 0));
        assertEquals("欧冠", next.getStringExtra("extra_title"));
    }

    /**
     * Returns the nested league list inside the country row at the given adapter position. Its
     * visibility shows whether that country is open.
     */
    private static View leagues(RecyclerView countries, int position) {
        return countries.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recycler_view);
    }
}
