/*
 * Part of the stand-in backend (stubs/server): reading. The books (with their chapters), the magazines
 * (with their page images) and the reading home's recommendation and comments come from
 * seed/reader.json; what users do is kept here per user:
 *
 *   purchases   the books and magazines the user bought (BUYBOOK): the price, the item's "integral",
 *               is taken from the user's easy beans (total_integral, through MeModule.spend)
 *   shelf       the user's shelf rows {id (shelf id), type (1 book, 2 magazine), read_id}, in the order
 *               added (ADDBOOKSHELF, DELETEBOOKSHELF with id_list)
 *
 * A free item (integral 0) counts as owned by everyone. Items whose is_public is 0 are not listed.
 * The chapter files the app downloads (/upload/read/book/file/<id>_<n>.txt) are made from the seed's
 * chapter texts, in the book's "charset" (UTF-8 when it names none). Token errors answer state -1
 * with the code in error_code, as these screens expect.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ReaderModule implements StubServer.Module {

    static final String IREADER_HOME = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI6jiZqSeM7cl726og";
    /** BOOK_SHOW_URL and READBOOK_URL. */
    static final String BOOK_SHOW = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI6jiZqSeLDcl5jYog";
    static final String CHAPTER_SHOW = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI6jiZqSeLDcl5jZqcSqrK2VqI6p";
    /** MAGAZINE_SHOW_URL and NEW_MAGAZINE_READ_URL. */
    static final String MAGAZINE_SHOW = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI1oaKWZipvSib2r07y71qaTzo1t";
    static final String MAGAZINE_READ = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI6jiZqSeJfOj5irm8S6m6I";
    static final String BUYBOOK = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI6jiZqSeLDcl5jZtse7sKCSqH6qkY-zoQ";
    /** ADDBOOKSHELF_URL, ISINBOOKSELF_URL, GETBOOKSHELF_URL and DELETEBOOKSHELF_URL. */
    static final String SHELF = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI6jiZqSeLDcl5jZucSqvKmLyHVt";
    static final String CHAPTER_FILES = "/upload/read/book/file/";

    /** Codes the reading screens act on. */
    static final String BOOK_NOT_EXIST = "22001", MAGAZINE_NOT_EXIST = "22002", NOT_BOUGHT = "26001",
            ALREADY_BOUGHT = "26003", BUY_FAILED = "10001", ON_SHELF = "10009", NOT_ON_SHELF = "10010";

    private static final String[] FIELDS = {"id", "name", "img_public", "integral", "level", "views", "intro",
            "author", "read_type", "category_id", "type", "list_image_url", "visit_url"};

    private StubServer server;
    private final Map<Integer, Set<String>> purchases = new HashMap<>();
    private final Map<Integer, List<JsonObject>> shelves = new HashMap<>();
    private int nextShelfId = 1;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.on("GET", IREADER_HOME, req -> home());
        server.on("GET", BOOK_SHOW, this::books);
        server.on("GET", CHAPTER_SHOW, this::chapters);
        server.onPath("GET", CHAPTER_FILES, this::chapterFile);
        server.on("GET", MAGAZINE_SHOW, this::magazines);
        server.on("GET", MAGAZINE_READ, this::readMagazine);
        server.on("POST", BUYBOOK, req -> withUser(req, user -> buy(user, req)));
        server.on("POST", SHELF, req -> withUser(req, user -> addToShelf(user, req)));
        server.on("GET", SHELF, req -> withUser(req, user -> req.id.isEmpty() ? shelf(user) : isOnShelf(user, req)));
        server.on("DELETE", SHELF, req -> withUser(req, user -> removeFromShelf(user, req)));
    }

    // ---- content

    /** {data:{recommend_book, magazine[], book[], comment[]}} */
    private Object home() {
        JsonObject seed = server.seed("reader");
        JsonObject data = new JsonObject();
        JsonObject recommend = seed.getAsJsonObject("recommend");
        JsonObject book = find("books", recommend.get("id").getAsInt());
        if (book != null) {
            JsonObject r = item(book);
            r.add("is_top", recommend.get("is_top"));
            data.add("recommend_book", r);
        }
        data.add("magazine", items("magazines"));
        data.add("book", items("books"));
        data.add("comment", seed.getAsJsonArray("comments").deepCopy());
        return StubServer.ok(data);
    }

    /**
     * Without an id: {data:[book]}. With an id and check=1: {data:book} (the detail). With an id and a
     * token: whether the user may read the book (state 0) or must buy it first (NOT_BOUGHT).
     */
    private Object books(Req req) throws Exception {
        if (req.id.isEmpty()) {
            return StubServer.ok(items("books"));
        }
        JsonObject book = find("books", number(req.id));
        if (req.param("check") != null) {
            return book == null ? StubServer.error(-1, BOOK_NOT_EXIST) : StubServer.ok(item(book));
        }
        return withUser(req, user -> book == null ? StubServer.error(-1, BOOK_NOT_EXIST)
                : owns(user, 1, book) ? StubServer.ok(null) : StubServer.error(-1, NOT_BOUGHT));
    }

    /** {data:[{title}]}: the chapters of book_id, in order. */
    private Object chapters(Req req) {
        JsonArray list = new JsonArray();
        JsonObject book = find("books", number(req.query("book_id")));
        if (book != null) {
            for (JsonElement c : book.getAsJsonArray("chapters")) {
                JsonObject chapter = new JsonObject();
                chapter.add("title", c.getAsJsonObject().get("title"));
                list.add(chapter);
            }
        }
        return StubServer.ok(list);
    }

    /** The text of chapter n of book id, for ".../<id>_<n>.txt", in the book's charset. */
    private Object chapterFile(Req req) {
        String name = req.path.substring(CHAPTER_FILES.length());
        if (!name.matches("\\d+_\\d+\\.txt")) {
            return null;
        }
        String[] parts = name.substring(0, name.length() - ".txt".length()).split("_");
        JsonObject book = find("books", number(parts[0]));
        int n = number(parts[1]);
        if (book == null || n < 1 || n > book.getAsJsonArray("chapters").size()) {
            return null;
        }
        JsonObject chapter = book.getAsJsonArray("chapters").get(n - 1).getAsJsonObject();
        String charset = book.has("charset") ? book.get("charset").getAsString() : "UTF-8";
        String text = chapter.get("title").getAsString() + "\n\n" + chapter.get("text").getAsString() + "\n";
        return new Req.Reply(200, "text/plain; charset=" + charset, text.getBytes(Charset.forName(charset)));
    }

    /** Without an id: {data:[magazine]}. With one: {data:magazine}, or MAGAZINE_NOT_EXIST. */
    private Object magazines(Req req) {
        if (req.id.isEmpty()) {
            return StubServer.ok(items("magazines"));
        }
        JsonObject magazine = find("magazines", number(req.id));
        return magazine == null ? StubServer.error(-1, MAGAZINE_NOT_EXIST) : StubServer.ok(item(magazine));
    }

    /**
     * With type (the ownership check, token required): state 0 when the user may read the magazine,
     * else NOT_BOUGHT, or BOOK_NOT_EXIST for an unknown one. Without type (the read):
     * {data:{name, file_imgs_public:[page paths]}}; a paid magazine needs the token of a user who
     * bought it; an unknown one is MAGAZINE_NOT_EXIST.
     */
    private Object readMagazine(Req req) throws Exception {
        JsonObject magazine = find("magazines", number(req.id));
        if (req.param("type") != null) {
            return withUser(req, user -> magazine == null ? StubServer.error(-1, BOOK_NOT_EXIST)
                    : owns(user, 2, magazine) ? StubServer.ok(null) : StubServer.error(-1, NOT_BOUGHT));
        }
        if (magazine == null) {
            return StubServer.error(-1, MAGAZINE_NOT_EXIST);
        }
        if (magazine.get("integral").getAsInt() == 0) {
            return pages(magazine);
        }
        return withUser(req, user -> owns(user, 2, magazine) ? pages(magazine) : StubServer.error(-1, NOT_BOUGHT));
    }

    private static Object pages(JsonObject magazine) {
        JsonObject data = new JsonObject();
        data.add("name", magazine.get("name"));
        data.add("file_imgs_public", magazine.getAsJsonArray("pages").deepCopy());
        return StubServer.ok(data);
    }

    // ---- what users do

    /** Form type (1 book, 2 magazine) and read_id: the user buys the item with easy beans. */
    private Object buy(JsonObject user, Req req) {
        int type = number(req.param("type"));
        JsonObject item = find(type == 2 ? "magazines" : "books", number(req.param("read_id")));
        if (item == null) {
            return StubServer.error(-1, BOOK_NOT_EXIST);
        }
        synchronized (this) {
            if (owns(user, type, item)) {
                return StubServer.error(-1, ALREADY_BOUGHT);
            }
            if (!MeModule.spend(user, item.get("integral").getAsInt(), item.get("name").getAsString(),
                    item.get("img_public").getAsString())) {
                return StubServer.error(-1, BUY_FAILED);
            }
            purchases.computeIfAbsent(userId(user), k -> new HashSet<>()).add(type + "/" + item.get("id").getAsInt());
        }
        return StubServer.ok(null);
    }

    /** Form type and read_id: a shelf row for the item, unless the user's shelf has it already. */
    private Object addToShelf(JsonObject user, Req req) {
        int type = number(req.param("type"));
        int readId = number(req.param("read_id"));
        if (find(type == 2 ? "magazines" : "books", readId) == null) {
            return StubServer.error(-1, type == 2 ? MAGAZINE_NOT_EXIST : BOOK_NOT_EXIST);
        }
        synchronized (this) {
            if (shelfRow(user, type, readId) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("id", nextShelfId++);
                row.addProperty("type", type);
                row.addProperty("read_id", readId);
                shelves.computeIfAbsent(userId(user), k -> new ArrayList<>()).add(row);
            }
        }
        return StubServer.ok(null);
    }

    /** The id in the path and the type: state 0 with code ON_SHELF or NOT_ON_SHELF. */
    private synchronized Object isOnShelf(JsonObject user, Req req) {
        int type = req.param("type") == null ? 1 : number(req.param("type"));
        JsonObject o = StubServer.ok(null);
        o.addProperty("code", shelfRow(user, type, number(req.id)) != null ? ON_SHELF : NOT_ON_SHELF);
        return o;
    }

    /** {data:[{id (shelf id), read_id, type, is_public, name, img_public, list_image_url, visit_url, integral, level}]} */
    private synchronized Object shelf(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject row : shelves.getOrDefault(userId(user), new ArrayList<>())) {
            int type = row.get("type").getAsInt();
            JsonObject item = find(type == 2 ? "magazines" : "books", row.get("read_id").getAsInt());
            JsonObject entry = row.deepCopy();
            entry.addProperty("is_public", item == null ? 0 : item.get("is_public").getAsInt());
            for (String field : new String[]{"name", "img_public", "list_image_url", "visit_url", "integral", "level"}) {
                if (item != null) {
                    entry.add(field, item.get(field));
                }
            }
            list.add(entry);
        }
        return StubServer.ok(list);
    }

    /** id_list: the shelf ids, joined by ",", of the rows to remove from the user's shelf. */
    private synchronized Object removeFromShelf(JsonObject user, Req req) {
        Set<Integer> ids = new HashSet<>();
        String idList = req.param("id_list");
        for (String id : idList == null ? new String[0] : idList.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(number(id.trim()));
            }
        }
        List<JsonObject> rows = shelves.getOrDefault(userId(user), new ArrayList<>());
        for (Iterator<JsonObject> it = rows.iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().get("id").getAsInt())) {
                it.remove();
            }
        }
        return StubServer.ok(null);
    }

    /** The user's shelf as "type/read_id" entries, in the order added (what the tests check). */
    public synchronized List<String> shelfItems(JsonObject user) {
        List<String> items = new ArrayList<>();
        for (JsonObject row : shelves.getOrDefault(userId(user), new ArrayList<>())) {
            items.add(row.get("type").getAsInt() + "/" + row.get("read_id").getAsInt());
        }
        return items;
    }

    // ---- helpers

    private synchronized boolean owns(JsonObject user, int type, JsonObject item) {
        return item.get("integral").getAsInt() == 0
                || purchases.getOrDefault(userId(user), new HashSet<>()).contains(type + "/" + item.get("id").getAsInt());
    }

    private JsonObject shelfRow(JsonObject user, int type, int readId) {
        for (JsonObject row : shelves.getOrDefault(userId(user), new ArrayList<>())) {
            if (row.get("type").getAsInt() == type && row.get("read_id").getAsInt() == readId) {
                return row;
            }
        }
        return null;
    }

    /** The public item of the seed list with this id, or null. */
    private JsonObject find(String list, int id) {
        for (JsonElement e : server.seed("reader").getAsJsonArray(list)) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("id").getAsInt() == id && item.get("is_public").getAsInt() == 1) {
                return item;
            }
        }
        return null;
    }

    /** The list's public items, with the fields the app reads. */
    private JsonArray items(String list) {
        JsonArray items = new JsonArray();
        for (JsonElement e : server.seed("reader").getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("is_public").getAsInt() == 1) {
                items.add(item(e.getAsJsonObject()));
            }
        }
        return items;
    }

    private static JsonObject item(JsonObject seedItem) {
        JsonObject o = new JsonObject();
        for (String field : FIELDS) {
            o.add(field, seedItem.get(field));
        }
        return o;
    }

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

    private static int userId(JsonObject user) {
        return user.get("id").getAsInt();
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }
}
