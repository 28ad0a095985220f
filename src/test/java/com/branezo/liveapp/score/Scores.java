/*
 * Shared helpers for the score tests, covering navigation and served match JSON. open starts
 * MainActivity and taps its way to a score page. tap clicks a title in a MagicIndicator strip and
 * runs the main looper, while tab, pager and page walk from the activity to the fragment a pager
 * shows, and row returns a laid-out list row. match and bbMatch build the JSON of one football or
 * basketball match for served replies. The navigation helpers rely on tap idling the looper, since
 * the fragment and pager state they read only changes once the posted click work has run.
 */
package com.branezo.liveapp.score;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.data.main.ScoreMainFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper for the score tests: the score tab (比赛) of MainActivity, laid-out rows, match JSON. */
final class Scores {

    private Scores() {
    }

    /** Starts MainActivity on its score tab (比赛) and taps the tab's title page: 0 热门, 1 足球, 2 篮球. */
    static ActivityController<MainActivity> open(int page) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Index 1 of the first strip under the decor view is the score tab; the tab's own strip is
        // then tapped at page.
        tap(main.get().getWindow().getDecorView(), 1);
        tap(tab(main.get()).getView(), page);
        return main;
    }

    /** Taps title index of the first tab strip under root, as a user does. */
    static void tap(View root, int index) {
        // findViewById returns the first strip in the tree under root. That is why open passes the
        // decor view for the bottom tab and the tab's view for its pages.
        MagicIndicator strip = root.findViewById(R.id.indicators);
        IPagerTitleView title = ((CommonNavigator) strip.getNavigator()).getPagerTitleView(index);
        // A badge title wraps the clickable title, so the inner one is unwrapped before the click.
        if (title instanceof BadgePagerTitleView) {
            title = ((BadgePagerTitleView) title).getInnerPagerTitleView();
        }
        ((View) title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ScoreMainFragment tab(MainActivity main) {
        return Views.fragment(main, ScoreMainFragment.class);
    }

    static ViewPager pager(Fragment tabs) {
        return tabs.getView().findViewById(R.id.viewPager);
    }

    /** The page the tabs fragment shows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(Fragment tabs) {
        ViewPager pager = pager(tabs);
        // Because the cast is unchecked, a caller asking for the wrong fragment type gets a
        // ClassCastException at its own assignment, not here.
        return (T) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The row the list lays out at adapter position pos. */
    static View row(RecyclerView rv, int pos) {
        // Idling first lets pending adapter updates and layout run, since
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos + " is not laid out", holder);
        return holder.itemView;
    }

    static String match(int id, int s, String league, String home, String away, int hs, int as) {
        // Names are inserted without JSON escaping, so they must hold no quotes or backslashes.
        // sportId, mt and ot are the same for every match.
        return "{\"id\":" + id + ",\"sportId\":1,\"s\":" + s + ",\"mt\":\"2026-12-16 20:00:00\",\"ot\":\"0\","
                + "\"l\":\"" + league + "\",\"h\":\"" + home + "\",\"a\":\"" + away + "\",\"hs\":" + hs
                + ",\"as\":" + as + "}";
    }

    static String bbMatch(int id, int state, String home, String away) {
        // The quarter scores add up to the totals: home 20 + 22 = 42 and away 18 + 25 = 43.
        // collect starts at 0.
        return "{\"id\":" + id + ",\"leagueId\":1,\"leagueName\":\"NBA\",\"matchTime\":\"2026-12-16 08:00:00\","
                + "\"state\":" + state + ",\"homeName\":\"" + home + "\",\"awayName\":\"" + away + "\","
                + "\"homeOneScore\":20,\"homeTwoScore\":22,\"homeThreeScore\":0,\"homeFourScore\":0,\"homeAddScore\":0,"
                + "\"awayOneScore\":18,\"awayTwoScore\":25,\"awayThreeScore\":0,\"awayFourScore\":0,\"awayAddScore\":0,"
                + "\"homeScore\":42,\"awayScore\":43,\"collect\":0}";
    }
}
