/*
 * Holds the single Room database behind the three tables: Intercooler, OleoCobre and OleoAluminio.
 * Callers get it through getInstance and then take a DAO from it. The DAO accessors are abstract,
 * and CalculoDB_Impl implements them.
 */
package com.example.calculoapp.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.support.annotation.NonNull;

@Database(entities = {Intercooler.class,OleoCobre.class,OleoAluminio.class}, version = 1, exportSchema = false)
public abstract class CalculoDB extends RoomDatabase {

    private static CalculoDB instance;

    public abstract IntercoolerDAO intercoolerDAO();
    public abstract OleoCobreDAO oleoCobreDAO();
    public abstract OleoAluminioDAO oleoAluminioDAO();

    // The method is synchronized so two threads can't both see null and build two databases. The
    // application context keeps an Activity from being held for the life of the process. Because
    // of fallbackToDestructiveMigration, a version change with no migration drops and recreates
    // the tables, and their rows are lost.
    public static synchronized CalculoDB getInstance(Context context) {
        if(instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), CalculoDB.class, "calculo_db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    private static RoomDatabase.Callback roomCallBack = new RoomDatabase.Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
        }
    };
}
