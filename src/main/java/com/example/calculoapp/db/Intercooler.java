/*
 * One row of tb_intercooler: a name, a numeric value and an integer key that SQLite assigns. The
 * fields are private, so Room reads and writes them through the getters and setters.
 */
package com.example.calculoapp.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "tb_intercooler")
public class Intercooler {

    public Intercooler(String nm_campo_intercooler, double nu_valor_intercooler) {
        this.nm_campo_intercooler = nm_campo_intercooler;
        this.nu_valor_intercooler = nu_valor_intercooler;
    }

    /**
     * The constructor leaves this at 0. Insert binds it through nullif(?, 0), so 0 becomes NULL
     * and SQLite picks the next key. getAll then sets the stored key back through the setter.
     */
    @PrimaryKey(autoGenerate = true)
    private int co_seq_campo_intercooler;
    private String nm_campo_intercooler;
    /**
     * This is a primitive, so the column is REAL NOT NULL and never reads back as null.
     */
    private double nu_valor_intercooler;

    public void setCo_seq_campo_intercooler(int co_seq_campo_intercooler) { this.co_seq_campo_intercooler = co_seq_campo_intercooler; }
    public int getCo_seq_campo_intercooler() { return this.co_seq_campo_intercooler; }

    public void setNm_campo_intercooler(String nm_campo_intercooler) {
        this.nm_campo_intercooler = nm_campo_intercooler;
    }
    public String getNm_campo_intercooler() {
        return this.nm_campo_intercooler;
    }

    public void setNu_valor_intercooler(double nu_valor_intercooler) {
        this.nu_valor_intercooler = nu_valor_intercooler;
    }
    public double getNu_valor_intercooler() {
        return this.nu_valor_intercooler;
    }
}
