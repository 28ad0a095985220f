/*
 * Each request test serves one answer on the comment-delete path, calls Api.deleteComment(3, ...)
 * and waits until the recording callback has an entry. It then compares the recorded list as a
 * string. Code 200 passes data to onSucceed, and other codes reach onFailed with the code and the
 * server's message. Code 20001 also clears the saved login and starts LoginActivity from the
 * activity in front. The parser tests need no server, and the login-store test works directly on
 * LoginService.
 */
package com.branezo.liveapp.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSONException;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.entity.Version;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.entity.AutoLogin;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The rules under every request: FastJsonResultParse's key paths, BaseStringCall's handling of the
 * response code, and the login store kept in the greenDAO table.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Path the delete call for comment id 3 hits; the id ends the path.
     */
    private static final String DELETE_COMMENT = "/inform/comment/delete/3";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test; login state is left to each test to set.
        server = StubBackend.reset();
    }

    @Test
    public void parseFollowsTheKeyPath() throws Exception {
        String json = "{\"code\":200,\"data\":{\"total\":5,\"name\":\"a\",\"ok\":true,"
                + "\"version\":{\"versionCode\":7}}}";
        // Keys are followed one level each, so data then total picks 5 out of the nested object.
        assertEquals(Integer.valueOf(5), new FastJsonResultParse<>(Integer.class, "data", "total").parse(json));
        assertEquals("a", new FastJsonResultParse<>(String.class, "data", "name").parse(json));
        assertEquals(Boolean.TRUE, new FastJsonResultParse<>(Boolean.class, "data", "ok").parse(json));
        // an object at the end of the path is converted into the class
        assertEquals(7, new FastJsonResultParse<>(Version.DataBean.class, "data", "version").parse(json)
                .getVersionCode());
        // without keys the whole body is the class
        assertEquals(200, new FastJsonResultParse<>(Version.class).parse(json).getCode());
    }

    @Test
    public void parseOfAMissingObjectFails() {
        try {
            // With no data key there is nothing to convert. Either a JSONException or a
            // NullPointerException passes, and reaching fail means no error was raised.
            new FastJsonResultParse<>(Version.DataBean.class, "data").parse("{\"code\":200}");
            fail();
        } catch (JSONException | NullPointerException expected) {
            // a null object ends as an error, which BaseStringCall reports as a parse failure
        }
    }

    /** Records what a request's callback was told. */
    private static class Result implements RequestCallback<Boolean> {
        /**
         * Entries are appended in call order as "ok true", "error" or code and message. Comparing
         * the list's toString against a single-entry list proves exactly one callback fired before
         * the check.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSucceed(Boolean data) {
            calls.add("ok " + data);
        }

        @Override
        public void onError() {
            calls.add("error");
        }

        @Override
        public void onFailed(int code, String msg) {
            calls.add(code + " " + msg);
        }
    }

    /**
     * Serves the answer, sends the delete for id 3 and returns once the callback has recorded its
     * first entry.
     */
    private Result deleteComment(String answer) throws Exception {
        StubBackend.serve(DELETE_COMMENT, answer);
        Result result = new Result();
        Api.deleteComment(3, result);
        StubBackend.await(() -> !result.calls.isEmpty());
        return result;
    }

    @Test
    public void code200HandsTheDataOn() throws Exception {
        assertEquals("[ok true]", deleteComment("{\"code\":200,\"data\":true}").calls.toString());
        // The delete is sent as a GET.
        assertEquals("GET", server.lastRequest(DELETE_COMMENT).method);
    }

    @Test
    public void otherErrorCodeFailsWithTheServersMessage() throws Exception {
        LoginService.saveLoginStatus("13812345678", "tok");
        // An ordinary error code leaves the saved login in place.
        assertEquals("[500 系统繁忙]", deleteComment("{\"code\":500,\"message\":\"系统繁忙\"}").calls.toString());
        assertTrue(LoginService.isAutoLogin());
    }

    @Test
    public void tokenErrorCodeFailsAndOpensLogin() throws Exception {
        LoginService.saveLoginStatus("13812345678", "tok");
        // the login screen opens from the screen in front
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        Result result = deleteComment("{\"code\":20001,\"message\":\"令牌已过期\"}");
        assertEquals("[20001 令牌已过期]", result.calls.toString());
        // Code 20001 clears the saved login as well as reporting the failure.
        assertFalse(LoginService.isAutoLogin());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(front).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginStoreKeepsOneLoginUntilDeleted() {
        LoginService.saveLoginStatus("13800000000", "old");
        // Saving again replaces the first login, so the stored token is the later one.
        LoginService.saveLoginStatus("13812345678", "tok");
        // updateAutoLogin puts user id 42 on the stored login.
        LoginService.updateAutoLogin(42);
        AutoLogin login = LoginService.getLogin();
        assertEquals("tok", login.getToken());
        assertEquals(Integer.valueOf(42), login.getUserId());
        // getPhone masks the middle four digits of the saved number and keeps the first three and
        // the last four.
        assertEquals("138****5678", LoginService.getPhone());
        assertTrue(LoginService.isAutoLogin());

        // saveUser takes the raw response body, and getUser parses it back into its data object.
        LoginService.saveUser("{\"code\":200,\"data\":{\"id\":42,\"teamName\":\"T\"}}");
        assertEquals("T", LoginService.getUser().getData().getTeamName());

        // Deleting the login also drops the saved user, and getPhone then returns an empty string
        // rather than null.
        LoginService.deleteAutoLogin();
        assertFalse(LoginService.isAutoLogin());
        assertNull(LoginService.getUser());
        assertEquals("", LoginService.getPhone());
    }
}
