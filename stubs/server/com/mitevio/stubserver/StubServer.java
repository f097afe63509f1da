/* Stand-in for the app's back end, its weather service and its image and web hosts (none can be
 * had here). It listens on 127.0.0.1 on a free port; the JVM's http.proxyHost / http.proxyPort
 * point the app's own URLs at it. It answers from the data in data.json beside it, kept in memory:
 * users register with an SMS code and log in with their password, follows, likes, comments, mutes
 * and black-lists change its state and show in later answers. */
package com.mitevio.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Runs a small HTTP/1.1 server on a daemon thread that accepts connections and gives each one its
 * own thread. On that thread, serve reads requests one after another on the same socket. It routes
 * each request by path and query. Image paths get a generated PNG, .mp4 and .apk paths a file body
 * from data.json, and the weather path a weather answer. Portal API calls get JSON from api, and
 * anything else a plain HTML page. After construction, user, follow, like, comment and mute state
 * changes only inside the synchronized api method. Tests read requests and SMS codes and set
 * availability and the offered version from outside.
 */
public class StubServer {

    /** The app= values of the portal's API; every other url is a web page. */
    private static final Set<String> API_APPS = Set.of("interfaceapijn", "liveapi", "boot_page_api");
    private static final String[] PAGE_COMMANDS = {"back", "home", "login", "broadcast", "out", "mavin",
            "tel?tell_number=02400000000", "bankabc?TokenID=T1", "bangding_wx", "me",
            "fenxiang?shareTitle=%E5%86%9C%E4%BA%8B&amp;shareContent=%E4%BC%9A%E5%91%98&amp;shareUrl=http://www.agri-portal.example/index.php?app=member"};

    /**
     * The parsed data.json. Answers built from it are deep-copied before they are changed, so only
     * setLatestAppVersion alters it after startup.
     */
    private final JsonObject data;
    private final ServerSocket socket;
    /**
     * Keyed by mobile number, which login also takes as its name parameter. If two users in
     * data.json share a mobile, the later one wins.
     */
    private final Map<String, JsonObject> usersByMobile = new ConcurrentHashMap<>();
    /**
     * Holds the last code sent per mobile; a new register_sms replaces it and a successful
     * register removes it.
     */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /**
     * Holds three kinds of keys: "uid/expertUid" for expert follows, "uid/like/postId" for likes
     * and "uid/live/liveId" for followed lives.
     */
    private final Set<String> follows = Collections.synchronizedSet(new HashSet<>());
    /**
     * Post id to the number of likes added on top of the post's nsq_fabulous in data.json.
     */
    private final Map<String, Integer> likes = new ConcurrentHashMap<>();
    /**
     * Live id to its comments, newest first.
     */
    private final Map<String, List<JsonObject>> comments = new ConcurrentHashMap<>();
    /**
     * Key is "liveId/viewerId" and the value is the type delimgag was given. Any stored entry
     * blocks addim for that viewer in that live.
     */
    private final Map<String, String> gags = new ConcurrentHashMap<>();
    /** Every request line seen, for tests that check what the app asked for. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Random random = new Random();
    /**
     * The uid for the next registration; it is only incremented inside the synchronized api, so
     * two registrations never get the same value.
     */
    private int nextUid = 1000;

    public StubServer(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        for (JsonElement u : data.getAsJsonArray("users")) {
            usersByMobile.put(u.getAsJsonObject().get("mobile").getAsString(), u.getAsJsonObject());
        }
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "stub-server");
        t.setDaemon(true);
        t.start();
    }

    public static StubServer startDefault() throws IOException {
        // The stub.data system property overrides the data file; the default path is resolved
        // against the working directory.
        return new StubServer(Path.of(System.getProperty("stub.data", "stubs/server/data.json")));
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    /** Points the JVM's HTTP connections at this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
        // An empty nonProxyHosts stops Java from bypassing the proxy for localhost. This proxying
        // covers plain http URLs only. Proxied requests arrive with an absolute target, which
        // serve strips back to a path.
        System.setProperty("http.nonProxyHosts", "");
    }

    /**
     * Volatile because tests set it on their own thread while serving threads read it.
     */
    private volatile boolean available = true;

    /** While unavailable, every API call answers HTTP 503. */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    /** The version of the app that to_update offers. */
    public void setLatestAppVersion(int version) {
        // The key name varsion is the one to_update reads and compares against.
        data.getAsJsonObject("to_update").addProperty("varsion", version);
    }

    public String smsCode(String mobile) {
        // Gives null when no code was sent for that mobile or after it was used to register.
        return smsCodes.get(mobile);
    }

    public void close() throws IOException {
        // Closing makes accept throw, which ends acceptLoop; connections already open keep being
        // served.
        socket.close();
    }

    private void acceptLoop() {
        // Any IOException from accept, including the one caused by close, ends the loop.
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                new Thread(() -> serve(s)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * Reads one byte at a time rather than through a buffered reader, so the body bytes after the
     * headers stay in the stream for readNBytes. Carriage returns are dropped wherever they
     * appear.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') line.write(b);
        }
        // Null only at end of stream with nothing read; a last line without a newline is still
        // returned.
        return b == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
    }

    private void serve(Socket s) {
        try (s) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            // Keeps the connection open for several requests. An empty line or end of stream where
            // a request line is expected closes the socket.
            while (true) {
                String requestLine = readLine(in);
                if (requestLine == null || requestLine.isEmpty()) return;
                String host = "";
                int length = 0;
                String header;
                while ((header = readLine(in)) != null && !header.isEmpty()) {
                    String lower = header.toLowerCase();
                    if (lower.startsWith("host:")) host = header.substring(5).trim();
                    // Only Host and Content-Length are used; without Content-Length the body is
                    // taken as empty.
                    if (lower.startsWith("content-length:")) length = Integer.parseInt(header.substring(15).trim());
                }
                // Gives fewer bytes than asked if the stream ends early.
                byte[] body = in.readNBytes(length);
                requests.add(requestLine);
                String target = requestLine.split(" ")[1];
                if (target.startsWith("http://")) {
                    int slash = target.indexOf('/', 7);
                    host = slash < 0 ? target.substring(7) : target.substring(7, slash);
                    target = slash < 0 ? "/" : target.substring(slash);
                }
                String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
                Map<String, String> q = query(target.contains("?") ? target.substring(target.indexOf('?') + 1) : "");
                // Form body values are merged over the query string, so a key in both takes the
                // body's value.
                if (body.length > 0) q.putAll(query(new String(body, StandardCharsets.UTF_8)));
                byte[] answer;
                String type;
                int status = 200;
                if (path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
                    answer = png(path);
                    type = "image/png";
                } else if (path.endsWith(".mp4") || path.endsWith(".apk")) {
                    JsonElement file = data.getAsJsonObject("files").get(path);
                    if (file == null) {
                        status = 404;
                        answer = new byte[0];
                    } else {
                        // A file's stored text is repeated 2000 times; a 3-character ASCII entry
                        // gives a 6000-byte body.
                        answer = file.getAsString().repeat(2000).getBytes(StandardCharsets.UTF_8);
                    }
                    type = "application/octet-stream";
                } else if (path.startsWith("/v3/weather/now.json")) {
                    JsonObject weather = weather(q.get("location"));
                    // An unknown place is an HTTP error, with the reason in the body.
                    if (weather.has("status_code")) status = 404;
                    answer = json(weather);
                    type = "application/json; charset=utf-8";
                } else if ("api".equals(q.get("format")) || API_APPS.contains(String.valueOf(q.get("app")))) {
                    answer = json(api(q));
                    type = "application/json; charset=utf-8";
                    // The 503 still carries the normal JSON answer, and it applies only to API
                    // calls, not pages, images, files or weather.
                    if (!available) status = 503;
                } else {
                    StringBuilder links = new StringBuilder();
                    // The member page links each page command that the app's web pages handle.
                    if ("member".equals(q.get("app"))) {
                        for (String command : PAGE_COMMANDS) {
                            links.append("<p><a href=\"app://").append(command).append("\">").append(command).append("</a></p>");
                        }
                    }
                    answer = ("<html><head><title>" + host + "</title></head><body><h1>" + host + path + "</h1><p>"
                            + q + "</p>" + links + "</body></html>").getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                }
                // Any status other than 200 gets the reason text "Error". Content-Length lets the
                // client read exactly one answer and reuse the connection.
                out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                        + "\r\nContent-Length: " + answer.length + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(answer);
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Splits on & and skips empty pieces. A key without = gets "". Keys are not decoded, and for a
     * repeated key the last one wins. For example, "name=a+b&x" gives name "a b" and x "".
     */
    private static Map<String, String> query(String q) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                v = URLDecoder.decode(v, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException ignored) {
                // raw text that is no percent-encoding stays as it is
            }
            map.put(k, v);
        }
        return map;
    }

    private static byte[] json(JsonObject o) {
        return new Gson().toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Code is the string "100", and the text goes into both msg and message.
     */
    private static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "100");
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        return o;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        return o;
    }

    /**
     * The message text is empty; the payload goes under data.
     */
    private static JsonObject ok(JsonElement payload) {
        JsonObject o = ok("");
        o.add("data", payload);
        return o;
    }

    private JsonObject weather(String city) {
        // A known city answers as {"results":[{"now":…,"last_update":…}]}; an unknown one gets a
        // status and status_code pair that serve turns into HTTP 404.
        JsonObject now = data.getAsJsonObject("weather").getAsJsonObject(city);
        if (now == null) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "The location can not be found.");
            o.addProperty("status_code", "AP010010");
            return o;
        }
        JsonObject result = new JsonObject();
        result.add("now", now);
        result.addProperty("last_update", data.get("weather_time").getAsString());
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject o = new JsonObject();
        o.add("results", results);
        return o;
    }

    private JsonObject user(String uid) {
        // A linear scan comparing uids as strings; gives null when none matches, which the actions
        // that need a login report as code 106.
        for (JsonObject u : usersByMobile.values()) {
            if (u.get("uid").getAsString().equals(uid)) return u;
        }
        return null;
    }

    private static JsonObject publicUser(JsonObject u) {
        // The copy lets the password be dropped from the answer while the stored user keeps it.
        JsonObject o = u.deepCopy();
        o.remove("password");
        return o;
    }

    /**
     * Synchronized, so actions from different connection threads run one at a time. A missing act
     * becomes "null" and reaches the default branch. A missing user_id becomes "", and actions
     * that need a login fail unless some user's uid is "".
     */
    private synchronized JsonObject api(Map<String, String> q) {
        String act = String.valueOf(q.get("act"));
        String uid = q.getOrDefault("user_id", "");
        switch (act) {
            case "login": {
                JsonObject u = usersByMobile.get(q.get("name"));
                if (u == null) return fail("101", "用户不存在");
                if (!u.get("password").getAsString().equals(q.get("password"))) return fail("102", "密码错误");
                return ok(publicUser(u));
            }
            case "register_sms": {
                // Zero-padded to six digits, so a draw of 4217 gives "004217". The code is printed
                // so it can be typed by hand.
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(q.get("mobile"), code);
                System.out.println("[stub-server] SMS code for " + q.get("mobile") + ": " + code);
                return ok("验证码已发送");
            }
            case "register": {
                String mobile = q.get("phone_mob");
                // The code is checked before the duplicate mobile, so a wrong code gives 103 even
                // for a mobile that is already registered.
                if (mobile == null || !q.getOrDefault("yzm", "").equals(smsCodes.get(mobile))) return fail("103", "验证码错误");
                if (usersByMobile.containsKey(mobile)) return fail("104", "该手机号已注册");
                JsonObject u = new JsonObject();
                // Uids are handed out as strings from 1000 upward.
                u.addProperty("uid", String.valueOf(nextUid++));
                u.addProperty("mobile", mobile);
                u.addProperty("name", q.get("user_name"));
                u.addProperty("user_name", mobile);
                u.addProperty("password", q.get("password"));
                usersByMobile.put(mobile, u);
                smsCodes.remove(mobile);
                return ok(publicUser(u));
            }
            case "wechat":
            case "qq":
                for (JsonObject u : usersByMobile.values()) {
                    // A user without an openid never matches, since the comparison is against
                    // null.
                    if (q.getOrDefault("openid", "").equals(u.has("openid") ? u.get("openid").getAsString() : null)) return ok(publicUser(u));
                }
                return fail("105", "该账号未绑定");
            case "bd_wx": {
                JsonObject u = user(uid);
                if (u == null) return fail("106", "请先登录");
                u.addProperty("openid", q.get("openid"));
                return ok("绑定成功");
            }
            case "register_index": {
                JsonObject regions = data.getAsJsonObject("home");
                JsonObject home = regions.getAsJsonObject(q.getOrDefault("regsnm", ""));
                if (home == null) return fail("107", "该地区暂无数据");
                // A copy, so follow flags and like counts are computed fresh for each request and
                // never build up in data.json.
                home = home.deepCopy();
                if (home.has("module_three")) {
                    for (JsonElement cat : home.getAsJsonArray("module_three")) {
                        for (JsonElement e : cat.getAsJsonObject().getAsJsonArray("experts")) {
                            JsonObject ex = e.getAsJsonObject();
                            ex.addProperty("expert_follows", follows.contains(uid + "/" + ex.get("expert_uid").getAsString()) ? "1" : "0");
                        }
                    }
                }
                if (home.has("module_seven")) {
                    for (JsonElement e : home.getAsJsonArray("module_seven")) {
                        JsonObject post = e.getAsJsonObject();
                        String id = post.get("nsq_post_id").getAsString();
                        // Shows the base count plus likes made since startup; a base of 12 with 2
                        // likes answers "14".
                        post.addProperty("nsq_fabulous", String.valueOf(post.get("nsq_fabulous").getAsInt() + likes.getOrDefault(id, 0)));
                    }
                }
                return ok(home);
            }
            case "expert_follow": {
                if (user(uid) == null) return fail("106", "请先登录");
                // A second follow of the same expert fails with 108, and there is no way to
                // unfollow.
                return follows.add(uid + "/" + q.get("expert_uid")) ? ok("关注成功") : fail("108", "已经关注过了");
            }
            case "nsq_likejk": {
                if (user(uid) == null) return fail("106", "请先登录");
                // Shares the follows set through a "/like/" key, allowing one like per user per
                // post.
                if (!follows.add(uid + "/like/" + q.get("nsq_post_id"))) return fail("109", "已经点过赞了");
                likes.merge(q.get("nsq_post_id"), 1, Integer::sum);
                return ok("点赞成功");
            }
            case "register_attention": {
                if (user(uid) == null) return fail("106", "请先登录");
                String key = uid + "/live/" + q.get("id");
                // Toggles: the first call follows and the next one cancels.
                if (follows.remove(key)) return ok("已取消关注");
                follows.add(key);
                return ok("关注成功");
            }
            case "register_region":
            case "register_regs":
            case "register_agriculture":
            case "register_zhibo":
            case "videolist":
                // Answers the data.json entry named like the act itself.
                return ok(data.get(act));
            case "register_search":
            case "register_baidu":
            case "register_regsid":
                return ok("ok");
            case "to_update": {
                // A newer app is offered when its version is above the one the app sends.
                JsonObject latest = data.getAsJsonObject("to_update").deepCopy();
                int asked = Integer.parseInt(q.getOrDefault("version", "0"));
                // With varsion 5, a version of 4 gives app_state true, and 5 or above gives false.
                // A missing version counts as 0.
                latest.addProperty("app_state", latest.get("varsion").getAsInt() > asked);
                return ok(latest);
            }
            case "to_updateLive":
            case "qiyukf_index":
            case "boot_ad":
                return ok(data.get(act));
            case "register_judge": {
                if (user(uid) == null) return fail("106", "请先登录");
                JsonObject judge = data.getAsJsonObject("register_judge").getAsJsonObject(q.getOrDefault("judgeid", ""));
                if (judge == null) return fail("110", "直播不存在");
                judge = judge.deepCopy();
                // Followed as register_attention last left it for this user and live.
                judge.addProperty("judgebm_a", follows.contains(uid + "/live/" + q.get("judgeid")) ? "1" : "0");
                return ok(judge);
            }
            case "get_pushurl":
                if (user(uid) == null) return fail("106", "请先登录");
                return ok(data.get("get_pushurl"));
            case "playview": {
                JsonObject live = data.getAsJsonObject("playview").getAsJsonObject(q.getOrDefault("live_id", ""));
                return live == null ? fail("110", "直播不存在") : ok(live);
            }
            case "getview_info": {
                JsonObject o = ok(data.getAsJsonObject("getview_info").get("data"));
                // oline_pic is placed at the top level, beside data rather than inside it.
                o.add("oline_pic", data.getAsJsonObject("getview_info").get("oline_pic"));
                return o;
            }
            case "addim": {
                JsonObject u = user(uid);
                if (u == null) return fail("106", "请先登录");
                String live = q.getOrDefault("live_id", "");
                String gag = gags.get(live + "/" + uid);
                // Both a mute and a black-listing block commenting, since any stored type counts.
                if (gag != null) return fail("111", "你已经被禁言了!");
                JsonObject c = new JsonObject();
                c.addProperty("user_id", uid);
                c.addProperty("name", u.get("name").getAsString());
                c.addProperty("text", q.get("text"));
                // Inserted at the front so imlist lists newest first.
                comments.computeIfAbsent(live, k -> new ArrayList<>()).add(0, c);
                return ok("评论成功");
            }
            case "imlist": {
                String live = q.getOrDefault("live_id", "");
                JsonArray list = new JsonArray();
                for (JsonObject c : comments.getOrDefault(live, new ArrayList<>())) list.add(c);
                JsonObject o = ok(list);
                // Tells the asking user their own mute state in this live, "0" when none. Reading
                // comments needs no login.
                o.addProperty("gag_type", gags.getOrDefault(live + "/" + uid, "0"));
                return o;
            }
            case "delimgag": {
                if (user(uid) == null) return fail("106", "请先登录");
                String viewer = q.get("viewer_id");
                if (viewer == null) return fail("112", "未指定用户");
                gags.put(q.getOrDefault("live_id", "") + "/" + viewer, q.get("type"));
                // Type "1" is answered as a mute and any other type as a black-listing; either is
                // stored as given.
                return ok("1".equals(q.get("type")) ? "已禁言" : "已拉黑");
            }
            default:
                // The error code "404" is only in the body; the HTTP status stays 200 unless the
                // server is unavailable.
                return fail("404", "unknown act " + act);
        }
    }

    /** A small solid PNG whose colour follows the path. */
    private static byte[] png(String path) throws IOException {
        // The low three bytes of the path's hash give red, green and blue, so a hash of 0x00123456
        // colours every pixel 0x12, 0x34, 0x56. The same path always gets the same colour.
        int w = 16, h = 16, rgb = path.hashCode();
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            // Each PNG row starts with filter type 0 (none) before its 16 RGB pixels, making 16 ×
            // 49 = 784 raw bytes.
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[4096];
        // Deflater writes the zlib format that PNG's IDAT needs. Even stored uncompressed, 784
        // bytes plus zlib framing fit the 4096-byte buffer, so one call suffices.
        int n = d.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // Width and height as big-endian ints, whose low byte alone holds 16; then bit depth 8,
        // colour type 2 (RGB) and no interlace.
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        // Chunk layout is a big-endian length, the type, the data, then a CRC-32 over type and
        // data but not the length.
        out.write(java.nio.ByteBuffer.allocate(4).putInt(body.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
