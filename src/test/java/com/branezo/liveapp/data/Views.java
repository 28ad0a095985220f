package com.branezo.liveapp.data;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/** Test helper: finds fragments and visible texts under an activity. */
public final class Views {

    private Views() {
    }

    /** The first added fragment of class c, searched through child fragment managers. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> c) {
        return find(activity.getSupportFragmentManager(), c);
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
