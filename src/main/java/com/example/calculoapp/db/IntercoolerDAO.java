/*
 * Room DAO for tb_intercooler, with queries to read all rows, insert, update by key and delete
 * every row.
 */
package com.example.calculoapp.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface IntercoolerDAO {

    @Query("SELECT * FROM tb_intercooler")
    List<Intercooler> getAll();

    /**
     * With REPLACE, an entity whose key already exists overwrites that row instead of failing, and
     * key 0 always inserts a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void Insert(Intercooler... intercooler);

    /**
     * Matches on co_seq_campo_intercooler. If no row has that key, nothing changes and no error is
     * raised.
     */
    @Update
    void Update(Intercooler entidade);

    @Query("DELETE FROM tb_intercooler")
    void deleteAll();
}
