package com.branezo.liveapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.activity.main.GuideMainActivity;
import com.branezo.liveapp.http.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import stubs.server.StubServer;

/**
 * The README's start command, not a test (Surefire's default patterns skip it):
 * mvn -B test -Dtest=AppStart -Dliveapp.data=DIR. Starts the manifest's launcher under Robolectric
 * against the server stand-in serving DIR, follows the screens it opens (through the guide, as a
 * person taps it) and prints what they show.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(new File(System.getProperty("liveapp.data", "data")));
        server.start(StubBackend.port());
        Api.setHOST(server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int step = 0; step < 3 && activity != null; step++) {
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "");
            if (activity instanceof GuideMainActivity) {
                // A person swipes through the guide and taps its button on the last page.
                ViewPager pager = activity.findViewById(R.id.view_pager_guide);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                activity.findViewById(R.id.tv_enter_guide).performClick();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null || next.getComponent() == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
