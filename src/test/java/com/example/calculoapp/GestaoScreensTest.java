package com.example.calculoapp;

import static org.junit.Assert.assertEquals;

import com.example.calculoapp.db.Intercooler;
import com.example.calculoapp.db.IntercoolerRepository;
import com.example.calculoapp.db.OleoAluminio;
import com.example.calculoapp.db.OleoAluminioRepository;
import com.example.calculoapp.db.OleoCobre;
import com.example.calculoapp.db.OleoCobreRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each Gestão screen, opened from the menu: Atualizar replaces the stored rows with the filled
 * fields, and the screen opened again shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class GestaoScreensTest {

    private static final List<String> FILLED = Arrays.asList("inputAletaValor=2.5", "inputCabeceiraQuantidade=3.0");

    @Test
    public void gestaoIntercoolerStoresTheFilledFields() {
        IntercoolerRepository repository = new IntercoolerRepository(RuntimeEnvironment.getApplication());
        repository.deleteAll();
        repository.Insert(new Intercooler("inputAletaValor", 1));
        repository.Insert(new Intercooler("inputTuboDiametro", 8));

        atualizar(R.id.menuGestaoIntercooler, R.id.btnAtualizarIntercooler);

        List<String> rows = new ArrayList<>();
        for (Intercooler row : repository.getAll()) {
            rows.add(row.getNm_campo_intercooler() + "=" + row.getNu_valor_intercooler());
        }
        assertEquals(FILLED, rows);
    }

    @Test
    public void gestaoOleoCobreStoresTheFilledFields() {
        OleoCobreRepository repository = new OleoCobreRepository(RuntimeEnvironment.getApplication());
        repository.deleteAll();
        repository.Insert(new OleoCobre("inputAletaValor", 1));
        repository.Insert(new OleoCobre("inputTuboDiametro", 8));

        atualizar(R.id.menuGestaoOleoCobre, R.id.btnAtualizar);

        List<String> rows = new ArrayList<>();
        for (OleoCobre row : repository.getAll()) {
            rows.add(row.getNm_campo_oleo_cobre() + "=" + row.getNu_valor_oleo_cobre());
        }
        assertEquals(FILLED, rows);
    }

    @Test
    public void gestaoOleoAluminioStoresTheFilledFields() {
        OleoAluminioRepository repository = new OleoAluminioRepository(RuntimeEnvironment.getApplication());
        repository.deleteAll();
        repository.Insert(new OleoAluminio("inputAletaValor", 1));
        repository.Insert(new OleoAluminio("inputTuboDiametro", 8));

        atualizar(R.id.menuGestaoOleoAluminio, R.id.btnAtualizar);

        List<String> rows = new ArrayList<>();
        for (OleoAluminio row : repository.getAll()) {
            rows.add(row.getNm_campo_oleo_aluminio() + "=" + row.getNu_valor_oleo_aluminio());
        }
        assertEquals(FILLED, rows);
    }

    /** With inputAletaValor 1 and inputTuboDiametro 8 stored, types two fields and empties one. */
    private static void atualizar(int menuItemId, int buttonId) {
        MainActivity activity = Screens.start();
        Screens.open(activity, menuItemId);
        assertEquals("1.0", Screens.text(activity, R.id.inputAletaValor));
        assertEquals("8.0", Screens.text(activity, R.id.inputTuboDiametro));

        Screens.type(activity, R.id.inputAletaValor, "2.5");
        Screens.type(activity, R.id.inputCabeceiraQuantidade, "3");
        Screens.type(activity, R.id.inputTuboDiametro, "");
        Screens.press(activity, buttonId);
        Screens.assertDialog(activity, "Valores Atualizados!");

        Screens.open(activity, menuItemId);
        assertEquals("2.5", Screens.text(activity, R.id.inputAletaValor));
        assertEquals("3.0", Screens.text(activity, R.id.inputCabeceiraQuantidade));
        assertEquals("", Screens.text(activity, R.id.inputTuboDiametro));
    }
}
