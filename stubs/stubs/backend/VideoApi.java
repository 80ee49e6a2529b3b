// Stand-in backend (see Backend): the video tasks and the business school, from the "video_tasks" and
// "bcollege" sections of the data file. GET /course/video (the task of page_v "1" or "2", finished once
// the logged-in user's "coursevideoend" event has come in through /event), GET /bcollege/list and
// /bcollege/article (the video courses and the articles of a category), GET /bcollege/articleinfo (one
// course), GET /bcollege/h5 (the business-school page of the material centre: links to the courses).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class VideoApi {

    public static final int NO_TASK = 40001;
    public static final int NO_COURSE = 40002;

    public static void register(Backend b) {
        b.route("/course/video", call -> videoTask(b, call));
        Backend.Handler events = b.routes.get("/event");
        b.route("/event", call -> {
            Object reply = events == null ? null : events.handle(call);
            finishTasks(b, call);
            return reply;
        });
        b.route("/bcollege/list", call -> courses(b, call, "video"));
        b.route("/bcollege/article", call -> courses(b, call, "article"));
        b.route("/bcollege/articleinfo", call -> course(b, call));
        b.route("/bcollege/h5", call -> page(b));
        MediaApi.serveAll(b, b.section("video_tasks"));
        MediaApi.serveAll(b, b.section("bcollege"));
    }

    static JsonArray done(JsonObject user) {
        if (!user.has("video_tasks_done")) {
            user.add("video_tasks_done", new JsonArray());
        }
        return user.getAsJsonArray("video_tasks_done");
    }

    static JsonObject videoTask(Backend b, Backend.Call call) throws Backend.ApiError {
        String pageV = call.required("page_v");
        JsonObject task = b.section("video_tasks").getAsJsonObject(pageV);
        if (task == null) {
            throw new Backend.ApiError(NO_TASK, "视频任务不存在");
        }
        JsonObject reply = MediaApi.withUrls(b, task).getAsJsonObject();
        boolean finished = call.user != null && done(call.user).contains(new com.google.gson.JsonPrimitive(pageV));
        reply.addProperty("is_finish", finished ? "1" : "0");
        reply.addProperty("extra", "video_" + pageV);
        return reply;
    }

    /** A logged-in user's "coursevideoend" of a task ("video_<page_v>") finishes that task. */
    static void finishTasks(Backend b, Backend.Call call) {
        if (call.user == null || !call.body.has("events") || !call.body.get("events").isJsonArray()) {
            return;
        }
        for (JsonElement e : call.body.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            String extra = Backend.str(event, "extra");
            if ("coursevideoend".equals(Backend.str(event, "event")) && extra != null && extra.startsWith("video_")) {
                String pageV = extra.substring("video_".length());
                com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(pageV);
                if (b.section("video_tasks").has(pageV) && !done(call.user).contains(id)) {
                    done(call.user).add(id);
                }
            }
        }
    }

    static JsonObject courses(Backend b, Backend.Call call, String kind) throws Backend.ApiError {
        String category = call.param("category_id");
        String second = call.param("category_id_second");
        JsonArray list = new JsonArray();
        for (JsonElement e : HomeApi.array(b.section("bcollege"), "courses")) {
            JsonObject c = e.getAsJsonObject();
            if (kind.equals(Backend.str(c, "kind"))
                    && (category == null || category.isEmpty() || category.equals(Backend.str(c, "category_id")))
                    && (second == null || second.isEmpty() || second.equals(Backend.str(c, "category_id_second")))) {
                list.add(MediaApi.withUrls(b, c));
            }
        }
        if (list.size() == 0) {
            throw new Backend.ApiError(NO_COURSE, "该分类暂无课程");
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    static JsonObject course(Backend b, Backend.Call call) throws Backend.ApiError {
        String id = call.required("id");
        for (JsonElement e : HomeApi.array(b.section("bcollege"), "courses")) {
            if (id.equals(Backend.str(e.getAsJsonObject(), "id"))) {
                return MediaApi.withUrls(b, e).getAsJsonObject();
            }
        }
        throw new Backend.ApiError(NO_COURSE, "课程不存在");
    }

    static MediaApi.Raw page(Backend b) {
        StringBuilder html = new StringBuilder("<h3>商学院</h3>");
        for (JsonElement e : HomeApi.array(b.section("bcollege"), "courses")) {
            JsonObject c = e.getAsJsonObject();
            if ("video".equals(Backend.str(c, "kind"))) {
                html.append("<p><a href=\"taohuitao://course?id=").append(Backend.str(c, "id"))
                        .append("&categoryid=").append(Backend.str(c, "category_id"))
                        .append("&v=").append(MediaApi.url(b, Backend.str(c, "video"))).append("\">")
                        .append(Backend.str(c, "title")).append("</a></p>");
            }
        }
        return MediaApi.html(html.toString());
    }
}
