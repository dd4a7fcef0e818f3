/*
 * Declares the Room operations on tb_oleo_cobre: insert or update one OleoCobre, delete every row,
 * and read all rows, carried out by OleoCobreDAO_Impl.
 */
package com.example.calculoapp.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface OleoCobreDAO {
    @Insert
    void Insert(OleoCobre oleoCobre);

    @Update
    void Update(OleoCobre oleoCobre);

    @Query("DELETE FROM tb_oleo_cobre")
    void deleteAll();

    @Query("SELECT * FROM tb_oleo_cobre")
    List<OleoCobre> getAll();
}
