/*
 * One row of tb_oleo_aluminio: a name, a numeric value and an integer key that SQLite assigns. The
 * fields are private, so Room reads and writes them through the getters and setters.
 */
package com.example.calculoapp.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "tb_oleo_aluminio")
public class OleoAluminio {
    public OleoAluminio(String nm_campo_oleo_aluminio, double nu_valor_oleo_aluminio) {
        this.nm_campo_oleo_aluminio = nm_campo_oleo_aluminio;
        this.nu_valor_oleo_aluminio = nu_valor_oleo_aluminio;
    }

    /**
     * The constructor leaves this at 0. On insert, Room binds 0 as NULL so SQLite assigns the key,
     * and getAll sets the stored key back through the setter.
     */
    @PrimaryKey(autoGenerate = true)
    private int co_seq_campo_oleo_aluminio;
    private String nm_campo_oleo_aluminio;
    /**
     * This is a primitive, so the column is REAL NOT NULL and reads back as a number, never null.
     */
    private double nu_valor_oleo_aluminio;

    public void setCo_seq_campo_oleo_aluminio(int co_seq_campo_oleo_aluminio) {
        this.co_seq_campo_oleo_aluminio = co_seq_campo_oleo_aluminio;
    }
    public int getCo_seq_campo_oleo_aluminio() {
        return co_seq_campo_oleo_aluminio;
    }

    public void setNm_campo_oleo_aluminio(String nm_campo_oleo_aluminio) {
        this.nm_campo_oleo_aluminio = nm_campo_oleo_aluminio;
    }
    public String getNm_campo_oleo_aluminio() {
        return nm_campo_oleo_aluminio;
    }

    public void setNu_valor_oleo_aluminio(double nu_valor_oleo_aluminio) {
        this.nu_valor_oleo_aluminio = nu_valor_oleo_aluminio;
    }
    public double getNu_valor_oleo_aluminio() {
        return nu_valor_oleo_aluminio;
    }
}
