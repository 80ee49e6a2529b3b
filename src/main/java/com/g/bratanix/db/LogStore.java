// The SQLite database of failed login-log
// uploads (gy_log.db).
package com.g.bratanix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.g.bratanix.db.entity.CachedLog;
import com.g.bratanix.session.SdkConfig;

import java.util.ArrayList;
import java.util.List;

public final class LogStore extends SQLiteOpenHelper {
    private static volatile LogStore instance;
    private final LogDao logDao = new LogDao();

    private LogStore(Context context) {
        super(context, "gy_log.db", null, 1);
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

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE log (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, created_at INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public LogDao getLogDao() {
        return logDao;
    }

    public final class LogDao {
        public long insert(String content, long createdAt) {
            ContentValues values = new ContentValues();
            values.put("content", content);
            values.put("created_at", createdAt);
            return getWritableDatabase().insert("log", null, values);
        }

        public void delete(long id) {
            getWritableDatabase().delete("log", "id = ?", new String[]{String.valueOf(id)});
        }

        public List<CachedLog> loadAll() {
            List<CachedLog> list = new ArrayList<>();
            Cursor c = getReadableDatabase().query("log", null, null, null, null, null, "id");
            try {
                while (c.moveToNext()) {
                    CachedLog log = new CachedLog();
                    log.id = c.getLong(c.getColumnIndexOrThrow("id"));
                    log.content = c.getString(c.getColumnIndexOrThrow("content"));
                    log.createdAt = c.getLong(c.getColumnIndexOrThrow("created_at"));
                    list.add(log);
                }
            } finally {
                c.close();
            }
            return list;
        }
    }
}
