/*
 * Keeps download records in the SQLite table table_download and mirrors them in an in-memory
 * SparseArray keyed by each download ID's hashCode. The constructor opens a writable database and
 * loads every row into that cache, so find answers from memory and never queries the table.
 * insert, update and delete change the cache and the table together. The list form of update wraps
 * all its writes in one transaction.
 */
package app2.common.download.engine;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.SparseArray;

import java.util.List;

/**
 * 数据库操作类
 */

public class DownloadDao {

    public SQLiteDatabase database;
    /**
     * Keyed by getDownloadId().hashCode() rather than the ID string, so every put, get and remove
     * here must hash the ID the same way.
     */
    public final SparseArray<DownloadEntity> cache = new SparseArray<>();

    public DownloadDao(Context context) {
        // 打开一个可写数据库
        database = new DatabaseHelper(context).getWritableDatabase();
        // Must run after the database is opened; until it finishes, find sees an empty cache.
        loadAll();
    }

    // 将实体放入缓存并插入数据库表
    public void insert(DownloadEntity entity) {
        // The entity needs a non-null download ID, since its hashCode is the cache key.
        cache.put(entity.getDownloadId().hashCode(), entity);
        database.insert("table_download", null, toContentValues(entity));
    }

    // 更新表中数据
    public void update(DownloadEntity entity) {
        if (entity == null) {
            return;
        }
        // Whether the record exists is judged from the cache, not the table, so a row found only
        // in the database falls through to insert.
        DownloadEntity already = find(entity.getDownloadId());
        if (already != null) {
            cache.remove(entity.getDownloadId().hashCode());
            cache.put(entity.getDownloadId().hashCode(), entity);
            database.update("table_download", toContentValues(entity), "DOWNLOAD_ID = ? ", new String[]{entity.getDownloadId()});
        } else {
            // 不存在则插入数据
            insert(entity);
        }
    }

    // 将实体类中字段名称和字段值存到contentValues对象中
    public final ContentValues toContentValues(DownloadEntity entity) {
        // These column names must match the ones loadAll reads back; all seven fields are written
        // on every insert and update.
        ContentValues values = new ContentValues();
        values.put("DOWNLOAD_ID", entity.getDownloadId());
        values.put("COMPLETED_SIZE", entity.getCompletedSize());
        values.put("TOTAL_SIZE", entity.getTotalSize());
        values.put("SAVE_DIR_PATH", entity.getSaveDirPath());
        values.put("URL", entity.getUrl());
        values.put("FILE_NAME", entity.getFileName());
        values.put("DOWNLOAD_STATUS", entity.getDownloadStatus());
        return values;
    }

    // 按下载ID从缓存中查找
    public DownloadEntity find(String downloadId) {
        // A null downloadId throws here; an unknown ID returns null.
        return cache.get(downloadId.hashCode());
    }

    // 删除数据
    public boolean delete(DownloadEntity entry) {
        cache.remove(entry.getDownloadId().hashCode());
        // Returns true when at least one row was deleted; the cache entry is dropped either way.
        return database.delete("table_download", "DOWNLOAD_ID = ?", new String[]{entry.getDownloadId()}) != 0;
    }

    /**
     * 从数据库加载所有历史下载记录到缓存
     */
    public final void loadAll() {
        Cursor cursor = null;
        long sa = System.currentTimeMillis();
        // Each row is rebuilt with the same column names that toContentValues writes.
        cursor = database.rawQuery("SELECT * FROM table_download", null);
        try {
            while (cursor.moveToNext()) {
                DownloadEntity entity = new DownloadEntity();
                entity.setDownloadId(cursor.getString(cursor.getColumnIndex("DOWNLOAD_ID")));
                entity.setTotalSize(cursor.getLong(cursor.getColumnIndex("TOTAL_SIZE")));
                entity.setCompletedSize(cursor.getLong(cursor.getColumnIndex("COMPLETED_SIZE")));
                entity.setSaveDirPath(cursor.getString(cursor.getColumnIndex("SAVE_DIR_PATH")));
                entity.setUrl(cursor.getString(cursor.getColumnIndex("URL")));
                entity.setFileName(cursor.getString(cursor.getColumnIndex("FILE_NAME")));
                entity.setDownloadStatus(cursor.getInt(cursor.getColumnIndex("DOWNLOAD_STATUS")));
                cache.put(entity.getDownloadId().hashCode(), entity);
            }
        } finally {
            // Closing in finally releases the cursor even if a row fails to map; the time elapsed
            // since sa is then logged in milliseconds.
            cursor.close();
            Log.i("MSKDJHHEHND", String.format("检索时间为：%d 毫秒",
                    (System.currentTimeMillis() - sa)));
        }
    }

    /**
     * Batch form of update: an entry whose ID is cached is updated, otherwise it is inserted, and
     * the cache is changed as the loop goes.
     */
    public void update(List<DownloadEntity> entries) {
        if (entries == null) {
            return;
        }
        // Without setTransactionSuccessful before endTransaction, every write made in the loop is
        // rolled back, so the rows commit together or not at all.
        database.beginTransaction();
        try {
            for (DownloadEntity entry : entries) {
                DownloadEntity already = find(entry.getDownloadId());
                if (already != null) {
                    cache.remove(entry.getDownloadId().hashCode());
                    cache.put(entry.getDownloadId().hashCode(), entry);
                    database.update("table_download", toContentValues(entry), "DOWNLOAD_ID = ? ", new String[]{entry.getDownloadId()});
                } else {
                    // 不存在则插入数据
                    cache.put(entry.getDownloadId().hashCode(), entry);
                    database.insert("table_download", null, toContentValues(entry));
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

}
