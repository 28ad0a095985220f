/*
 * Robolectric tests for group creation as a logged-in user. Each test opens the head-portrait
 * pop-up and picks its album entry. It then hands one temporary image straight to the picker's
 * static result listener, which triggers the upload, and waits for the upload toast. After that it
 * confirms a description in the dialog and sets a name. The first test also takes a match from
 * SelectRoundActivity's result and checks the create and topic requests. The second checks that a
 * too-short name is refused before any create request is sent.
 */
package com.branezo.liveapp.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.group.create.activity.CreateGroupActivity;
import com.branezo.liveapp.group.create.activity.SelectRoundActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CreateGroupTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The stub is reset and any saved auto-login is dropped before a phone number and token
        // are saved, so every test starts from the same logged-in state.
        server = StubBackend.reset();
        LoginService.deleteAutoLogin();
        LoginService.saveLoginStatus("13800000000", "token");
        // The picker ignores a second open within its double-click window, which a previous test
        // may have left behind.
        java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        // The private static click time is cleared through reflection; null is the target because
        // the field is static.
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /**
     * Searches every toast shown so far, skipping those without a view, for a TextView whose text
     * equals text.
     */
    private static boolean toasted(String text) {
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && Views.texts(t.getView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the whole view tree and clicks every TextView whose text matches. No visibility is
     * checked, and a matching TextView is clicked without searching below it.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                clickText(g.getChildAt(i), text);
            }
        }
    }

    /** The album entry of the pop-up and the picker's result (uploaded at once), then a description. */
    private static void pickAvatarAndDescribe(CreateGroupActivity activity) throws Exception {
        // Clicking the head-portrait row shows a pop-up window, read back as the latest one; its
        // album entry is clicked by text.
        activity.findViewById(R.id.layout_headPortrait).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(pop.getContentView(), "从手机相册选择");
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        // The picker's result is delivered directly as one LocalMedia whose path and real path
        // both point at a three-byte temporary file.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The upload follows the result, so the success toast is awaited before the description
        // dialog is opened.
        StubBackend.await(() -> toasted("上传成功"));
        activity.findViewById(R.id.groupDesc).performClick();
        // The latest dialog is the description editor; the text confirmed here is expected to
        // appear on the groupDesc view.
        Dialog desc = ShadowDialog.getLatestDialog();
        ((EditText) desc.findViewById(R.id.content_dl)).setText("一起看球");
        desc.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void avatarNameDescriptionAndMatchCreateAMatchGroup() throws Exception {
        // Upload returns the image URL, creation returns group id 55 with topic 1, and the topic
        // call returns true.
        StubBackend.serve("/user/common/upload", "{\"code\":200,\"data\":{\"url\":\"http://img/g.png\"}}");
        StubBackend.serve("/chat/group", "{\"code\":200,\"data\":{\"id\":55,\"topic\":1}}");
        StubBackend.serve("/chat/group/topic", "{\"code\":200,\"data\":true}");
        CreateGroupActivity activity = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        View createBtn = activity.findViewById(R.id.createBtn);
        // Create stays disabled until an avatar, description and name are set, as the check after
        // naming shows.
        assertFalse(createBtn.isEnabled());

        pickAvatarAndDescribe(activity);
        // The upload is sent with the form field filedir set to "15".
        assertEquals("15", server.lastRequest("/user/common/upload").fields.get("filedir"));
        ((EditText) activity.findViewById(R.id.groupName)).setText("曼联球迷会");
        assertEquals("一起看球", ((TextView) activity.findViewById(R.id.groupDesc)).getText().toString());
        assertTrue(createBtn.isEnabled());

        activity.findViewById(R.id.layout_select_comp).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectRoundActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's result carries the match as a JSON string under compEntity; its home team
        // is then shown in team_left.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("compEntity",
                "{\"matchId\":321,\"matchType\":1,\"leagueName\":\"英超\",\"matchTime\":1700000000000,\"home\":\"曼联\",\"away\":\"曼城\"}"));
        assertEquals("曼联", ((TextView) activity.findViewById(R.id.team_left)).getText().toString());

        createBtn.performClick();
        // The creation body must carry the name, the uploaded URL and topic 1. The topic body
        // joins group 55 from the creation reply with match 321.
        StubBackend.await(() -> server.lastRequest("/chat/group/topic") != null && activity.isFinishing());
        String created = server.lastRequest("/chat/group").body;
        assertTrue(created, created.contains("\"groupName\":\"曼联球迷会\""));
        assertTrue(created, created.contains("\"groupImg\":\"http://img/g.png\""));
        assertTrue(created, created.contains("\"topic\":1"));
        String topic = server.lastRequest("/chat/group/topic").body;
        assertTrue(topic.contains("\"groupId\":55"));
        assertTrue(topic.contains("\"matchId\":321"));
        assertTrue(toasted("创建成功"));
    }

    @Test
    public void aOneCharacterNameIsRefused() throws Exception {
        StubBackend.serve("/user/common/upload", "{\"code\":200,\"data\":{\"url\":\"http://img/g.png\"}}");
        CreateGroupActivity activity = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        pickAvatarAndDescribe(activity);
        ((EditText) activity.findViewById(R.id.groupName)).setText(" a ");
        assertTrue(activity.findViewById(R.id.createBtn).isEnabled());
        activity.findViewById(R.id.createBtn).performClick();
        StubBackend.await(() -> toasted("请输入2~32个字的群名称"));
        assertNull(server.lastRequest("/chat/group"));
    }
}
