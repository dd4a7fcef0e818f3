/*
 * Room DAO for tb_oleo_aluminio: reads all rows, inserts one row, updates by key and deletes every
 * row.
 */
package com.example.calculoapp.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface OleoAluminioDAO {

    @Query("SELECT * FROM tb_oleo_aluminio")
    List<OleoAluminio> getAll();

    /**
     * Without an onConflict strategy, Room uses ABORT, so inserting an entity whose key already
     * exists throws instead of replacing the row.
     */
    @Insert
    void Insert(OleoAluminio arg);

    @Update
    void Update(OleoAluminio arg);

    @Query("DELETE FROM tb_oleo_aluminio")
    void deleteAll();
}
