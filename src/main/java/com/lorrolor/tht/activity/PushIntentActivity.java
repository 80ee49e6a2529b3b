package com.lorrolor.tht.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.PostEventUtils;
import com.evlaza.library_comres.bean.PushMessageBean;
import com.google.gson.Gson;
import com.telrotro.andbase.utils.log.KLog;

import unnamed.AppManager;
import unnamed.BadgeManager;

/**
 * Opens a tapped push message: the message comes as "tht_push_data" (the bean, from the app's own
 * notifications) or "tht_push_data_string" (its JSON, from the vendor channels). The tap is
 * reported, the icon badge cleared, and the message's link opened over the running app, or the
 * main screen started with it.
 */
public class PushIntentActivity extends Activity {

    public static final String EXTRA_PUSH_DATA = "tht_push_data";
    public static final String EXTRA_PUSH_DATA_STRING = "tht_push_data_string";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(readMessage(getIntent()));
        finish();
    }

    public static PushMessageBean readMessage(Intent intent) {
        if (intent == null) {
            return null;
        }
        Object data = intent.getSerializableExtra(EXTRA_PUSH_DATA);
        if (data instanceof PushMessageBean) {
            return (PushMessageBean) data;
        }
        String json = intent.getStringExtra(EXTRA_PUSH_DATA_STRING);
        if (!TextUtils.isEmpty(json)) {
            try {
                return new Gson().fromJson(json, PushMessageBean.class);
            } catch (RuntimeException e) {
                KLog.e("PushIntentActivity", "bad push data: " + json);
            }
        }
        return null;
    }

    private void open(PushMessageBean bean) {
        String url = bean == null ? null : bean.getJump_url();
        if (bean != null) {
            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader("push", "", "1", "push", "2");
            PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, "notify", new PostEventUtils.EventParams());
            item.extra = bean.getExtra();
            PostEventUtils.postEvent(item, true);
        }
        BadgeManager.from(this).setBadgeCount(0);

        BaseActivity top = AppManager.getTopActivity();
        if (top == null) {
            ThtMainActivity.launch(this, url);
        } else if (!TextUtils.isEmpty(url)) {
            AppManager.openLink(top, url, "push");
        } else {
            startActivity(new Intent(this, ThtMainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }
}
