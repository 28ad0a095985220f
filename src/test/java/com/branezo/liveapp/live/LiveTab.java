package com.branezo.liveapp.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.MenuUtil;
import com.youqiu.statelayout.StateLayout;

import org.robolectric.Robolectric;

/** Test helper: MainActivity opened on its live tab as a served menu shows it; rows as laid out. */
public final class LiveTab {

    private LiveTab() {
    }

    public static MainActivity open() throws Exception {
        LoginService.deleteAutoLogin();
        AppUtil.markInstallSeen();
        StubBackend.serve("/inform/apk/menu", "{\"code\":200,\"data\":{\"status\":1,\"menu\":"
                + "{\"community\":0,\"group\":0,\"live\":1,\"recMenu\":0,\"data\":0}}}");
        MenuUtil.getMenu();
        StubBackend.await(MenuUtil::displayLive);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab opens on the recommend channel, whose rooms come in before the test goes on.
        StubBackend.await(() -> pager(main) != null && pager(main).getAdapter() != null
                && pager(main).getAdapter().getCount() > 0 && loaded(pager(main)));
        return main;
    }

    /** The live tab's channel pager. */
    public static ViewPager channels(MainActivity main) {
        return pager(main);
    }

    private static boolean loaded(ViewPager pager) {
        View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        return v != null && ((StateLayout) v.findViewById(R.id.state_layout_recycler_view)).getCurrentState()
                != StateLayout.STATE_LOADING;
    }

    private static ViewPager pager(MainActivity main) {
        LiveFragment live = Views.fragment(main, LiveFragment.class);
        return live == null || live.getView() == null ? null : live.getView().findViewById(R.id.viewPager);
    }

    /** SearchActivity as the live tab's search button opens it. */
    public static Intent searchButton(MainActivity main) throws Exception {
        StubBackend.await(() -> Views.fragment(main, LiveFragment.class) != null
                && Views.fragment(main, LiveFragment.class).getView() != null);
        Views.fragment(main, LiveFragment.class).getView().findViewById(R.id.iv_search).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The row at position below is laid out under the row at position above, both with a height. */
    public static void assertBelow(RecyclerView rv, int above, int below) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder a = rv.findViewHolderForAdapterPosition(above);
        RecyclerView.ViewHolder b = rv.findViewHolderForAdapterPosition(below);
        assertNotNull("row " + above + " not laid out", a);
        assertNotNull("row " + below + " not laid out", b);
        View x = a.itemView;
        View y = b.itemView;
        assertTrue(x.getHeight() > 0 && y.getHeight() > 0);
        assertTrue("row " + below + " is not under row " + above, y.getTop() >= x.getBottom());
    }
}
