package unnamed;

import android.widget.ImageView;

import com.draratra.uisdk.fragment.FastbuyFragment;

import java.util.List;

import rx.functions.Action1;

/**
 * After the avatars slid: the list turns by one (the first avatar goes last), the five avatar
 * views take their new pictures (the fifth, waiting one is newUrl) and go back to their places.
 */
public class HeaderAnimationAction implements Action1<Long> {
    public final FastbuyFragment fragment;
    public final String newUrl;

    public HeaderAnimationAction(FastbuyFragment fragment, String newUrl) {
        this.fragment = fragment;
        this.newUrl = newUrl;
    }

    @Override
    public void call(Long tick) {
        FastbuyFragment.HeaderHolder holder = fragment.headerHolder;
        if (fragment.getContext() == null || holder.avatar0 == null || holder.avatarUrls.size() < 6) {
            return;
        }
        List<String> urls = holder.avatarUrls;
        urls.add(urls.remove(0));
        ImageView[] views = {holder.avatar0, holder.avatar1, holder.avatar2, holder.avatar3, holder.avatar4};
        for (int i = 0; i < views.length; i++) {
            String url = i == 4 ? newUrl : urls.get(i);
            ImageLoader.loadAvatar(fragment.getContext(), url, ResourceIds.drawable.taoui_bg_default_iv_translute, views[i]);
            views[i].animate().cancel();
            views[i].setTranslationX(0f);
            views[i].setAlpha(i == 4 ? 0f : 1f);
        }
    }
}
