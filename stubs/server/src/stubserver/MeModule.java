/*
 * Part of the stand-in backend (stubs/server): the user centre (the "me" tab). The easy-bean tasks and the
 * messages every user gets come from seed/me.json; everything else is what the user did. The modules
 * where it happens hand it on through the static methods below (award, spend, recordGame,
 * recordArticle, collectArticle; reply has no module behind it: the tests call it for the one who
 * replies), which keep it per user object of Users:
 *
 *   total_integral        on the user object itself (so USERINFO shows it): the user's easy beans
 *   tasks done            {task_code: times}, by award()
 *   exchanges             what the beans were spent on, by spend(); the user may delete them
 *   messages              the user's own (beans got and spent), after the seed's ones to everyone
 *   replies               replies to the user's comments, by reply(), unread (Users) until opened
 *   game / article records  the games played and travel articles read, newest first
 *   article collections   by collectArticle(); the albums are the music module's album_collect_id_list
 *
 * Token errors answer state -1 with the code in error_code, as these screens expect.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MeModule implements StubServer.Module {

    static final String UNFINISHED_TASKS = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI99eayZqqOj";
    static final String EASYBEAN = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMItoeaaSiNLbma2708bQrKk";
    static final String EXCHANGES = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMIyNaGKSisrfjr3duL26tKyUzolt";
    static final String FEEDBACK = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMIujiZ6SerDOjpjYog";
    static final String MY_COLLECT = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bnrTcl63d0byWt3M";
    static final String MY_MESSAGE = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI2NiaybZazUj7ynlsaVzXM";
    static final String COMMENT_REPLY = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI2NiXaaZZfaj72albjQvK2TqaNt";
    static final String MY_GAME = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMItoeaaSiajZjr7RuL26tKyUzolt";
    static final String MY_TRAVEL_ARTICLE = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI9-fZqcoLzZhr6vlcS6tKmLt3qjkJDOt72QgtmX0oJ2";

    /** Messages and replies come a page at a time. */
    static final int PAGE_SIZE = 10;
    /** "No data", which the paged lists show as empty. */
    static final String NO_DATA = "00009";

    /** The feedback sent, in order: {content, create_time} (it comes without a token). */
    public final List<JsonObject> feedbackReceived = Collections.synchronizedList(new ArrayList<>());

    private static final Map<JsonObject, JsonObject> STATES = new IdentityHashMap<>();

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.on("GET", UNFINISHED_TASKS, req -> withUser(req, this::unfinishedTasks));
        server.on("GET", EASYBEAN, req -> withUser(req, this::easyBean));
        server.on("GET", EXCHANGES, req -> withUser(req, user -> ok(copy(user, "me_exchanges"))));
        server.on("DELETE", EXCHANGES, req -> withUser(req, user -> removeById(user, "me_exchanges", "id", req.id)));
        server.on("POST", FEEDBACK, this::feedback);
        server.on("GET", MY_COLLECT, req -> withUser(req, this::collects));
        server.on("DELETE", MY_COLLECT, req -> withUser(req, user -> uncollect(user, req)));
        server.on("GET", MY_MESSAGE, req -> withUser(req, user -> page(messages(user), req)));
        server.on("GET", COMMENT_REPLY, req -> withUser(req, user -> {
            server.users.clearUnread(user.get("id").getAsInt(), "comment_reply");
            return page(copy(user, "me_replies"), req);
        }));
        server.on("GET", MY_GAME, req -> withUser(req, user -> ok(copy(user, "me_game_records"))));
        server.on("GET", MY_TRAVEL_ARTICLE, req -> withUser(req, user -> ok(copy(user, "me_article_records"))));
    }

    // ---- for the other modules: what users do elsewhere

    /**
     * The user did the task taskCode (a task of seed/me.json): while it has not been done task_count
     * times, the user gets its easy beans and a message. Returns the beans given (0 when none), for the
     * "integral" the app shows.
     */
    public static int award(StubServer server, JsonObject user, String taskCode) {
        for (JsonElement e : server.seed("me").getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (!task.get("task_code").getAsString().equals(taskCode)) {
                continue;
            }
            synchronized (user) {
                JsonObject done = object(state(user), "me_task_done");
                int times = done.has(taskCode) ? done.get(taskCode).getAsInt() : 0;
                if (times >= task.get("task_count").getAsInt()) {
                    return 0;
                }
                done.addProperty(taskCode, times + 1);
                int integral = task.get("integral").getAsInt();
                user.addProperty("total_integral", integral(user) + integral);
                message(user, "You got " + integral + " easy beans: " + task.get("task_name").getAsString() + ".");
                return integral;
            }
        }
        return 0;
    }

    /**
     * The user spends integral easy beans on something (title, image relative to /upload/): false when
     * the beans are not enough; otherwise they are taken and the exchange is recorded.
     */
    public static boolean spend(JsonObject user, int integral, String title, String image) {
        synchronized (user) {
            if (integral(user) < integral) {
                return false;
            }
            user.addProperty("total_integral", integral(user) - integral);
            JsonArray exchanges = array(state(user), "me_exchanges");
            int id = 1;
            for (JsonElement e : exchanges) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            }
            JsonObject exchange = new JsonObject();
            exchange.addProperty("id", id);
            exchange.addProperty("image", image);
            exchange.addProperty("title", title);
            exchange.addProperty("integral", integral);
            exchange.addProperty("create_time", now());
            latestFirst(state(user), "me_exchanges", exchange);
            message(user, "You spent " + integral + " easy beans on " + title + ".");
            return true;
        }
    }

    /**
     * Someone replied to a comment of the user's. reply: {reply_content, account (who replied),
     * comment_content, comment_time, link_table (travel_topic, travel_special or travel_article),
     * content_id}; reply_time is now. It counts as unread until the user opens the replies.
     */
    public static void reply(StubServer server, JsonObject user, JsonObject reply) {
        JsonObject r = reply.deepCopy();
        r.addProperty("reply_time", now());
        synchronized (user) {
            latestFirst(state(user), "me_replies", r);
        }
        server.users.addUnread(user.get("id").getAsInt(), "comment_reply");
    }

    /**
     * The user played a game: {game_id, game_name, game_type, description, across_screen,
     * game_link_public, pictures_public, game_icon_public, point, play_times, note}, first in the list.
     */
    public static void recordGame(JsonObject user, JsonObject game) {
        synchronized (user) {
            remove(array(state(user), "me_game_records"), "game_id", game.get("game_id").getAsString());
            latestFirst(state(user), "me_game_records", game.deepCopy());
        }
    }

    /**
     * The user read a travel article: {article_id, article_name, article_intro, article_img_public,
     * article_is_public, special_id, article_type}; last_record_time is now. First in the list.
     */
    public static void recordArticle(JsonObject user, JsonObject article) {
        JsonObject a = article.deepCopy();
        a.addProperty("last_record_time", now());
        synchronized (user) {
            remove(array(state(user), "me_article_records"), "article_id", a.get("article_id").getAsString());
            latestFirst(state(user), "me_article_records", a);
        }
    }

    /**
     * The user collected a travel article: {article_id, article_title, article_type, article_intro,
     * head_pic_public, views}; create_time is now. false if it was collected already.
     */
    public static boolean collectArticle(JsonObject user, JsonObject article) {
        synchronized (user) {
            JsonArray collects = array(state(user), "me_article_collects");
            for (JsonElement e : collects) {
                if (e.getAsJsonObject().get("article_id").getAsString().equals(article.get("article_id").getAsString())) {
                    return false;
                }
            }
            JsonObject a = article.deepCopy();
            a.addProperty("create_time", now());
            latestFirst(state(user), "me_article_collects", a);
            return true;
        }
    }

    // ---- the easy-bean centre

    /** {data:[{id, task_code, task_name, task_count (times left), integral}]}: the tasks not done up. */
    private Object unfinishedTasks(JsonObject user) {
        JsonArray data = new JsonArray();
        synchronized (user) {
            JsonObject done = object(state(user), "me_task_done");
            for (JsonElement e : server.seed("me").getAsJsonArray("tasks")) {
                JsonObject task = e.getAsJsonObject().deepCopy();
                String code = task.get("task_code").getAsString();
                int left = task.get("task_count").getAsInt() - (done.has(code) ? done.get(code).getAsInt() : 0);
                if (left > 0) {
                    task.addProperty("task_count", left);
                    data.add(task);
                }
            }
        }
        return ok(data);
    }

    /** {data:[{now_user_rankList, total_integral}]}: the rank is 1 + the users with more beans. */
    private Object easyBean(JsonObject user) {
        int mine = integral(user);
        int rank = 1;
        for (int id = 1; server.users.get(id) != null; id++) {
            if (integral(server.users.get(id)) > mine) {
                rank++;
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("now_user_rankList", rank);
        entry.addProperty("total_integral", mine);
        JsonArray data = new JsonArray();
        data.add(entry);
        return ok(data);
    }

    // ---- feedback

    private Object feedback(Req req) {
        String content = req.param("content");
        if (content == null || content.isEmpty()) {
            return StubServer.error(-1, "00001");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("content", content);
        entry.addProperty("create_time", now());
        feedbackReceived.add(entry);
        return ok(null);
    }

    // ---- collections

    /**
     * {data:[...]}, newest first: the user's albums ({type "album", album_id, album_title, music_num,
     * img_public (absolute), views, create_time, is_delete}) and articles ({type "article", article_id,
     * article_title, article_type, article_intro, head_pic_public, views, create_time}).
     */
    private Object collects(JsonObject user) {
        List<JsonObject> all = new ArrayList<>();
        synchronized (user) {
            JsonObject since = object(state(user), "me_album_collect_time");
            for (JsonElement id : array(user, "album_collect_id_list")) {
                JsonObject album = find(server.seed("music").getAsJsonArray("albums"), id.getAsString());
                if (album == null) {
                    continue;
                }
                // the music module keeps no date: the first time the list shows the album is its date
                if (!since.has(id.getAsString())) {
                    since.addProperty(id.getAsString(), now());
                }
                JsonObject c = new JsonObject();
                c.addProperty("type", "album");
                c.addProperty("album_id", id.getAsString());
                c.add("album_title", album.get("name"));
                c.addProperty("music_num", songs(album.get("id").getAsInt()));
                c.addProperty("img_public", "http://" + System.getProperty("eastjourney.server.host", "127.0.0.1")
                        + "/upload/" + album.get("img_public").getAsString());
                c.add("views", album.get("views"));
                c.add("create_time", since.get(id.getAsString()));
                c.addProperty("is_delete", !album.has("is_public") || album.get("is_public").getAsInt() == 1 ? 0 : 1);
                all.add(c);
            }
            for (JsonElement e : array(state(user), "me_article_collects")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("type", "article");
                all.add(c);
            }
        }
        all.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        JsonArray data = new JsonArray();
        all.forEach(data::add);
        return ok(data);
    }

    /** DELETE resource/<album or article id>&type=album|article: {state 0}, or -1 when it is not there. */
    private Object uncollect(JsonObject user, Req req) {
        boolean removed;
        synchronized (user) {
            if ("album".equals(req.param("type"))) {
                removed = remove(array(user, "album_collect_id_list"), null, req.id);
                object(state(user), "me_album_collect_time").remove(req.id);
            } else {
                removed = remove(array(state(user), "me_article_collects"), "article_id", req.id);
                remove(array(user, "collect_article_id_list"), null, req.id);
            }
        }
        return removed ? ok(null) : StubServer.error(-1, "00001");
    }

    // ---- messages

    /** The seed's messages to everyone and the user's own, newest first. */
    private JsonArray messages(JsonObject user) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : server.seed("me").getAsJsonArray("messages")) {
            all.add(e.getAsJsonObject());
        }
        synchronized (user) {
            for (JsonElement e : array(state(user), "me_messages")) {
                all.add(e.getAsJsonObject().deepCopy());
            }
        }
        all.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        JsonArray list = new JsonArray();
        all.forEach(list::add);
        return list;
    }

    private static void message(JsonObject user, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("create_time", now());
        m.addProperty("content", content);
        latestFirst(state(user), "me_messages", m);
    }

    /**
     * Page cur_page (from 1) of the list: {data:{total_pages, data_list}}; an empty list or a page past
     * the end is code "00009".
     */
    private static Object page(JsonArray list, Req req) {
        int page;
        try {
            page = Integer.parseInt(req.query("cur_page"));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int totalPages = (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonArray pageList = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < list.size() && i < page * PAGE_SIZE; i++) {
            pageList.add(list.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_pages", totalPages);
        data.add("data_list", pageList);
        JsonObject reply = ok(data);
        reply.addProperty("code", pageList.size() == 0 ? NO_DATA : "");
        return reply;
    }

    // ---- helpers

    private interface UserHandler {
        Object handle(JsonObject user) throws Exception;
    }

    private Object withUser(Req req, UserHandler handler) throws Exception {
        JsonObject user = server.users.byToken(req.token());
        if (user == null) {
            return StubServer.error(-1, server.users.tokenError(req.token()).get("error_code").getAsString());
        }
        return handler.handle(user);
    }

    private static JsonObject ok(JsonElement data) {
        return StubServer.ok(data);
    }

    private int songs(int albumId) {
        int n = 0;
        for (JsonElement e : server.seed("music").getAsJsonArray("songs")) {
            if (e.getAsJsonObject().get("album_id").getAsInt() == albumId) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray copy(JsonObject user, String key) {
        synchronized (user) {
            return array(state(user), key).deepCopy();
        }
    }

    private static Object removeById(JsonObject user, String key, String field, String id) {
        synchronized (user) {
            return remove(array(state(user), key), field, id) ? ok(null) : StubServer.error(-1, "00001");
        }
    }

    /** Removes the entries whose field (or, with field null, whose value) is id; true if any was there. */
    private static boolean remove(JsonArray list, String field, String id) {
        boolean removed = false;
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            JsonElement e = it.next();
            if ((field == null ? e : e.getAsJsonObject().get(field)).getAsString().equals(id)) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** Puts entry first in the user's list key (taking it out first if it is there). */
    private static void latestFirst(JsonObject user, String key, JsonObject entry) {
        JsonArray list = array(user, key);
        list.remove(entry);
        JsonArray ordered = new JsonArray();
        ordered.add(entry);
        ordered.addAll(list);
        user.add(key, ordered);
    }

    /** What the user did here, by user object (Users keeps them for the server's life). */
    private static JsonObject state(JsonObject user) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(user, u -> new JsonObject());
        }
    }

    private static JsonArray array(JsonObject user, String key) {
        if (!user.has(key) || !user.get(key).isJsonArray()) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    private static JsonObject object(JsonObject user, String key) {
        if (!user.has(key) || !user.get(key).isJsonObject()) {
            user.add(key, new JsonObject());
        }
        return user.getAsJsonObject(key);
    }

    private static int integral(JsonObject user) {
        synchronized (user) {
            return user.has("total_integral") ? user.get("total_integral").getAsInt() : 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
