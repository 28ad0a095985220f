/*
 * Checks how a tapped push opens pages. The click handler registered on PushAgent routes a custom
 * message by its notification_type extra, and PushActivity does the same from a body string, also
 * opening MainActivity and then finishing itself. A push is dropped in the quiet time, so each
 * test pins the local hour by swapping the default time zone, which tearDown restores. Started
 * activities are read back from the Robolectric shadows, whose getNextStartedActivity removes the
 * intent it returns, so each check sees the next one.
 */
package com.branezo.liveapp.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.imformation.activity.InfoDetialActivity;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.score.football.FootballMatchDetailActivity;
import com.branezo.zhiboapp.umeng.activity.PushActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * A tapped push: MyApp's click handler and PushActivity route by notification_type, filtered by
 * UmengUtils.allowNotice.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {

    private Application app;
    /**
     * Saved in setUp so that the zone changed by localHour does not leak into later tests.
     */
    private TimeZone savedZone;

    @Before
    public void setUp() throws Exception {
        StubBackend.reset();
        app = RuntimeEnvironment.getApplication();
        savedZone = TimeZone.getDefault();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    /**
     * On the default settings (no copy saved) allowNotice passes a notification type (not one of the
     * switch codes "1".."6") only outside the quiet time 23:00-08:00. The default zone is set so that
     * the local time is now about the given hour, whatever the clock says.
     */
    private void localHour(int hour) {
        // Minutes past midnight UTC, from 0 to 1439.
        long utcMinutes = (System.currentTimeMillis() / 60000) % 1440;
        // The +720/-720 keeps the offset between -720 and 719 minutes. For example, hour 12 at
        // 10:30 UTC gives floorMod(720 - 630 + 720, 1440) - 720 = 90, a zone 90 minutes ahead
        // whose local time is 12:00.
        int offset = (int) Math.floorMod(hour * 60 - utcMinutes + 720, 1440) - 720;
        TimeZone.setDefault(new SimpleTimeZone(offset * 60000, "local"));
    }

    private Intent click(String... extras) throws Exception {
        JSONObject extra = new JSONObject();
        // extras are taken as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            extra.put(extras[i], extras[i + 1]);
        }
        // A custom display_type with a body title is the message shape handed to
        // dealWithCustomAction.
        UMessage msg = new UMessage(new JSONObject().put("msg_id", "m1").put("display_type", "custom")
                .put("body", new JSONObject().put("title", "t")).put("extra", extra));
        ((UmengNotificationClickHandler) PushAgent.getInstance(app).getNotificationClickHandler())
                .dealWithCustomAction(app, msg);
        // Null when the handler started nothing, which the quiet-time and missing-id cases expect.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void clickRoutesEachNotificationType() throws Exception {
        localHour(12);
        Intent match = click("notification_type", "match_detail", "match_id", "42", "match_type", "1");
        assertEquals(FootballMatchDetailActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("42", match.getStringExtra("EXTRA_COMP_ID"));

        Intent news = click("notification_type", "news", "news_id", "7");
        assertEquals(InfoDetialActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(7, news.getIntExtra("extra_news_id", 0));
        // The news intent must carry FLAG_ACTIVITY_NEW_TASK because it is started from the
        // application context, not from an activity.
        assertTrue((news.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Intent room = click("notification_type", "room", "room_id", "9");
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(9L, room.getLongExtra(LiveRoomActivity.EXTRA_ROOM_ID, 0));

        Intent main = click("notification_type", "main");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A type the handler does not route falls back to MainActivity, the same as "main".
        Intent unknown = click("notification_type", "promo");
        assertEquals(MainActivity.class.getName(), unknown.getComponent().getClassName());

        // a match without its id opens nothing
        assertNull(click("notification_type", "match_detail", "match_type", "1"));
    }

    @Test
    public void clickInTheQuietTimeOpensNothing() throws Exception {
        // 02:00 local time lies inside the quiet time, so even a valid news push starts nothing.
        localHour(2);
        assertNull(click("notification_type", "news", "news_id", "7"));
    }

    private PushActivity pushWith(String body) {
        PushActivity push = Robolectric.buildActivity(PushActivity.class).setup().get();
        // Clearing the starts made during setup leaves only the ones that onMessage makes.
        shadowOf(push).clearNextStartedActivities();
        push.onMessage(new Intent().putExtra("body", body));
        return push;
    }

    @Test
    public void pushActivityOpensHomeThenTheRoutedPage() {
        localHour(12);
        PushActivity push = pushWith("{\"extra\":{\"notification_type\":\"news\",\"news_id\":\"5\"}}");
        // the last started comes first
        Intent news = shadowOf(push).getNextStartedActivity();
        assertEquals(InfoDetialActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(5, news.getIntExtra("extra_news_id", 0));
        // MainActivity is read second, so it was started before the routed page.
        assertEquals(MainActivity.class.getName(),
                shadowOf(push).getNextStartedActivity().getComponent().getClassName());
        assertTrue(push.isFinishing());
    }

    @Test
    public void pushActivityWithAMalformedBodyStillOpensHomeAndFinishes() {
        // An unparsable body skips the routing but not the home start or the finish, so
        // MainActivity is the only intent started.
        PushActivity push = pushWith("{not json");
        assertEquals(MainActivity.class.getName(),
                shadowOf(push).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(push).getNextStartedActivity());
        assertTrue(push.isFinishing());
    }
}
