package com.branezo.liveapp.imformation;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.MenuUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * Test helper: starts the app's hosts (MainActivity, or the activity the app's own code starts),
 * checks how a list lays its rows out, and calls the paging hooks the refresh layout calls.
 */
public final class FragmentHost {

    private FragmentHost() {
    }

    /**
     * MainActivity on a served menu that opens the home tab's news (with its hot-live block),
     * short-video and community pages and, of the other main tabs, the score tab only.
     */
    public static MainActivity main() throws Exception {
        AppUtil.markInstallSeen();
        StubBackend.serve("/inform/apk/menu", "{\"code\":200,\"data\":{\"status\":0,\"menu\":"
                + "{\"community\":1,\"group\":1,\"live\":1,\"recMenu\":1,\"data\":1}}}");
        MenuUtil.getMenu();
        StubBackend.await(MenuUtil::displayShortVideo);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The activity that the app's code just started from the application, built from its intent. */
    public static <A extends Activity> A started(Class<A> c) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Page i of a pager of fragments, selected as a swipe selects it, once its view is made. */
    public static Fragment page(ViewPager pager, int i) throws Exception {
        pager.setCurrentItem(i);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        StubBackend.await(() -> f.getView() != null);
        return f;
    }

    /**
     * Checks that the list lays two or more rows out on screen, each under the one before (or
     * beside it, in a grid's line).
     */
    public static void rowsShown(RecyclerView list) {
        assertTrue("rows shown: " + list.getChildCount(), Views.rows(list) >= 2);
    }

    /** Runs a no-argument hook such as loadMore or refresh, as the refresh layout's listener does. */
    public static void call(Object target, String name) throws Exception {
        Class<?> c = target.getClass();
        while (c != null) {
            try {
                Method m = c.getDeclaredMethod(name);
                m.setAccessible(true);
                m.invoke(target);
                return;
            } catch (NoSuchMethodException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Text of the latest toast: a plain one, or the app's custom one (ToastUtil) with its tip view. */
    public static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String plain = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (plain != null) {
            return plain;
        }
        android.widget.TextView tip = t.getView() == null ? null
                : t.getView().findViewById(com.branezo.liveapp.R.id.tip);
        return tip == null ? null : tip.getText().toString();
    }

    /**
     * ButterKnife's click debouncer re-enables clicks through a main-looper post; a test that ends
     * before that post runs would leave clicks off for the next test, so each test starts enabled.
     */
    public static void resetClicks() throws Exception {
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }
}
