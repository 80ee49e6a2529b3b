/*
 * Process-wide singleton that batches events from broadcasts, flushes them on a timer and reacts
 * to notify messages from EventBus. start registers a receiver that adds EventItems from
 * ACTION_POST_EVENT_ADD broadcasts to pendingEvents, starts an interval that runs
 * FlushTimerAction, and registers with EventBus; destroy undoes all three. addEvent and
 * flushEvents are synchronized on the instance, so the list cannot change while it is posted and
 * cleared.
 */
package com.draratra.uisdk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evlaza.library_comres.bean.NotifyBean;
import com.draratra.uisdk.utils.OwnPushUtils;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.ToastManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.ShowPushAction;
import unnamed.ClearToastAction;
import unnamed.FlushTimerAction;
import rx.Observable;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import rx.Subscription;

public class PostEventService {

    public static final String ACTION_POST_EVENT_ADD = "action_tht_post_event_add";
    public static final String EXTRA_EVENT_LIST = "extra_tht_event_list";

    public PostEventReceiver receiver;

    /**
     * 聚集事件，本地缓存，定时统一发送
     */
    public List<PostEventUtils.EventItem> pendingEvents = new ArrayList<>();

    public void destroy(Context context) {
        EventBus.getDefault().unregister(this);
        unregisterReceiver(context);
        stopTimer();
    }

    public static PostEventService instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static PostEventService getInstance() {
        if (instance == null) {
            instance = new PostEventService();
        }
        return instance;
    }

    public Subscription subscription;

    private void startTimer() {
        // The first tick comes 3000 ms after start, then one every 1000 ms, observed on the main
        // thread.
        subscription = Observable.interval(3000L, 1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new FlushTimerAction(this));
    }

    public void stopTimer() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public synchronized void flushEvents() {

        // An empty list is skipped, so idle ticks post nothing; the list is cleared right after
        // posting, and later items wait for the next tick.
        int size = pendingEvents.size();
        if (size > 0) {
            PostEventUtils.postEvent(pendingEvents);
            pendingEvents.clear();
        }
    }


    public synchronized void addEvent(PostEventUtils.EventItem item) {
        pendingEvents.add(item);
    }


    public void start(Context context) {
        if (context == null) {
            return;
        }
        // Removing any earlier receiver and timer first lets start run more than once without
        // doubling them.
        unregisterReceiver(context);
        registerReceiver(context);
        stopTimer();
        startTimer();
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the "message_notify_data" key is handled; each bean's type selects one action, and
        // other types are ignored.
        if ("message_notify_data".equals(event.getKey())) {
            List<NotifyBean> data = event.getData();
            if (data != null) {
                for (NotifyBean bean : data) {
                    // Type "2" shows a push after a 1000 ms delay, while type "3" shows an action
                    // toast now and runs ClearToastAction with this service 1200 ms later.
                    if ("2".equals(bean.type)) {
                        Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShowPushAction(this, bean));//延时1000毫秒执行
                    } else if ("3".equals(bean.type)) {
                        ToastManager.getInstance().showActionToast(bean.task_tip);
                        Observable.timer(1200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ClearToastAction(this));//延时1200毫秒执行
                    } else if ("4".equals(bean.type)) {
                        ToastManager.getInstance().showShort(null, -1, bean.toast.message);
                    } else if ("1".equals(bean.type)) {
                        OwnPushUtils.setOwnPushData(bean.notify);
                    }
                }
            }
        }
    }

    public class PostEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (ACTION_POST_EVENT_ADD.equals(intent.getAction())) {
                    Serializable serializable = intent.getSerializableExtra(EXTRA_EVENT_LIST);
                    // The extra is accepted only when it is a single EventItem; any other value is
                    // dropped without notice.
                    if (serializable instanceof PostEventUtils.EventItem) {
                        PostEventUtils.EventItem item = (PostEventUtils.EventItem) serializable;
                        addEvent(item);
                    }
                }
            }

        }
    }

    private void registerReceiver(Context context) {

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_POST_EVENT_ADD);

        receiver = new PostEventReceiver();
        context.registerReceiver(receiver, filter);
    }

    /**
     * Errors from unregistering, such as a receiver never registered with this context, are
     * printed and ignored, and receiver keeps its old reference.
     */
    private void unregisterReceiver(Context context) {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
