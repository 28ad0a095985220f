/*
 * Robolectric test of the share-poster screen. It launches the activity through its static
 * starter, takes the intent that starter fired on the application, then builds the activity from
 * that intent, so the extras reach the screen by the same path as in the app.
 */
package com.branezo.liveapp.live.subactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.utils.ResourceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareVideoTest {

    @Before
    public void setUp() throws Exception {
        // Clears the stub backend before each test so served responses and recorded requests from
        // an earlier test cannot carry over.
        StubBackend.reset();
    }

    @Test
    public void posterShowsTheMatchAndAQrCodeOfTheShareLink() {
        ShareVideoActivity.startActivity(RuntimeEnvironment.getApplication(), 2, "88", "NBA", "2020-01-01 10:00", "客队", "主队", null, null);
        // startActivity only fires an intent. Robolectric records it instead of launching
        // anything, so the test replays it into buildActivity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShareVideoActivity activity = Robolectric.buildActivity(ShareVideoActivity.class, intent).setup().get();
        assertEquals("NBA", ((TextView) activity.findViewById(R.id.tv_league_name)).getText().toString());
        assertEquals("2020-01-01 10:00", ((TextView) activity.findViewById(R.id.tv_match_time)).getText().toString());
        assertEquals("客队", ((TextView) activity.findViewById(R.id.tv_name_left)).getText().toString());
        assertEquals("主队", ((TextView) activity.findViewById(R.id.tv_name_right)).getText().toString());
        ImageView qr = activity.findViewById(R.id.iv_qr_code);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        // The QR code must be a real bitmap whose width is 120 dp converted to pixels, not some
        // other drawable.
        assertEquals(ResourceUtils.dp2px(120), ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
    }
}
