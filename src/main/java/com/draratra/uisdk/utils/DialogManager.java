package com.draratra.uisdk.utils;

import android.app.Activity;
import android.content.Context;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseDialog3;
import unnamed.DialogSortComparator;

/**
 * Queue of dialogs waiting to be shown. Each screen has its own queue; public dialogs (clipboard
 * search, forced update) wait in a shared queue and go to whichever screen asks next. The next
 * dialog is the one with the highest priority (a dialog class's static int "priority", 0 when it
 * has none); equal priorities keep their queueing order.
 */
public class DialogManager {

    private static DialogManager instance;

    private final Map<Activity, List<DialogBean>> screenQueues = new HashMap<>();
    private final List<DialogBean> publicQueue = new ArrayList<>();

    public static synchronized DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    /** A queued dialog: its payload and its class, which is built with the screen as context. */
    public static class DialogBean<T> implements Serializable {
        public T data;
        public Class<? extends BaseDialog3> dialogClass;

        public DialogBean(T data, Class<? extends BaseDialog3> dialogClass) {
            this.data = data;
            this.dialogClass = dialogClass;
        }
    }

    public synchronized void addDialogBean(Activity activity, DialogBean bean) {
        if (activity == null || bean == null) {
            return;
        }
        List<DialogBean> queue = screenQueues.get(activity);
        if (queue == null) {
            queue = new ArrayList<>();
            screenQueues.put(activity, queue);
        }
        queue.add(bean);
    }

    public synchronized void addPublicDialogBean(DialogBean bean) {
        if (bean != null) {
            publicQueue.add(bean);
        }
    }

    /** Forgets the screen's queue (it is going away). */
    public synchronized void removeDialog(Activity activity) {
        screenQueues.remove(activity);
    }

    /** Drops the dialogs of that class still waiting for the screen. */
    public synchronized void removeDialog(Activity activity, Class<? extends BaseDialog3> dialogClass) {
        List<DialogBean> queue = screenQueues.get(activity);
        if (queue != null) {
            for (int i = queue.size() - 1; i >= 0; i--) {
                if (queue.get(i).dialogClass == dialogClass) {
                    queue.remove(i);
                }
            }
        }
    }

    public int getSortInt(DialogBean bean) {
        if (bean == null || bean.dialogClass == null) {
            return 0;
        }
        try {
            Field field = bean.dialogClass.getField("priority");
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                return field.getInt(null);
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        return 0;
    }

    private DialogBean next(Activity activity, boolean remove) {
        List<DialogBean> candidates = new ArrayList<>(publicQueue);
        List<DialogBean> own = screenQueues.get(activity);
        if (own != null) {
            candidates.addAll(own);
        }
        if (candidates.isEmpty()) {
            return null;
        }
        Collections.sort(candidates, new DialogSortComparator(this));
        DialogBean bean = candidates.get(0);
        if (remove && !publicQueue.remove(bean) && own != null) {
            own.remove(bean);
        }
        return bean;
    }

    /** Class of the dialog that getDialog would return next, or null. */
    public synchronized Class<? extends BaseDialog3> getNextDialogClass(Activity activity) {
        DialogBean bean = next(activity, false);
        return bean == null ? null : bean.dialogClass;
    }

    /** Takes the next dialog off the queues and builds it for the screen, data set; null when none. */
    public BaseDialog3 getDialog(Activity activity) {
        if (activity == null) {
            return null;
        }
        while (true) {
            DialogBean bean;
            synchronized (this) {
                bean = next(activity, true);
            }
            if (bean == null) {
                return null;
            }
            BaseDialog3 dialog = create(bean.dialogClass, activity);
            if (dialog != null) {
                dialog.setData(bean.data instanceof Serializable ? (Serializable) bean.data : null);
                return dialog;
            }
        }
    }

    private static BaseDialog3 create(Class<? extends BaseDialog3> cls, Activity activity) {
        if (cls == null) {
            return null;
        }
        for (Constructor<?> constructor : cls.getConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length == 1 && params[0].isAssignableFrom(activity.getClass())
                    && Context.class.isAssignableFrom(params[0])) {
                try {
                    return (BaseDialog3) constructor.newInstance(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }
}
