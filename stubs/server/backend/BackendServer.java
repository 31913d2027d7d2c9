// Backend stand-in (not the real backend): one HTTPS server on 127.0.0.1:443 for every host of stubs/hosts.
// The path alone picks the route (host ignored); all routes are listed in ROUTES below.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import backend.State.Comment;
import backend.State.Feedback;
import backend.State.Node;
import backend.State.Post;
import backend.State.User;

public final class BackendServer {

    /** A request as the routes see it: form fields or top-level JSON keys, and the caller (null on open routes). */
    static final class Req {
        final Map<String, String> params;
        final User user;
        final String token;

        Req(Map<String, String> params, User user, String token) {
            this.params = params;
            this.user = user;
            this.token = token;
        }

        String p(String key) {
            return params.get(key);
        }
    }

    interface Route {
        Map<String, Object> answer(Req q) throws Exception;
    }

    static final String PIC_ERR = "图形码验证错误";
    static final String SMS_ERR = "短信验证码错误";

    /** Routes that need no TwiAuth token; every other route answers HTTP 401 + token404 without a known token. */
    static final Set<String> OPEN = Set.of(
            "/User/UserManage/GetVerificationCode", "/User/UserManage/SendPhoneCode",
            "/User/UserManage/UserRegister", "/User/UserManage/EditPwd",
            "/User/UserManage/LoginByPassword", "/User/UserManage/LoginByPhoneCode", "/User/UserManage/WxLogin");

    /** Every route, path -> answer. */
    static final Map<String, Route> ROUTES = new LinkedHashMap<>();

    static {
        // account
        ROUTES.put("/User/UserManage/GetVerificationCode", BackendServer::picCode);
        ROUTES.put("/User/UserManage/SendPhoneCode", BackendServer::smsCode);
        ROUTES.put("/User/UserManage/UserRegister", BackendServer::register);
        ROUTES.put("/User/UserManage/EditPwd", BackendServer::editPwd);
        ROUTES.put("/User/UserManage/LoginByPassword", BackendServer::loginByPassword);
        ROUTES.put("/User/UserManage/LoginByPhoneCode", BackendServer::loginByPhoneCode);
        ROUTES.put("/User/UserManage/WxLogin", BackendServer::wxLogin);
        ROUTES.put("/User/UserManage/UserExit", q -> {
            State.tokens.remove(q.token);
            return ok(null);
        });
        // profile, places, roles
        ROUTES.put("/User/UserManage/GetUserInfo", q -> ok(List.of(userInfo(q.user))));
        ROUTES.put("/User/UserManage/SaveUserInfo", BackendServer::saveUserInfo);
        ROUTES.put("/User/UserManage/GetCommunityList", q -> ok(idNames(State.seed.communities)));
        ROUTES.put("/User/UserManage/GetUnitList", q -> ok(idNames(children(q.p("communityId"), true))));
        ROUTES.put("/User/UserManage/GetHouseList", q -> ok(idNames(children(q.p("unitId"), false))));
        ROUTES.put("/Permit/Permit/GetUserState", q -> {
            User u = State.users.getOrDefault(q.p("userid"), q.user);
            return ok(List.of(Map.of("isadmin", u.isadmin, "issecurity", u.issecurity, "isguide", u.isguide)));
        });
        // security circle
        ROUTES.put("/SafetySubject/Circle/GetCircleType", q -> ok(State.seed.circleTypes));
        ROUTES.put("/SafetySubject/Circle/GetCircleList", BackendServer::circleList);
        ROUTES.put("/SafetySubject/Circle/AddCircle", BackendServer::addCircle);
        ROUTES.put("/SafetySubject/Circle/GetArticleCount", q -> envelope(true, null, null, State.posts.size()));
        ROUTES.put("/SafetySubject/Subject/GetSubjectForId", BackendServer::subject);
        ROUTES.put("/SafetySubject/Subject/GetCommentList", BackendServer::commentList);
        ROUTES.put("/SafetySubject/Circle/AddComment", BackendServer::addComment);
        ROUTES.put("/SafetySubject/Circle/GetCirclePraise", q -> ok(State.set(State.likes, q.user.id).contains(q.p("id")) ? 1 : 0));
        ROUTES.put("/SafetySubject/Circle/SetPraise", q -> {
            Set<String> liked = State.set(State.likes, q.user.id);
            if ("true".equals(q.p("value"))) {
                liked.add(q.p("id"));
            } else {
                liked.remove(q.p("id"));
            }
            return ok(null);
        });
        ROUTES.put("/SafetySubject/Circle/SetFollowUser", q -> {
            if (!State.users.containsKey(q.p("followUser"))) {
                return fail("用户不存在");
            }
            State.set(State.follows, q.user.id).add(q.p("followUser"));
            return ok(null);
        });
        ROUTES.put("/SafetySubject/Circle/RemoveFollowUser", q -> {
            State.set(State.follows, q.user.id).remove(q.p("followUser"));
            return ok(null);
        });
        ROUTES.put("/SafetySubject/Circle/GetCircleFollow", q -> ok(State.set(State.follows, q.user.id).contains(q.p("id")) ? "1" : "0"));
        ROUTES.put("/SafetySubject/Circle/GetFollowUserList", BackendServer::followList);
        // help, shelters, feedback
        ROUTES.put("/SafetySubject/Circle/GetSeekHelp", q -> ok(State.seed.sos));
        ROUTES.put("/SafetySubject/Shelters/GetHelpMobile", q -> ok(State.seed.helpMobile));
        ROUTES.put("/SafetySubject/Shelters/GetWeatherByCity", q -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> w : State.seed.weather) {
                if (w.get("city").equals(q.p("city"))) {
                    rows.add(w);
                }
            }
            return ok(rows);
        });
        ROUTES.put("/SafetySubject/Shelters/GetCombatByCity", q -> {
            Integer state = State.seed.combat.get(q.p("city"));
            return ok(state == null ? List.of() : List.of(Map.of("state", state)));
        });
        ROUTES.put("/SafetySubject/Feedback/AddFeedback", q -> {
            Feedback f = new Feedback();
            f.userId = q.user.id;
            f.content = q.p("content");
            f.createTime = State.now();
            State.feedback.add(f);
            return ok(null);
        });
        ROUTES.put("/SafetySubject/Feedback/GetFeedbackList", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Feedback f : State.feedback) {
                if (f.userId.equals(q.user.id)) {
                    rows.add(0, map("content", f.content, "createTime", f.createTime));
                }
            }
            return ok(rows);
        });
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Random RANDOM = new SecureRandom();
    private static boolean started;

    /** Starts the server once per JVM; if 127.0.0.1:443 is already taken, another server (another JVM) is used. */
    public static synchronized void ensureStarted() {
        if (started) {
            return;
        }
        System.setProperty("java.awt.headless", "true");
        try {
            HttpsServer server;
            try {
                server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            } catch (BindException e) {
                if (!String.valueOf(e.getMessage()).contains("in use")) {
                    throw e;
                }
                System.out.println("[backend] 127.0.0.1:443 is already served; using that server");
                started = true;
                return;
            }
            char[] pass = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("test.tls.dir") + "/server.p12")) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, pass);
            // No provider named: under Robolectric Conscrypt comes first and the JDK's own TLS fails there.
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            server.setHttpsConfigurator(new HttpsConfigurator(ctx));
            State.load();
            server.createContext("/", BackendServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes the daemon flag of the thread that starts it: start it from a daemon thread.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.out.println("[backend] serving https://127.0.0.1:443");
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        started = true;
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Route route = ROUTES.get(path);
            int status = 200;
            Map<String, Object> out;
            synchronized (State.class) {
                String token = "/User/UserManage/SendPhoneCode".equals(path)
                        ? params.get("TwiAuth") : ex.getRequestHeaders().getFirst("TwiAuth");
                User user = State.byToken(token);
                if (route == null) {
                    status = 404;
                    out = fail("no such path " + path);
                } else if (user == null && !OPEN.contains(path)) {
                    status = 401;
                    out = fail("token404");
                } else {
                    out = route.answer(new Req(params, user, token));
                }
            }
            send(ex, status, GSON.toJson(out));
        } catch (Throwable e) {
            e.printStackTrace();
            send(ex, 500, GSON.toJson(fail("server error: " + e)));
        }
    }

    private static void send(HttpExchange ex, int status, String json) {
        try {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /** A JSON body (upString) gives its top-level keys, anything else is read as a UTF-8 form body. */
    static Map<String, String> params(String body) {
        Map<String, String> m = new HashMap<>();
        body = body.trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                m.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (!body.isEmpty()) {
            for (String kv : body.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i);
                String v = i < 0 ? "" : kv.substring(i + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    // ---- answers

    static Map<String, Object> envelope(boolean success, String errors, Object data, int totalCount) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("errors", errors);
        m.put("data", data);
        m.put("totalCount", totalCount);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return envelope(true, null, data, data instanceof List ? ((List<?>) data).size() : 0);
    }

    static Map<String, Object> fail(String errors) {
        return envelope(false, errors, null, 0);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** UserInfo as the app reads it; community/unit/house texts looked up from the ids. */
    static Map<String, Object> userInfo(User u) {
        return map("id", u.id, "nikename", u.nikename, "phoneNum", u.phoneNum, "headUrl", u.headUrl,
                "complex", State.placeName(u.complexId), "complexId", u.complexId,
                "allowarea", State.placeName(u.allowareaId), "allowareaId", u.allowareaId,
                "house", State.placeName(u.houseId), "houseId", u.houseId,
                "bur", u.bur, "realName", u.realName, "faceStateMsg", u.faceStateMsg);
    }

    static Map<String, Object> session(User u) {
        return map("token", State.newToken(u), "user", userInfo(u));
    }

    static Map<String, Object> postInfo(Post p) {
        User a = State.users.get(p.optorCode);
        String img = "";    // the first img block; "" when none (or content is not a block array)
        try {
            for (JsonElement block : JsonParser.parseString(p.content).getAsJsonArray()) {
                JsonObject b = block.getAsJsonObject();
                if ("img".equals(b.get("type").getAsString())) {
                    img = b.get("content").getAsString();
                    break;
                }
            }
        } catch (RuntimeException e) {
            // a post published with other content still lists
        }
        return map("id", p.id, "optorCode", p.optorCode, "title", p.title, "content", p.content,
                "niceName", a.nikename, "phone", a.phoneNum, "imgUrl", img, "headUrl", a.headUrl, "createTime", p.createTime);
    }

    static List<Map<String, Object>> idNames(List<Node> nodes) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Node n : nodes) {
            rows.add(map("id", n.id, "name", n.name));
        }
        return rows;
    }

    static List<Node> children(String id, boolean units) {
        Node n = id == null ? null : State.places.get(id);
        return n == null ? List.of() : units ? n.units : n.houses;
    }

    // ---- codes

    static boolean picOk(String uuid, String code) {
        String issued = State.picCodes.get(uuid);
        return issued != null && issued.equalsIgnoreCase(code);
    }

    static boolean smsOk(String phone, String code) {
        String issued = State.smsCodes.get(phone);
        return issued != null && issued.equals(code);
    }

    static synchronized void log(String line) {
        System.out.println(line);
        try (Writer w = new FileWriter(new File(System.getProperty("java.io.tmpdir"), "backend.log"), StandardCharsets.UTF_8, true)) {
            w.write(line + "\n");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new picture code for the uuid (the older one stops counting), drawn into a PNG; data = Base64 without line breaks. */
    static Map<String, Object> picCode(Req q) throws IOException {
        String chars = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        State.picCodes.put(q.p("uuid"), code.toString());
        log("[backend] pic-code uuid=" + q.p("uuid") + " code=" + code);
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.LIGHT_GRAY);
        for (int i = 0; i < 6; i++) {
            g.drawLine(RANDOM.nextInt(100), RANDOM.nextInt(40), RANDOM.nextInt(100), RANDOM.nextInt(40));
        }
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        g.setColor(new Color(0x1F5FA8));
        for (int i = 0; i < 4; i++) {
            g.drawString(String.valueOf(code.charAt(i)), 8 + i * 22, 30);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return ok(Base64.getEncoder().encodeToString(png.toByteArray()));
    }

    /** 6-digit SMS code after the picture code of that uuid; a phone asking again within 60 s gets none. */
    static Map<String, Object> smsCode(Req q) {
        String phone = q.p("phoneNum");
        if (!picOk(q.p("uuid"), q.p("graphicCode"))) {
            return fail(PIC_ERR);
        }
        Long last = State.smsTimes.get(phone);
        long now = System.currentTimeMillis();
        if (last != null && now - last < 60_000) {
            return envelope(true, "BUSINESS_LIMIT_CONTROL", null, 0);
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        State.smsCodes.put(phone, code);
        State.smsTimes.put(phone, now);
        log("[backend] sms-code phone=" + phone + " code=" + code);
        return ok(null);
    }

    // ---- account

    static Map<String, Object> register(Req q) {
        String phone = q.p("phoneNumber");
        if (State.byPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (!smsOk(phone, q.p("code"))) {
            return fail(SMS_ERR);
        }
        User u = new User();
        u.id = State.newId();
        u.name = phone;
        u.password = q.p("password");
        u.nikename = phone;
        u.phoneNum = phone;
        u.headUrl = u.complexId = u.allowareaId = u.houseId = u.bur = u.realName = u.faceStateMsg = "";
        State.users.put(u.id, u);
        return ok(null);
    }

    static Map<String, Object> editPwd(Req q) {
        User u = State.byPhone(q.p("phoneNumber"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!smsOk(u.phoneNum, q.p("code"))) {
            return fail(SMS_ERR);
        }
        u.password = q.p("password");
        return ok(null);
    }

    static Map<String, Object> loginByPassword(Req q) {
        if (!picOk(q.p("uuid"), q.p("vcode"))) {
            return fail(PIC_ERR);
        }
        User u = State.byAccount(q.p("account"));
        if (u == null || !u.password.equals(q.p("password"))) {
            return fail("用户名或密码错误");
        }
        return ok(session(u));
    }

    /** graphicCode is checked only when sent; an optional openid binds that WeChat openid to the user. */
    static Map<String, Object> loginByPhoneCode(Req q) {
        String graphic = q.p("graphicCode");
        if (graphic != null && !graphic.isEmpty() && !picOk(q.p("uuid"), graphic)) {
            return fail(PIC_ERR);
        }
        if (!smsOk(q.p("phoneNum"), q.p("code"))) {
            return fail(SMS_ERR);
        }
        User u = State.byPhone(q.p("phoneNum"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        String openid = q.p("openid");
        if (openid != null && !openid.isEmpty()) {
            u.openid = openid;
        }
        return ok(session(u));
    }

    static Map<String, Object> wxLogin(Req q) {
        String openid = "openid_" + q.p("code");
        User u = State.byOpenid(openid);
        if (u == null) {
            return ok(map("code", "405", "openid", openid, "unionid", "unionid_" + q.p("code")));
        }
        Map<String, Object> data = map("code", "0");
        data.putAll(session(u));
        return ok(data);
    }

    /** SaveUserInfo JSON keys complexid, realname, phonenum, bur, houseid; the unit follows from the house. */
    static Map<String, Object> saveUserInfo(Req q) {
        User u = q.user;
        if (q.p("complexid") != null) {
            u.complexId = q.p("complexid");
        }
        if (q.p("houseid") != null) {
            u.houseId = q.p("houseid");
            u.allowareaId = State.parentOf.getOrDefault(u.houseId, "");
        }
        if (q.p("bur") != null) {
            u.bur = q.p("bur");
        }
        if (q.p("realname") != null) {
            u.realName = q.p("realname");
        }
        if (q.p("phonenum") != null) {
            u.phoneNum = q.p("phonenum");
        }
        return ok(null);
    }

    // ---- circle

    static Map<String, Object> circleList(Req q) {
        List<Post> list = new ArrayList<>();
        for (Post p : State.posts) {
            if (p.typeId.equals(q.p("typeId"))) {
                list.add(0, p);     // later added first, then newest createTime first
            }
        }
        list.sort(Comparator.comparing((Post p) -> p.createTime).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Post p : list) {
            rows.add(postInfo(p));
        }
        return ok(rows);
    }

    static Map<String, Object> addCircle(Req q) {
        Post p = new Post();
        p.id = State.newId();
        p.typeId = q.p("typeId");
        p.optorCode = q.user.id;
        p.title = q.p("title");
        p.content = q.p("content");
        p.createTime = State.now();
        State.posts.add(p);
        return ok(postInfo(p));
    }

    /** Each call counts a view. */
    static Map<String, Object> subject(Req q) {
        Post p = State.post(q.p("id"));
        if (p == null) {
            return fail("内容不存在");
        }
        p.viewCount++;
        return ok(map("subject", map("optor", State.users.get(p.optorCode).nikename, "title", p.title,
                "createTime", p.createTime, "viewCount", p.viewCount, "content", p.content)));
    }

    /**
     * Comments of a post, newest first. Paging as the app sends it (pageSize=0, pageCount=10):
     * pageSize = page index from 0, pageCount = rows per page; pageCount <= 0 gives all.
     */
    static Map<String, Object> commentList(Req q) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : State.comments) {
            if (c.postId.equals(q.p("entityId"))) {
                list.add(0, c);
            }
        }
        list.sort(Comparator.comparing((Comment c) -> c.createTime).reversed());
        int page = parseInt(q.p("pageSize")), rows = parseInt(q.p("pageCount"));
        if (rows > 0) {
            list = list.subList(Math.min(list.size(), page * rows), Math.min(list.size(), page * rows + rows));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comment c : list) {
            out.add(map("userName", c.userName, "createTime", c.createTime, "content", c.content));
        }
        return ok(out);
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> addComment(Req q) {
        if (State.post(q.p("id")) == null) {
            return fail("内容不存在");
        }
        Comment c = new Comment();
        c.postId = q.p("id");
        c.userName = q.user.nikename;
        c.content = q.p("content");
        c.createTime = State.now();
        State.comments.add(c);
        return ok(null);
    }

    static Map<String, Object> followList(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : State.set(State.follows, q.user.id)) {
            User f = State.users.get(id);
            rows.add(map("followerId", f.id, "followerName", f.nikename, "followerPhone", f.phoneNum, "headUrl", f.headUrl));
        }
        return ok(rows);
    }

    private BackendServer() {
    }
}
