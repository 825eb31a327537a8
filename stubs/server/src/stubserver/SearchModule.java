/*
 * Part of the stand-in backend (stubs/server): the search area. The hot words come from
 * seed/search.json; a search matches the words the app sends (SEARCH_REQUEST's "keys", joined by "|")
 * against the names of the content the other areas serve: each of search.json's "sources" names a
 * seed file, its list, and the fields that hold an item's id, name and (optionally) date, so a hit
 * opens the item that area serves. An item whose "is_public" is 0 is not found.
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
        // {data:[{title, data:[{type, title, key, link_id, link_table, date}]}]}: one group per source
        // that has hits, in the seed's order; "key" is the word as the name spells it.
        server.on("GET", SEARCH, req -> {
            String keys = req.query("keys");
            String[] words = keys == null ? new String[0] : keys.split("\\|");
            JsonArray groups = new JsonArray();
            for (JsonElement s : server.seed("search").getAsJsonArray("sources")) {
                JsonObject source = s.getAsJsonObject();
                String table = source.get("link_table").getAsString();
                JsonArray hits = new JsonArray();
                for (JsonElement e : server.seed(source.get("seed").getAsString()).getAsJsonArray(source.get("list").getAsString())) {
                    JsonObject item = e.getAsJsonObject();
                    if (item.has("is_public") && item.get("is_public").getAsInt() == 0) {
                        continue;
                    }
                    String name = item.get(source.get("name").getAsString()).getAsString();
                    String key = match(name, words);
                    if (key != null) {
                        JsonObject hit = new JsonObject();
                        hit.addProperty("type", table);
                        hit.addProperty("title", name);
                        hit.addProperty("key", key);
                        hit.add("link_id", item.get(source.get("id").getAsString()));
                        hit.addProperty("link_table", table);
                        JsonElement date = source.has("date") ? item.get(source.get("date").getAsString()) : null;
                        hit.addProperty("date", date == null ? "" : date.getAsString());
                        hits.add(hit);
                    }
                }
                if (hits.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.add("title", source.get("title"));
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
