/*
 * Base SQLiteOpenHelper for the same "calculo_db" file at version 1 that Room opens. It is
 * abstract, so a subclass must supply onCreate and onUpgrade.
 */
package com.example.calculoapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseHelper extends SQLiteOpenHelper {

    // nome do BD
    private static final String DATABASE_NAME = "calculo_db";
    /**
     * Must match the Room version, or the two helpers would disagree about upgrades.
     */
    private static final int DATABASE_VERSION = 1;

    // lembrete do erro
    private static final String LOG = "DatabaseHelper";

    // nome das tabelas
    private static final String TABLE_INTERCOOLER = "tb_intercooler";
    private static final String TABLE_OLEO_COBRE = "tb_oleo_cobre";
    private static final String TABLE_OLEO_ALUMINIO = "tb_oleo_aluminio";

    public DatabaseHelper(Context ctx) {
        super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
