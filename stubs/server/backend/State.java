// Backend stand-in (not the real backend): the state it keeps in memory, seeded from stubs/server/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** All data of the stand-in; callers hold the lock on State.class (BackendServer does, per request). */
final class State {

    static class User {
        String id, name, password, openid;          // name = log-in name; openid = bound WeChat openid
        String nikename, phoneNum, headUrl, complexId, allowareaId, houseId, bur, realName, faceStateMsg;
        int isadmin, issecurity, isguide;
    }

    /** Community (has units), unit (has houses) or house. */
    static class Node {
        String id, name;
        List<Node> units = new ArrayList<>(), houses = new ArrayList<>();
    }

    static class Post {
        String id, typeId, optorCode, title, content, createTime;   // content: JSON array string of blocks
        int viewCount;
    }

    static class Comment {
        String postId, userName, createTime, content;
    }

    static class Feedback {
        String userId, content, createTime;
    }

    /** The shape of seed.json. */
    static class Seed {
        List<User> users;
        List<Node> communities;
        List<Map<String, String>> circleTypes, sos, helpMobile, weather;
        Map<String, Integer> combat;
        List<Post> posts;
        List<Comment> comments;
        Map<String, List<String>> follows, likes;    // user id -> followed user ids / liked post ids
    }

    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<String, String> tokens = new HashMap<>();      // token -> user id
    static final Map<String, String> picCodes = new HashMap<>();    // uuid -> code
    static final Map<String, String> smsCodes = new HashMap<>();    // phone -> code
    static final Map<String, Long> smsTimes = new HashMap<>();      // phone -> when the last code went out
    static final Map<String, Node> places = new HashMap<>();        // any id -> community/unit/house
    static final Map<String, String> parentOf = new HashMap<>();    // unit id -> community id, house id -> unit id
    static final Map<String, Set<String>> follows = new HashMap<>();
    static final Map<String, Set<String>> likes = new HashMap<>();
    static final List<Post> posts = new ArrayList<>();
    static final List<Comment> comments = new ArrayList<>();
    static final List<Feedback> feedback = new ArrayList<>();
    static Seed seed;
    private static int nextId = 5000;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Reads the seed: the path in -Dbackend.seed, else stubs/server/seed.json below the working directory. */
    static void load() throws IOException {
        File file = new File(System.getProperty("backend.seed", "stubs/server/seed.json"));
        JsonObject json = new Gson().fromJson(Files.readString(file.toPath(), StandardCharsets.UTF_8), JsonObject.class);
        // posts carry their content blocks as a JSON array in the file; the app gets them as a string
        for (JsonElement p : json.getAsJsonArray("posts")) {
            JsonObject post = p.getAsJsonObject();
            post.addProperty("content", post.get("content").toString());
        }
        seed = new Gson().fromJson(json, Seed.class);
        for (User u : seed.users) {
            users.put(u.id, u);
        }
        for (Node c : seed.communities) {
            places.put(c.id, c);
            for (Node unit : c.units) {
                places.put(unit.id, unit);
                parentOf.put(unit.id, c.id);
                for (Node h : unit.houses) {
                    places.put(h.id, h);
                    parentOf.put(h.id, unit.id);
                }
            }
        }
        posts.addAll(seed.posts);
        comments.addAll(seed.comments);
        seed.follows.forEach((k, v) -> follows.put(k, new LinkedHashSet<>(v)));
        seed.likes.forEach((k, v) -> likes.put(k, new LinkedHashSet<>(v)));
    }

    static String newId() {
        return String.valueOf(++nextId);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    static User byToken(String token) {
        return token == null ? null : users.get(tokens.get(token));
    }

    /** Log-in account: user name or phone number. */
    static User byAccount(String account) {
        for (User u : users.values()) {
            if (u.name.equals(account) || u.phoneNum.equals(account)) {
                return u;
            }
        }
        return null;
    }

    static User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phoneNum.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    static User byOpenid(String openid) {
        for (User u : users.values()) {
            if (openid.equals(u.openid)) {
                return u;
            }
        }
        return null;
    }

    static Post post(String id) {
        for (Post p : posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** Name of a community/unit/house id, "" when unknown. */
    static String placeName(String id) {
        Node n = id == null ? null : places.get(id);
        return n == null ? "" : n.name;
    }

    static Set<String> set(Map<String, Set<String>> map, String userId) {
        return map.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private State() {
    }
}
