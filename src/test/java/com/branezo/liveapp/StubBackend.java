package com.branezo.liveapp;

import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.http.Api;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

import stubs.server.StubServer;

/**
 * Test helper: one server stand-in for the test JVM, with the app's hosts pointed at it. Each test
 * calls reset() first and serves the JSON its run needs.
 */
public final class StubBackend {

    private static StubServer server;
    private static File data;

    private StubBackend() {
    }

    public static synchronized StubServer reset() throws IOException {
        if (server == null) {
            data = Files.createTempDirectory("stub-data").toFile();
            server = new StubServer(data);
            server.start(port());
        }
        clear(data);
        server.clearRecords();
        // The app keeps its preferences in statics that outlive a test's application: start empty.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.clearAll();
        Api.setHOST(server.url());
        return server;
    }

    /** The port of the stand-in that the build's liveapp.data.host setting names. */
    static int port() {
        return java.net.URI.create(System.getProperty("liveapp.data.host")).getPort();
    }

    /** Serves json for requests to path, e.g. serve("/api/nav/list", "{...}"). */
    public static void serve(String path, String json) throws IOException {
        File f = new File(data, path + ".json");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until cond holds (network answers arrive on other threads), at most 10 s. */
    public static void await(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in 10 s");
    }

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                clear(f);
            }
            f.delete();
        }
    }
}
