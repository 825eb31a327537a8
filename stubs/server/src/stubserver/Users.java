/*
 * Part of the stand-in backend (stubs/server): the users it knows and the tokens it issued. The account
 * module adds users (register) and issues tokens (login); every module finds the user of a request's
 * token here. A token lives TOKEN_SECONDS; its refresh token gets a new one (GET /api/refresh/<refresh>,
 * or /api/refresh/?refresh_token=<refresh> as MusicUtil asks).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Users {

    public static final long TOKEN_SECONDS = 7200;
    /** Codes the app acts on: an expired token is refreshed, an unknown one asks to log in again. */
    public static final String EXPIRED = "99992", INVALID = "99993", REFRESH_INVALID = "99995";

    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    private final Map<String, Long> expiries = new LinkedHashMap<>();
    private final Map<String, Integer> refreshTokens = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new LinkedHashMap<>();
    private int nextId = 1;

    void register(StubServer server) {
        server.onPath("GET", "/api/refresh/", req -> {
            Integer id;
            synchronized (this) {
                String refresh = req.path.substring("/api/refresh/".length());
                id = refreshTokens.remove(refresh.isEmpty() && req.query("refresh_token") != null ? req.query("refresh_token") : refresh);
            }
            if (id == null) {
                return StubServer.error(Integer.parseInt(REFRESH_INVALID), REFRESH_INVALID);
            }
            // the expiry under both names that the app reads it by
            JsonObject reply = issue(id);
            reply.add("expire", reply.get("access_token_expire"));
            return reply;
        });
    }

    /** Adds a user (its fields as the account module keeps them) and gives it an "id". */
    public synchronized JsonObject add(JsonObject user) {
        int id = nextId++;
        user.addProperty("id", id);
        users.put(id, user);
        return user;
    }

    public synchronized JsonObject get(int id) {
        return users.get(id);
    }

    /** The first user whose field has this value, or null. */
    public synchronized JsonObject find(String field, String value) {
        for (JsonObject u : users.values()) {
            if (u.has(field) && !u.get(field).isJsonNull() && u.get(field).getAsString().equals(value)) {
                return u;
            }
        }
        return null;
    }

    /** A new session for the user: state 0 with user_id, access_token, access_token_expire (epoch seconds), refresh_token, service_timestamp. */
    public synchronized JsonObject issue(int userId) {
        long now = System.currentTimeMillis() / 1000;
        String token = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        expiries.put(token, now + TOKEN_SECONDS);
        refreshTokens.put(refresh, userId);
        JsonObject o = StubServer.ok(null);
        o.addProperty("user_id", userId);
        o.addProperty("access_token", token);
        o.addProperty("access_token_expire", now + TOKEN_SECONDS);
        o.addProperty("refresh_token", refresh);
        o.addProperty("service_timestamp", now);
        return o;
    }

    /** The user whose live token this is, or null. */
    public synchronized JsonObject byToken(String token) {
        Integer id = tokens.get(token);
        if (id == null || expiries.get(token) < System.currentTimeMillis() / 1000) {
            return null;
        }
        return users.get(id);
    }

    /** The reply for a token that byToken refused: expired or unknown (state and error_code both carry the code). */
    public synchronized JsonObject tokenError(String token) {
        String code = tokens.containsKey(token) ? EXPIRED : INVALID;
        return StubServer.error(Integer.parseInt(code), code);
    }

    /** Ends the token's life now (as time would). */
    public synchronized void expire(String token) {
        expiries.put(token, 0L);
    }

    /**
     * Unread counts per user and kind, which the tab bar's red point and the chat's unread count show:
     * "talk" (chat messages to the user) and "comment_reply" (replies to the user's comments). The
     * module that stores such a message calls addUnread; the one that shows them to the user calls
     * clearUnread.
     */
    public synchronized void addUnread(int userId, String kind) {
        unread.merge(userId + "/" + kind, 1, Integer::sum);
    }

    public synchronized int unread(int userId, String kind) {
        return unread.getOrDefault(userId + "/" + kind, 0);
    }

    public synchronized void clearUnread(int userId, String kind) {
        unread.remove(userId + "/" + kind);
    }
}
