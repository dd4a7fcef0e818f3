/*
 * Implements CalculoDB. It opens the SQLite file and creates, drops, checks and clears the three
 * tables, and it hands out one DAO of each kind per database instance. Room calls createOpenHelper
 * while building the database. The RoomOpenHelper delegate then runs createAllTables on a new
 * file, validateMigration after a migration, and onOpen every time the file opens. The
 * invalidation tracker and clearAllTables use the same three table names as the DDL, so all of
 * them must change together.
 */
package com.example.calculoapp.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class CalculoDB_Impl extends CalculoDB {
  /**
   * These fields are volatile so the unsynchronized first read in each accessor sees either null
   * or a fully built DAO.
   */
  private volatile IntercoolerDAO _intercoolerDAO;

  private volatile OleoCobreDAO _oleoCobreDAO;

  private volatile OleoAluminioDAO _oleoAluminioDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument is the schema version and must equal the version in @Database. The
    // two strings after the delegate are the identity hashes that RoomOpenHelper checks against
    // room_master_table when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each key is AUTOINCREMENT, the name columns may be NULL, and the value columns are NOT
        // NULL, matching the entities' String and double fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_intercooler` (`co_seq_campo_intercooler` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nm_campo_intercooler` TEXT, `nu_valor_intercooler` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_oleo_cobre` (`co_seq_campo_oleo_cobre` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nm_campo_oleo_cobre` TEXT, `nu_valor_oleo_cobre` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_oleo_aluminio` (`co_seq_campo_oleo_aluminio` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nm_campo_oleo_aluminio` TEXT, `nu_valor_oleo_aluminio` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in room_master_table's single row so a later open can compare
        // it with the hash given to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8050176e13ccccfc76d7731480a50975\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs for a destructive migration. room_master_table is left alone; createAllTables
        // rewrites its row with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `tb_intercooler`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_oleo_cobre`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_oleo_aluminio`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was added to the builder, so the null check avoids a
        // crash on a plain build.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker, which works on this open
        // connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes a name, a type, a not-null flag and a primary-key position.
        // Position 1 marks the only key column, and 0 marks a column outside the key.
        final HashMap<String, TableInfo.Column> _columnsTbIntercooler = new HashMap<String, TableInfo.Column>(3);
        _columnsTbIntercooler.put("co_seq_campo_intercooler", new TableInfo.Column("co_seq_campo_intercooler", "INTEGER", true, 1));
        _columnsTbIntercooler.put("nm_campo_intercooler", new TableInfo.Column("nm_campo_intercooler", "TEXT", false, 0));
        _columnsTbIntercooler.put("nu_valor_intercooler", new TableInfo.Column("nu_valor_intercooler", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbIntercooler = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbIntercooler = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbIntercooler = new TableInfo("tb_intercooler", _columnsTbIntercooler, _foreignKeysTbIntercooler, _indicesTbIntercooler);
        final TableInfo _existingTbIntercooler = TableInfo.read(_db, "tb_intercooler");
        // If a migration left the table different from the entity (a missing column, a nullable
        // nu_valor_intercooler, an extra index), the database fails to open with both schemas in
        // the message.
        if (! _infoTbIntercooler.equals(_existingTbIntercooler)) {
          throw new IllegalStateException("Migration didn't properly handle tb_intercooler(com.example.calculoapp.db.Intercooler).\n"
                  + " Expected:\n" + _infoTbIntercooler + "\n"
                  + " Found:\n" + _existingTbIntercooler);
        }
        // Repeats the same check for tb_oleo_cobre.
        final HashMap<String, TableInfo.Column> _columnsTbOleoCobre = new HashMap<String, TableInfo.Column>(3);
        _columnsTbOleoCobre.put("co_seq_campo_oleo_cobre", new TableInfo.Column("co_seq_campo_oleo_cobre", "INTEGER", true, 1));
        _columnsTbOleoCobre.put("nm_campo_oleo_cobre", new TableInfo.Column("nm_campo_oleo_cobre", "TEXT", false, 0));
        _columnsTbOleoCobre.put("nu_valor_oleo_cobre", new TableInfo.Column("nu_valor_oleo_cobre", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbOleoCobre = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbOleoCobre = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbOleoCobre = new TableInfo("tb_oleo_cobre", _columnsTbOleoCobre, _foreignKeysTbOleoCobre, _indicesTbOleoCobre);
        final TableInfo _existingTbOleoCobre = TableInfo.read(_db, "tb_oleo_cobre");
        if (! _infoTbOleoCobre.equals(_existingTbOleoCobre)) {
          throw new IllegalStateException("Migration didn't properly handle tb_oleo_cobre(com.example.calculoapp.db.OleoCobre).\n"
                  + " Expected:\n" + _infoTbOleoCobre + "\n"
                  + " Found:\n" + _existingTbOleoCobre);
        }
        // Repeats the same check for tb_oleo_aluminio, the last of the three.
        final HashMap<String, TableInfo.Column> _columnsTbOleoAluminio = new HashMap<String, TableInfo.Column>(3);
        _columnsTbOleoAluminio.put("co_seq_campo_oleo_aluminio", new TableInfo.Column("co_seq_campo_oleo_aluminio", "INTEGER", true, 1));
        _columnsTbOleoAluminio.put("nm_campo_oleo_aluminio", new TableInfo.Column("nm_campo_oleo_aluminio", "TEXT", false, 0));
        _columnsTbOleoAluminio.put("nu_valor_oleo_aluminio", new TableInfo.Column("nu_valor_oleo_aluminio", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbOleoAluminio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbOleoAluminio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbOleoAluminio = new TableInfo("tb_oleo_aluminio", _columnsTbOleoAluminio, _foreignKeysTbOleoAluminio, _indicesTbOleoAluminio);
        final TableInfo _existingTbOleoAluminio = TableInfo.read(_db, "tb_oleo_aluminio");
        if (! _infoTbOleoAluminio.equals(_existingTbOleoAluminio)) {
          throw new IllegalStateException("Migration didn't properly handle tb_oleo_aluminio(com.example.calculoapp.db.OleoAluminio).\n"
                  + " Expected:\n" + _infoTbOleoAluminio + "\n"
                  + " Found:\n" + _existingTbOleoAluminio);
        }
      }
    }, "8050176e13ccccfc76d7731480a50975", "454a25dfee3e0930cc63c30da8617c1d");
    // configuration.name comes from the builder ("calculo_db" in CalculoDB.getInstance). The
    // callback is the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers learn of writes only to these three tables, so a new entity's table must be added
    // here as well.
    return new InvalidationTracker(this, "tb_intercooler","tb_oleo_cobre","tb_oleo_aluminio");
  }

  @Override
  public void clearAllTables() {
    // Blocking disk work is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_intercooler`");
      _db.execSQL("DELETE FROM `tb_oleo_cobre`");
      _db.execSQL("DELETE FROM `tb_oleo_aluminio`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL is checkpointed first so VACUUM can shrink the file. If the caller already had an
      // outer transaction open, endTransaction leaves it open, inTransaction stays true, and
      // VACUUM is skipped because it can't run inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public IntercoolerDAO intercoolerDAO() {
    // This is double-checked lazy creation. The common path skips the lock, and the lock stops two
    // threads from each building a DAO.
    if (_intercoolerDAO != null) {
      return _intercoolerDAO;
    } else {
      synchronized(this) {
        if(_intercoolerDAO == null) {
          _intercoolerDAO = new IntercoolerDAO_Impl(this);
        }
        return _intercoolerDAO;
      }
    }
  }

  @Override
  public OleoCobreDAO oleoCobreDAO() {
    // Follows the same double-checked pattern as intercoolerDAO.
    if (_oleoCobreDAO != null) {
      return _oleoCobreDAO;
    } else {
      synchronized(this) {
        if(_oleoCobreDAO == null) {
          _oleoCobreDAO = new OleoCobreDAO_Impl(this);
        }
        return _oleoCobreDAO;
      }
    }
  }

  @Override
  public OleoAluminioDAO oleoAluminioDAO() {
    // Follows the same double-checked pattern, for the aluminium DAO.
    if (_oleoAluminioDAO != null) {
      return _oleoAluminioDAO;
    } else {
      synchronized(this) {
        if(_oleoAluminioDAO == null) {
          _oleoAluminioDAO = new OleoAluminioDAO_Impl(this);
        }
        return _oleoAluminioDAO;
      }
    }
  }
}
