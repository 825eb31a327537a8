/*
 * Part of the stand-in backend (stubs/server): the music area. Albums and their songs come from
 * seed/music.json; what users do is kept per user: their play history (newest first) and the albums
 * they collected. The collected album ids live on the user object of Users under
 * "album_collect_id_list" (an array of ints), the form the login reply hands back in its "ext", so
 * the account and "my collections" modules can read them. The songs' audio is generated here: a short
 * tone as a WAV file (8 kHz, 8-bit mono) as long as the song's playtime_seconds, at
 * /upload/music/audio/<song id>.wav.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MusicModule implements StubServer.Module {

    static final String ALBUMS = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI2OiayZirSol62vlsW0o3M";
    static final String SONGS = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI2OiayZirOj";
    static final String PLAY_RECORD = "MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI2OiayZirS3l62rmrjQvKCTlIKb";
    static final String COLLECT_ALBUM = "MDAwMDAwMDAwMJx9bKuceqzZ/MDAwMDAwMDAwMI2OiayZirSol62vlsW4tKyTqLCckGuzoQ";
    /** Error codes: no such (public) album or song; the album is already in the collection. */
    static final String NO_SUCH = "25001", ALREADY_COLLECTED = "25003";
    /** The audio files' path on port 80. */
    static final String AUDIO_PATH = "/upload/music/audio/";
    static final int SAMPLE_RATE = 8000;

    private StubServer server;
    /** Play history per user id: records, newest first. */
    private final Map<Integer, List<JsonObject>> records = new LinkedHashMap<>();

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.on("GET", ALBUMS, req -> req.id.isEmpty() ? albums(req) : album(req.id));
        server.on("GET", SONGS, this::songs);
        server.on("GET", PLAY_RECORD, this::history);
        server.on("POST", PLAY_RECORD, this::addRecord);
        server.on("DELETE", PLAY_RECORD, this::deleteRecord);
        server.on("POST", COLLECT_ALBUM, this::collect);
        server.onPath("GET", AUDIO_PATH, req -> audio(req.path.substring(AUDIO_PATH.length())));
    }

    // ---- content

    /** The public albums, as many as showNumber asks. */
    private Object albums(Req req) {
        int max = number(req.query("showNumber"), Integer.MAX_VALUE);
        JsonArray data = new JsonArray();
        for (JsonElement e : seed("albums")) {
            if (data.size() < max && isPublic(e.getAsJsonObject())) {
                data.add(albumReply(e.getAsJsonObject()));
            }
        }
        return StubServer.ok(data);
    }

    private Object album(String id) {
        JsonObject album = find("albums", number(id, -1));
        if (album == null || !isPublic(album)) {
            return StubServer.error(Integer.parseInt(NO_SUCH), NO_SUCH);
        }
        return StubServer.ok(albumReply(album));
    }

    /** The songs of a public album, as many as showNumber asks (none for an unknown one). */
    private Object songs(Req req) {
        int albumId = number(req.query("album_id"), -1);
        int max = number(req.query("showNumber"), Integer.MAX_VALUE);
        JsonObject album = find("albums", albumId);
        JsonArray data = new JsonArray();
        if (album != null && isPublic(album)) {
            for (JsonElement e : seed("songs")) {
                JsonObject song = e.getAsJsonObject();
                if (data.size() < max && song.get("album_id").getAsInt() == albumId) {
                    JsonObject reply = song.deepCopy();
                    reply.addProperty("img_public", resource(song.get("img_public").getAsString()));
                    reply.addProperty("files", audioUrl(song));
                    data.add(reply);
                }
            }
        }
        return StubServer.ok(data);
    }

    /** An album as the app reads it: image paths made absolute, music_num counted from the songs. */
    private JsonObject albumReply(JsonObject album) {
        JsonObject reply = album.deepCopy();
        reply.addProperty("img_public", resource(album.get("img_public").getAsString()));
        reply.addProperty("head_pic_public", resource(album.get("head_pic_public").getAsString()));
        int count = 0;
        for (JsonElement e : seed("songs")) {
            if (e.getAsJsonObject().get("album_id").getAsInt() == album.get("id").getAsInt()) {
                count++;
            }
        }
        reply.addProperty("music_num", String.valueOf(count));
        return reply;
    }

    // ---- what users do

    private Object history(Req req) {
        JsonObject user = server.users.byToken(req.token());
        if (user == null) {
            return server.users.tokenError(req.token());
        }
        JsonArray data = new JsonArray();
        synchronized (records) {
            for (JsonObject record : recordsOf(user)) {
                data.add(record.deepCopy());
            }
        }
        return StubServer.ok(data);
    }

    /** A song was played (or paused): it moves to the top of the user's history. */
    private Object addRecord(Req req) {
        JsonObject user = server.users.byToken(req.token());
        if (user == null) {
            return server.users.tokenError(req.token());
        }
        JsonObject song = find("songs", number(req.param("music_id"), -1));
        if (song == null) {
            return StubServer.error(Integer.parseInt(NO_SUCH), NO_SUCH);
        }
        JsonObject album = find("albums", song.get("album_id").getAsInt());
        JsonObject record = new JsonObject();
        record.addProperty("music_id", song.get("id").getAsInt());
        record.addProperty("music_name", song.get("name").getAsString());
        record.addProperty("files", audioUrl(song));
        record.addProperty("music_img_public", song.get("img_public").getAsString());
        record.addProperty("img", album.get("img_public").getAsString());
        record.addProperty("music_is_public", isPublic(album) ? 1 : 0);
        record.addProperty("album_id", album.get("id").getAsInt());
        record.addProperty("album_name", album.get("name").getAsString());
        record.addProperty("author", song.get("author").getAsString());
        record.addProperty("last_record_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        synchronized (records) {
            List<JsonObject> list = recordsOf(user);
            list.removeIf(r -> r.get("music_id").getAsInt() == song.get("id").getAsInt());
            list.add(0, record);
        }
        return StubServer.ok(null);
    }

    /** DELETE /api/resource/<music id>: the song leaves the user's history. */
    private Object deleteRecord(Req req) {
        JsonObject user = server.users.byToken(req.token());
        if (user == null) {
            return server.users.tokenError(req.token());
        }
        int musicId = number(req.id, -1);
        boolean removed;
        synchronized (records) {
            removed = recordsOf(user).removeIf(r -> r.get("music_id").getAsInt() == musicId);
        }
        return removed ? StubServer.ok(null) : StubServer.error(Integer.parseInt(NO_SUCH), NO_SUCH);
    }

    /** Adds a public album to the user's collection: state 0 with code "10001", or 25003 if it is there already. */
    private Object collect(Req req) {
        JsonObject user = server.users.byToken(req.token());
        if (user == null) {
            return server.users.tokenError(req.token());
        }
        int albumId = number(req.param("album_id"), -1);
        JsonObject album = find("albums", albumId);
        if (album == null || !isPublic(album)) {
            return StubServer.error(Integer.parseInt(NO_SUCH), NO_SUCH);
        }
        synchronized (user) {
            if (!user.has("album_collect_id_list")) {
                user.add("album_collect_id_list", new JsonArray());
            }
            JsonArray collected = user.getAsJsonArray("album_collect_id_list");
            for (JsonElement e : collected) {
                if (e.getAsInt() == albumId) {
                    return StubServer.error(Integer.parseInt(ALREADY_COLLECTED), ALREADY_COLLECTED);
                }
            }
            collected.add(albumId);
        }
        JsonObject reply = StubServer.ok(null);
        reply.addProperty("code", "10001");
        return reply;
    }

    private List<JsonObject> recordsOf(JsonObject user) {
        return records.computeIfAbsent(user.get("id").getAsInt(), id -> new ArrayList<>());
    }

    // ---- audio

    /** "<song id>.wav": a tone as long as the song, its pitch from the id. */
    private Object audio(String name) {
        JsonObject song = name.endsWith(".wav") ? find("songs", number(name.substring(0, name.length() - 4), -1)) : null;
        if (song == null) {
            return null;
        }
        int samples = SAMPLE_RATE * song.get("playtime_seconds").getAsInt();
        double hz = 220 + 20 * (song.get("id").getAsInt() % 24);
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples);
        out.write("RIFF".getBytes(), 0, 4);
        writeInt(out, 36 + samples, 4);
        out.write("WAVEfmt ".getBytes(), 0, 8);
        writeInt(out, 16, 4);               // format chunk size
        writeInt(out, 1, 2);                // PCM
        writeInt(out, 1, 2);                // mono
        writeInt(out, SAMPLE_RATE, 4);
        writeInt(out, SAMPLE_RATE, 4);      // bytes per second
        writeInt(out, 1, 2);                // bytes per frame
        writeInt(out, 8, 2);                // bits per sample
        out.write("data".getBytes(), 0, 4);
        writeInt(out, samples, 4);
        for (int i = 0; i < samples; i++) {
            out.write(128 + (int) (60 * Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE)));
        }
        return new Req.Reply(200, "audio/wav", out.toByteArray());
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xff);
        }
    }

    // ---- helpers

    private JsonArray seed(String list) {
        return server.seed("music").getAsJsonArray(list);
    }

    private JsonObject find(String list, int id) {
        for (JsonElement e : seed(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isPublic(JsonObject album) {
        return !album.has("is_public") || album.get("is_public").getAsInt() == 1;
    }

    /** The app loads album and song images and plays the audio from these absolute addresses. */
    private static String host() {
        return "http://" + System.getProperty("eastjourney.server.host", "127.0.0.1");
    }

    private static String resource(String relative) {
        return host() + "/upload/" + relative;
    }

    private static String audioUrl(JsonObject song) {
        return host() + AUDIO_PATH + song.get("id").getAsInt() + ".wav";
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
