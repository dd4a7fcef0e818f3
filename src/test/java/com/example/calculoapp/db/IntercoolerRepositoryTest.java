/*
 * Round-trips two rows through IntercoolerRepository on the Robolectric application context. The
 * test empties the table, inserts two rows, reads them back in insertion order, and checks that
 * deleteAll leaves nothing.
 */
package com.example.calculoapp.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IntercoolerRepositoryTest {

    @Test
    public void insertedRowsComeBackAndDeleteAllEmptiesTheTable() {
        Context context = RuntimeEnvironment.getApplication();
        IntercoolerRepository repository = new IntercoolerRepository(context);
        repository.deleteAll();

        repository.Insert(new Intercooler("inputAletaValor", 12.5));
        // An int argument is widened to the double value, so it reads back as 2.0.
        repository.Insert(new Intercooler("inputCabeceiraQuantidade", 2));

        List<Intercooler> rows = repository.getAll();
        assertEquals(2, rows.size());
        assertEquals("inputAletaValor", rows.get(0).getNm_campo_intercooler());
        // A delta of 0 demands exact equality, which holds because 12.5 has an exact binary double
        // form.
        assertEquals(12.5, rows.get(0).getNu_valor_intercooler(), 0);
        assertEquals("inputCabeceiraQuantidade", rows.get(1).getNm_campo_intercooler());
        assertEquals(2.0, rows.get(1).getNu_valor_intercooler(), 0);

        repository.deleteAll();
        // Clearing at both ends keeps the table empty for any later test that shares it.
        assertEquals(0, repository.getAll().size());
    }
}
