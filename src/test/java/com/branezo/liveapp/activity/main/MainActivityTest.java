/*
 * Robolectric tests that start MainActivity against the stub server and check its start-up dialogs
 * and page routing. setUp resets the server and preferences, then marks the install as seen so
 * each run starts past the first-install path. Tests that must skip the privacy dialog mark
 * privacy as read before starting. Tests that wait on a network answer poll with
 * StubBackend.await, because the reply arrives on another thread.
 */
package com.branezo.liveapp.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.commom.dialog.CustomUserDialog;
import com.branezo.liveapp.group.main.TabGroupActivity;
import com.branezo.liveapp.mine.login.activity.AgreementPrivacyActivity;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.MenuUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * MainActivity's start-up work besides its tabs: the privacy dialog, the version check and the
 * page routing of onNewIntent.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Request path of the version check. The same string names the served JSON file and the
     * recorded request.
     */
    private static final String VERSION = "/inform/apk/update";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Runs first to clear preferences left by earlier tests, so markInstallSeen and each
        // test's readPrivacy are the only state set.
        server = StubBackend.reset();
        AppUtil.markInstallSeen();
    }

    private ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() takes the activity through its start lifecycle, and idle() then runs what it
        // posted to the main looper before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void privacyDialogLinksOpenTheAgreementsAndAgreeingIsStored() {
        MainActivity main = startMain().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomUserDialog);
        assertTrue(dialog.isShowing());
        assertEquals("用户隐私政策概要", ((TextView) dialog.findViewById(R.id.title)).getText().toString());

        dialog.findViewById(R.id.tv_user_agreement).performClick();
        // Each link starts AgreementPrivacyActivity: KEY_TYPE 0 for the user agreement and 1 for
        // the privacy policy. Following a link leaves the dialog showing.
        Intent user = shadowOf(main).getNextStartedActivity();
        assertEquals(AgreementPrivacyActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(0, user.getIntExtra("KEY_TYPE", -1));
        dialog.findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("KEY_TYPE", -1));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(AppUtil.isReadPrivacy());
    }

    @Test
    public void noPrivacyDialogOnceAgreed() {
        AppUtil.readPrivacy(true);
        startMain();
        // With privacy already read, no dialog is created at all, so the latest dialog stays null.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        AppUtil.readPrivacy(true);
        StubBackend.serve(VERSION, "{\"code\":200,\"data\":{\"versionCode\":999,\"versionName\":\"9.9\","
                + "\"url\":\"http://example.com/app.apk\",\"content\":\"修复问题\",\"force\":0}}");
        startMain();
        // The version reply arrives on a worker thread, so the test polls the looper until an
        // alert dialog exists, for up to 10 s.
        StubBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复问题", shadowOf(dialog).getMessage().toString());
        // Checks the query that was sent, not only the reply: the request must carry platform=3.
        assertEquals("3", server.lastRequest(VERSION).queryParameter("platform"));
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        AppUtil.readPrivacy(true);
        StubBackend.serve(VERSION, "{\"code\":200,\"data\":{\"versionCode\":1,"
                + "\"url\":\"http://example.com/app.apk\",\"force\":1}}");
        MainActivity main = startMain().get();
        StubBackend.await(() -> server.lastRequest(VERSION) != null);
        // A missing dialog means nothing until the reply has been handled. So after the request is
        // recorded, the looper keeps running another 800 ms before the assertion.
        long until = System.currentTimeMillis() + 800;
        StubBackend.await(() -> System.currentTimeMillis() > until);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The served reply has versionCode 1 and force 1. The test expects neither an update
        // dialog nor the activity finishing.
        assertFalse(main.isFinishing());
    }

    @Test
    public void newIntentOpensTheRequestedPage() throws Exception {
        AppUtil.readPrivacy(true);
        StubBackend.serve("/inform/apk/menu", "{\"code\":200,\"data\":{\"status\":1,\"menu\":"
                + "{\"community\":0,\"group\":1,\"live\":0,\"recMenu\":1,\"data\":0}}}");
        MenuUtil.getMenu();
        StubBackend.await(() -> MenuUtil.displayCommunity());
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // the live tab is shown, so it is the one opened first
        assertEquals(3, pager.getCurrentItem());

        // The asserted mapping: page id 2 selects item 1, page id 1 selects item 0, and page id 8
        // starts TabGroupActivity instead of moving the pager.
        controller.newIntent(new Intent().putExtra(MainActivity.EXTRA_PAGE_ID, 2));
        assertEquals(1, pager.getCurrentItem());
        controller.newIntent(new Intent().putExtra(MainActivity.EXTRA_PAGE_ID, 1));
        assertEquals(0, pager.getCurrentItem());
        controller.newIntent(new Intent().putExtra(MainActivity.EXTRA_PAGE_ID, 8));
        assertEquals(TabGroupActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // no page id: no jump
        controller.newIntent(new Intent());
        // An intent without the extra leaves the pager on item 0, where the last jump put it.
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(pager.getAdapter());
    }
}
