/*
 * Reacts to a boolean for the home badge. True hides the badge image, stops its timer and stores
 * today's date under "tht_dadge_show_date". False changes nothing.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IndexFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import rx.Subscriber;

public class IndexDateSubscriber extends Subscriber<Boolean> {
    public final IndexFragment fragment;

    public IndexDateSubscriber(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // An error hides the badge but stores no date.
        IndexFragment.getBadgeImage(fragment).setVisibility(View.GONE);
    }

    @Override
    public void onNext(Boolean yes) {
        if (yes) {
            IndexFragment.getBadgeImage(fragment).setVisibility(View.GONE);
            IndexFragment.stopBadgeTimer(fragment);
            // Only year, month and day are kept, so any time on the same day gives the same
            // string.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);// 获取当前系统时间
            String sysDateStr = df.format(new Date());
            UserDataManager.getInstance().putString("tht_dadge_show_date", sysDateStr);
        }
    }
}
