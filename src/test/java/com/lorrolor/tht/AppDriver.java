package com.lorrolor.tht;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.Backend;
import unnamed.ClipChecker;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as Android would: starts an activity, lets the main thread and the
 * requests to the backend stand-in run, and starts each activity that the app starts in turn.
 */
public class AppDriver {

    public final Backend backend;
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /**
     * A fresh process for each test: Robolectric keeps static state between tests, so the event bus that the
     * Application's services register with is made anew before the Application starts (tests that use this
     * run with {@code @LazyApplication(LazyLoad.ON)}).
     */
    public AppDriver(Backend backend) {
        reset(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // The one-login SDK's settings, singletons and pre-login results, and the carrier SDK's SIM context.
        reset(com.g.bratanix.session.SdkConfig.class, "gyuidRequested", false, "gyuid", null,
                "smsLastRequestTime", 0L, "biLastRequestTime", 0L, "verifyCount", 0);
        reset(com.g.bratanix.storage.LogStore.class, "instance", null);
        reset(com.g.bratanix.request.RequestManager.class, "instance", null);
        reset(com.g.bratanix.deviceid.DeviceIdManager.class, "instance", null);
        com.g.bratanix.carrierauth.TokenCache.SingletonHolder.getInstance().entries.clear();
        com.geetest.onelogin.OneLoginHelper.with().context = null;
        this.backend = backend;
        ClipChecker.setBaseUrl(backend.baseUrl());
    }

    /** Sets static fields (name, value, ...) of a type back to a fresh process's values. */
    public static void reset(Class<?> type, Object... fieldsAndValues) {
        try {
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                java.lang.reflect.Field f = type.getDeclaredField((String) fieldsAndValues[i]);
                f.setAccessible(true);
                f.set(null, fieldsAndValues[i + 1]);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in a user of the backend stand-in's data (its tokens are demo-token-<uid> and demo-token2-<uid>). */
    public void login(String uid) {
        RuntimeEnvironment.getApplication(); // the Application first: the login is kept in its preferences
        com.evlaza.library_comres.bean.THT_User user = new com.evlaza.library_comres.bean.THT_User();
        user.tht_uid = uid;
        user.token = "demo-token-" + uid;
        user.token2 = "demo-token2-" + uid;
        unnamed.AppManager.onLogin(user);
    }

    /** Starts the launcher as `am start` would, with an optional link as its data. */
    public Activity launch(String link) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (link != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), "com.lorrolor.tht.activity.LaunchActivity");
        return start(intent);
    }

    /** Starts the activity of the intent, then every activity started after it, and returns the top one. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        Activity top = null;
        while (intent != null) {
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                started.add(controller);
                if (!controller.get().isFinishing()) {
                    top = controller.get();
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            settle();
            intent = nextStarted();
        }
        return top;
    }

    /** Starts what the app has asked to start since the last call, and returns the top activity. */
    public Activity follow(Activity current) {
        Intent next = nextStarted();
        return next == null ? current : start(next);
    }

    /** The first activity the app has asked to start since the last look (the rest of that step are dropped), or null. */
    Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        for (ActivityController<? extends Activity> c : started) {
            Intent i = shadowOf(c.get()).getNextStartedActivity();
            if (next == null && i != null) {
                next = i;
            }
        }
        return next != null && next.getComponent() != null ? next : null;
    }

    /** Runs the main thread for at least 1.5 s and until the app has made no new request for 0.8 s (at most 8 s). */
    public void settle() {
        int quiet = 0;
        int seen = backend.log.size();
        for (int i = 0; i < 80 && (quiet < 8 || i < 15); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            int now = backend.log.size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible view tree, one view a line: type, id name and text. */
    public static String viewTree(View view) {
        StringBuilder out = new StringBuilder();
        dump(view, 0, out);
        return out.toString();
    }

    static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
