/*
 * Checks each parameter-management screen against its own table through the matching repository.
 * Each test seeds or empties a table, drives the screen with Screens, and reads the rows back with
 * storedRows as name=value strings in table order. The seeded tests show that Atualizar stores
 * only fields that have text. The last test shows that one non-numeric field refuses the whole
 * press and leaves the table as it was.
 */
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

    /**
     * Values are doubles, hence "3.0" for the typed "3". inputTuboDiametro is absent because
     * atualizar empties it.
     */
    private static final List<String> FILLED = Arrays.asList("inputAletaValor=2.5", "inputCabeceiraQuantidade=3.0");

    @Test
    public void gestaoIntercoolerStoresTheFilledFields() {
        IntercoolerRepository repository = new IntercoolerRepository(RuntimeEnvironment.getApplication());
        // Emptied first so that the table holds exactly the two seed rows that atualizar expects
        // to find on screen.
        repository.deleteAll();
        repository.Insert(new Intercooler("inputAletaValor", 1));
        repository.Insert(new Intercooler("inputTuboDiametro", 8));

        atualizar(R.id.menuGestaoIntercooler, R.id.btnAtualizarIntercooler);

        // The seeded inputTuboDiametro=8 is gone and inputAletaValor went from 1 to 2.5, so the
        // stored rows were replaced, not appended to.
        assertEquals(FILLED, storedRows(R.id.menuGestaoIntercooler));
    }

    @Test
    public void gestaoOleoCobreStoresTheFilledFields() {
        OleoCobreRepository repository = new OleoCobreRepository(RuntimeEnvironment.getApplication());
        repository.deleteAll();
        repository.Insert(new OleoCobre("inputAletaValor", 1));
        repository.Insert(new OleoCobre("inputTuboDiametro", 8));

        atualizar(R.id.menuGestaoOleoCobre, R.id.btnAtualizar);

        assertEquals(FILLED, storedRows(R.id.menuGestaoOleoCobre));
    }

    @Test
    public void gestaoOleoAluminioStoresTheFilledFields() {
        OleoAluminioRepository repository = new OleoAluminioRepository(RuntimeEnvironment.getApplication());
        repository.deleteAll();
        repository.Insert(new OleoAluminio("inputAletaValor", 1));
        repository.Insert(new OleoAluminio("inputTuboDiametro", 8));

        atualizar(R.id.menuGestaoOleoAluminio, R.id.btnAtualizar);

        assertEquals(FILLED, storedRows(R.id.menuGestaoOleoAluminio));
    }

    @Test
    public void atualizarWithTextThatIsNoNumberKeepsTheStoredRows() {
        int[][] screens = {{R.id.menuGestaoIntercooler, R.id.btnAtualizarIntercooler},
                {R.id.menuGestaoOleoCobre, R.id.btnAtualizar}, {R.id.menuGestaoOleoAluminio, R.id.btnAtualizar}};
        // All three tables are emptied once before the loop, because each screen writes only its
        // own table.
        new IntercoolerRepository(RuntimeEnvironment.getApplication()).deleteAll();
        new OleoCobreRepository(RuntimeEnvironment.getApplication()).deleteAll();
        new OleoAluminioRepository(RuntimeEnvironment.getApplication()).deleteAll();
        for (int[] screen : screens) {
            MainActivity activity = Screens.start();
            Screens.open(activity, screen[0]);
            Screens.type(activity, R.id.inputAletaValor, "2.5");
            Screens.type(activity, R.id.inputCabeceiraQuantidade, "3");
            Screens.press(activity, screen[1]);
            // This first successful press is the baseline that the refused press below must leave
            // untouched.
            assertEquals(FILLED, storedRows(screen[0]));

            // A lone decimal point is what the number keyboard lets through and parseDouble refuses.
            Screens.type(activity, R.id.inputAletaValor, "4");
            Screens.type(activity, R.id.inputTuboValor, ".");
            Screens.press(activity, screen[1]);
            Screens.assertDialog(activity, "Favor Informar apenas valores numéricos");
            // Still the baseline, although inputAletaValor was changed to 4 in the same press, so
            // the refusal is all or nothing.
            assertEquals(FILLED, storedRows(screen[0]));

            // The refused press leaves nothing behind for the next one to store again.
            Screens.type(activity, R.id.inputTuboValor, "");
            Screens.press(activity, screen[1]);
            Screens.assertDialog(activity, "Valores Atualizados!");
            assertEquals(Arrays.asList("inputAletaValor=4.0", "inputCabeceiraQuantidade=3.0"), storedRows(screen[0]));
        }
    }

    /** The rows of the Gestão screen's table, as name=value in table order. */
    private static List<String> storedRows(int menuItemId) {
        List<String> rows = new ArrayList<>();
        // Each table has its own entity type and getters. Any id other than the first two is read
        // from the aluminium table.
        if (menuItemId == R.id.menuGestaoIntercooler) {
            for (Intercooler row : new IntercoolerRepository(RuntimeEnvironment.getApplication()).getAll()) {
                rows.add(row.getNm_campo_intercooler() + "=" + row.getNu_valor_intercooler());
            }
        } else if (menuItemId == R.id.menuGestaoOleoCobre) {
            for (OleoCobre row : new OleoCobreRepository(RuntimeEnvironment.getApplication()).getAll()) {
                rows.add(row.getNm_campo_oleo_cobre() + "=" + row.getNu_valor_oleo_cobre());
            }
        } else {
            for (OleoAluminio row : new OleoAluminioRepository(RuntimeEnvironment.getApplication()).getAll()) {
                rows.add(row.getNm_campo_oleo_aluminio() + "=" + row.getNu_valor_oleo_aluminio());
            }
        }
        return rows;
    }

    /** With inputAletaValor 1 and inputTuboDiametro 8 stored, types two fields and empties one. */
    private static void atualizar(int menuItemId, int buttonId) {
        MainActivity activity = Screens.start();
        Screens.open(activity, menuItemId);
        // Opening the screen fills the fields from the stored rows, shown as double strings.
        assertEquals("1.0", Screens.text(activity, R.id.inputAletaValor));
        assertEquals("8.0", Screens.text(activity, R.id.inputTuboDiametro));

        Screens.type(activity, R.id.inputAletaValor, "2.5");
        Screens.type(activity, R.id.inputCabeceiraQuantidade, "3");
        Screens.type(activity, R.id.inputTuboDiametro, "");
        Screens.press(activity, buttonId);
        Screens.assertDialog(activity, "Valores Atualizados!");

        // Reopening creates a new fragment that reads the table again, so the checks below see
        // what Atualizar stored and not leftover text.
        Screens.open(activity, menuItemId);
        assertEquals("2.5", Screens.text(activity, R.id.inputAletaValor));
        assertEquals("3.0", Screens.text(activity, R.id.inputCabeceiraQuantidade));
        // The emptied field has no row, so it comes back empty instead of showing the earlier 8.0.
        assertEquals("", Screens.text(activity, R.id.inputTuboDiametro));
    }
}
