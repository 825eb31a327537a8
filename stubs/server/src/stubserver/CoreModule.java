/*
 * Part of the stand-in backend (stubs/server): the start path. Ads (by type), the home page's
 * channels and banner, the update check and rich-text ads come from seed/core.json; page visits and ad
 * clicks are recorded as they arrive; the red point, the unread chat count and the user info are
 * computed from the user the token names (Users).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CoreModule implements StubServer.Module {

    static final String AD = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMIqNhG8";
    static final String HOME = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMIqNhXaZeqzbl9O72LmqvKqUqLCYm3-4rseAitc";
    static final String CHECK_UPDATE = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMIpoq6KSipuWi9O73saV0qyTyHVt";
    static final String RED_POINT = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI2NiYaaZbTWjr3cog";
    static final String USER_INTERVIEW = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI2NiaybZazUj7yrlr27vKI";
    static final String AD_STAT = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI2NiaybZazUj7yrlr27vKKCuIlt";
    static final String SUM_UNREAD_MESSAGES = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI5-faKcoKyWj7uz1Ly7uICTzpKm";
    static final String USER_INFO = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bmqOj";
    static final String RICH_TEXT = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMIqNhYeSi86Wh9PR2r2ko3M";

    /** Page visits as posted (module, system_type, client_type, ip, param), with user_id when the token was live. */
    public final List<JsonObject> visits = Collections.synchronizedList(new ArrayList<>());
    /** Ad clicks as posted (position, ad_id, ip, system_type, client_type), with user_id when the token was live. */
    public final List<JsonObject> adClicks = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void register(StubServer server) {
        Users users = server.users;

        // {data:{"1":{content:[ad...]}, ... "14":{content:[...]}}}
        server.on("GET", AD, req -> {
            JsonObject data = new JsonObject();
            for (Map.Entry<String, JsonElement> type : server.seed("core").getAsJsonObject("ads").entrySet()) {
                JsonObject t = new JsonObject();
                t.add("content", type.getValue());
                data.add(type.getKey(), t);
            }
            return StubServer.ok(data);
        });

        // {data:{Channel:{"7".."12":{id, img, text, text_en}}, banner:[...]}}
        server.on("GET", HOME, req -> {
            JsonObject seed = server.seed("core");
            JsonObject data = new JsonObject();
            data.add("Channel", seed.get("channels"));
            data.add("banner", seed.get("banner"));
            return StubServer.ok(data);
        });

        // {data:{client, versionCode, versionName, versionExplain, apkUrl}}; apkUrl is a path on port 1314
        server.on("GET", CHECK_UPDATE, req -> StubServer.ok(server.seed("core").get("update")));

        // {data:{total_new, comment_reply, talk}} for the token's user
        server.on("GET", RED_POINT, req -> {
            JsonObject user = users.byToken(req.token());
            if (user == null) {
                return users.tokenError(req.token());
            }
            int id = user.get("id").getAsInt();
            int commentReply = users.unread(id, "comment_reply");
            int talk = users.unread(id, "talk");
            JsonObject data = new JsonObject();
            data.addProperty("total_new", commentReply + talk);
            data.addProperty("comment_reply", commentReply);
            data.addProperty("talk", talk);
            return StubServer.ok(data);
        });

        // {data:{count}}: the user's unread chat messages
        server.on("GET", SUM_UNREAD_MESSAGES, req -> {
            if (!req.id.isEmpty()) {
                return null; // resource/1 with this uri: the chat's contact list (PasspaperModule)
            }
            JsonObject user = users.byToken(req.token());
            if (user == null) {
                return users.tokenError(req.token());
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", users.unread(user.get("id").getAsInt(), "talk"));
            return StubServer.ok(data);
        });

        // the token's user, as the account module keeps it (less its password)
        server.on("GET", USER_INFO, req -> {
            if (req.id.isEmpty()) {
                return null; // resource/?...&id_list=: players' public profiles (PasspaperModule)
            }
            JsonObject user = users.byToken(req.token());
            if (user == null) {
                return users.tokenError(req.token());
            }
            JsonObject data = user.deepCopy();
            data.remove("password");
            return StubServer.ok(data);
        });

        server.on("POST", USER_INTERVIEW, req -> {
            JsonObject visit = new JsonObject();
            for (String field : new String[]{"module", "system_type", "client_type", "ip", "param"}) {
                visit.addProperty(field, req.param(field));
            }
            record(visits, visit, users, req);
            return StubServer.ok(null);
        });

        server.on("POST", AD_STAT, req -> {
            JsonObject click = req.json().getAsJsonObject();
            record(adClicks, click, users, req);
            return StubServer.ok(null);
        });

        // GET resource/<ad id>: {data:{content}}
        server.on("GET", RICH_TEXT, req -> {
            JsonElement content = server.seed("core").getAsJsonObject("rich_text").get(req.id);
            if (content == null) {
                return StubServer.error(404, "404");
            }
            JsonObject data = new JsonObject();
            data.add("content", content);
            return StubServer.ok(data);
        });
    }

    private static void record(List<JsonObject> into, JsonObject entry, Users users, Req req) {
        JsonObject user = users.byToken(req.token());
        if (user != null) {
            entry.add("user_id", user.get("id"));
        }
        into.add(entry);
    }
}
