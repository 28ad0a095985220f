package com.branezo.liveapp.data;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.MenuUtil;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Test helper: opens MainActivity on a tab, finds fragments, visible texts and laid-out rows. */
public final class Views {

    private Views() {
    }

    /** The first added fragment of class c, searched through child fragment managers. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> c) {
        return find(activity.getSupportFragmentManager(), c);
    }

    /** The first added fragment of class c under parent. */
    public static <T extends Fragment> T child(Fragment parent, Class<T> c) {
        return find(parent.getChildFragmentManager(), c);
    }

    /**
     * MainActivity started after the served menu shows every tab, on its tab of class c; returns
     * that tab once its view is made.
     */
    public static <T extends Fragment> T mainTab(Class<T> c) throws Exception {
        StubBackend.serve("/inform/apk/menu", "{\"code\":200,\"data\":{\"status\":1,\"menu\":{}}}");
        AppUtil.markInstallSeen();
        MenuUtil.getMenu();
        StubBackend.await(() -> MenuUtil.displayCommunity() && MenuUtil.displayGroup() && MenuUtil.displayLive()
                && MenuUtil.displayMainTabRecommend() && MenuUtil.displayData());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (c.isInstance(adapter.getItem(i))) {
                T tab = c.cast(adapter.getItem(i));
                pager.setCurrentItem(i);
                StubBackend.await(() -> tab.getView() != null);
                return tab;
            }
        }
        throw new AssertionError("no tab " + c.getSimpleName());
    }

    /**
     * How many rows the list has laid out, each after the first (which may be an empty header) with
     * a height and standing under the one before (or beside it, in a grid's line).
     */
    public static int rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View a = i == 0 ? null : list.getChildAt(i - 1);
            View b = list.getChildAt(i);
            if (a != null && (b.getHeight() <= 0 || b.getTop() < a.getBottom()
                    && !(b.getTop() == a.getTop() && b.getLeft() >= a.getRight()))) {
                throw new AssertionError("row " + i + " has no height or overlaps the row before");
            }
        }
        return list.getChildCount();
    }

    /** Clicks every shown TextView under root whose text is text. */
    public static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.isShown()) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                clickText(g.getChildAt(i), text);
            }
        }
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
            if (f.isAdded()) {
                T t = find(f.getChildFragmentManager(), c);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Texts of every TextView under root. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(String.valueOf(((TextView) v).getText()));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
