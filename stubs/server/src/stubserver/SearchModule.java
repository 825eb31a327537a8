/*
 * Part of the stand-in backend (stubs/server): the search area. Hot words and the searchable items
 * (their titles, link tables and ids) come from seed/search.json; a search matches the words the app
 * sends (SEARCH_REQUEST's "keys", joined by "|") against the items' titles and groups the hits.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class SearchModule implements StubServer.Module {

    static final String HOT_WORDS = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI5oiZqboLTViK2elbaVvGs";
    static final String SEARCH = "MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI5oiZqboLTV";

    @Override
    public void register(StubServer server) {
        // {data:{hot_key:[{key}], default_key}}
        server.on("GET", HOT_WORDS, req -> {
            JsonObject seed = server.seed("search");
            JsonArray hot = new JsonArray();
            for (JsonElement word : seed.getAsJsonArray("hot_key")) {
                JsonObject o = new JsonObject();
                o.add("key", word);
                hot.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("hot_key", hot);
            data.add("default_key", seed.get("default_key"));
            return StubServer.ok(data);
        });
        // {data:[{title, data:[{type, title, key, link_id, link_table, date}]}]}: one group per link
        // table that has hits, in the seed's order; "key" is the word as it stands in the title.
        server.on("GET", SEARCH, req -> {
            String keys = req.query("keys");
            String[] words = keys == null ? new String[0] : keys.split("\\|");
            JsonObject seed = server.seed("search");
            JsonArray groups = new JsonArray();
            for (JsonElement g : seed.getAsJsonArray("groups")) {
                String table = g.getAsJsonObject().get("link_table").getAsString();
                JsonArray hits = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    if (!item.get("link_table").getAsString().equals(table)) {
                        continue;
                    }
                    String key = match(item.get("title").getAsString(), words);
                    if (key != null) {
                        JsonObject hit = new JsonObject();
                        hit.addProperty("type", table);
                        hit.add("title", item.get("title"));
                        hit.addProperty("key", key);
                        hit.add("link_id", item.get("link_id"));
                        hit.addProperty("link_table", table);
                        hit.add("date", item.get("date"));
                        hits.add(hit);
                    }
                }
                if (hits.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.add("title", g.getAsJsonObject().get("title"));
                    group.add("data", hits);
                    groups.add(group);
                }
            }
            return StubServer.ok(groups);
        });
    }

    /** The first word found in the title (ignoring case), as the title spells it; null if none is. */
    static String match(String title, String[] words) {
        String lower = title.toLowerCase(Locale.ROOT);
        for (String w : words) {
            String word = w.trim();
            int i = word.isEmpty() ? -1 : lower.indexOf(word.toLowerCase(Locale.ROOT));
            if (i >= 0) {
                return title.substring(i, i + word.length());
            }
        }
        return null;
    }
}
