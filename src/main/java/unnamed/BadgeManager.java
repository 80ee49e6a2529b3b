package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * The unread count on the launcher icon: kept in preferences and announced with the launchers'
 * badge broadcast (android.intent.action.BADGE_COUNT_UPDATE), naming the app's launcher activity.
 */
public class BadgeManager {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    public static final String PREFS = "tht_badge";
    public static final String KEY_COUNT = "badge_count";

    public final Context context;

    public BadgeManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static BadgeManager from(Context context) {
        return new BadgeManager(context);
    }

    public static BadgeManager getInstance(Context context) {
        return from(context);
    }

    public int getBadgeCount() {
        return prefs().getInt(KEY_COUNT, 0);
    }

    /** Sets the count (0 clears the badge); returns false when the app has no launcher activity. */
    public boolean setBadgeCount(int count) {
        int value = Math.max(0, count);
        prefs().edit().putInt(KEY_COUNT, value).apply();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        if (launcher == null) {
            return false;
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", value);
        intent.putExtra("badge_count_package_name", launcher.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);
        return true;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
