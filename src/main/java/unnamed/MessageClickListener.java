package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IndexAppFragment;

/** The home's message icon opens the link of the message summary (the message centre). */
public class MessageClickListener implements View.OnClickListener {
    public final IndexAppFragment fragment;

    public MessageClickListener(IndexAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.messageInfo != null && !fragment.isFastClick()) {
            AppManager.openLink(fragment.getActivity(), fragment.messageInfo.jump_url, fragment.pageId);
        }
    }
}
