package com.branezo.liveapp.imformation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

import java.lang.reflect.Method;

/** Test helper: hosts a fragment in a plain activity, and calls the paging hooks the refresh layout calls. */
public final class FragmentHost {

    private FragmentHost() {
    }

    public static <F extends Fragment> F show(F fragment) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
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
