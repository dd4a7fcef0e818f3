/*
 * Exercises the three calculation screens end to end under Robolectric. The calcular helper stores
 * fixed parameters through the matching Gestão screen, opens the Calcula screen, fills altura,
 * largura and a tube spinner position, then presses Calcular and expects the success dialog. The
 * tests then read the filled result fields. The other tests check the order in which missing input
 * is reported: altura, largura, tube count, then parameters. They also check that Limpar clears
 * the form but reloads the stored parameters. Each quote starts a new activity, so calcular runs
 * the Gestão step before every Calcula step.
 */
package com.example.calculoapp;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each Calcula screen, opened from the menu after its Gestão screen stored the parameters.
 * Expected values are worked out by hand from the fragments' formulas with these parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculaScreensTest {

    /**
     * PARAMETER_FIELDS and PARAMETER_VALUES are parallel: entry i of one is typed with entry i of
     * the other, so both must keep the same length and order. For example,
     * inputCabeceiraQuantidade gets "2", which the Limpar test expects back as "2.0".
     */
    private static final int[] PARAMETER_FIELDS = {
            R.id.inputAletaValor, R.id.inputTuboValor, R.id.inputCabeceiraValor, R.id.inputTurbilhonadorValor,
            R.id.inputAletaEspessura, R.id.inputAletaPesoEspecifico,
            R.id.inputTuboEspessura, R.id.inputTuboDiametro, R.id.inputTuboPesoEspecifico,
            R.id.inputCabeceiraEspessura, R.id.inputCabeceiraPesoEspecifico, R.id.inputCabeceiraQuantidade,
            R.id.inputTurbilhonadorEspessura, R.id.inputTurbilhonadorLargura, R.id.inputTurbilhonadorPesoEspecifico};
    /**
     * Every hand-worked figure below is built from these values, so changing one means recomputing
     * them. The four leading values are the last factor of each cost, e.g. 10 in 22.775 * 1.1 *
     * 10.
     */
    private static final String[] PARAMETER_VALUES = {
            "10", "20", "30", "40",
            "0.1", "2.7",
            "0.5", "8", "8.9",
            "0.2", "3", "2",
            "0.05", "0.3", "8.9"};

    /** The three screens: Gestão menu item, its Atualizar, Calcula menu item, Calcular, Limpar. */
    private static final int[][] SCREENS = {
            {R.id.menuGestaoIntercooler, R.id.btnAtualizarIntercooler, R.id.menuCalculaIntercooler,
                    R.id.btnCalcularIntercooler, R.id.btnLimparIntercooler},
            {R.id.menuGestaoOleoCobre, R.id.btnAtualizar, R.id.menuCalculaOleoCobre,
                    R.id.btnCalcularOleoCobre, R.id.btnLimparOleoCobre},
            {R.id.menuGestaoOleoAluminio, R.id.btnAtualizar, R.id.menuCalculaOleoAluminio,
                    R.id.btnCalcularOleoAluminio, R.id.btnLimparOleoAluminio}};

    @Test
    public void calculaIntercoolerQuotesFromTheStoredParameters() {
        MainActivity activity = calcular(SCREENS[0], "254", "254", 1);

        // Typed as "10", the value comes back as "10.0", the string form of the stored double.
        assertEquals("Valor MP Aleta loaded from Gestão", "10.0", Screens.text(activity, R.id.txtVlAletaMP));
        assertEquals("0.41", Screens.text(activity, R.id.inputAletaLargura));
        assertEquals("81", Screens.text(activity, R.id.inputAletaQuantidade));
        // 0.1 * 0.41 * 2.54 * 2.7 * 81 = 22.775; * 1.1 * 10 = 250.53
        assertEquals("22.78", Screens.text(activity, R.id.inputAletaPeso));
        assertEquals("250.53", Screens.text(activity, R.id.inputAletaValorMP));
        assertEquals("21", Screens.text(activity, R.id.inputTuboQuantidade));
        // (8 - 0.5) * pi / 100 * 2.99 * 8.9 * 21 * 0.005 = 0.658; * 1.1 * 20 = 14.48
        assertEquals("0.66", Screens.text(activity, R.id.inputTuboPeso));
        assertEquals("14.48", Screens.text(activity, R.id.inputTuboValorMP));
        // The header's own specific weight: 0.2 * 0.91 * 3.04 * 3 * 2 = 3.32; * 1.1 * 30 = 109.55
        assertEquals("3.32", Screens.text(activity, R.id.inputCabeceiraPeso));
        assertEquals("109.55", Screens.text(activity, R.id.inputCabeceiraValorMP));
        // 374.56 plus 40 % labour
        assertEquals("374.56", Screens.text(activity, R.id.inputValorTotal));
        // 149.83 matches 40 % of the unrounded parts (about 374.563); 40 % of the shown 374.56
        // would give 149.82.
        assertEquals("149.83", Screens.text(activity, R.id.inputValorMaoDeObra));
        // Final is total plus labour: 374.56 + 149.83 = 524.39.
        assertEquals("524.39", Screens.text(activity, R.id.inputValorFinal));
    }

    @Test
    public void calculaOleoCobreQuotesFromTheStoredParameters() {
        MainActivity activity = calcular(SCREENS[1], "254", "254", 1);

        assertEquals("101", Screens.text(activity, R.id.inputAletaQuantidade));
        // 0.1 * 0.41 * 2.54 * 2.7 * 101 = 28.4; * 1.1 * 10 = 312.39
        assertEquals("312.39", Screens.text(activity, R.id.inputAletaValorMP));
        assertEquals("3.04", Screens.text(activity, R.id.inputTurbilhonadorComprimento));
        assertEquals("21", Screens.text(activity, R.id.inputTurbilhonadorQuantidade));
        // 0.05 * 0.3 * 3.04 * 8.9 * 21 = 8.52; * 1.1 * 40 = 375
        assertEquals("8.52", Screens.text(activity, R.id.inputTurbilhonadorPeso));
        assertEquals("375", Screens.text(activity, R.id.inputTurbilhonadorValorMP));
        assertEquals("21", Screens.text(activity, R.id.inputTuboQuantidade));
        assertEquals("14.48", Screens.text(activity, R.id.inputTuboValorMP));
        assertEquals("109.55", Screens.text(activity, R.id.inputCabeceiraValorMP));
        // 811.42 plus 50 % labour
        assertEquals("811.42", Screens.text(activity, R.id.inputValorTotal));
        assertEquals("405.71", Screens.text(activity, R.id.inputValorMaoDeObra));
        assertEquals("1217.13", Screens.text(activity, R.id.inputValorFinal));
    }

    @Test
    public void calculaOleoAluminioQuotesFromTheStoredParameters() {
        MainActivity activity = calcular(SCREENS[2], "254", "254", 2);

        assertEquals("0.63", Screens.text(activity, R.id.inputAletaLargura));
        // 0.1 * 0.63 * 2.54 * 2.7 * 101 = 43.64; * 1.1 * 10 = 480.01
        assertEquals("43.64", Screens.text(activity, R.id.inputAletaPeso));
        assertEquals("480.01", Screens.text(activity, R.id.inputAletaValorMP));
        assertEquals("32", Screens.text(activity, R.id.inputTurbilhonadorQuantidade));
        assertEquals("571.42", Screens.text(activity, R.id.inputTurbilhonadorValorMP));
        assertEquals("32", Screens.text(activity, R.id.inputTuboQuantidade));
        assertEquals("22.07", Screens.text(activity, R.id.inputTuboValorMP));
        // 0.2 * 1.13 * 3.04 * 3 * 2 = 4.12; * 1.1 * 30 = 136.03
        assertEquals("136.03", Screens.text(activity, R.id.inputCabeceiraValorMP));
        assertEquals("1209.54", Screens.text(activity, R.id.inputValorTotal));
        // 1209.54 * 1.5 = 1814.31, the same 50 % labour as the copper screen. The rounded parts
        // add up to 1209.53, so the total comes from unrounded parts.
        assertEquals("1814.31", Screens.text(activity, R.id.inputValorFinal));
    }

    @Test
    public void calculaIntercoolerWidensTheFinAndAddsTubesForThreeOrMoreTubes() {
        // Tube position 2 widens the fin from 0.41 to 0.63 and raises the tube quantity from 21 to
        // 32.
        MainActivity activity = calcular(SCREENS[0], "254", "254", 2);
        assertEquals("0.63", Screens.text(activity, R.id.inputAletaLargura));
        assertEquals("32", Screens.text(activity, R.id.inputTuboQuantidade));

        ((Spinner) activity.findViewById(R.id.ddoTubo)).setSelection(3);
        Screens.press(activity, R.id.btnCalcularIntercooler);
        // More than three tubes: 0.41 a tube, and the tube count of three.
        assertEquals("1.64", Screens.text(activity, R.id.inputAletaLargura));
        assertEquals("32", Screens.text(activity, R.id.inputTuboQuantidade));
    }

    @Test
    public void missingAlturaLarguraTubeCountOrParameterComputesNothing() {
        // Each screen gets a new activity, and the Gestão step is skipped because only the checks
        // are exercised.
        for (int[] screen : SCREENS) {
            MainActivity activity = Screens.start();
            Screens.open(activity, screen[2]);

            // With nothing typed, the first stop is altura, reported on the field itself through
            // setError rather than in a dialog.
            Screens.press(activity, screen[3]);
            assertEquals("Favor Informar a Altura", error(activity, R.id.inputAltura));

            Screens.type(activity, R.id.inputAltura, "254");
            Screens.press(activity, screen[3]);
            assertEquals("Favor Informar a Largura", error(activity, R.id.inputLargura));

            Screens.type(activity, R.id.inputLargura, "254");
            Screens.press(activity, screen[3]);
            // A missing tube count is reported in a dialog instead, and the result fields stay
            // empty, so no partial quote is written.
            Screens.assertDialog(activity, "Favor Informar a Quantidade de Tubos");
            assertEquals("", Screens.text(activity, R.id.inputAletaQuantidade));
            assertEquals("", Screens.text(activity, R.id.inputValorFinal));

            ((Spinner) activity.findViewById(R.id.ddoTubo)).setSelection(1);
            // Emptying the loaded fin value with a tube chosen reaches the last check, which needs
            // every parameter to be numeric.
            Screens.type(activity, R.id.txtVlAletaMP, "");
            Screens.press(activity, screen[3]);
            Screens.assertDialog(activity, "Favor Informar todos os parâmetros com valores numéricos");
            assertEquals("", Screens.text(activity, R.id.inputAletaQuantidade));
            assertEquals("", Screens.text(activity, R.id.inputValorFinal));
        }
    }

    @Test
    public void limparEmptiesTheFormAndFillsTheStoredParametersAgain() {
        for (int[] screen : SCREENS) {
            MainActivity activity = calcular(screen, "254", "254", 1);
            // An edited parameter that Limpar must discard, because the expected value is the
            // stored "10.0", not "99".
            Screens.type(activity, R.id.txtVlAletaMP, "99");

            Screens.press(activity, screen[4]);
            assertEquals("", Screens.text(activity, R.id.inputAltura));
            assertEquals("", Screens.text(activity, R.id.inputLargura));
            assertEquals("", Screens.text(activity, R.id.inputAletaQuantidade));
            assertEquals("", Screens.text(activity, R.id.inputValorFinal));
            assertEquals("10.0", Screens.text(activity, R.id.txtVlAletaMP));
            // The header quantity is reloaded too, as the stored double "2.0" from the typed "2".
            assertEquals("2.0", Screens.text(activity, R.id.inputCabeceiraQuantidade));

            // The tube count is back at its placeholder, so Calcular asks for it again.
            Screens.type(activity, R.id.inputAltura, "254");
            Screens.type(activity, R.id.inputLargura, "254");
            Screens.press(activity, screen[3]);
            Screens.assertDialog(activity, "Favor Informar a Quantidade de Tubos");
            assertEquals("", Screens.text(activity, R.id.inputValorFinal));
        }
    }

    /** Stores the parameters through the Gestão screen, then quotes on the Calcula screen. */
    private static MainActivity calcular(int[] screen, String altura, String largura, int tubePosition) {
        MainActivity activity = Screens.start();
        Screens.open(activity, screen[0]);
        for (int i = 0; i < PARAMETER_FIELDS.length; i++) {
            Screens.type(activity, PARAMETER_FIELDS[i], PARAMETER_VALUES[i]);
        }
        // Atualizar has to store the parameters before the Calcula screen is opened, since that
        // screen loads them when it appears.
        Screens.press(activity, screen[1]);

        Screens.open(activity, screen[2]);
        Screens.type(activity, R.id.inputAltura, altura);
        Screens.type(activity, R.id.inputLargura, largura);
        ((Spinner) activity.findViewById(R.id.ddoTubo)).setSelection(tubePosition);
        Screens.press(activity, screen[3]);
        // Every caller relies on this check, so a quote refused by validation fails here rather
        // than at a later field comparison.
        Screens.assertDialog(activity, "Cáluclo Efetuado!");
        return activity;
    }

    private static String error(MainActivity activity, int fieldId) {
        // getError is null when the field carries no message. The null check turns that into a
        // failed comparison instead of a NullPointerException.
        CharSequence error = ((EditText) activity.findViewById(fieldId)).getError();
        return error == null ? null : error.toString();
    }
}
