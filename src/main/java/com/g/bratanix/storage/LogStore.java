// Its storage. getStore and getEditor are the
// key-value store, getCacheStore the failed login logs kept for a later upload (the database of
// com.g.bratanix.db.LogStore), getLogStore the SDK's event entries waiting for /v2/gy/log.
package com.g.bratanix.storage;

import android.content.Context;

import com.g.bratanix.db.LogStore.LogDao;
import com.g.bratanix.session.SdkConfig;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public final class LogStore {
    private static volatile LogStore instance;
    private final LogEditor editor;
    private final EventLog eventLog;

    private LogStore(Context context) {
        editor = new LogEditor(context.getSharedPreferences("gy_sdk", Context.MODE_PRIVATE));
        eventLog = new EventLog(editor);
    }

    public static LogStore getInstance() {
        if (instance == null) {
            synchronized (LogStore.class) {
                if (instance == null) {
                    instance = new LogStore(SdkConfig.getContext().getApplicationContext());
                }
            }
        }
        return instance;
    }

    public LogEditor getStore() {
        return editor;
    }

    public LogEditor getEditor() {
        return editor;
    }

    public LogDao getCacheStore() {
        return com.g.bratanix.db.LogStore.getInstance().getLogDao();
    }

    public EventLog getLogStore() {
        return eventLog;
    }

    /** JSON entries kept as one array under "sdk.gy.events", at most MAX of them. */
    public static final class EventLog {
        public static final int MAX = 100;
        private final LogEditor editor;

        EventLog(LogEditor editor) {
            this.editor = editor;
        }

        public synchronized void add(String entry) {
            try {
                JSONArray arr = new JSONArray(editor.getString("sdk.gy.events", "[]"));
                if (arr.length() >= MAX) {
                    arr.remove(0);
                }
                arr.put(entry);
                editor.putString("sdk.gy.events", arr.toString());
            } catch (Exception ignored) {
            }
        }

        public synchronized List<String> loadAll() {
            List<String> list = new ArrayList<>();
            try {
                JSONArray arr = new JSONArray(editor.getString("sdk.gy.events", "[]"));
                for (int i = 0; i < arr.length(); i++) {
                    list.add(arr.getString(i));
                }
            } catch (Exception ignored) {
            }
            return list;
        }

        public synchronized void clear() {
            editor.putString("sdk.gy.events", "[]");
        }
    }
}
