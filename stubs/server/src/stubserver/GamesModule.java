/*
 * Part of the stand-in backend (stubs/server): the games area and the trip. Content from seed/games.json:
 * the games (with their play counts so far), the game events, the players and the flight timetable. The
 * players' scores are seed/passpaper.json's "plays" (the same facts the passport profiles show), and the
 * seed's players are added to Users when the server starts, so the hero lists' user ids open real
 * profiles and chats. What users do is computed here: plays are counted when a game's info is fetched
 * (and go to the user's game records, with the "play_game" easy-bean task), users join events, and a
 * user's trip (the flight added on the home page) is kept on the user object as "plane_info". The game
 * pages themselves are plain HTML files under files/game/h5apps/<game id>/ (port 8099).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GamesModule implements StubServer.Module {

    static final String POPULAR_GAME = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMItoeaaSiM7cmaeiog";
    /** GAME_LIST_URL (resource/: games by game_type) and getGameInfoUrl (resource/<game id>: one game, a play). */
    static final String GAME_LIST = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMItoeaaShKOj";
    /** GAME_HERO_LIST (resource/: every score) and GAME_HERO_SUFFIX (resource/<game id>: one game's, with a token). */
    static final String GAME_HERO = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMItoeaaSibDOl9PYog";
    /** GAME_EVENT: GET the user's events, POST joins one (game_activity_id). */
    static final String GAME_EVENT = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bnsrOl727p7yWuKaVzqRgnImfoQ";
    /** SEARCH_GAME_EVENT_SUFFIX: resource/<event id>. */
    static final String SEARCH_GAME_EVENT = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMItoeaaSiKzQma3Rl8S7uGs";
    /** FLIGHT_URL: ?flight_number&date (yyyy-MM-dd). */
    static final String FLIGHT = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMIujq6KSZc6Whr3R3g";
    /** UPLOAD_PLANEINFO_URL: POST resource/1 with flight_id, the user's trip. */
    static final String UPLOAD_PLANEINFO = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bnsDZlr3J1Meko3M";

    /** How many games the game home's "popular" grid gets. */
    static final int POPULAR_COUNT = 4;
    /** Error codes: no such game, event or flight; the event is over; the user has joined it already. */
    static final String NO_SUCH = "30001", EVENT_OVER = "30002", ALREADY_JOINED = "30003";

    private StubServer server;
    /** Plays counted while the server runs, per game id (added to the seed's play_times). */
    private final Map<Integer, Integer> plays = new LinkedHashMap<>();
    /** The events each user (by id) joined, in the order joined. */
    private final Map<Integer, List<Integer>> joined = new LinkedHashMap<>();

    @Override
    public void register(StubServer server) {
        this.server = server;
        for (JsonElement e : seed().getAsJsonArray("players")) {
            JsonObject player = e.getAsJsonObject();
            if (server.users.find("account", player.get("account").getAsString()) == null) {
                server.users.add(player.deepCopy());
            }
        }
        server.on("GET", POPULAR_GAME, req -> popular());
        server.on("GET", GAME_LIST, req -> req.id.isEmpty() ? byType(req.query("game_type")) : play(req));
        server.on("GET", GAME_HERO, req -> {
            if (req.id.isEmpty()) {
                return StubServer.ok(heroes(-1));
            }
            if (server.users.byToken(req.token()) == null) {
                return server.users.tokenError(req.token());
            }
            if (find("games", number(req.id)) == null) {
                return StubServer.error(Integer.parseInt(NO_SUCH), NO_SUCH);
            }
            return StubServer.ok(heroes(number(req.id)));
        });
        server.on("GET", GAME_EVENT, this::myEvents);
        server.on("POST", GAME_EVENT, this::join);
        server.on("GET", SEARCH_GAME_EVENT, req -> {
            JsonObject event = find("events", number(req.id));
            if (event == null) {
                return StubServer.error(Integer.parseInt(NO_SUCH), NO_SUCH);
            }
            JsonArray data = new JsonArray();
            data.add(eventReply(event));
            return StubServer.ok(data);
        });
        server.on("GET", FLIGHT, req -> {
            JsonObject flight = flight(req.query("flight_number"), req.query("date"));
            return flight == null ? StubServer.error(Integer.parseInt(NO_SUCH), NO_SUCH) : StubServer.ok(flight);
        });
        server.on("POST", UPLOAD_PLANEINFO, this::uploadPlaneInfo);
    }

    // ---- games

    /** The games most played, most first. */
    private Object popular() {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement e : seed().getAsJsonArray("games")) {
            games.add(gameReply(e.getAsJsonObject()));
        }
        games.sort((a, b) -> Integer.compare(b.get("play_times").getAsInt(), a.get("play_times").getAsInt()));
        JsonArray data = new JsonArray();
        for (JsonObject game : games.subList(0, Math.min(POPULAR_COUNT, games.size()))) {
            data.add(game);
        }
        return StubServer.ok(data);
    }

    private Object byType(String gameType) {
        JsonArray data = new JsonArray();
        for (JsonElement e : seed().getAsJsonArray("games")) {
            if (e.getAsJsonObject().get("game_type").getAsString().equals(gameType)) {
                data.add(gameReply(e.getAsJsonObject()));
            }
        }
        return StubServer.ok(data);
    }

    /** A game is opened: one more play; with a live token it goes to the user's game records. */
    private Object play(Req req) {
        JsonObject game = find("games", number(req.id));
        if (game == null) {
            return StubServer.error(Integer.parseInt(NO_SUCH), NO_SUCH);
        }
        int id = game.get("id").getAsInt();
        synchronized (plays) {
            plays.merge(id, 1, Integer::sum);
        }
        JsonObject reply = gameReply(game);
        JsonObject user = server.users.byToken(req.token());
        if (user != null) {
            JsonObject record = reply.deepCopy();
            record.remove("id");
            record.remove("icon_public");
            record.addProperty("game_id", id);
            record.addProperty("game_icon_public", game.get("icon_public").getAsString());
            MeModule.recordGame(user, record);
            MeModule.award(server, user, "play_game");
        }
        return StubServer.ok(reply);
    }

    /** A game as the app reads it: its page's address (relative to the game base) and its play count so far. */
    private JsonObject gameReply(JsonObject game) {
        JsonObject reply = game.deepCopy();
        int id = game.get("id").getAsInt();
        reply.addProperty("game_link_public", id + "/index.html");
        synchronized (plays) {
            reply.addProperty("play_times", game.get("play_times").getAsInt() + plays.getOrDefault(id, 0));
        }
        return reply;
    }

    /** The scores of one game (every game for -1), with the players' names and avatars. */
    private JsonArray heroes(int gameId) {
        JsonArray data = new JsonArray();
        for (JsonElement e : server.seed("passpaper").getAsJsonArray("plays")) {
            JsonObject play = e.getAsJsonObject();
            JsonObject game = find("games", play.get("game_id").getAsInt());
            JsonObject user = server.users.find("account", play.get("account").getAsString());
            if (game == null || user == null || (gameId != -1 && game.get("id").getAsInt() != gameId)) {
                continue;
            }
            JsonObject hero = new JsonObject();
            hero.addProperty("game_id", game.get("id").getAsString());
            hero.addProperty("user_id", user.get("id").getAsString());
            hero.addProperty("avatar", text(user, "avatar"));
            hero.addProperty("game_name", game.get("game_name").getAsString());
            hero.addProperty("nickname", text(user, "nickname"));
            hero.addProperty("point", play.get("point").getAsLong());
            hero.addProperty("signature", text(user, "signature"));
            data.add(hero);
        }
        return data;
    }

    // ---- events

    private Object myEvents(Req req) {
        JsonObject user = server.users.byToken(req.token());
        if (user == null) {
            return server.users.tokenError(req.token());
        }
        JsonArray data = new JsonArray();
        synchronized (joined) {
            for (int eventId : joined.getOrDefault(user.get("id").getAsInt(), new ArrayList<>())) {
                data.add(eventReply(find("events", eventId)));
            }
        }
        return StubServer.ok(data);
    }

    /** Joins the user to a running event. */
    private Object join(Req req) {
        JsonObject user = server.users.byToken(req.token());
        if (user == null) {
            return server.users.tokenError(req.token());
        }
        JsonObject event = find("events", number(req.param("game_activity_id")));
        if (event == null) {
            return StubServer.error(Integer.parseInt(NO_SUCH), NO_SUCH);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (now.compareTo(event.get("start_time").getAsString()) < 0 || now.compareTo(event.get("end_time").getAsString()) > 0) {
            return StubServer.error(Integer.parseInt(EVENT_OVER), EVENT_OVER);
        }
        synchronized (joined) {
            List<Integer> mine = joined.computeIfAbsent(user.get("id").getAsInt(), k -> new ArrayList<>());
            if (mine.contains(event.get("id").getAsInt())) {
                return StubServer.error(Integer.parseInt(ALREADY_JOINED), ALREADY_JOINED);
            }
            mine.add(event.get("id").getAsInt());
        }
        return StubServer.ok(null);
    }

    /** An event with its game's title and icon. */
    private JsonObject eventReply(JsonObject event) {
        JsonObject game = find("games", event.get("game_id").getAsInt());
        JsonObject reply = event.deepCopy();
        reply.addProperty("game_title", game.get("game_name").getAsString());
        reply.addProperty("game_icon_public", game.get("icon_public").getAsString());
        return reply;
    }

    // ---- the trip

    /**
     * The timetable's flight on that day: id "<flight number>-<yyyyMMdd>", std and sta as
     * "yyyy-MM-dd HH:mm:ss" (sta on a later day for overnight flights), real_time its status; null for
     * an unknown flight or a date that is not yyyy-MM-dd.
     */
    private JsonObject flight(String number, String date) {
        if (number == null || date == null) {
            return null;
        }
        Date day;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            day = format.parse(date);
        } catch (ParseException e) {
            return null;
        }
        for (JsonElement e : seed().getAsJsonArray("flights")) {
            JsonObject entry = e.getAsJsonObject();
            if (!entry.get("flight_number").getAsString().equalsIgnoreCase(number.trim())) {
                continue;
            }
            Calendar arrival = Calendar.getInstance();
            arrival.setTime(day);
            arrival.add(Calendar.DAY_OF_MONTH, entry.get("days").getAsInt());
            JsonObject flight = new JsonObject();
            flight.addProperty("id", entry.get("flight_number").getAsString() + "-" + new SimpleDateFormat("yyyyMMdd").format(day));
            for (String key : new String[]{"flight_number", "flight_unit", "depair", "depairport", "depAirportCode", "arrair", "arrairport", "arrAirportCode"}) {
                flight.add(key, entry.get(key));
            }
            flight.addProperty("std", date + " " + entry.get("departs").getAsString() + ":00");
            flight.addProperty("sta", new SimpleDateFormat("yyyy-MM-dd").format(arrival.getTime()) + " " + entry.get("arrives").getAsString() + ":00");
            flight.addProperty("real_time", "Scheduled");
            return flight;
        }
        return null;
    }

    /** The user's trip becomes the flight flight_id names. */
    private Object uploadPlaneInfo(Req req) {
        JsonObject user = server.users.byToken(req.token());
        if (user == null) {
            return server.users.tokenError(req.token());
        }
        String id = req.param("flight_id");
        int dash = id == null ? -1 : id.lastIndexOf('-');
        JsonObject flight = null;
        if (dash > 0) {
            try {
                Date day = new SimpleDateFormat("yyyyMMdd").parse(id.substring(dash + 1));
                flight = flight(id.substring(0, dash), new SimpleDateFormat("yyyy-MM-dd").format(day));
            } catch (ParseException e) {
                flight = null;
            }
        }
        if (flight == null || !flight.get("id").getAsString().equals(id)) {
            return StubServer.error(Integer.parseInt(NO_SUCH), NO_SUCH);
        }
        synchronized (user) {
            user.add("plane_info", flight);
        }
        return StubServer.ok(null);
    }

    // ---- helpers

    private JsonObject seed() {
        return server.seed("games");
    }

    private JsonObject find(String list, int id) {
        for (JsonElement e : seed().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }
}
