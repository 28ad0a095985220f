/*
 * Checks that the image viewer opens on the requested image of a list and keeps its one-based page
 * label current as the pager moves.
 */
package com.branezo.liveapp.commom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {

    @Test
    public void opensTheGivenImagesAtTheGivenOneAndCountsPages() throws Exception {
        // Clears preferences and stub server state left by other tests. This test serves no JSON.
        StubBackend.reset();
        ArrayList<String> pics = new ArrayList<>(Arrays.asList(
                "http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png"));
        ImageViewerActivity.enter(RuntimeEnvironment.getApplication(), pics, 1);
        // enter only starts the activity, so the started intent is taken from the application and
        // used to build the viewer.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.preview_view_pager);
        TextView index = viewer.findViewById(R.id.page_index);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Index 1 of three images shows as 2/3: the label is the current item plus one, over the
        // count.
        assertEquals("2/3", index.getText().toString());

        pager.setCurrentItem(2);
        // Drains the main looper so the label reflects the page change before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", index.getText().toString());
    }
}
