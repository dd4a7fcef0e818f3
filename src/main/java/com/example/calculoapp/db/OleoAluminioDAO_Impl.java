/*
 * Stores and reads OleoAluminio rows in the tb_oleo_aluminio table on behalf of the
 * OleoAluminioDAO interface, using one RoomDatabase. The constructor builds three reusable
 * statement holders on that database: an insertion adapter, an update adapter and a shared DELETE
 * statement. Insert, Update and deleteAll each run their statement inside a transaction that is
 * marked successful only after the statement returns, so an exception leaves the change rolled
 * back. getAll runs a plain SELECT and copies each cursor row into a new OleoAluminio.
 */
package com.example.calculoapp.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class OleoAluminioDAO_Impl implements OleoAluminioDAO {
  /**
   * Database handle shared by all three statement holders and by getAll; every transaction and
   * query goes through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfOleoAluminio;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOleoAluminio;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OleoAluminioDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOleoAluminio = new EntityInsertionAdapter<OleoAluminio>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity not yet stored (id 0) gets its key
        // from the database, while an id of 7 is written as 7. OR ABORT makes a clash with an
        // existing key throw, and the caller's transaction then rolls back.
        return "INSERT OR ABORT INTO `tb_oleo_aluminio`(`co_seq_campo_oleo_aluminio`,`nm_campo_oleo_aluminio`,`nu_valor_oleo_aluminio`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OleoAluminio value) {
        // Parameters 1 to 3 must stay in the same order as the column list in createQuery.
        stmt.bindLong(1, value.getCo_seq_campo_oleo_aluminio());
        // A null name is bound as SQL NULL rather than passed to bindString.
        if (value.getNm_campo_oleo_aluminio() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNm_campo_oleo_aluminio());
        }
        stmt.bindDouble(3, value.getNu_valor_oleo_aluminio());
      }
    };
    this.__updateAdapterOfOleoAluminio = new EntityDeletionOrUpdateAdapter<OleoAluminio>(__db) {
      @Override
      public String createQuery() {
        // The key is both set and matched in the WHERE clause, so the row keeps its id; an entity
        // whose id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `tb_oleo_aluminio` SET `co_seq_campo_oleo_aluminio` = ?,`nm_campo_oleo_aluminio` = ?,`nu_valor_oleo_aluminio` = ? WHERE `co_seq_campo_oleo_aluminio` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OleoAluminio value) {
        stmt.bindLong(1, value.getCo_seq_campo_oleo_aluminio());
        if (value.getNm_campo_oleo_aluminio() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNm_campo_oleo_aluminio());
        }
        stmt.bindDouble(3, value.getNu_valor_oleo_aluminio());
        // Fourth parameter feeds the WHERE clause with the same id bound as parameter 1.
        stmt.bindLong(4, value.getCo_seq_campo_oleo_aluminio());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tb_oleo_aluminio";
      }
    };
  }

  @Override
  public void Insert(OleoAluminio oleoAluminio) {
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the insert back.
      __insertionAdapterOfOleoAluminio.insert(oleoAluminio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void Update(OleoAluminio oleoAluminio) {
    __db.beginTransaction();
    try {
      __updateAdapterOfOleoAluminio.handle(oleoAluminio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in the finally block, so the shared statement
    // is free for the next deleteAll call even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OleoAluminio> getAll() {
    final String _sql = "SELECT * FROM tb_oleo_aluminio";
    // Zero bind arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // instead of failing per row.
      final int _cursorIndexOfCoSeqCampoOleoAluminio = _cursor.getColumnIndexOrThrow("co_seq_campo_oleo_aluminio");
      final int _cursorIndexOfNmCampoOleoAluminio = _cursor.getColumnIndexOrThrow("nm_campo_oleo_aluminio");
      final int _cursorIndexOfNuValorOleoAluminio = _cursor.getColumnIndexOrThrow("nu_valor_oleo_aluminio");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<OleoAluminio> _result = new ArrayList<OleoAluminio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OleoAluminio _item;
        final String _tmpNm_campo_oleo_aluminio;
        _tmpNm_campo_oleo_aluminio = _cursor.getString(_cursorIndexOfNmCampoOleoAluminio);
        final double _tmpNu_valor_oleo_aluminio;
        _tmpNu_valor_oleo_aluminio = _cursor.getDouble(_cursorIndexOfNuValorOleoAluminio);
        // The constructor takes only name and value, so the id is read next and applied through
        // the setter.
        _item = new OleoAluminio(_tmpNm_campo_oleo_aluminio,_tmpNu_valor_oleo_aluminio);
        final int _tmpCo_seq_campo_oleo_aluminio;
        _tmpCo_seq_campo_oleo_aluminio = _cursor.getInt(_cursorIndexOfCoSeqCampoOleoAluminio);
        _item.setCo_seq_campo_oleo_aluminio(_tmpCo_seq_campo_oleo_aluminio);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
