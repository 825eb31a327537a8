/*
 * Part of the stand-in backend (stubs/server): the passport area. Over HTTP: users' public profiles with the
 * games they played (seed/passpaper.json holds the players' scores, seed/games.json the games) and a user's private-chat contacts
 * with their unread figures (the total is Users' "talk" count, which CoreModule serves). Over the chat's WebSocket (port 7575, Java-WebSocket's server): chat rooms, which a "login"
 * frame joins (a room per room_type and destination) and whose "say" frames go to every member, and private
 * chats, which a "bind" frame opens and whose "chat" frames go to the addressed user. Private messages are
 * kept: one that its addressee did not see in a chat bound to its sender stays unread, counts for the
 * addressee's unread figures and is handed over when the addressee binds a chat to that sender. A message
 * a user sends earns the "chat" task's easy beans (MeModule.award), which the sender's frame carries.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class PasspaperModule implements StubServer.Module, StubServer.Service {

    /** GAME_PLAYER_INFO / CHATROOMUSERINFO_URL (GET with id_list; the account module has the same value with an id). */
    static final String USER_URI = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bmqOj";
    /** PTOPLIST_URL (resource/1: the contacts) and SUMUNREADMESSAGES_URL (resource/: the unread count). */
    static final String CONTACTS_URI = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI5-faKcoKyWj7uz1Ly7uICTzpKm";
    static final String USER_NOT_FOUND = "10024";

    /** A private message. */
    static final class Letter {
        final int from, to;
        final String content;
        final long time;
        boolean read;

        Letter(int from, int to, String content, long time) {
            this.from = from;
            this.to = to;
            this.content = content;
            this.time = time;
        }
    }

    /** A chat room: its id and its members, one entry per connection, in the order they joined. */
    static final class Room {
        final int id;
        final Map<WebSocket, JsonObject> members = new LinkedHashMap<>();

        Room(int id) {
            this.id = id;
        }
    }

    /** What one connection is: a member of a room, or a private chat of uid with peer. */
    static final class Session {
        final int uid;
        Room room;
        int peer = -1;

        Session(int uid) {
            this.uid = uid;
        }
    }

    private StubServer server;
    private Users users;
    private final List<Letter> letters = new ArrayList<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<WebSocket, Session> sessions = new LinkedHashMap<>();
    private int nextRoomId = 1;
    private ChatServer chat;

    @Override
    public void register(StubServer server) {
        this.server = server;
        this.users = server.users;
        server.on("GET", USER_URI, this::players);
        // resource/1: the contacts (resource/ with the same uri, the unread count, is CoreModule's, from Users)
        server.on("GET", CONTACTS_URI, req -> {
            if (req.id.isEmpty()) {
                return null;
            }
            JsonObject me = users.byToken(req.token());
            if (me == null) {
                return users.tokenError(req.token());
            }
            return StubServer.ok(contacts(me.get("id").getAsInt()));
        });
    }

    // ---- HTTP

    /** Public profiles of the users in id_list (comma separated), each with gameData: the games it played. */
    private Object players(Req req) {
        String idList = req.query("id_list");
        if (!req.id.isEmpty() || idList == null) {
            return null;
        }
        JsonArray data = new JsonArray();
        for (String id : idList.split(",")) {
            JsonObject user;
            try {
                user = users.get(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                user = null;
            }
            if (user == null) {
                continue;
            }
            JsonObject player = profile(user);
            player.addProperty("birthday", text(user, "birthday"));
            player.addProperty("constellation", text(user, "constellation"));
            player.addProperty("region", text(user, "region"));
            player.add("gameData", played(text(user, "account")));
            data.add(player);
        }
        return data.size() == 0 ? StubServer.error(-1, USER_NOT_FOUND) : StubServer.ok(data);
    }

    /** The seed's plays (scores) of this account, with each game's name and icon from seed/games.json. */
    private JsonArray played(String account) {
        JsonArray games = new JsonArray();
        if (account.isEmpty()) {
            return games;
        }
        for (JsonElement e : server.seed("passpaper").getAsJsonArray("plays")) {
            JsonObject play = e.getAsJsonObject();
            if (!account.equals(play.get("account").getAsString())) {
                continue;
            }
            for (JsonElement g : server.seed("games").getAsJsonArray("games")) {
                JsonObject game = g.getAsJsonObject();
                if (game.get("id").getAsInt() == play.get("game_id").getAsInt()) {
                    JsonObject played = new JsonObject();
                    played.addProperty("game_id", game.get("id").getAsInt());
                    played.addProperty("icon_public", game.get("icon_public").getAsString());
                    played.addProperty("game_name", game.get("game_name").getAsString());
                    played.addProperty("point", play.get("point").getAsInt());
                    games.add(played);
                }
            }
        }
        return games;
    }

    /** Users' "talk" figure (the unread count, the red point) becomes the number of uid's unread messages. */
    private void syncUnread(int uid) {
        users.clearUnread(uid, "talk");
        for (Letter l : letters) {
            if (l.to == uid && !l.read) {
                users.addUnread(uid, "talk");
            }
        }
    }

    /** Everyone uid exchanged private messages with, the latest first: profile, unread count (num), time of the last message. */
    private synchronized JsonArray contacts(int uid) {
        Map<Integer, JsonObject> byPeer = new LinkedHashMap<>();
        for (int i = letters.size() - 1; i >= 0; i--) {
            Letter l = letters.get(i);
            if (l.from != uid && l.to != uid) {
                continue;
            }
            int peer = l.from == uid ? l.to : l.from;
            JsonObject contact = byPeer.get(peer);
            if (contact == null) {
                JsonObject user = users.get(peer);
                contact = user == null ? new JsonObject() : profile(user);
                contact.addProperty("uid", peer);
                contact.addProperty("num", 0);
                contact.addProperty("time", l.time);
                byPeer.put(peer, contact);
            }
            if (l.to == uid && !l.read) {
                contact.addProperty("num", contact.get("num").getAsInt() + 1);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject contact : byPeer.values()) {
            list.add(contact);
        }
        return list;
    }

    // ---- the chat's WebSocket

    @Override
    public void start(String host) throws IOException {
        chat = new ChatServer(new InetSocketAddress(host, StubServer.CHAT_PORT));
        chat.start();
        try {
            if (!chat.started.await(10, TimeUnit.SECONDS) || chat.failure != null) {
                throw new IOException("chat WebSocket did not start on " + host + ":" + StubServer.CHAT_PORT, chat.failure);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void stop() {
        if (chat != null) {
            try {
                chat.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            chat = null;
        }
    }

    private final class ChatServer extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;
        /**
         * Java-WebSocket 1.3.4's selector thread sets a connection back to OP_READ once it has written what the
         * connection had queued. A frame queued from a decoder thread (as all of this server's are) between the
         * selector's last look at the queue and that reset loses the OP_WRITE it asked for and stays queued until
         * the connection's next frame. It happens when the selector reads the frame being answered and, the
         * connection's key still saying writable from its last frame, goes on to write just as the answer is queued.
         * While a sent frame is still queued, the write is asked for again.
         */
        private final ScheduledExecutorService flusher = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stand-in chat flusher");
            t.setDaemon(true);
            return t;
        });

        ChatServer(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void stop(int timeout) throws InterruptedException {
            super.stop(timeout);
            flusher.shutdownNow();
        }

        void send(WebSocket conn, String text) {
            conn.send(text);
            flushLater(conn);
        }

        private void flushLater(WebSocket conn) {
            flusher.schedule(() -> {
                if (conn.isOpen() && !((WebSocketImpl) conn).outQueue.isEmpty()) {
                    onWriteDemand(conn);
                    flushLater(conn);
                }
            }, 10, TimeUnit.MILLISECONDS);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            JsonObject frame;
            try {
                frame = JsonParser.parseString(message).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            synchronized (PasspaperModule.this) {
                switch (text(frame, "type")) {
                    case "login":
                        login(conn, frame);
                        break;
                    case "say":
                        say(conn, frame);
                        break;
                    case "bind":
                        bind(conn, frame);
                        break;
                    case "chat":
                        chat(conn, frame);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            synchronized (PasspaperModule.this) {
                Session session = sessions.remove(conn);
                if (session != null && session.room != null) {
                    session.room.members.remove(conn);
                }
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                failure = ex;
                started.countDown();
            }
        }
    }

    /** Joins the room of room_type and destination; the member gets the room's list, the others the newcomer (keyed by uid). */
    private void login(WebSocket conn, JsonObject frame) {
        Session session = session(conn, frame);
        if (session == null) {
            return;
        }
        String key = text(frame, "room_type") + "/" + text(frame, "destination");
        Room room = rooms.get(key);
        if (room == null) {
            room = new Room(nextRoomId++);
            rooms.put(key, room);
        }
        if (session.room != null) {
            session.room.members.remove(conn);
        }
        session.room = room;
        JsonObject member = profile(users.get(session.uid));
        JsonObject item = new JsonObject();
        item.addProperty("room_id", room.id);
        item.addProperty("uid", session.uid);
        item.addProperty("sex", member.get("sex").getAsInt());
        item.addProperty("client_name", member.get("nickname").getAsString());
        item.addProperty("avatar", member.get("avatar").getAsString());
        item.addProperty("signature", member.get("signature").getAsString());
        room.members.put(conn, item);

        JsonObject all = new JsonObject();
        for (JsonObject m : room.members.values()) {
            all.add(m.get("uid").getAsString(), m);
        }
        JsonObject newcomer = new JsonObject();
        newcomer.add(String.valueOf(session.uid), item);
        for (WebSocket other : room.members.keySet()) {
            JsonObject reply = new JsonObject();
            reply.addProperty("type", "login");
            reply.add("client_list", other == conn ? all : newcomer);
            send(other, reply);
        }
    }

    /** Hands a member's text to every member of its room, the sender too (with the beans the chat earned it, if any). */
    private void say(WebSocket conn, JsonObject frame) {
        Session session = sessions.get(conn);
        String content = text(frame, "content");
        if (session == null || session.room == null || content.isEmpty()) {
            return;
        }
        JsonObject said = new JsonObject();
        said.addProperty("type", "say");
        said.addProperty("from_uid", session.uid);
        said.addProperty("from_client_avatar", session.room.members.get(conn).get("avatar").getAsString());
        said.addProperty("content", content);
        JsonObject earned = withIntegral(said, MeModule.award(server, users.get(session.uid), "chat"));
        for (WebSocket member : session.room.members.keySet()) {
            send(member, member == conn ? earned : said);
        }
    }

    /** Opens a private chat with to_uid: both users' profiles, then the unread messages from to_uid. */
    private void bind(WebSocket conn, JsonObject frame) {
        Session session = session(conn, frame);
        if (session == null) {
            return;
        }
        int peer = number(frame, "to_uid");
        JsonObject to = users.get(peer);
        if (to == null || peer == session.uid) {
            conn.close(1008, "no such user");
            return;
        }
        session.peer = peer;
        JsonObject toProfile = profile(to);
        JsonObject reply = new JsonObject();
        reply.addProperty("type", "bind");
        reply.addProperty("to_uid", peer);
        reply.addProperty("my_uid", session.uid);
        reply.addProperty("to_avatar", toProfile.get("avatar").getAsString());
        reply.addProperty("my_avatar", profile(users.get(session.uid)).get("avatar").getAsString());
        reply.addProperty("to_sex", toProfile.get("sex").getAsInt());
        reply.addProperty("to_nickname", toProfile.get("nickname").getAsString());
        reply.addProperty("to_signature", toProfile.get("signature").getAsString());
        send(conn, reply);
        for (Letter l : letters) {
            if (l.from == peer && l.to == session.uid && !l.read) {
                l.read = true;
                send(conn, letter(l, "to"));
            }
        }
        syncUnread(session.uid);
    }

    /** Keeps a private message, hands it to the addressee's chats bound to the sender, then echoes it to the sender (with the beans the chat earned it, if any). */
    private void chat(WebSocket conn, JsonObject frame) {
        Session session = sessions.get(conn);
        String content = text(frame, "content");
        if (session == null || session.peer < 0 || content.isEmpty()) {
            return;
        }
        int to = number(frame, "to_uid");
        if (to != session.peer) {
            return;
        }
        Letter l = new Letter(session.uid, to, content, System.currentTimeMillis() / 1000);
        letters.add(l);
        for (Map.Entry<WebSocket, Session> e : sessions.entrySet()) {
            if (e.getValue().uid == to && e.getValue().peer == session.uid) {
                l.read = true;
                send(e.getKey(), letter(l, "to"));
            }
        }
        // the addressee's unread figure is counted before the sender hears back
        syncUnread(to);
        send(conn, withIntegral(letter(l, "from"), MeModule.award(server, users.get(session.uid), "chat")));
    }

    /** The frame, or a copy of it that carries the easy beans earned ("integral") when there are any. */
    private static JsonObject withIntegral(JsonObject frame, int integral) {
        if (integral == 0) {
            return frame;
        }
        JsonObject copy = frame.deepCopy();
        copy.addProperty("integral", integral);
        return copy;
    }

    private static JsonObject letter(Letter l, String where) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "chat");
        o.addProperty("where", where);
        o.addProperty("content", l.content);
        o.addProperty("time", l.time);
        return o;
    }

    /** The connection's session for the frame's token (a new token starts it anew); an unknown token closes it. */
    private Session session(WebSocket conn, JsonObject frame) {
        JsonObject user = users.byToken(text(frame, "token"));
        if (user == null) {
            sessions.remove(conn);
            conn.close(1008, "token");
            return null;
        }
        int uid = user.get("id").getAsInt();
        Session session = sessions.get(conn);
        if (session == null || session.uid != uid) {
            session = new Session(uid);
            sessions.put(conn, session);
        }
        return session;
    }

    private void send(WebSocket conn, JsonObject frame) {
        if (conn.isOpen()) {
            chat.send(conn, frame.toString());
        }
    }

    // ---- users as the chat shows them

    /** id, nickname, avatar, sex (1 man, 2 woman) and signature of a user as the account module keeps it. */
    static JsonObject profile(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.get("id").getAsInt());
        o.addProperty("nickname", text(user, "nickname"));
        o.addProperty("avatar", text(user, "avatar"));
        o.addProperty("sex", number(user, "sex"));
        o.addProperty("signature", text(user, "signature"));
        return o;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(JsonObject o, String key) {
        try {
            return Integer.parseInt(text(o, key).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
