package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IndexAppFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Subscriber;

/**
 * End of the home badge's time: the badge goes away and today is stored, so it shows once a day.
 * An error only hides it.
 */
public class BadgeTimerErrorHandler extends Subscriber<Long> {
    public final IndexAppFragment fragment;

    public BadgeTimerErrorHandler(IndexAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Long tick) {
    }

    @Override
    public void onCompleted() {
        fragment.badgeImage.setVisibility(View.GONE);
        fragment.refreshSubscription = null;
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        UserDataManager.getInstance().putString("tht_dadge_show_date", today);
    }

    @Override
    public void onError(Throwable e) {
        fragment.badgeImage.setVisibility(View.GONE);
    }
}
