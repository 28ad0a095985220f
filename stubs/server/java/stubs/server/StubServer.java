/*
 * A plain stand-in for the app's two backends, which can't be had here: the live platform
 * (Api.HOST, paths /api/...) and the sports-data server (HttpConst host, /inform, /user, /live,
 * /chat ...), plus the WebSockets (SocketConst.ws and the chat sockets).
 *
 * It holds no answers of its own: a request for path P (any method) is answered with the file
 * DATA/P.json that the run placed in the data folder, or 404 where there is none. Every request
 * (GET with query, POST form, POST JSON string, multipart upload) is recorded and appended to
 * DATA/requests.log. A WebSocket client connecting on path Q joins the room Q; each text it sends
 * goes to every client in that room, sender included, and the run can push text to a room.
 */
package stubs.server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StubServer {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");

    /** One HTTP request, or (method "WS") one text a WebSocket client sent. */
    public static class Recorded {
        public final String method;
        public final String path;
        /** Encoded query string without '?', or null. */
        public final String query;
        public final Headers headers;
        /** The body as UTF-8 text ("" when there is none). */
        public final String body;
        /** Decoded fields of a urlencoded form, or the text parts of a multipart body. */
        public final Map<String, String> fields;
        /** File parts of a multipart body, each as "name=filename". */
        public final List<String> files;

        Recorded(String method, String path, String query, Headers headers, String body,
                 Map<String, String> fields, List<String> files) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.fields = fields;
            this.files = files;
        }

        /** First value of a query parameter, or null. */
        public String queryParameter(String name) {
            return query == null ? null : HttpUrl.parse("http://h/?" + query).queryParameter(name);
        }

        String logLine() {
            StringBuilder sb = new StringBuilder(method).append(' ').append(path);
            if (query != null) {
                sb.append('?').append(query);
            }
            if (!files.isEmpty()) {
                sb.append(' ').append(fields).append(" files=").append(files);
            } else if (!body.isEmpty()) {
                sb.append(' ').append(body.replace("\r", "\\r").replace("\n", "\\n"));
            }
            return sb.toString();
        }
    }

    private final File data;
    private final MockWebServer server = new MockWebServer();
    private final List<Recorded> requests = new CopyOnWriteArrayList<>();
    private final List<Recorded> messages = new CopyOnWriteArrayList<>();
    private final Map<String, List<WebSocket>> rooms = new ConcurrentHashMap<>();

    public StubServer(File data) {
        this.data = data;
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Starts on any free port of 127.0.0.1. */
    public void start() throws IOException {
        start(0);
    }

    /** Starts on the given port of 127.0.0.1 (0 = any free port). */
    public void start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
    }

    public void stop() throws IOException {
        for (List<WebSocket> room : rooms.values()) {
            for (WebSocket socket : room) {
                socket.close(1001, null);
            }
        }
        rooms.clear();
        server.shutdown();
    }

    public int port() {
        return server.getPort();
    }

    /** "http://127.0.0.1:PORT", to use as a host in place of the real ones. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** "ws://127.0.0.1:PORT", the base for WebSocket paths on the same server. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + port();
    }

    /** Forgets the requests and messages recorded so far (a new run on the same server). */
    public void clearRecords() {
        requests.clear();
        messages.clear();
    }

    /** Every HTTP request so far (WebSocket upgrades included, as GETs), oldest first. */
    public List<Recorded> requests() {
        return new ArrayList<>(requests);
    }

    /** The last HTTP request to this path, or null. */
    public Recorded lastRequest(String path) {
        return last(requests, path);
    }

    /** Every text WebSocket clients sent so far, oldest first. */
    public List<Recorded> messages() {
        return new ArrayList<>(messages);
    }

    /** The last text a WebSocket client sent on this path, or null. */
    public Recorded lastMessage(String path) {
        return last(messages, path);
    }

    /** Number of WebSocket clients now connected on this path. */
    public int clients(String path) {
        List<WebSocket> room = rooms.get(path);
        return room == null ? 0 : room.size();
    }

    /** Sends text to every client connected on this path; returns how many it was sent to. */
    public int push(String path, String text) {
        List<WebSocket> room = rooms.get(path);
        int sent = 0;
        if (room != null) {
            for (WebSocket socket : room) {
                if (socket.send(text)) {
                    sent++;
                }
            }
        }
        return sent;
    }

    private static Recorded last(List<Recorded> list, String path) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).path.equals(path)) {
                return list.get(i);
            }
        }
        return null;
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String query = url.encodedQuery();
        Buffer buffer = request.getBody();
        byte[] bytes = buffer == null ? new byte[0] : buffer.clone().readByteArray();
        String contentType = request.getHeader("Content-Type");
        Map<String, String> fields = new LinkedHashMap<>();
        List<String> files = new ArrayList<>();
        if (contentType != null && contentType.startsWith("multipart/")) {
            readMultipart(contentType, bytes, fields, files);
        } else if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            HttpUrl form = HttpUrl.parse("http://h/?" + new String(bytes, UTF_8));
            for (int i = 0; form != null && i < form.querySize(); i++) {
                fields.put(form.queryParameterName(i), form.queryParameterValue(i));
            }
        }
        record(requests, new Recorded(request.getMethod(), path, query, request.getHeaders(),
                new String(bytes, UTF_8), fields, files));

        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new Room(path, query));
        }
        File file = new File(data, path + ".json");
        if (!file.isFile()) {
            return new MockResponse().setResponseCode(404);
        }
        try {
            return new MockResponse()
                    .setHeader("Content-Type", "application/json;charset=utf-8")
                    .setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    /** Splits a multipart body into its text fields and "name=filename" file parts. */
    private static void readMultipart(String contentType, byte[] bytes, Map<String, String> fields, List<String> files) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
        // Latin-1 keeps one char per byte, so text values can be turned back into UTF-8.
        String raw = new String(bytes, LATIN_1);
        String[] parts = raw.split("--" + Pattern.quote(boundary));
        for (String part : parts) {
            int split = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            if (filename != null) {
                files.add(name + "=" + new String(filename.getBytes(LATIN_1), UTF_8));
            } else if (name != null) {
                fields.put(name, new String(value.getBytes(LATIN_1), UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private void record(List<Recorded> list, Recorded recorded) {
        list.add(recorded);
        synchronized (this) {
            try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(data, "requests.log"), true), UTF_8)) {
                out.write(recorded.logLine() + "\n");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** The server side of one WebSocket connection on a path. */
    private class Room extends WebSocketListener {
        private final String path;
        private final String query;

        Room(String path, String query) {
            this.path = path;
            this.query = query;
        }

        private List<WebSocket> room() {
            List<WebSocket> room = rooms.get(path);
            if (room == null) {
                rooms.putIfAbsent(path, new CopyOnWriteArrayList<WebSocket>());
                room = rooms.get(path);
            }
            return room;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            room().add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            record(messages, new Recorded("WS", path, query, Headers.of(), text,
                    Collections.<String, String>emptyMap(), Collections.<String>emptyList()));
            push(path, text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            room().remove(webSocket);
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            room().remove(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            room().remove(webSocket);
        }
    }

    /** Args: data folder [port]. Starts and keeps running until the process is stopped. */
    public static void main(String[] args) throws Exception {
        File data = new File(args.length > 0 ? args[0] : ".");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        StubServer stub = new StubServer(data);
        stub.start(port);
        System.out.println("stub server " + stub.url() + " " + stub.wsUrl() + " data " + data.getAbsolutePath());
        Thread.currentThread().join();
    }
}
