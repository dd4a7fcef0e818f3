/*
 * Carries out the OleoCobreDAO operations against the tb_oleo_cobre table through one
 * RoomDatabase. The constructor prepares an insertion adapter, an update adapter and a shared
 * DELETE statement, all tied to that database. Each write method runs its statement inside a
 * transaction that is committed only when the statement returns normally, so a thrown exception
 * rolls the write back. getAll reads the whole table through a cursor and builds one OleoCobre per
 * row.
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
public class OleoCobreDAO_Impl implements OleoCobreDAO {
  /**
   * The single database handle behind every statement and query in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfOleoCobre;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOleoCobre;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OleoCobreDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOleoCobre = new EntityInsertionAdapter<OleoCobre>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL for an id of 0, so a new OleoCobre from its two-argument
        // constructor gets a database-assigned key, while an id of 5 stays 5. OR ABORT makes a
        // duplicate key throw instead of overwriting.
        return "INSERT OR ABORT INTO `tb_oleo_cobre`(`co_seq_campo_oleo_cobre`,`nm_campo_oleo_cobre`,`nu_valor_oleo_cobre`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OleoCobre value) {
        // Bind positions 1 to 3 follow the column order written in createQuery.
        stmt.bindLong(1, value.getCo_seq_campo_oleo_cobre());
        // A null name goes in as SQL NULL rather than through bindString.
        if (value.getNm_campo_oleo_cobre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNm_campo_oleo_cobre());
        }
        stmt.bindDouble(3, value.getNu_valor_oleo_cobre());
      }
    };
    this.__updateAdapterOfOleoCobre = new EntityDeletionOrUpdateAdapter<OleoCobre>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on the same key that is set, so an OleoCobre whose id is not in
        // the table updates no row and does not fail.
        return "UPDATE OR ABORT `tb_oleo_cobre` SET `co_seq_campo_oleo_cobre` = ?,`nm_campo_oleo_cobre` = ?,`nu_valor_oleo_cobre` = ? WHERE `co_seq_campo_oleo_cobre` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OleoCobre value) {
        stmt.bindLong(1, value.getCo_seq_campo_oleo_cobre());
        if (value.getNm_campo_oleo_cobre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNm_campo_oleo_cobre());
        }
        stmt.bindDouble(3, value.getNu_valor_oleo_cobre());
        // Binds the id a second time for the WHERE clause.
        stmt.bindLong(4, value.getCo_seq_campo_oleo_cobre());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tb_oleo_cobre";
      }
    };
  }

  @Override
  public void Insert(OleoCobre oleoCobre) {
    __db.beginTransaction();
    try {
      // If this throws, the commit mark is skipped and endTransaction undoes the insert.
      __insertionAdapterOfOleoCobre.insert(oleoCobre);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void Update(OleoCobre oleoCobre) {
    __db.beginTransaction();
    try {
      __updateAdapterOfOleoCobre.handle(oleoCobre);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement must be released in the finally block so later deleteAll calls can
    // acquire it again.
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
  public List<OleoCobre> getAll() {
    final String _sql = "SELECT * FROM tb_oleo_cobre";
    // No arguments to bind, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by column name once, before any row is read; an absent column throws
      // immediately.
      final int _cursorIndexOfCoSeqCampoOleoCobre = _cursor.getColumnIndexOrThrow("co_seq_campo_oleo_cobre");
      final int _cursorIndexOfNmCampoOleoCobre = _cursor.getColumnIndexOrThrow("nm_campo_oleo_cobre");
      final int _cursorIndexOfNuValorOleoCobre = _cursor.getColumnIndexOrThrow("nu_valor_oleo_cobre");
      // An empty table produces an empty list, never null.
      final List<OleoCobre> _result = new ArrayList<OleoCobre>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OleoCobre _item;
        final String _tmpNm_campo_oleo_cobre;
        _tmpNm_campo_oleo_cobre = _cursor.getString(_cursorIndexOfNmCampoOleoCobre);
        final double _tmpNu_valor_oleo_cobre;
        _tmpNu_valor_oleo_cobre = _cursor.getDouble(_cursorIndexOfNuValorOleoCobre);
        // Only name and value go through the constructor; the key is read next and set separately.
        _item = new OleoCobre(_tmpNm_campo_oleo_cobre,_tmpNu_valor_oleo_cobre);
        final int _tmpCo_seq_campo_oleo_cobre;
        _tmpCo_seq_campo_oleo_cobre = _cursor.getInt(_cursorIndexOfCoSeqCampoOleoCobre);
        _item.setCo_seq_campo_oleo_cobre(_tmpCo_seq_campo_oleo_cobre);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if building a row throws, so the cursor is always closed and the query released.
      _cursor.close();
      _statement.release();
    }
  }
}
