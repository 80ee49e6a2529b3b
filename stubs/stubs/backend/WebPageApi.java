// Stand-in backend (see Backend): the H5 pages of the app's web screens, served as text/html from the
// "web_pages" section (path under /h5/ to its HTML body). A page talks to the app through the JS bridge
// "thtapp" (thtInstalled, tht_jump, tht_share, thtShowShare, thtGetInviteCode, tht_download, tht_back)
// and receives initInfo, tht_onResume, tht_downloadResult and tht_inviteCodeResult; the Taobao authorization
// page "tbauth" reports its result through tht_auth_redirect.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class WebPageApi {

    public static void register(Backend b) {
        MediaApi.serve(b, "media/poster_750_1334.png");
        JsonObject pages = b.section("web_pages");
        for (Map.Entry<String, JsonElement> page : pages.entrySet()) {
            String body = page.getValue().getAsString();
            b.route("/h5/" + page.getKey(), call -> MediaApi.html(body));
        }
    }
}
