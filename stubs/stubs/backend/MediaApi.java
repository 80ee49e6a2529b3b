// Stand-in backend (see Backend): the media files the other answers point at, served from this server's
// own address as /media/<name>. A picture "<name>_<w>_<h>.png" is made on request as a plain PNG of that
// size (one colour from the name); any other name is served as a short video file (an MP4 header, enough
// for downloads and for the players of the stand-in, which do not decode it). Also text/html pages.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class MediaApi {

    static final Pattern SIZE = Pattern.compile("_(\\d{1,4})_(\\d{1,4})\\.png$");

    /** A reply that is a file, not a CommBean. */
    public static class Raw {
        public final String type;
        public final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        void send(HttpExchange ex) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** The absolute address of a "media/..." path of the data file (other values are left as they are). */
    static String url(Backend b, String path) {
        return path != null && path.startsWith("media/") ? b.baseUrl() + path : path;
    }

    /** A copy of a data entry with every "media/..." string made absolute. */
    static JsonElement withUrls(Backend b, JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                copy.add(f.getKey(), withUrls(b, f.getValue()));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(withUrls(b, item));
            }
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("media/")) {
            return new com.google.gson.JsonPrimitive(url(b, e.getAsString()));
        }
        return e;
    }

    /** Serves every "media/..." file a data entry names. */
    static void serveAll(Backend b, JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                serveAll(b, f.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                serveAll(b, item);
            }
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("media/")) {
            serve(b, e.getAsString());
        }
    }

    static void serve(Backend b, String path) {
        b.route("/" + path, call -> file(path));
    }

    static Raw file(String path) {
        Matcher m = SIZE.matcher(path);
        if (m.find()) {
            int w = Math.max(1, Integer.parseInt(m.group(1)));
            int h = Math.max(1, Integer.parseInt(m.group(2)));
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.95f);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return new Raw("image/png", out.toByteArray());
        }
        // ftyp box (isom) and an empty mdat box.
        byte[] mp4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm',
                'm', 'p', '4', '1', 0, 0, 0, 8, 'm', 'd', 'a', 't'};
        return new Raw("video/mp4", mp4);
    }

    static Raw html(String body) {
        return new Raw("text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
