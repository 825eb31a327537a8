/*
 * Part of the stand-in backend (stubs/server): the travel area. The specials, their articles, the topics
 * and the first comments and replies come from seed/travel.json; what users do is kept here while the
 * server runs: the views an article gets (each time its detail is fetched), comments on articles, likes
 * on articles, replies to topics (with their pictures, kept in memory and served under
 * /upload/travel/reply/) and likes on replies. Per user, the ids the login reply hands back in its "ext"
 * live on the user object of Users: praise_article_id_list, collect_article_id_list and
 * praise_reply_id_list. Collections and read articles go on to the user centre (MeModule), and so do
 * the easy beans a comment, a like or a reply earns.
 *
 * Specials and topics share one id space: the list tells them apart by type only, and the list screen
 * finds a topic that comes back from its screen by id alone.
 *
 * Replies the app reads: codes are strings ("10001" done, "00001" failed, "23004" done before, "100101"
 * sensitive words), and a reply to a topic always carries "msg" (the app tells a token that does not
 * exist from one that expired by it).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TravelModule implements StubServer.Module {

    static final String LIST = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZ";
    static final String SPECIAL = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZipmn0byV0p6TonVt";
    static final String TOPIC = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZi62e3MS6s3M";
    /** Without a path id: a special's articles (special_id); with one: that article. */
    static final String ARTICLES = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZhr6vlcS6tKmLsnVt";
    static final String COMMENTS = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZhr6vlcS6tKmLtoammY-T0MWnhaA";
    static final String COLLECT = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZhr6vlcS6tKmLtoammX_a0LxshaA";
    static final String FAVOUR = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZhr6vlcS6tKmLt3qpkI_O3r2Pfs-Nl2qyk3dwbw";
    static final String REPLIES = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZi62e3MS6tImLuXqjnImfoQ";
    static final String REPLY_FAVOUR = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZi62e3MS6tImLuXqjnI6k3byQoN2Ou3ulkmhsq5J0o6M";

    static final String DONE = "10001", FAILED = "00001", DONE_BEFORE = "23004", SENSITIVE = "100101";
    /** No such special, topic or article. */
    static final String NO_SUCH = "23001";
    /** Comments and replies come this many at a time, newest first. */
    static final int PAGE_SIZE = 10;
    /** The pictures of replies: GET /upload/travel/reply/<name>. */
    static final String PICTURE_PATH = "/upload/travel/reply/";
    static final String[] PICTURE_FIELDS = {"first_image", "second_image", "third_image"};

    private StubServer server;
    private final Map<Integer, Integer> views = new HashMap<>();
    private final Map<Integer, Set<Integer>> articleLikes = new HashMap<>();
    private final Map<Integer, Set<Integer>> replyLikes = new HashMap<>();
    /** Comments and replies, oldest first (the seed's, then the users'). */
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> replies = new ArrayList<>();
    private final Map<String, byte[]> pictures = new HashMap<>();

    @Override
    public void register(StubServer server) {
        this.server = server;
        for (JsonElement e : seed("comments")) {
            comments.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed("replies")) {
            replies.add(e.getAsJsonObject().deepCopy());
        }
        server.on("GET", LIST, this::list);
        server.on("GET", SPECIAL, req -> detail(find("specials", req.id), this::special));
        server.on("GET", TOPIC, req -> detail(find("topics", req.id), this::topic));
        server.on("GET", ARTICLES, req -> req.id.isEmpty() ? articles(req) : article(req));
        server.on("GET", COMMENTS, this::comments);
        server.on("POST", COMMENTS, this::comment);
        server.on("POST", FAVOUR, this::favour);
        server.on("POST", COLLECT, this::collect);
        server.on("GET", REPLIES, this::replies);
        server.on("POST", REPLIES, this::reply);
        server.on("POST", REPLY_FAVOUR, this::favourReply);
        server.onPath("GET", PICTURE_PATH, req -> picture(req.path.substring(PICTURE_PATH.length())));
    }

    // ---- content

    /** The specials (type 1) and topics (type 2), the top ones first, then the newest; as many as showNumber asks. */
    private synchronized Object list(Req req) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed("specials")) {
            JsonObject s = special(e.getAsJsonObject());
            s.addProperty("type", 1);
            all.add(s);
        }
        for (JsonElement e : seed("topics")) {
            JsonObject t = topic(e.getAsJsonObject());
            t.addProperty("type", 2);
            all.add(t);
        }
        all.sort((a, b) -> {
            int top = b.get("is_top").getAsString().compareTo(a.get("is_top").getAsString());
            return top != 0 ? top : b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString());
        });
        int max = number(req.query("showNumber"), Integer.MAX_VALUE);
        JsonArray data = new JsonArray();
        for (JsonObject o : all) {
            if (data.size() < max) {
                data.add(o);
            }
        }
        return StubServer.ok(data);
    }

    private interface Shape {
        JsonObject of(JsonObject seed);
    }

    private synchronized Object detail(JsonObject item, Shape shape) {
        return item == null ? StubServer.error(-1, NO_SUCH) : StubServer.ok(shape.of(item));
    }

    /** A special with article_counts: its public articles. */
    private JsonObject special(JsonObject special) {
        JsonObject s = special.deepCopy();
        int count = 0;
        for (JsonElement e : seed("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("special_id").getAsInt() == special.get("id").getAsInt() && isPublic(a)) {
                count++;
            }
        }
        s.addProperty("article_counts", String.valueOf(count));
        return s;
    }

    /** A topic with join_numbers: its replies. */
    private JsonObject topic(JsonObject topic) {
        JsonObject t = topic.deepCopy();
        int count = 0;
        for (JsonObject r : replies) {
            if (r.get("topic_id").getAsInt() == topic.get("id").getAsInt()) {
                count++;
            }
        }
        t.addProperty("join_numbers", String.valueOf(count));
        return t;
    }

    /** The articles of special_id (the ones taken down too, with is_public 0), as many as showNumber asks. */
    private synchronized Object articles(Req req) {
        int specialId = number(req.query("special_id"), -1);
        int max = number(req.query("showNumber"), Integer.MAX_VALUE);
        JsonArray data = new JsonArray();
        for (JsonElement e : seed("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("special_id").getAsInt() == specialId && data.size() < max) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "article_name", "article_intro", "article_type", "head_pic_public", "is_public"}) {
                    item.add(field, a.get(field));
                }
                item.addProperty("views", String.valueOf(views(a)));
                data.add(item);
            }
        }
        return StubServer.ok(data);
    }

    /** A public article; fetching it counts a view, and with a live token it goes into the user's read articles. */
    private synchronized Object article(Req req) {
        JsonObject a = find("articles", req.id);
        if (a == null || !isPublic(a)) {
            return StubServer.error(-1, NO_SUCH);
        }
        int id = a.get("id").getAsInt();
        views.merge(id, 1, Integer::sum);
        JsonObject data = new JsonObject();
        for (String field : new String[]{"article_name", "article_intro", "article_type", "head_pic_public", "article_from", "article_content", "create_time"}) {
            data.add(field, a.get(field));
        }
        data.addProperty("views", String.valueOf(views(a)));
        data.addProperty("love_nums", likes(a));
        JsonObject user = server.users.byToken(req.token());
        if (user != null) {
            JsonObject read = new JsonObject();
            read.add("article_id", a.get("id"));
            read.add("article_name", a.get("article_name"));
            read.add("article_intro", a.get("article_intro"));
            read.add("article_img_public", a.get("head_pic_public"));
            read.add("article_is_public", a.get("is_public"));
            read.add("special_id", a.get("special_id"));
            read.add("article_type", a.get("article_type"));
            MeModule.recordArticle(user, read);
        }
        return StubServer.ok(data);
    }

    private int views(JsonObject article) {
        return Integer.parseInt(article.get("views").getAsString()) + views.getOrDefault(article.get("id").getAsInt(), 0);
    }

    private int likes(JsonObject article) {
        Set<Integer> users = articleLikes.get(article.get("id").getAsInt());
        return article.get("love_nums").getAsInt() + (users == null ? 0 : users.size());
    }

    // ---- comments on articles

    /** A page of article_id's comments, newest first, after last_id (the oldest of the page before); last_id is this page's oldest. */
    private synchronized Object comments(Req req) {
        JsonObject a = find("articles", req.query("article_id"));
        List<JsonObject> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i);
            if (a != null && c.get("article_id").getAsInt() == a.get("id").getAsInt()) {
                JsonObject item = new JsonObject();
                item.add("id", c.get("id"));
                item.add("article_id", c.get("article_id"));
                item.add("article_name", a.get("article_name"));
                item.add("nickname", c.get("nickname"));
                item.add("avatar", c.get("avatar"));
                item.add("content", c.get("content"));
                item.add("create_time", c.get("create_time"));
                adminReply(c, item);
                list.add(item);
            }
        }
        return page(list, req.query("last_id"));
    }

    /** form article_id, content: the user's comment, and the beans it earns. */
    private synchronized Object comment(Req req) {
        JsonObject user = server.users.byToken(req.token());
        if (user == null) {
            return server.users.tokenError(req.token());
        }
        JsonObject a = find("articles", req.param("article_id"));
        String content = req.param("content");
        if (a == null || !isPublic(a) || content == null || content.trim().isEmpty()) {
            return StubServer.error(-1, FAILED);
        }
        if (sensitive(content)) {
            return StubServer.error(-1, SENSITIVE);
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId(comments));
        c.add("article_id", a.get("id"));
        c.addProperty("user_id", user.get("id").getAsInt());
        c.addProperty("nickname", nickname(user));
        c.addProperty("avatar", avatar(user));
        c.addProperty("content", content);
        c.addProperty("create_time", now());
        comments.add(c);
        return done(MeModule.award(server, user, "comment_article"));
    }

    // ---- likes and collections of articles

    private synchronized Object favour(Req req) {
        JsonObject user = server.users.byToken(req.token());
        if (user == null) {
            return server.users.tokenError(req.token());
        }
        JsonObject a = find("articles", req.param("article_id"));
        if (a == null || !isPublic(a)) {
            return StubServer.error(-1, FAILED);
        }
        if (!articleLikes.computeIfAbsent(a.get("id").getAsInt(), k -> new HashSet<>()).add(user.get("id").getAsInt())) {
            return StubServer.error(-1, DONE_BEFORE);
        }
        addId(user, "praise_article_id_list", a.get("id").getAsInt());
        return done(MeModule.award(server, user, "favour_article"));
    }

    private synchronized Object collect(Req req) {
        JsonObject user = server.users.byToken(req.token());
        if (user == null) {
            return server.users.tokenError(req.token());
        }
        JsonObject a = find("articles", req.param("article_id"));
        if (a == null || !isPublic(a)) {
            return StubServer.error(-1, FAILED);
        }
        JsonObject c = new JsonObject();
        c.add("article_id", a.get("id"));
        c.add("article_title", a.get("article_name"));
        c.add("article_type", a.get("article_type"));
        c.add("article_intro", a.get("article_intro"));
        c.add("head_pic_public", a.get("head_pic_public"));
        c.addProperty("views", String.valueOf(views(a)));
        if (!MeModule.collectArticle(user, c)) {
            return StubServer.error(-1, DONE_BEFORE);
        }
        addId(user, "collect_article_id_list", a.get("id").getAsInt());
        JsonObject o = StubServer.ok(null);
        o.addProperty("code", DONE);
        return o;
    }

    // ---- replies to topics

    /** A page of topic_id's replies, newest first, after last_id; is_praise tells the token's user whether they liked it. */
    private synchronized Object replies(Req req) {
        int topicId = number(req.query("topic_id"), -1);
        JsonObject user = server.users.byToken(req.token());
        List<JsonObject> list = new ArrayList<>();
        for (int i = replies.size() - 1; i >= 0; i--) {
            JsonObject r = replies.get(i);
            if (r.get("topic_id").getAsInt() == topicId) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "topic_id", "user_id", "nickname", "avatar", "comment_content", "comment_pic", "create_time"}) {
                    item.add(field, r.get(field));
                }
                Set<Integer> likes = replyLikes.get(r.get("id").getAsInt());
                item.addProperty("love_nums", r.get("love_nums").getAsInt() + (likes == null ? 0 : likes.size()));
                if (user != null) {
                    item.addProperty("is_praise", likes != null && likes.contains(user.get("id").getAsInt()) ? "1" : "0");
                }
                adminReply(r, item);
                list.add(item);
            }
        }
        return page(list, req.query("last_id"));
    }

    /** Multipart: comment_content, topic_id and up to three pictures (first_image, second_image, third_image). */
    private synchronized Object reply(Req req) {
        String token = req.token();
        JsonObject user = server.users.byToken(token);
        if (user == null) {
            boolean expired = Users.EXPIRED.equals(server.users.tokenError(token).get("error_code").getAsString());
            return withMsg(StubServer.error(Integer.parseInt(Users.INVALID), Users.INVALID),
                    expired ? "token expire" : "token does not exist");
        }
        JsonObject topic = find("topics", req.param("topic_id"));
        String content = req.param("comment_content");
        if (topic == null || content == null || content.trim().isEmpty()) {
            return withMsg(StubServer.error(-1, "1"), "reply failed");
        }
        if (sensitive(content)) {
            return withMsg(StubServer.error(-1, SENSITIVE), "sensitive words");
        }
        int id = nextId(replies);
        List<String> names = new ArrayList<>();
        for (String field : PICTURE_FIELDS) {
            byte[] bytes = req.files.get(field);
            if (bytes != null && bytes.length > 0) {
                String name = id + "_" + (names.size() + 1) + (isPng(bytes) ? ".png" : ".jpg");
                pictures.put(name, bytes);
                names.add("travel/reply/" + name);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.add("topic_id", topic.get("id"));
        r.addProperty("user_id", user.get("id").getAsInt());
        r.addProperty("nickname", nickname(user));
        r.addProperty("avatar", avatar(user));
        r.addProperty("comment_content", content);
        r.addProperty("comment_pic", String.join("|", names));
        r.addProperty("love_nums", 0);
        r.addProperty("create_time", now());
        replies.add(r);
        return withMsg(done(MeModule.award(server, user, "publish_topic_reply")), "ok");
    }

    private synchronized Object favourReply(Req req) {
        JsonObject user = server.users.byToken(req.token());
        if (user == null) {
            return server.users.tokenError(req.token());
        }
        JsonObject r = null;
        for (JsonObject each : replies) {
            if (each.get("id").getAsString().equals(req.param("reply_id"))) {
                r = each;
            }
        }
        if (r == null) {
            return StubServer.error(-1, FAILED);
        }
        if (!replyLikes.computeIfAbsent(r.get("id").getAsInt(), k -> new HashSet<>()).add(user.get("id").getAsInt())) {
            return StubServer.error(-1, DONE_BEFORE);
        }
        addId(user, "praise_reply_id_list", r.get("id").getAsInt());
        return done(MeModule.award(server, user, "favour_topic_reply"));
    }

    /** An uploaded picture; the seed's (and any other) are placeholders. */
    private synchronized Object picture(String name) throws Exception {
        byte[] bytes = pictures.get(name);
        if (bytes != null) {
            return new Req.Reply(200, isPng(bytes) ? "image/png" : "image/jpeg", bytes);
        }
        return new Req.Reply(200, "image/png", StubServer.placeholder("travel/reply/" + name));
    }

    // ---- helpers

    /** {state 0, data: up to PAGE_SIZE of list after the entry whose id is lastId, last_id: the page's last id}. */
    private static Object page(List<JsonObject> list, String lastId) {
        int from = 0;
        if (lastId != null && !lastId.isEmpty()) {
            from = list.size();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).get("id").getAsString().equals(lastId)) {
                    from = i + 1;
                }
            }
        }
        JsonArray data = new JsonArray();
        for (int i = from; i < list.size() && data.size() < PAGE_SIZE; i++) {
            data.add(list.get(i));
        }
        JsonObject o = StubServer.ok(data);
        o.addProperty("last_id", data.size() == 0 ? 0 : data.get(data.size() - 1).getAsJsonObject().get("id").getAsLong());
        return o;
    }

    private static void adminReply(JsonObject from, JsonObject item) {
        if (from.has("reply")) {
            JsonObject reply = new JsonObject();
            reply.add("reply", from.get("reply"));
            JsonArray list = new JsonArray();
            list.add(reply);
            item.add("reply", list);
        }
    }

    /** {state 0, code "10001", integral}. */
    private static JsonObject done(int integral) {
        JsonObject o = StubServer.ok(null);
        o.addProperty("code", DONE);
        o.addProperty("integral", integral);
        return o;
    }

    private static JsonObject withMsg(JsonObject o, String msg) {
        o.addProperty("msg", msg);
        return o;
    }

    private boolean sensitive(String text) {
        for (JsonElement word : server.seed("travel").getAsJsonArray("sensitive_words")) {
            if (text.toLowerCase().contains(word.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static void addId(JsonObject user, String key, int id) {
        synchronized (user) {
            if (!user.has(key) || !user.get(key).isJsonArray()) {
                user.add(key, new JsonArray());
            }
            user.getAsJsonArray(key).add(id);
        }
    }

    private static String nickname(JsonObject user) {
        String nickname = user.has("nickname") && !user.get("nickname").isJsonNull() ? user.get("nickname").getAsString() : "";
        return nickname.isEmpty() ? user.get("account").getAsString() : nickname;
    }

    private static String avatar(JsonObject user) {
        return user.has("avatar") && !user.get("avatar").isJsonNull() ? user.get("avatar").getAsString() : "";
    }

    private static int nextId(List<JsonObject> list) {
        int id = 1;
        for (JsonObject o : list) {
            id = Math.max(id, o.get("id").getAsInt() + 1);
        }
        return id;
    }

    private static boolean isPublic(JsonObject article) {
        return article.get("is_public").getAsInt() == 1;
    }

    private static boolean isPng(byte[] bytes) {
        return bytes.length > 3 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
    }

    private JsonArray seed(String key) {
        return server.seed("travel").getAsJsonArray(key);
    }

    private JsonObject find(String key, String id) {
        for (JsonElement e : seed(key)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
