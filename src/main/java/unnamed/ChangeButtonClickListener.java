package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IndexSecondFragment;

/**
 * Switches a channel's goods between grid and list. The choice is kept per channel; showModeEnabled
 * true is the grid (show_mode 2), as the goods are bound when they arrive.
 */
public class ChangeButtonClickListener implements View.OnClickListener {
    public final IndexSecondFragment fragment;

    public ChangeButtonClickListener(IndexSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isFastClick() || !fragment.modeSwitchOn) {
            return;
        }
        boolean grid = !fragment.showModeEnabled;
        fragment.showModeEnabled = grid;
        UserDataManager.getInstance().setIndexChangeGird(fragment.channelBean.channel_id, grid);
        // applyShowMode(on) binds the list layout (show_mode 1) when on.
        IndexSecondFragment.applyMode(fragment, !grid);
    }
}
