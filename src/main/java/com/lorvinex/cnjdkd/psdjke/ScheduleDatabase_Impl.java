/*
 * Room's database class for ScheduleDatabase. createOpenHelper gives SQLite a RoomOpenHelper whose
 * delegate creates or drops the schedule table, and on each open stores the database and starts
 * change tracking for it. scheduleDao builds one ScheduleDao_Impl on its first call and reuses it
 * after that.
 */
package com.lorvinex.cnjdkd.psdjke;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * Opens ScheduleDatabase the way Room expects of its generated class: creates the `schedule`
 * table with the 23 columns ScheduleDao_Impl binds, and hands out that DAO.
 */
public final class ScheduleDatabase_Impl extends ScheduleDatabase {
  /**
   * Non-null Kotlin fields (id and the four Booleans) get NOT NULL. IF NOT EXISTS keeps a rerun
   * from failing on a table that already exists.
   */
  private static final String CREATE_SCHEDULE = "CREATE TABLE IF NOT EXISTS `schedule` ("
      + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scheduleTitle` TEXT, `startDayTime` INTEGER, "
      + "`endDayTime` INTEGER, `isAllDay` INTEGER NOT NULL, `remindType` INTEGER, `remindHourTime` TEXT, "
      + "`remindMineTime` TEXT, `repeatContent` TEXT, `repeatType` INTEGER, `priorityleve` INTEGER, "
      + "`priorityContent` TEXT, `projectName` TEXT, `iconLevel` INTEGER, `iconColorLevel` INTEGER, "
      + "`childTasks` TEXT, `isWaitTransact` INTEGER NOT NULL, `images` TEXT, `isPostpone` INTEGER NOT NULL, "
      + "`monthViewBackground` TEXT, `remark` TEXT, `isComplate` INTEGER NOT NULL, `creatTime` INTEGER)";

  private volatile ScheduleDao _scheduleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
      @Override
      protected void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_SCHEDULE);
      }

      @Override
      protected void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `schedule`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      protected void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Any schema passes validation, so a table that differs from CREATE_SCHEDULE is opened as
        // it is.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    final SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration
        .builder(configuration.context)
        .name(configuration.name)
        .callback(new RoomOpenHelper(configuration, delegate, "schedule-v1"))
        .build();
    return configuration.sqliteOpenHelperFactory.create(helperConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, java.util.Set<String>>(0), "schedule");
  }

  @Override
  public void clearAllTables() {
    // Only the rows are removed; the table stays. With AUTOINCREMENT, new ids continue past the
    // highest id ever used, e.g. after ids 1 to 5 the next one is 6.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `schedule`");
  }

  @Override
  public ScheduleDao scheduleDao() {
    // Double-checked locking on a volatile field: once the DAO is built it is returned without
    // locking, and two threads that both see null still build only one.
    if (_scheduleDao == null) {
      synchronized (this) {
        if (_scheduleDao == null) {
          _scheduleDao = new ScheduleDao_Impl(this);
        }
      }
    }
    return _scheduleDao;
  }
}
