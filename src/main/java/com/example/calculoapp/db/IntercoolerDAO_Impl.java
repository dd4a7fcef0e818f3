/*
 * Runs the IntercoolerDAO queries on the RoomDatabase it is given. Prepared statements and
 * adapters are built once in the constructor and reused. Each write opens its own transaction, and
 * getAll maps cursor rows back into Intercooler objects.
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

public class IntercoolerDAO_Impl implements IntercoolerDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfIntercooler;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfIntercooler;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public IntercoolerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter compiles its statement once and rebinds it for every entity passed in.
    this.__insertionAdapterOfIntercooler = new EntityInsertionAdapter<Intercooler>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an unset key of 0 into NULL so SQLite generates it, while a nonzero
        // key is written as given.
        return "INSERT OR REPLACE INTO `tb_intercooler`(`co_seq_campo_intercooler`,`nm_campo_intercooler`,`nu_valor_intercooler`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Intercooler value) {
        // Bind positions follow the column order in createQuery. A null name is bound with
        // bindNull because bindString doesn't take null.
        stmt.bindLong(1, value.getCo_seq_campo_intercooler());
        if (value.getNm_campo_intercooler() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNm_campo_intercooler());
        }
        stmt.bindDouble(3, value.getNu_valor_intercooler());
      }
    };
    this.__updateAdapterOfIntercooler = new EntityDeletionOrUpdateAdapter<Intercooler>(__db) {
      @Override
      public String createQuery() {
        // The key is set to its own value and also used in WHERE, so an entity updates only the
        // row with its key.
        return "UPDATE OR ABORT `tb_intercooler` SET `co_seq_campo_intercooler` = ?,`nm_campo_intercooler` = ?,`nu_valor_intercooler` = ? WHERE `co_seq_campo_intercooler` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Intercooler value) {
        stmt.bindLong(1, value.getCo_seq_campo_intercooler());
        if (value.getNm_campo_intercooler() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNm_campo_intercooler());
        }
        stmt.bindDouble(3, value.getNu_valor_intercooler());
        // The fourth placeholder is the WHERE key, so it is bound separately from the first.
        stmt.bindLong(4, value.getCo_seq_campo_intercooler());
      }
    };
    // This shared statement is compiled once and handed out by acquire and release, so concurrent
    // callers don't share a bound statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_intercooler";
        return _query;
      }
    };
  }

  @Override
  public void Insert(Intercooler... intercooler) {
    // One transaction covers all the varargs, so a failure partway through inserts none of them.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIntercooler.insert(intercooler);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void Update(Intercooler entidade) {
    __db.beginTransaction();
    try {
      // handle binds and executes the UPDATE for this single entity.
      __updateAdapterOfIntercooler.handle(entidade);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the pool even if the DELETE throws.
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
  public List<Intercooler> getAll() {
    final String _sql = "SELECT * FROM tb_intercooler";
    // The query has 0 bind arguments. The RoomSQLiteQuery comes from a pool and is released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looking up the column indexes once by name keeps the loop independent of column order. A
      // missing column throws here.
      final int _cursorIndexOfCoSeqCampoIntercooler = _cursor.getColumnIndexOrThrow("co_seq_campo_intercooler");
      final int _cursorIndexOfNmCampoIntercooler = _cursor.getColumnIndexOrThrow("nm_campo_intercooler");
      final int _cursorIndexOfNuValorIntercooler = _cursor.getColumnIndexOrThrow("nu_valor_intercooler");
      // The cursor's count sizes the list up front. An empty table returns an empty list, not
      // null.
      final List<Intercooler> _result = new ArrayList<Intercooler>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpNm_campo_intercooler;
        _tmpNm_campo_intercooler = _cursor.getString(_cursorIndexOfNmCampoIntercooler);
        final double _tmpNu_valor_intercooler;
        _tmpNu_valor_intercooler = _cursor.getDouble(_cursorIndexOfNuValorIntercooler);
        // The constructor sets only the name and value. The key is restored through the setter
        // because the constructor has no key parameter. getString gives null for a NULL name.
        final Intercooler _item = new Intercooler(_tmpNm_campo_intercooler,_tmpNu_valor_intercooler);
        final int _tmpCo_seq_campo_intercooler;
        _tmpCo_seq_campo_intercooler = _cursor.getInt(_cursorIndexOfCoSeqCampoIntercooler);
        _item.setCo_seq_campo_intercooler(_tmpCo_seq_campo_intercooler);;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
