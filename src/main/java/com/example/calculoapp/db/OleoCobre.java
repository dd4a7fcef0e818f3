package com.example.calculoapp.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity( tableName = "tb_oleo_cobre" )
public class OleoCobre {
    /**
     * Stays 0 until set; inserting with 0 lets the database choose the key.
     */
    @PrimaryKey(autoGenerate = true)
    private int co_seq_campo_oleo_cobre;
    private String nm_campo_oleo_cobre;
    private double nu_valor_oleo_cobre;

    /**
     * The id is not taken here; code that reads rows sets it afterwards through
     * setCo_seq_campo_oleo_cobre.
     */
    public OleoCobre(String nm_campo_oleo_cobre, double nu_valor_oleo_cobre){
        this.nm_campo_oleo_cobre = nm_campo_oleo_cobre;
        this.nu_valor_oleo_cobre = nu_valor_oleo_cobre;
    }

    public void setCo_seq_campo_oleo_cobre(int codigo){
        this.co_seq_campo_oleo_cobre = codigo;
    }

    public int getCo_seq_campo_oleo_cobre(){
        return this.co_seq_campo_oleo_cobre;
    }

    public void setNm_campo_oleo_cobre(String nome){
        this.nm_campo_oleo_cobre = nome;
    }

    public String getNm_campo_oleo_cobre(){
        return this.nm_campo_oleo_cobre;
    }

    public void setNu_valor_oleo_cobre(double valor){
        this.nu_valor_oleo_cobre = valor;
    }

    public double getNu_valor_oleo_cobre(){
        return this.nu_valor_oleo_cobre;
    }
}
