/*
 * Stores and reads Schedule rows in a `schedule` SQLite table through the Room library, backing
 * the ScheduleDao interface with suspending methods that each take a Kotlin Continuation. The
 * constructor builds four reusable statement helpers on the shared RoomDatabase: an insert
 * adapter, a delete-by-id adapter, a full-row update adapter and a delete-everything statement.
 * Each write method runs its helper between beginTransaction and endTransaction through
 * CoroutinesRoom.execute. The three queries acquire a pooled RoomSQLiteQuery, bind their
 * arguments, then copy each cursor row into a new Schedule column by column. Writes and reads
 * share one 23-column layout, with four booleans kept as 1 or 0 and the nullable boxed fields kept
 * as SQL NULL.
 */
package com.lorvinex.cnjdkd.psdjke;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every public method returns whatever CoroutinesRoom.execute returns for a suspending call:
 * either the finished value or the coroutine suspension marker, in which case the result reaches
 * the caller later through the Continuation.
 */
public final class ScheduleDao_Impl implements ScheduleDao {
  /**
   * Database handle shared by all adapters, statements and queries, so the transactions opened
   * here and the statements run inside them belong to the same database.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused for every insert; its bind method fills the 23
   * placeholders of the INSERT text from one Schedule.
   */
  private final EntityInsertionAdapter<Schedule> __insertionAdapterOfSchedule;

  /**
   * Binds only the id, so a delete matches rows by key and ignores every other field of the
   * Schedule passed in.
   */
  private final EntityDeletionOrUpdateAdapter<Schedule> __deletionAdapterOfSchedule;

  /**
   * Writes all 23 columns of a Schedule back to the row whose id equals that Schedule's id.
   */
  private final EntityDeletionOrUpdateAdapter<Schedule> __updateAdapterOfSchedule;

  /**
   * Statement with no placeholders that empties the table; deleteAll must acquire it and release
   * it again after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only captures the database and builds the helpers; the helpers are only run by the write
   * methods below.
   */
  public ScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSchedule = new EntityInsertionAdapter<Schedule>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a constraint conflict skip the row instead of throwing. nullif(?, 0)
        // turns a bound id of 0 into NULL, so a new Schedule left at id 0 leaves the choice of key
        // to the table definition, while any other id is stored as given.
        return "INSERT OR IGNORE INTO `schedule` (`id`,`scheduleTitle`,`startDayTime`,`endDayTime`,`isAllDay`,`remindType`,`remindHourTime`,`remindMineTime`,`repeatContent`,`repeatType`,`priorityleve`,`priorityContent`,`projectName`,`iconLevel`,`iconColorLevel`,`childTasks`,`isWaitTransact`,`images`,`isPostpone`,`monthViewBackground`,`remark`,`isComplate`,`creatTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Schedule value) {
        // The id is always bound, even when it is 0; the nullif in the SQL, not this code, decides
        // whether it reaches the table as NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable boxed field follows the same rule: a null getter result binds SQL NULL,
        // otherwise the value is bound with bindString or bindLong. The placeholder numbers must
        // follow the column list order above, so inserting or moving a column means renumbering
        // every bind after it.
        if (value.getScheduleTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScheduleTitle());
        }
        if (value.getStartDayTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStartDayTime());
        }
        if (value.getEndDayTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEndDayTime());
        }
        final int _tmp;
        // Booleans have no SQL type of their own here, so true is stored as 1 and false as 0; the
        // readers below turn any non-zero value back into true.
        _tmp = value.isAllDay() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getRemindType() == null) {
          stmt.bindNull(6);
        } else {
          // Integer fields such as remindType are widened to long for bindLong; the readers narrow
          // them again with getInt.
          stmt.bindLong(6, value.getRemindType());
        }
        if (value.getRemindHourTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemindHourTime());
        }
        if (value.getRemindMineTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemindMineTime());
        }
        if (value.getRepeatContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRepeatContent());
        }
        if (value.getRepeatType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getRepeatType());
        }
        if (value.getPriorityleve() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPriorityleve());
        }
        if (value.getPriorityContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPriorityContent());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProjectName());
        }
        if (value.getIconLevel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getIconLevel());
        }
        if (value.getIconColorLevel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getIconColorLevel());
        }
        if (value.getChildTasks() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChildTasks());
        }
        final int _tmp_1;
        // Same 1/0 encoding as isAllDay, at placeholder 17.
        _tmp_1 = value.isWaitTransact() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getImages() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getImages());
        }
        final int _tmp_2;
        // Placeholder 19 holds isPostpone as 1 or 0.
        _tmp_2 = value.isPostpone() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        if (value.getMonthViewBackground() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMonthViewBackground());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRemark());
        }
        final int _tmp_3;
        // Placeholder 22 holds isComplate as 1 or 0.
        _tmp_3 = value.isComplate() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        // creatTime is the last column, so it takes placeholder 23, the last one in the VALUES
        // list.
        if (value.getCreatTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getCreatTime());
        }
      }
    };
    this.__deletionAdapterOfSchedule = new EntityDeletionOrUpdateAdapter<Schedule>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; when no row carries that id the statement changes nothing and no
        // error is raised.
        return "DELETE FROM `schedule` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Schedule value) {
        // Only placeholder 1 exists, so only the id of the given Schedule matters here.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSchedule = new EntityDeletionOrUpdateAdapter<Schedule>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and roll back, unlike the insert, which
        // ignores conflicts. There are 24 placeholders: 23 for the SET list and a 24th for the
        // WHERE clause.
        return "UPDATE OR ABORT `schedule` SET `id` = ?,`scheduleTitle` = ?,`startDayTime` = ?,`endDayTime` = ?,`isAllDay` = ?,`remindType` = ?,`remindHourTime` = ?,`remindMineTime` = ?,`repeatContent` = ?,`repeatType` = ?,`priorityleve` = ?,`priorityContent` = ?,`projectName` = ?,`iconLevel` = ?,`iconColorLevel` = ?,`childTasks` = ?,`isWaitTransact` = ?,`images` = ?,`isPostpone` = ?,`monthViewBackground` = ?,`remark` = ?,`isComplate` = ?,`creatTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Schedule value) {
        // The id is bound both as the new value here and as the match key at placeholder 24, so an
        // update never moves a row to a different id; a Schedule whose id exists nowhere in the
        // table updates zero rows.
        stmt.bindLong(1, value.getId());
        if (value.getScheduleTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScheduleTitle());
        }
        if (value.getStartDayTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStartDayTime());
        }
        if (value.getEndDayTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEndDayTime());
        }
        // The four booleans are encoded exactly as in the insert adapter so that an updated row
        // reads back the same way as an inserted one.
        final int _tmp;
        _tmp = value.isAllDay() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getRemindType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRemindType());
        }
        if (value.getRemindHourTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemindHourTime());
        }
        if (value.getRemindMineTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemindMineTime());
        }
        if (value.getRepeatContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRepeatContent());
        }
        if (value.getRepeatType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getRepeatType());
        }
        if (value.getPriorityleve() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPriorityleve());
        }
        if (value.getPriorityContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPriorityContent());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProjectName());
        }
        if (value.getIconLevel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getIconLevel());
        }
        if (value.getIconColorLevel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getIconColorLevel());
        }
        if (value.getChildTasks() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChildTasks());
        }
        final int _tmp_1;
        _tmp_1 = value.isWaitTransact() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getImages() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getImages());
        }
        final int _tmp_2;
        _tmp_2 = value.isPostpone() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        if (value.getMonthViewBackground() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMonthViewBackground());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRemark());
        }
        final int _tmp_3;
        _tmp_3 = value.isComplate() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        if (value.getCreatTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getCreatTime());
        }
        // Placeholder 24 is the WHERE key; it must be the same id as placeholder 1. For example a
        // Schedule with id 7 binds 7 at both slots and rewrites only the row with id 7.
        stmt.bindLong(24, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed in a single statement.
        final String _query = "DELETE  FROM schedule";
        return _query;
      }
    };
  }

  @Override
  public Object insertSchedule(final Schedule schedule, Continuation<? super Long> continuation) {
    // The true flag tells CoroutinesRoom the block is a write that runs inside a transaction, so
    // it is dispatched on the database's transaction executor rather than on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction brackets the insert; setTransactionSuccessful must run before
        // endTransaction or the insert is rolled back.
        __db.beginTransaction();
        try {
          // Returns the rowid of the new row. Because the insert uses OR IGNORE, a skipped row
          // yields -1 instead of an exception, so callers must check the returned value.
          long _result = __insertionAdapterOfSchedule.insertAndReturnId(schedule);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both success and failure; when insertAndReturnId throws,
          // setTransactionSuccessful was never reached and ending the transaction rolls it back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSchedule(final Schedule schedule, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the id and runs the DELETE; the count of deleted rows it returns is
          // dropped here, so deleting a Schedule that is not stored still completes normally.
          __deletionAdapterOfSchedule.handle(schedule);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin value a suspending method with no result hands back
          // through its Continuation.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSchedule(final Schedule schedule, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The updated-row count is dropped here as well; an OR ABORT constraint failure throws
          // out of handle before setTransactionSuccessful runs, so the transaction ends rolled
          // back.
          __updateAdapterOfSchedule.handle(schedule);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and released in the
        // finally block after it ends, so it goes back to its owner even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows is not returned to the caller; an empty table simply
          // deletes nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction so the statement is handed back only once the
          // transaction using it has finished.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object queryScheduleAll(Continuation<? super List<Schedule>> continuation) {
    // SELECT * returns every column, and the reader below finds each column by name, so the column
    // order of the table does not matter to it.
    final String _sql = "SELECT * FROM schedule";
    // Takes a query object from Room's pool sized for zero arguments; it must be released in the
    // finally block below to return to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute together with the read, linking the read to
    // the calling coroutine's cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a read that does not need a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Schedule>>() {
      @Override
      public List<Schedule> call() throws Exception {
        // Runs the pooled query on the database; the two trailing arguments ask for no cursor copy
        // and no cancellation signal on the query itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once before the row loop so every row is read by int
          // position. getColumnIndexOrThrow throws if a column is missing from the result, so a
          // renamed or dropped column fails here rather than producing half-filled objects.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScheduleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleTitle");
          final int _cursorIndexOfStartDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDayTime");
          final int _cursorIndexOfEndDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDayTime");
          final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
          final int _cursorIndexOfRemindType = CursorUtil.getColumnIndexOrThrow(_cursor, "remindType");
          final int _cursorIndexOfRemindHourTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindHourTime");
          final int _cursorIndexOfRemindMineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMineTime");
          final int _cursorIndexOfRepeatContent = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatContent");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
          final int _cursorIndexOfPriorityleve = CursorUtil.getColumnIndexOrThrow(_cursor, "priorityleve");
          final int _cursorIndexOfPriorityContent = CursorUtil.getColumnIndexOrThrow(_cursor, "priorityContent");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfIconLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLevel");
          final int _cursorIndexOfIconColorLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColorLevel");
          final int _cursorIndexOfChildTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "childTasks");
          final int _cursorIndexOfIsWaitTransact = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaitTransact");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfIsPostpone = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostpone");
          final int _cursorIndexOfMonthViewBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "monthViewBackground");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsComplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplate");
          final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
          // The list is presized to the row count of the cursor; an empty table returns an empty
          // list, never null.
          final List<Schedule> _result = new ArrayList<Schedule>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // stops after the last.
          while(_cursor.moveToNext()) {
            final Schedule _item;
            _item = new Schedule();
            final int _tmpId;
            // The id column is read with getInt, matching the int that setId takes.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpScheduleTitle;
            // The isNull check keeps a NULL column as a Java null; reading it straight with
            // getString or getLong would not tell a missing value apart from a stored one.
            if (_cursor.isNull(_cursorIndexOfScheduleTitle)) {
              _tmpScheduleTitle = null;
            } else {
              _tmpScheduleTitle = _cursor.getString(_cursorIndexOfScheduleTitle);
            }
            _item.setScheduleTitle(_tmpScheduleTitle);
            final Long _tmpStartDayTime;
            if (_cursor.isNull(_cursorIndexOfStartDayTime)) {
              _tmpStartDayTime = null;
            } else {
              // Timestamps are read with getLong into a boxed Long so a stored NULL can stay null.
              _tmpStartDayTime = _cursor.getLong(_cursorIndexOfStartDayTime);
            }
            _item.setStartDayTime(_tmpStartDayTime);
            final Long _tmpEndDayTime;
            if (_cursor.isNull(_cursorIndexOfEndDayTime)) {
              _tmpEndDayTime = null;
            } else {
              _tmpEndDayTime = _cursor.getLong(_cursorIndexOfEndDayTime);
            }
            _item.setEndDayTime(_tmpEndDayTime);
            final boolean _tmpIsAllDay;
            final int _tmp;
            // A stored 1 gives true and 0 gives false; any other non-zero integer also reads as
            // true.
            _tmp = _cursor.getInt(_cursorIndexOfIsAllDay);
            _tmpIsAllDay = _tmp != 0;
            _item.setAllDay(_tmpIsAllDay);
            final Integer _tmpRemindType;
            if (_cursor.isNull(_cursorIndexOfRemindType)) {
              _tmpRemindType = null;
            } else {
              // Integer columns are read with getInt and boxed, mirroring the bindLong used when
              // they were written.
              _tmpRemindType = _cursor.getInt(_cursorIndexOfRemindType);
            }
            _item.setRemindType(_tmpRemindType);
            final String _tmpRemindHourTime;
            if (_cursor.isNull(_cursorIndexOfRemindHourTime)) {
              _tmpRemindHourTime = null;
            } else {
              _tmpRemindHourTime = _cursor.getString(_cursorIndexOfRemindHourTime);
            }
            _item.setRemindHourTime(_tmpRemindHourTime);
            final String _tmpRemindMineTime;
            if (_cursor.isNull(_cursorIndexOfRemindMineTime)) {
              _tmpRemindMineTime = null;
            } else {
              _tmpRemindMineTime = _cursor.getString(_cursorIndexOfRemindMineTime);
            }
            _item.setRemindMineTime(_tmpRemindMineTime);
            final String _tmpRepeatContent;
            if (_cursor.isNull(_cursorIndexOfRepeatContent)) {
              _tmpRepeatContent = null;
            } else {
              _tmpRepeatContent = _cursor.getString(_cursorIndexOfRepeatContent);
            }
            _item.setRepeatContent(_tmpRepeatContent);
            final Integer _tmpRepeatType;
            if (_cursor.isNull(_cursorIndexOfRepeatType)) {
              _tmpRepeatType = null;
            } else {
              _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            }
            _item.setRepeatType(_tmpRepeatType);
            final Integer _tmpPriorityleve;
            if (_cursor.isNull(_cursorIndexOfPriorityleve)) {
              _tmpPriorityleve = null;
            } else {
              _tmpPriorityleve = _cursor.getInt(_cursorIndexOfPriorityleve);
            }
            _item.setPriorityleve(_tmpPriorityleve);
            final String _tmpPriorityContent;
            if (_cursor.isNull(_cursorIndexOfPriorityContent)) {
              _tmpPriorityContent = null;
            } else {
              _tmpPriorityContent = _cursor.getString(_cursorIndexOfPriorityContent);
            }
            _item.setPriorityContent(_tmpPriorityContent);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            final Integer _tmpIconLevel;
            if (_cursor.isNull(_cursorIndexOfIconLevel)) {
              _tmpIconLevel = null;
            } else {
              _tmpIconLevel = _cursor.getInt(_cursorIndexOfIconLevel);
            }
            _item.setIconLevel(_tmpIconLevel);
            final Integer _tmpIconColorLevel;
            if (_cursor.isNull(_cursorIndexOfIconColorLevel)) {
              _tmpIconColorLevel = null;
            } else {
              _tmpIconColorLevel = _cursor.getInt(_cursorIndexOfIconColorLevel);
            }
            _item.setIconColorLevel(_tmpIconColorLevel);
            final String _tmpChildTasks;
            if (_cursor.isNull(_cursorIndexOfChildTasks)) {
              _tmpChildTasks = null;
            } else {
              _tmpChildTasks = _cursor.getString(_cursorIndexOfChildTasks);
            }
            _item.setChildTasks(_tmpChildTasks);
            final boolean _tmpIsWaitTransact;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWaitTransact);
            _tmpIsWaitTransact = _tmp_1 != 0;
            _item.setWaitTransact(_tmpIsWaitTransact);
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            _item.setImages(_tmpImages);
            final boolean _tmpIsPostpone;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPostpone);
            _tmpIsPostpone = _tmp_2 != 0;
            _item.setPostpone(_tmpIsPostpone);
            final String _tmpMonthViewBackground;
            if (_cursor.isNull(_cursorIndexOfMonthViewBackground)) {
              _tmpMonthViewBackground = null;
            } else {
              _tmpMonthViewBackground = _cursor.getString(_cursorIndexOfMonthViewBackground);
            }
            _item.setMonthViewBackground(_tmpMonthViewBackground);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final boolean _tmpIsComplate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsComplate);
            _tmpIsComplate = _tmp_3 != 0;
            _item.setComplate(_tmpIsComplate);
            final Long _tmpCreatTime;
            if (_cursor.isNull(_cursorIndexOfCreatTime)) {
              _tmpCreatTime = null;
            } else {
              _tmpCreatTime = _cursor.getLong(_cursorIndexOfCreatTime);
            }
            _item.setCreatTime(_tmpCreatTime);
            // Each row becomes a separate Schedule object, and the list keeps the cursor order,
            // which SELECT * without ORDER BY leaves to SQLite.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, and both happen even if mapping a
          // row throws.
          _cursor.close();
          // Returns the query object to Room's pool; it must not be touched again after this.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryScheduleById(final int id, Continuation<? super Schedule> continuation) {
    // One placeholder matches the id passed by the caller.
    final String _sql = "SELECT * FROM schedule WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite placeholders are numbered from 1, so the id goes into slot 1.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Schedule>() {
      @Override
      public Schedule call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups work the same way as in queryScheduleAll and throw when a column is
          // absent.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScheduleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleTitle");
          final int _cursorIndexOfStartDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDayTime");
          final int _cursorIndexOfEndDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDayTime");
          final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
          final int _cursorIndexOfRemindType = CursorUtil.getColumnIndexOrThrow(_cursor, "remindType");
          final int _cursorIndexOfRemindHourTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindHourTime");
          final int _cursorIndexOfRemindMineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMineTime");
          final int _cursorIndexOfRepeatContent = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatContent");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
          final int _cursorIndexOfPriorityleve = CursorUtil.getColumnIndexOrThrow(_cursor, "priorityleve");
          final int _cursorIndexOfPriorityContent = CursorUtil.getColumnIndexOrThrow(_cursor, "priorityContent");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfIconLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLevel");
          final int _cursorIndexOfIconColorLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColorLevel");
          final int _cursorIndexOfChildTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "childTasks");
          final int _cursorIndexOfIsWaitTransact = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaitTransact");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfIsPostpone = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostpone");
          final int _cursorIndexOfMonthViewBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "monthViewBackground");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsComplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplate");
          final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
          final Schedule _result;
          // Only the first row is read; if none matches the id, the method returns null instead of
          // throwing.
          if(_cursor.moveToFirst()) {
            _result = new Schedule();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Every field is copied in the same order and with the same null handling as in the
            // list queries.
            _result.setId(_tmpId);
            final String _tmpScheduleTitle;
            if (_cursor.isNull(_cursorIndexOfScheduleTitle)) {
              _tmpScheduleTitle = null;
            } else {
              _tmpScheduleTitle = _cursor.getString(_cursorIndexOfScheduleTitle);
            }
            _result.setScheduleTitle(_tmpScheduleTitle);
            final Long _tmpStartDayTime;
            if (_cursor.isNull(_cursorIndexOfStartDayTime)) {
              _tmpStartDayTime = null;
            } else {
              _tmpStartDayTime = _cursor.getLong(_cursorIndexOfStartDayTime);
            }
            _result.setStartDayTime(_tmpStartDayTime);
            final Long _tmpEndDayTime;
            if (_cursor.isNull(_cursorIndexOfEndDayTime)) {
              _tmpEndDayTime = null;
            } else {
              _tmpEndDayTime = _cursor.getLong(_cursorIndexOfEndDayTime);
            }
            _result.setEndDayTime(_tmpEndDayTime);
            final boolean _tmpIsAllDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAllDay);
            _tmpIsAllDay = _tmp != 0;
            _result.setAllDay(_tmpIsAllDay);
            final Integer _tmpRemindType;
            if (_cursor.isNull(_cursorIndexOfRemindType)) {
              _tmpRemindType = null;
            } else {
              _tmpRemindType = _cursor.getInt(_cursorIndexOfRemindType);
            }
            _result.setRemindType(_tmpRemindType);
            final String _tmpRemindHourTime;
            if (_cursor.isNull(_cursorIndexOfRemindHourTime)) {
              _tmpRemindHourTime = null;
            } else {
              _tmpRemindHourTime = _cursor.getString(_cursorIndexOfRemindHourTime);
            }
            _result.setRemindHourTime(_tmpRemindHourTime);
            final String _tmpRemindMineTime;
            if (_cursor.isNull(_cursorIndexOfRemindMineTime)) {
              _tmpRemindMineTime = null;
            } else {
              _tmpRemindMineTime = _cursor.getString(_cursorIndexOfRemindMineTime);
            }
            _result.setRemindMineTime(_tmpRemindMineTime);
            final String _tmpRepeatContent;
            if (_cursor.isNull(_cursorIndexOfRepeatContent)) {
              _tmpRepeatContent = null;
            } else {
              _tmpRepeatContent = _cursor.getString(_cursorIndexOfRepeatContent);
            }
            _result.setRepeatContent(_tmpRepeatContent);
            final Integer _tmpRepeatType;
            if (_cursor.isNull(_cursorIndexOfRepeatType)) {
              _tmpRepeatType = null;
            } else {
              _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            }
            _result.setRepeatType(_tmpRepeatType);
            final Integer _tmpPriorityleve;
            if (_cursor.isNull(_cursorIndexOfPriorityleve)) {
              _tmpPriorityleve = null;
            } else {
              _tmpPriorityleve = _cursor.getInt(_cursorIndexOfPriorityleve);
            }
            _result.setPriorityleve(_tmpPriorityleve);
            final String _tmpPriorityContent;
            if (_cursor.isNull(_cursorIndexOfPriorityContent)) {
              _tmpPriorityContent = null;
            } else {
              _tmpPriorityContent = _cursor.getString(_cursorIndexOfPriorityContent);
            }
            _result.setPriorityContent(_tmpPriorityContent);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _result.setProjectName(_tmpProjectName);
            final Integer _tmpIconLevel;
            if (_cursor.isNull(_cursorIndexOfIconLevel)) {
              _tmpIconLevel = null;
            } else {
              _tmpIconLevel = _cursor.getInt(_cursorIndexOfIconLevel);
            }
            _result.setIconLevel(_tmpIconLevel);
            final Integer _tmpIconColorLevel;
            if (_cursor.isNull(_cursorIndexOfIconColorLevel)) {
              _tmpIconColorLevel = null;
            } else {
              _tmpIconColorLevel = _cursor.getInt(_cursorIndexOfIconColorLevel);
            }
            _result.setIconColorLevel(_tmpIconColorLevel);
            final String _tmpChildTasks;
            if (_cursor.isNull(_cursorIndexOfChildTasks)) {
              _tmpChildTasks = null;
            } else {
              _tmpChildTasks = _cursor.getString(_cursorIndexOfChildTasks);
            }
            _result.setChildTasks(_tmpChildTasks);
            final boolean _tmpIsWaitTransact;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWaitTransact);
            _tmpIsWaitTransact = _tmp_1 != 0;
            _result.setWaitTransact(_tmpIsWaitTransact);
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            _result.setImages(_tmpImages);
            final boolean _tmpIsPostpone;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPostpone);
            _tmpIsPostpone = _tmp_2 != 0;
            _result.setPostpone(_tmpIsPostpone);
            final String _tmpMonthViewBackground;
            if (_cursor.isNull(_cursorIndexOfMonthViewBackground)) {
              _tmpMonthViewBackground = null;
            } else {
              _tmpMonthViewBackground = _cursor.getString(_cursorIndexOfMonthViewBackground);
            }
            _result.setMonthViewBackground(_tmpMonthViewBackground);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _result.setRemark(_tmpRemark);
            final boolean _tmpIsComplate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsComplate);
            _tmpIsComplate = _tmp_3 != 0;
            _result.setComplate(_tmpIsComplate);
            final Long _tmpCreatTime;
            if (_cursor.isNull(_cursorIndexOfCreatTime)) {
              _tmpCreatTime = null;
            } else {
              _tmpCreatTime = _cursor.getLong(_cursorIndexOfCreatTime);
            }
            _result.setCreatTime(_tmpCreatTime);
          } else {
            // A missing id reaches the caller as a null Schedule, so callers must handle null.
            _result = null;
          }
          // The single Schedule, or null, is returned after the finally block closes the cursor
          // and releases the query.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryScheduleByTime(final long startTime, final long endTime,
      Continuation<? super List<Schedule>> continuation) {
    // With S as startTime and E as endTime, the first branch keeps rows with startDayTime <= S and
    // endDayTime >= S, and the second keeps rows starting inside [S, E] whose endDayTime >= S.
    // Together, when S <= E, this keeps every row whose span overlaps the window, ends included.
    // For S=100 and E=200: 50–150, 150–250 and 50–250 match, while 50–80 and 250–300 do not. A
    // NULL start or end makes each comparison unknown, so such rows are never returned.
    final String _sql = "SELECT * FROM schedule WHERE (startDayTime <= ?  and ((endDayTime <= ? and endDayTime>=?) or endDayTime >= ?)) or (startDayTime >= ? and startDayTime<=? and ((endDayTime <= ? and endDayTime>=?) or endDayTime >= ?))";
    // Nine placeholders, although only two distinct values are passed in; each one is bound
    // separately below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // Slots 1 to 6 alternate startTime and endTime, following the order of the ? marks in the SQL
    // text.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 6;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 7;
    // Slots 7 and 8 swap the order, endTime then startTime, because the second branch writes the
    // comparison as endDayTime <= ? and endDayTime >= ?. Swapping these two binds would change
    // which rows match.
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 8;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 9;
    // Slot 9 takes endTime for the final endDayTime >= ? test, which keeps rows that start in the
    // window and run past its end.
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Like the other queries this is a read outside any transaction, with the cancellation signal
    // passed to execute.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Schedule>>() {
      @Override
      public List<Schedule> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once, as in the other two queries, and a missing
          // column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScheduleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleTitle");
          final int _cursorIndexOfStartDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDayTime");
          final int _cursorIndexOfEndDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDayTime");
          final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
          final int _cursorIndexOfRemindType = CursorUtil.getColumnIndexOrThrow(_cursor, "remindType");
          final int _cursorIndexOfRemindHourTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindHourTime");
          final int _cursorIndexOfRemindMineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMineTime");
          final int _cursorIndexOfRepeatContent = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatContent");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
          final int _cursorIndexOfPriorityleve = CursorUtil.getColumnIndexOrThrow(_cursor, "priorityleve");
          final int _cursorIndexOfPriorityContent = CursorUtil.getColumnIndexOrThrow(_cursor, "priorityContent");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfIconLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLevel");
          final int _cursorIndexOfIconColorLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColorLevel");
          final int _cursorIndexOfChildTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "childTasks");
          final int _cursorIndexOfIsWaitTransact = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaitTransact");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfIsPostpone = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostpone");
          final int _cursorIndexOfMonthViewBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "monthViewBackground");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsComplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplate");
          final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
          // Presized from the cursor count; a window that no row overlaps gives an empty list.
          final List<Schedule> _result = new ArrayList<Schedule>(_cursor.getCount());
          // Rows are mapped one by one into new Schedule objects in cursor order, with the same
          // null and boolean rules as queryScheduleAll.
          while(_cursor.moveToNext()) {
            final Schedule _item;
            _item = new Schedule();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpScheduleTitle;
            if (_cursor.isNull(_cursorIndexOfScheduleTitle)) {
              _tmpScheduleTitle = null;
            } else {
              _tmpScheduleTitle = _cursor.getString(_cursorIndexOfScheduleTitle);
            }
            _item.setScheduleTitle(_tmpScheduleTitle);
            final Long _tmpStartDayTime;
            if (_cursor.isNull(_cursorIndexOfStartDayTime)) {
              _tmpStartDayTime = null;
            } else {
              _tmpStartDayTime = _cursor.getLong(_cursorIndexOfStartDayTime);
            }
            _item.setStartDayTime(_tmpStartDayTime);
            final Long _tmpEndDayTime;
            if (_cursor.isNull(_cursorIndexOfEndDayTime)) {
              _tmpEndDayTime = null;
            } else {
              _tmpEndDayTime = _cursor.getLong(_cursorIndexOfEndDayTime);
            }
            _item.setEndDayTime(_tmpEndDayTime);
            final boolean _tmpIsAllDay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAllDay);
            _tmpIsAllDay = _tmp != 0;
            _item.setAllDay(_tmpIsAllDay);
            final Integer _tmpRemindType;
            if (_cursor.isNull(_cursorIndexOfRemindType)) {
              _tmpRemindType = null;
            } else {
              _tmpRemindType = _cursor.getInt(_cursorIndexOfRemindType);
            }
            _item.setRemindType(_tmpRemindType);
            final String _tmpRemindHourTime;
            if (_cursor.isNull(_cursorIndexOfRemindHourTime)) {
              _tmpRemindHourTime = null;
            } else {
              _tmpRemindHourTime = _cursor.getString(_cursorIndexOfRemindHourTime);
            }
            _item.setRemindHourTime(_tmpRemindHourTime);
            final String _tmpRemindMineTime;
            if (_cursor.isNull(_cursorIndexOfRemindMineTime)) {
              _tmpRemindMineTime = null;
            } else {
              _tmpRemindMineTime = _cursor.getString(_cursorIndexOfRemindMineTime);
            }
            _item.setRemindMineTime(_tmpRemindMineTime);
            final String _tmpRepeatContent;
            if (_cursor.isNull(_cursorIndexOfRepeatContent)) {
              _tmpRepeatContent = null;
            } else {
              _tmpRepeatContent = _cursor.getString(_cursorIndexOfRepeatContent);
            }
            _item.setRepeatContent(_tmpRepeatContent);
            final Integer _tmpRepeatType;
            if (_cursor.isNull(_cursorIndexOfRepeatType)) {
              _tmpRepeatType = null;
            } else {
              _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            }
            _item.setRepeatType(_tmpRepeatType);
            final Integer _tmpPriorityleve;
            if (_cursor.isNull(_cursorIndexOfPriorityleve)) {
              _tmpPriorityleve = null;
            } else {
              _tmpPriorityleve = _cursor.getInt(_cursorIndexOfPriorityleve);
            }
            _item.setPriorityleve(_tmpPriorityleve);
            final String _tmpPriorityContent;
            if (_cursor.isNull(_cursorIndexOfPriorityContent)) {
              _tmpPriorityContent = null;
            } else {
              _tmpPriorityContent = _cursor.getString(_cursorIndexOfPriorityContent);
            }
            _item.setPriorityContent(_tmpPriorityContent);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            final Integer _tmpIconLevel;
            if (_cursor.isNull(_cursorIndexOfIconLevel)) {
              _tmpIconLevel = null;
            } else {
              _tmpIconLevel = _cursor.getInt(_cursorIndexOfIconLevel);
            }
            _item.setIconLevel(_tmpIconLevel);
            final Integer _tmpIconColorLevel;
            if (_cursor.isNull(_cursorIndexOfIconColorLevel)) {
              _tmpIconColorLevel = null;
            } else {
              _tmpIconColorLevel = _cursor.getInt(_cursorIndexOfIconColorLevel);
            }
            _item.setIconColorLevel(_tmpIconColorLevel);
            final String _tmpChildTasks;
            if (_cursor.isNull(_cursorIndexOfChildTasks)) {
              _tmpChildTasks = null;
            } else {
              _tmpChildTasks = _cursor.getString(_cursorIndexOfChildTasks);
            }
            _item.setChildTasks(_tmpChildTasks);
            final boolean _tmpIsWaitTransact;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWaitTransact);
            _tmpIsWaitTransact = _tmp_1 != 0;
            _item.setWaitTransact(_tmpIsWaitTransact);
            final String _tmpImages;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null;
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages);
            }
            _item.setImages(_tmpImages);
            final boolean _tmpIsPostpone;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPostpone);
            _tmpIsPostpone = _tmp_2 != 0;
            _item.setPostpone(_tmpIsPostpone);
            final String _tmpMonthViewBackground;
            if (_cursor.isNull(_cursorIndexOfMonthViewBackground)) {
              _tmpMonthViewBackground = null;
            } else {
              _tmpMonthViewBackground = _cursor.getString(_cursorIndexOfMonthViewBackground);
            }
            _item.setMonthViewBackground(_tmpMonthViewBackground);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final boolean _tmpIsComplate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsComplate);
            _tmpIsComplate = _tmp_3 != 0;
            _item.setComplate(_tmpIsComplate);
            final Long _tmpCreatTime;
            if (_cursor.isNull(_cursorIndexOfCreatTime)) {
              _tmpCreatTime = null;
            } else {
              _tmpCreatTime = _cursor.getLong(_cursorIndexOfCreatTime);
            }
            _item.setCreatTime(_tmpCreatTime);
            _result.add(_item);
          }
          // The list is returned after the finally block closes the cursor and hands the pooled
          // query back.
          return _result;
        } finally {
          _cursor.close();
          // Releasing here returns the nine-argument query to Room's pool once the cursor has been
          // closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because every column maps to a String, a number or a 1/0 boolean
   * directly, so this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
