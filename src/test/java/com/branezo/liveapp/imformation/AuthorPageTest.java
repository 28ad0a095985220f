/*
 * Robolectric tests open the author activity against a stub backend and check its views, requests
 * and toasts. Each test resets the stub server, the click debouncer and the saved login, then
 * serves only the endpoints it needs. It opens the page through the activity's own enter call. The
 * /user/info/count reply drives the fans text, the tab titles and which follow text shows, and a
 * failed count still yields tabs. The tab array and the app bar's offset listeners are both
 * private, so they are read by reflection.
 */
package com.branezo.liveapp.imformation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.imformation.activity.ShortVideoAuthorActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import stubs.server.StubServer;

/** The author page: counts, tabs, follow, and the header fading into the toolbar. */
@RunWith(RobolectricTestRunner.class)
public class AuthorPageTest {

    /**
     * Records the requests the stub backend receives. Tests read the last request for a path to
     * check its method and query parameters, and a null result means that path was never called.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The stub server is reset before anything is served. Clicks are then re-enabled and the
        // saved login removed, so every test starts logged out with working buttons.
        server = StubBackend.reset();
        FragmentHost.resetClicks();
        LoginService.deleteAutoLogin();
        // the page opens on its video tab; a failed list would toast, late, over another test's toast
        StubBackend.serve("/inform/short-movie/list", "{\"code\":200,\"data\":{\"total\":0,\"records\":[]}}");
    }

    /**
     * Opens the page the way app code does, through enter on the application context. It then
     * builds the activity from the intent that call queued; FragmentHost.started asserts that the
     * intent targets this activity.
     */
    private static ShortVideoAuthorActivity open(int userId) {
        ShortVideoAuthorActivity.enter(RuntimeEnvironment.getApplication(), userId, "老王", "");
        return FragmentHost.started(ShortVideoAuthorActivity.class);
    }

    /**
     * Tab titles are kept in the base tab activity's private mTabs array, which is read by
     * reflection. Renaming that field breaks every tab assertion.
     */
    private static String[] tabs(ShortVideoAuthorActivity a) throws Exception {
        Field f = com.branezo.liveapp.base.BaseTabActivity.class.getDeclaredField("mTabs");
        f.setAccessible(true);
        return (String[]) f.get(a);
    }

    /**
     * Expected texts are formatted from the same string resources, so rewording a resource does
     * not break the checks.
     */
    private static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    @Test
    public void authorPageShowsCountsAndOpensOnTheVideoTab() throws Exception {
        StubBackend.serve("/user/info/count", "{\"code\":200,\"data\":{\"followNum\":5,\"infoNum\":12,"
                + "\"movieNum\":0,\"postNum\":3,\"state\":1}}");
        ShortVideoAuthorActivity a = open(9);
        TextView fans = a.findViewById(R.id.tv_fans_count);
        // The fans text stays empty until the count reply is applied, so a non-empty text marks
        // the point where the count-driven views have been set.
        StubBackend.await(() -> fans.getText().length() > 0);
        assertEquals(str(R.string.args_fans_count, 5), fans.getText().toString());
        assertEquals("9", server.lastRequest("/user/info/count").queryParameter("userId"));
        assertEquals("老王", ((TextView) a.findViewById(R.id.tv_author_name)).getText().toString());
        // With these counts, infoNum 12 gives the first tab 文章12, movieNum 0 leaves 短视频 without a
        // number, and postNum 3 gives 社区3. Only three tabs are built here.
        assertArrayEquals(new String[]{"文章12", "短视频", "社区3"}, tabs(a));
        assertEquals(str(R.string.added_attention), ((TextView) a.findViewById(R.id.tv_attention)).getText().toString());
        ViewPager pager = a.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 1 is the short-video tab the page opens on; setUp serves its list empty.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void failedCountStillBuildsTheTabsWithoutNumbers() throws Exception {
        // /user/info/count is left unserved here. The fans text then shows 0, and four tabs appear
        // without numbers, one more than in the served case.
        ShortVideoAuthorActivity a = open(9);
        TextView fans = a.findViewById(R.id.tv_fans_count);
        StubBackend.await(() -> fans.getText().length() > 0);
        assertEquals(str(R.string.args_fans_count, 0), fans.getText().toString());
        assertArrayEquals(new String[]{"文章", "短视频", "社区", "方案"}, tabs(a));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void missingAuthorClosesThePage() throws Exception {
        // User id 0 counts as no author, so the activity finishes during setup.
        ShortVideoAuthorActivity a = open(0);
        assertTrue(a.isFinishing());
        assertEquals(str(R.string.toast_author_is_miss), FragmentHost.toastText());
    }

    @Test
    public void followSendsTheAuthorAndFlipsTheButtons() throws Exception {
        // A state of 0 means the author is not yet followed, so the button starts on
        // add_attention. The follow endpoint carries the author id 9 in its path.
        StubBackend.serve("/user/info/count", "{\"code\":200,\"data\":{\"followNum\":5,\"state\":0}}");
        StubBackend.serve("/user/center/follow/9", "{\"code\":200,\"data\":1}");
        LoginService.saveLoginStatus("13800000000", "token");
        ShortVideoAuthorActivity a = open(9);
        TextView attention = a.findViewById(R.id.tv_attention);
        // The click waits until the count reply has set the button to its unfollowed text, so that
        // reply cannot arrive after the follow and overwrite it.
        StubBackend.await(() -> str(R.string.add_attention).equals(attention.getText().toString()));
        a.findViewById(R.id.fl_attention_btn).performClick();
        StubBackend.await(() -> str(R.string.added_attention).equals(attention.getText().toString()));
        assertEquals("POST", server.lastRequest("/user/center/follow/9").method);
        // A follow through the body button also selects the header's button, so both reflect the
        // followed state.
        assertTrue(a.findViewById(R.id.fl_attention_btn_header).isSelected());
        assertEquals("关注成功", FragmentHost.toastText());
    }

    @Test
    public void followWithoutLoginOpensLogin() throws Exception {
        ShortVideoAuthorActivity a = open(9);
        // While logged out, the header button handles the click locally: it toasts, starts
        // LoginActivity, and sends no follow request.
        a.findViewById(R.id.fl_attention_btn_header).performClick();
        assertEquals(str(R.string.toast_login_first), FragmentHost.toastText());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.lastRequest("/user/center/follow/9") == null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void headerFadesIntoTheToolbarAsTheBarCollapses() throws Exception {
        ShortVideoAuthorActivity a = open(9);
        // The layout pass must run before the scroll range is read; the assertion below requires
        // the range to be positive.
        shadowOf(Looper.getMainLooper()).idle();
        AppBarLayout bar = a.findViewById(R.id.app_bar_layout);
        int range = bar.getTotalScrollRange();
        assertTrue(range > 0);
        // Instead of scrolling, the test reads the app bar's private listeners list by reflection
        // and calls each listener by hand. An offset of -range means fully collapsed, and 0 means
        // fully expanded.
        Field f = AppBarLayout.class.getDeclaredField("listeners");
        f.setAccessible(true);
        for (Object l : (List<Object>) f.get(bar)) {
            ((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) l).onOffsetChanged(bar, -range);
        }
        // When fully collapsed, the toolbar's ColorDrawable is opaque (alpha 255) and the header
        // name is fully visible.
        assertEquals(255, ((ColorDrawable) a.findViewById(R.id.toolbar).getBackground()).getAlpha());
        assertEquals(1f, a.findViewById(R.id.tv_expert_name_header).getAlpha(), 0.001f);
        for (Object l : (List<Object>) f.get(bar)) {
            ((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) l).onOffsetChanged(bar, 0);
        }
        // Back at offset 0, the toolbar is transparent again and the header follow button is
        // invisible through alpha 0.
        assertEquals(0, ((ColorDrawable) a.findViewById(R.id.toolbar).getBackground()).getAlpha());
        assertEquals(0f, a.findViewById(R.id.fl_attention_btn_header).getAlpha(), 0.001f);
    }
}
