/*
 * Tests the post editor. It covers agreeing to the rules dialog, picking a circle through
 * SelectCircleActivity's result, the title and rich-text content, uploading images before the
 * save, and the order of the validation prompts. openAgreed and pickCircle bring the activity to a
 * state ready to post, and each test then fills in the rest. setUp clears the server, the recorded
 * clicks and any saved login.
 */
package com.branezo.liveapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.community.subActivity.PostingActivity;
import com.branezo.liveapp.community.subActivity.SelectCircleActivity;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PostingActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        com.branezo.liveapp.imformation.FragmentHost.resetClicks();
        LoginService.deleteAutoLogin();
    }

    /**
     * Returns an editor whose rules dialog has been accepted. The agreement is stored in
     * preferences under key_agree_posting, which the first test checks.
     */
    private PostingActivity openAgreed() {
        PostingActivity a = Robolectric.buildActivity(PostingActivity.class).setup().get();
        // the rules dialog shows until the user agrees
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // Lets the agreement click's work finish before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Clicks the circle selector, checks that it started SelectCircleActivity, and feeds back a
     * result JSON for circle 3 titled c3. The selector label then shows the title between hash
     * signs.
     */
    private void pickCircle(PostingActivity a) {
        a.findViewById(R.id.tv_select_topic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectCircleActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(a).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra(SelectCircleActivity.INTENT_BEAN, "{\"id\":3,\"title\":\"c3\"}"));
        assertEquals("#c3#", ((TextView) a.findViewById(R.id.tv_select_topic)).getText().toString());
    }

    @Test
    public void postsTitleTextAndCircleAndCloses() throws Exception {
        StubBackend.serve("/inform/post/addSave", "{\"code\":200,\"data\":true}");
        PostingActivity a = openAgreed();
        assertTrue(SharedPreferencesUtil.getInstance(a).getBoolean("key_agree_posting"));
        pickCircle(a);
        ((EditText) a.findViewById(R.id.edit_title)).setText("My title");
        com.shengrendan.xrich.RichTextEditor editor = a.findViewById(R.id.et_new_content);
        // The text contains '<', and the saved body must hold it escaped as "a&lt;b".
        editor.getLastFocusEdit().setText("a<b");
        a.findViewById(R.id.tv_post).performClick();
        // The editor finishes after a successful save, so finishing marks that the request has
        // been sent.
        StubBackend.await(() -> a.isFinishing());
        String body = server.lastRequest("/inform/post/addSave").body;
        assertTrue(body, body.contains("\"circleId\":3") && body.contains("My title") && body.contains("a&lt;b"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The success toast is read through FragmentHost.toastText.
        assertEquals("发布成功", com.branezo.liveapp.imformation.FragmentHost.toastText());
    }

    @Test
    public void imagesAreUploadedFirstAndPlacedInTheContent() throws Exception {
        StubBackend.serve("/inform/post/addPic", "{\"code\":200,\"data\":[\"http://img/1.png\"]}");
        StubBackend.serve("/inform/post/addSave", "{\"code\":200,\"data\":true}");
        // A temporary file holding three arbitrary bytes gives the editor a real path to insert
        // and upload.
        File img = File.createTempFile("pic", ".png");
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        PostingActivity a = openAgreed();
        pickCircle(a);
        ((EditText) a.findViewById(R.id.edit_title)).setText("T");
        com.shengrendan.xrich.RichTextEditor editor = a.findViewById(R.id.et_new_content);
        editor.insertImage(img.getAbsolutePath());
        a.findViewById(R.id.tv_post).performClick();
        StubBackend.await(() -> a.isFinishing());
        // The one image is uploaded as one file, and the URL the upload returns appears in the
        // saved body.
        assertEquals(1, server.lastRequest("/inform/post/addPic").files.size());
        assertTrue(server.lastRequest("/inform/post/addSave").body.contains("http://img/1.png"));
    }

    @Test
    public void missingCircleOrTitleIsRefused() throws Exception {
        // The checks run in order: circle first, then title, then content. Each step fixes the
        // previous gap and expects the next prompt. Nothing is ever saved.
        PostingActivity a = openAgreed();
        a.findViewById(R.id.tv_post).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择圈子", com.branezo.liveapp.imformation.FragmentHost.toastText());
        pickCircle(a);
        a.findViewById(R.id.tv_post).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入标题", com.branezo.liveapp.imformation.FragmentHost.toastText());
        ((EditText) a.findViewById(R.id.edit_title)).setText("T");
        a.findViewById(R.id.tv_post).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入内容", com.branezo.liveapp.imformation.FragmentHost.toastText());
        assertNull(server.lastRequest("/inform/post/addSave"));
    }
}
