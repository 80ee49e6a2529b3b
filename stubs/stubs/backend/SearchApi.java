// Stand-in backend (see Backend): GET /search/list, the goods of the data file whose title holds the
// keyword, on one platform (1 Taobao, 2 JD, 3 PDD, 4 VIP, 5 Suning), a page at a time (offset, size).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

public class SearchApi {

    public static final int DEFAULT_PAGE_SIZE = 20;

    public static void register(Backend b) {
        b.route("/search/list", call -> search(b, call));
    }

    static JsonObject search(Backend b, Backend.Call call) throws Backend.ApiError {
        String keyword = call.required("keyword").toLowerCase(Locale.ROOT);
        int platform = call.intParam("platform", 1);
        int offset = Math.max(0, call.intParam("offset", 0));
        int size = Math.max(1, call.intParam("size", DEFAULT_PAGE_SIZE));
        JsonArray matches = new JsonArray();
        JsonArray goods = b.data.has("goods") ? b.data.getAsJsonArray("goods") : new JsonArray();
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            String title = (String.valueOf(Backend.str(g, "front_title")) + " " + Backend.str(g, "sub_title"))
                    .toLowerCase(Locale.ROOT);
            if (g.get("platform").getAsInt() == platform && title.contains(keyword)) {
                matches.add(g);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(matches.size(), offset + size); i++) {
            page.add(matches.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("list", page);
        reply.addProperty("offset", offset);
        reply.addProperty("size", page.size());
        reply.addProperty("more", offset + page.size() < matches.size() ? 1 : 0);
        return reply;
    }
}
