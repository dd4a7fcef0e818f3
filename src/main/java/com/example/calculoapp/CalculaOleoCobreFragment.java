/*
 * Shows a form that turns a height, a width and a tube count into weights and material costs for
 * four parts named aleta, turbilhonador, tubo and cabeceira, plus a labour share and a final
 * value. When the view is created, stored parameter rows from OleoCobreRepository are copied by
 * name into the matching fields. The clear button empties every field and then copies those stored
 * rows in again. The calculate button checks the three main inputs and parses every parameter. It
 * then derives each part's size, count, weight and cost, writes the results back into the form and
 * confirms through openDialog. All working data lives in the views, apart from two scratch fields
 * shared by both loading loops.
 */
package com.example.calculoapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.calculoapp.db.OleoCobre;
import com.example.calculoapp.db.OleoCobreDAO;
import com.example.calculoapp.db.OleoCobreRepository;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no results between clicks: each calculation reads every value fresh from the form, so a
 * user's edit to a preloaded parameter is used by the next calculation.
 */
public class CalculaOleoCobreFragment extends Fragment {

    List<OleoCobre> oleoCobreList = new ArrayList<>();
    private OleoCobreDAO oleoCobreDAO;
    /**
     * Scratch holders for the key and the text of the row being copied during a defaults load;
     * both loading loops overwrite them for every row, so their values between loads carry no
     * meaning.
     */
    private String campo;
    private String temp;
    /**
     * Formats results with at most two decimals and no trailing zeros, so 12.5 shows as 12.5 and
     * 3.14159 as 3.14; the decimal mark follows the device's default locale, unlike fields written
     * by plain string concatenation, which always use a dot.
     */
    private static final DecimalFormat df = new DecimalFormat("#.##");

    /**
     * Fragments need a public no-argument constructor so the system can recreate them, for example
     * after a configuration change or after the process has been killed.
     */
    public CalculaOleoCobreFragment() {
        // Required empty public constructor
    }

    /**
     * Looks up every view once and hands them to the two click listeners, which capture them as
     * effectively final locals; nothing is kept in fields, so the listeners act only on the view
     * returned here.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_calcula_oleo_cobre, container, false);
        Button buttonLimpar = view.findViewById(R.id.btnLimparOleoCobre);
        Button buttonCalc = view.findViewById(R.id.btnCalcularOleoCobre);
        EditText inputAltura = view.findViewById(R.id.inputAltura);
        EditText inputLargura = view.findViewById(R.id.inputLargura);
        Spinner ddoTubo = view.findViewById(R.id.ddoTubo);
        EditText txtVlAletaMP = view.findViewById(R.id.txtVlAletaMP);
        EditText txtVlTuboMP = view.findViewById(R.id.txtVlTuboMP);
        EditText txtVlTurbilhonadorMP = view.findViewById(R.id.txtVlTurbilhonadorMP);
        EditText txtVlCabeceiraMP = view.findViewById(R.id.txtVlCabeceiraMP);
        EditText inputAletaEspessura = view.findViewById(R.id.inputAletaEspessura);
        EditText inputAletaLargura = view.findViewById(R.id.inputAletaLargura);
        EditText inputAletaComprimento = view.findViewById(R.id.inputAletaComprimento);
        EditText inputAletaPesoEspecifico = view.findViewById(R.id.inputAletaPesoEspecifico);
        EditText inputAletaQuantidade = view.findViewById(R.id.inputAletaQuantidade);
        EditText inputAletaPeso = view.findViewById(R.id.inputAletaPeso);
        EditText inputAletaPesoFinal = view.findViewById(R.id.inputAletaPesoFinal);
        EditText inputAletaValorMP = view.findViewById(R.id.inputAletaValorMP);
        EditText inputTurbilhonadorEspessura = view.findViewById(R.id.inputTurbilhonadorEspessura);
        EditText inputTurbilhonadorLargura = view.findViewById(R.id.inputTurbilhonadorLargura);
        EditText inputTurbilhonadorComprimento = view.findViewById(R.id.inputTurbilhonadorComprimento);
        EditText inputTurbilhonadorPesoEspecifico = view.findViewById(R.id.inputTurbilhonadorPesoEspecifico);
        EditText inputTurbilhonadorQuantidade = view.findViewById(R.id.inputTurbilhonadorQuantidade);
        EditText inputTurbilhonadorPeso = view.findViewById(R.id.inputTurbilhonadorPeso);
        EditText inputTurbilhonadorPesoFinal = view.findViewById(R.id.inputTurbilhonadorPesoFinal);
        EditText inputTurbilhonadorValorMP = view.findViewById(R.id.inputTurbilhonadorValorMP);
        EditText inputTuboEspessura = view.findViewById(R.id.inputTuboEspessura);
        EditText inputTuboDiametro = view.findViewById(R.id.inputTuboDiametro);
        EditText inputTuboComprimento = view.findViewById(R.id.inputTuboComprimento);
        EditText inputTuboPesoEspecifico = view.findViewById(R.id.inputTuboPesoEspecifico);
        EditText inputTuboQuantidade = view.findViewById(R.id.inputTuboQuantidade);
        EditText inputTuboPeso = view.findViewById(R.id.inputTuboPeso);
        EditText inputTuboPesoFinal = view.findViewById(R.id.inputTuboPesoFinal);
        EditText inputTuboValorMP = view.findViewById(R.id.inputTuboValorMP);
        EditText inputCabeceiraEspessura = view.findViewById(R.id.inputCabeceiraEspessura);
        EditText inputCabeceiraLargura = view.findViewById(R.id.inputCabeceiraLargura);
        EditText inputCabeceiraComprimento = view.findViewById(R.id.inputCabeceiraComprimento);
        EditText inputCabeceiraPesoEspecifico = view.findViewById(R.id.inputCabeceiraPesoEspecifico);
        EditText inputCabeceiraQuantidade = view.findViewById(R.id.inputCabeceiraQuantidade);
        EditText inputCabeceiraPeso = view.findViewById(R.id.inputCabeceiraPeso);
        EditText inputCabeceiraPesoFinal = view.findViewById(R.id.inputCabeceiraPesoFinal);
        EditText inputCabeceiraValorMP = view.findViewById(R.id.inputCabeceiraValorMP);
        EditText inputValorTotal = view.findViewById(R.id.inputValorTotal);
        EditText inputValorMaoDeObra = view.findViewById(R.id.inputValorMaoDeObra);
        EditText inputValorFinal = view.findViewById(R.id.inputValorFinal);
        // Built from the fragment's context; this first load and every clear click both query it
        // through getAll.
        OleoCobreRepository rOleoCobre = new OleoCobreRepository(getContext());

        List<OleoCobre> dados;
        // Each row pairs a field key with a numeric value; keys are matched exactly below, a key
        // with no branch is skipped, and when two rows share a key the later one wins because its
        // setText runs last.
        dados = rOleoCobre.getAll();

        // A null result skips loading and leaves every parameter field empty; those fields then
        // fail to parse on calculate unless the user fills them in.
        if (dados != null) {
            for (OleoCobre oleoCobre : dados) {
                campo = oleoCobre.getNm_campo_oleo_cobre();
                // Double.toString always gives at least one decimal, so a stored 2 appears as 2.0
                // and 0.0004 as 4.0E-4; Double.parseDouble accepts both forms when the calculation
                // reads them back.
                temp = Double.toString(oleoCobre.getNu_valor_oleo_cobre());

                // The four price keys ending in Valor fill the txtVl...MP fields, not the
                // input...ValorMP fields; the calculation later overwrites those with computed
                // costs.
                if (campo.equals("inputAletaValor")) {
                    txtVlAletaMP.setText(temp + "");
                }
                if (campo.equals("inputCabeceiraValor")) {
                    txtVlCabeceiraMP.setText(temp + "");
                }
                if (campo.equals("inputTurbilhonadorValor")) {
                    txtVlTurbilhonadorMP.setText(temp + "");
                }
                if (campo.equals("inputTuboValor")) {
                    txtVlTuboMP.setText(temp + "");
                }
                if (campo.equals("inputAletaEspessura")) {
                    inputAletaEspessura.setText(temp + "");
                }
                if (campo.equals("inputAletaPesoEspecifico")) {
                    inputAletaPesoEspecifico.setText(temp + "");
                }
                if (campo.equals("inputTurbilhonadorEspessura")) {
                    inputTurbilhonadorEspessura.setText(temp + "");
                }
                if (campo.equals("inputTurbilhonadorLargura")) {
                    inputTurbilhonadorLargura.setText(temp + "");
                }
                if (campo.equals("inputTurbilhonadorPesoEspecifico")) {
                    inputTurbilhonadorPesoEspecifico.setText(temp + "");
                }
                if (campo.equals("inputTuboEspessura")) {
                    inputTuboEspessura.setText(temp + "");
                }
                if (campo.equals("inputTuboDiametro")) {
                    inputTuboDiametro.setText(temp + "");
                }
                if (campo.equals("inputTuboPesoEspecifico")) {
                    inputTuboPesoEspecifico.setText(temp + "");
                }
                if (campo.equals("inputCabeceiraEspessura")) {
                    inputCabeceiraEspessura.setText(temp + "");
                }
                if (campo.equals("inputCabeceiraPesoEspecifico")) {
                    inputCabeceiraPesoEspecifico.setText(temp + "");
                }
                // This is the only quantity taken from storage; the other three parts get their
                // counts from the dimensions during the calculation.
                if (campo.equals("inputCabeceiraQuantidade")) {
                    inputCabeceiraQuantidade.setText(temp + "");
                }
            }
        }

        // Returns the form to its freshly loaded state: every field is emptied and the spinner
        // goes back to position 0, then the stored parameters are read again and written back.
        buttonLimpar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                inputAltura.getText().clear();
                inputLargura.getText().clear();
                // If position 0 holds the prompt text checked by the calculate click, a cleared
                // form needs a tube count chosen again before it can be calculated.
                ddoTubo.setSelection(0);
                txtVlAletaMP.getText().clear();
                txtVlTurbilhonadorMP.getText().clear();
                txtVlTuboMP.getText().clear();
                txtVlCabeceiraMP.getText().clear();
                inputAletaEspessura.getText().clear();
                inputAletaLargura.getText().clear();
                inputAletaComprimento.getText().clear();
                inputAletaPesoEspecifico.getText().clear();
                inputAletaQuantidade.getText().clear();
                inputAletaPeso.getText().clear();
                inputAletaPesoFinal.getText().clear();
                inputAletaValorMP.getText().clear();
                inputTurbilhonadorEspessura.getText().clear();
                inputTurbilhonadorLargura.getText().clear();
                inputTurbilhonadorComprimento.getText().clear();
                inputTurbilhonadorPesoEspecifico.getText().clear();
                inputTurbilhonadorQuantidade.getText().clear();
                inputTurbilhonadorPeso.getText().clear();
                inputTurbilhonadorPesoFinal.getText().clear();
                inputTurbilhonadorValorMP.getText().clear();
                inputTuboEspessura.getText().clear();
                inputTuboDiametro.getText().clear();
                inputTuboComprimento.getText().clear();
                inputTuboPesoEspecifico.getText().clear();
                inputTuboQuantidade.getText().clear();
                inputTuboPeso.getText().clear();
                inputTuboPesoFinal.getText().clear();
                inputTuboValorMP.getText().clear();
                inputCabeceiraEspessura.getText().clear();
                inputCabeceiraLargura.getText().clear();
                inputCabeceiraComprimento.getText().clear();
                inputCabeceiraPesoEspecifico.getText().clear();
                inputCabeceiraQuantidade.getText().clear();
                inputCabeceiraPeso.getText().clear();
                inputCabeceiraPesoFinal.getText().clear();
                inputCabeceiraValorMP.getText().clear();
                inputValorTotal.getText().clear();
                inputValorMaoDeObra.getText().clear();
                inputValorFinal.getText().clear();

                // Repeats the loading loop from onCreateView key for key, so a key added to one
                // copy must also be added to the other, or clearing will leave that field empty.
                List<OleoCobre> dados;
                dados = rOleoCobre.getAll();

                if (dados != null) {
                    for (OleoCobre oleoCobre : dados) {
                        campo = oleoCobre.getNm_campo_oleo_cobre();
                        temp = Double.toString(oleoCobre.getNu_valor_oleo_cobre());

                        if (campo.equals("inputAletaValor")) {
                            txtVlAletaMP.setText(temp + "");
                        }
                        if (campo.equals("inputCabeceiraValor")) {
                            txtVlCabeceiraMP.setText(temp + "");
                        }
                        if (campo.equals("inputTurbilhonadorValor")) {
                            txtVlTurbilhonadorMP.setText(temp + "");
                        }
                        if (campo.equals("inputTuboValor")) {
                            txtVlTuboMP.setText(temp + "");
                        }
                        if (campo.equals("inputAletaEspessura")) {
                            inputAletaEspessura.setText(temp + "");
                        }
                        if (campo.equals("inputAletaPesoEspecifico")) {
                            inputAletaPesoEspecifico.setText(temp + "");
                        }
                        if (campo.equals("inputTurbilhonadorEspessura")) {
                            inputTurbilhonadorEspessura.setText(temp + "");
                        }
                        if (campo.equals("inputTurbilhonadorLargura")) {
                            inputTurbilhonadorLargura.setText(temp + "");
                        }
                        if (campo.equals("inputTurbilhonadorPesoEspecifico")) {
                            inputTurbilhonadorPesoEspecifico.setText(temp + "");
                        }
                        if (campo.equals("inputTuboEspessura")) {
                            inputTuboEspessura.setText(temp + "");
                        }
                        if (campo.equals("inputTuboDiametro")) {
                            inputTuboDiametro.setText(temp + "");
                        }
                        if (campo.equals("inputTuboPesoEspecifico")) {
                            inputTuboPesoEspecifico.setText(temp + "");
                        }
                        if (campo.equals("inputCabeceiraEspessura")) {
                            inputCabeceiraEspessura.setText(temp + "");
                        }
                        if (campo.equals("inputCabeceiraPesoEspecifico")) {
                            inputCabeceiraPesoEspecifico.setText(temp + "");
                        }
                        if (campo.equals("inputCabeceiraQuantidade")) {
                            inputCabeceiraQuantidade.setText(temp + "");
                        }
                    }
                }
            }
        });

        // Runs the whole estimate on the UI thread: three early checks, one parse block, the
        // derived values part by part, then the output writes; an early return or a parse failure
        // leaves every output field as it was.
        buttonCalc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Variáveis de Entrada de Dados Geral.
                if (TextUtils.isEmpty(inputAltura.getText().toString())) {
                    // setError marks the field with this message; returning stops before the width
                    // and tube checks, so only the first missing input is flagged on each click.
                    inputAltura.setError("Favor Informar a Altura");
                    return;
                }

                if (TextUtils.isEmpty(inputLargura.getText().toString())) {
                    inputLargura.setError("Favor Informar a Largura");
                    return;
                }

                // The selected item's text is compared with the prompt string; a Spinner offers no
                // setError, so on a match the message goes through openDialog instead.
                if (ddoTubo.getSelectedItem().toString().equals("Informe a quantidade de Tubos")) {
                    openDialog("Favor Informar a Quantidade de Tubos");
                    return;
                }

                try {
                    // Only height, width and tube count are checked for emptiness. Every other field
                    // parsed here is normally filled by the stored defaults; one that holds no
                    // number ends in the catch below.
                    double calcInputAltura = Double.parseDouble(inputAltura.getText().toString());
                    double calcInputLargura = Double.parseDouble(inputLargura.getText().toString());
                    // The tube count comes from the spinner item's text; an entry that is not a
                    // whole number throws NumberFormatException and lands in the catch below.
                    int qtdTubos = Integer.parseInt(ddoTubo.getSelectedItem().toString());
                    double calcTxtVlAletaMP = Double.parseDouble(txtVlAletaMP.getText().toString());
                    double calcTxtVlTurbilhonadorMP = Double.parseDouble(txtVlTurbilhonadorMP.getText().toString());
                    double calcTxtVlTuboMP = Double.parseDouble(txtVlTuboMP.getText().toString());
                    double calcTxtVlCabeceiraMP = Double.parseDouble(txtVlCabeceiraMP.getText().toString());

                    // Variáveis de Entrada de Dados Aleta.
                    double calcInputAletaEspessura = Double.parseDouble(inputAletaEspessura.getText().toString()); // Espessura Aleta
                    // Fin width and the swirler and tube counts start at zero and are set only by
                    // the 2-tube and 3-tube branches below; any other count keeps them at zero,
                    // which makes the fin, swirler and tube weights and costs zero.
                    double calcInputAletaLargura = 0;
                    double calcInputAletaPesoEspecifico = Double.parseDouble(inputAletaPesoEspecifico.getText().toString()); // Peso Específico

                    // Variáveis de Entrada de Dados Turbilhonador.
                    double calcInputTurbilhonadorEspessura = Double.parseDouble(inputTurbilhonadorEspessura.getText().toString());
                    double calcInputTurbilhonadorLargura = Double.parseDouble(inputTurbilhonadorLargura.getText().toString());
                    double calcInputTurbilhonadorPesoEspecifico = Double.parseDouble(inputTurbilhonadorPesoEspecifico.getText().toString());
                    double calcInputTurbilhonadorQuantidade = 0;

                    // Variáveis de Entrada de Dados Tubo.
                    double calcInputTuboEspessura = Double.parseDouble(inputTuboEspessura.getText().toString());
                    double calcInputTuboDiametro = Double.parseDouble(inputTuboDiametro.getText().toString());
                    double calcInputTuboPesoEspecifico = Double.parseDouble(inputTuboPesoEspecifico.getText().toString());
                    double calcInputTuboQuantidade = 0;

                    // Variáveis de Entrada de Dados Cabeceira.
                    double calcInputCabeceiraEspessura = Double.parseDouble(inputCabeceiraEspessura.getText().toString());
                    double calcInputCabeceiraPesoEspecifico = Double.parseDouble(inputCabeceiraPesoEspecifico.getText().toString());
                    // Parsed as a double, so a stored quantity loaded as 4.0 is accepted and used
                    // without rounding.
                    double calcInputCabeceiraQuantidade = Double.parseDouble(inputCabeceiraQuantidade.getText().toString());

                    // Counts scale with width in steps of 25.4: width 500 with 2 tubes gives 500 /
                    // 25.4 × 2 + 1 = 40.37, shown as 40; with 3 tubes it gives 19.685 × 3 + 2 =
                    // 61.06, shown as 61. Swirlers and tubes get the same count in every case.
                    if (qtdTubos == 2) {
                        calcInputAletaLargura = 0.41;
                        calcInputTurbilhonadorQuantidade = ((calcInputLargura / 25.4) * 2) + 1;
                        calcInputTuboQuantidade = ((calcInputLargura / 25.4) * 2) + 1;
                    } else if (qtdTubos == 3) {
                        calcInputAletaLargura = 0.63;
                        calcInputTurbilhonadorQuantidade = ((calcInputLargura / 25.4) * 3) + 2;
                        calcInputTuboQuantidade = ((calcInputLargura / 25.4) * 3) + 2;
                    }

                    // Variáveis Calculadas Aleta.
                    double calcInputAletaComprimento = calcInputLargura / 100; // Comprimento
                    // Fin count grows by 10 for each 25.4 of height, plus one: height 254 gives
                    // 254 / 25.4 × 10 + 1 = 101. The fin length just above is width / 100, so
                    // width 500 gives 5.0.
                    double calcInputAletaQuantidade = ((calcInputAltura / 25.4) * 10) + 1; // Quantidade

                    // Weight is thickness × width × length × specific weight × count, with no unit
                    // conversion, so the stored parameters must already be in units whose product
                    // gives the weight.
                    double calcInputAletaPeso = calcInputAletaEspessura * calcInputAletaLargura * calcInputAletaComprimento * calcInputAletaPesoEspecifico * calcInputAletaQuantidade; // Kg.
                    // Each part's final weight adds 10% to its raw weight, and its material cost
                    // is that final weight times the part's price from its txtVl...MP field.
                    double calcInputAletaPesoFinal = calcInputAletaPeso * 1.1; // Kg.
                    double calcInputAletaValorMP = calcTxtVlAletaMP * calcInputAletaPesoFinal; // Valor em R$

                    // Variáveis Calculadas Turbilhonador.
                    double calcInputTurbilhonadorComprimento = (calcInputAltura + 50) / 100;
                    // Swirler length is (height + 50) / 100, so height 254 gives 3.04; the tube
                    // length below uses + 45 instead, giving 2.99.
                    double calcInputTurbilhonadorPeso = calcInputTurbilhonadorEspessura * calcInputTurbilhonadorLargura * calcInputTurbilhonadorComprimento * calcInputTurbilhonadorPesoEspecifico * calcInputTurbilhonadorQuantidade;
                    double calcInputTurbilhonadorPesoFinal = calcInputTurbilhonadorPeso * 1.1;
                    double calcInputTurbilhonadorValorMP = calcTxtVlTurbilhonadorMP * calcInputTurbilhonadorPesoFinal;

                    // Variáveis Calculadas Tubo.
                    double calcInputTuboComprimento = (calcInputAltura + 45) / 100;
                    // π × (diameter − thickness) is the circumference through the middle of the
                    // tube wall. Multiplied by length, specific weight, count and thickness / 100,
                    // it gives the weight of the wall. The first / 100 scales the circumference in
                    // the same way as the other lengths.
                    double calcInputTuboPeso = (Math.PI * (calcInputTuboDiametro - calcInputTuboEspessura)) / 100 * calcInputTuboComprimento * calcInputTuboPesoEspecifico * calcInputTuboQuantidade * (calcInputTuboEspessura / 100);
                    double calcInputTuboPesoFinal = calcInputTuboPeso * 1.1;
                    double calcInputTuboValorMP = calcTxtVlTuboMP * calcInputTuboPesoFinal;

                    // Variáveis Calculadas Cabeceira.
                    double calcInputCabeceiraLargura = calcInputAletaLargura + 0.5;
                    // Header width and length are the fin width and fin length each plus 0.5, so 2
                    // tubes and width 500 give 0.91 and 5.5; the header count is the stored
                    // cabeceira quantity, not a derived one.
                    double calcInputCabeceiraComprimento = calcInputAletaComprimento + 0.5;
                    double calcInputCabeceiraPeso = calcInputCabeceiraEspessura * calcInputCabeceiraLargura * calcInputCabeceiraComprimento * calcInputCabeceiraPesoEspecifico * calcInputCabeceiraQuantidade;
                    double calcInputCabeceiraPesoFinal = calcInputCabeceiraPeso * 1.1;
                    double calcInputCabeceiraValorMP = calcTxtVlCabeceiraMP * calcInputCabeceiraPesoFinal;

                    // Variáveis Calculadas Total.
                    double calcInputValorTotal = calcInputAletaValorMP + calcInputTurbilhonadorValorMP + calcInputTuboValorMP + calcInputCabeceiraValorMP;
                    // Labour is half of the material total, and the final value is total plus
                    // labour, 1.5 times the total: a total of 200 gives labour 100 and a final
                    // value of 300.
                    double calcInputValorMaoDeObra = calcInputValorTotal * 0.5;
                    double calcInputValorFinal = calcInputValorTotal + calcInputValorMaoDeObra;

                    // Campos Calculados Aleta.
                    inputAletaLargura.setText(calcInputAletaLargura + ""); // Largura

                    // Lengths and widths are written by plain concatenation and so show the full
                    // double, such as 5.0 or 3.04, while weights and costs go through df; header
                    // width is the only dimension formatted with df.
                    inputAletaComprimento.setText(calcInputAletaComprimento + ""); // Comprimento
                    // Counts are rounded to whole numbers only for display; the unrounded values,
                    // such as 40.37 or 101.0, were already used in the weights above.
                    inputAletaQuantidade.setText(Math.round(calcInputAletaQuantidade) + ""); // Quantidade.
                    inputAletaPeso.setText(df.format(calcInputAletaPeso) + ""); // Peso
                    inputAletaPesoFinal.setText(df.format(calcInputAletaPesoFinal) + ""); // Peso Final
                    inputAletaValorMP.setText(df.format(calcInputAletaValorMP) + ""); // Valor Material

                    // Campos Calculados Turbilhonador.
                    inputTurbilhonadorComprimento.setText(calcInputTurbilhonadorComprimento + ""); // Comprimento
                    inputTurbilhonadorQuantidade.setText(Math.round(calcInputTurbilhonadorQuantidade) + ""); // Quantidade
                    inputTurbilhonadorPeso.setText(df.format(calcInputTurbilhonadorPeso) + ""); // Peso
                    inputTurbilhonadorPesoFinal.setText(df.format(calcInputTurbilhonadorPesoFinal) + ""); // Peso Final
                    inputTurbilhonadorValorMP.setText(df.format(calcInputTurbilhonadorValorMP) + ""); // Valor Material

                    // Campos Calculados Tubo.
                    inputTuboComprimento.setText(calcInputTuboComprimento + ""); // Comprimento
                    inputTuboQuantidade.setText(Math.round(calcInputTuboQuantidade) + ""); // Quantidade
                    inputTuboPeso.setText(df.format(calcInputTuboPeso) + ""); // Peso
                    inputTuboPesoFinal.setText(df.format(calcInputTuboPesoFinal) + ""); // Peso Final
                    inputTuboValorMP.setText(df.format(calcInputTuboValorMP) + ""); // Valor Material

                    // Campos Calculados Cabeceira.
                    inputCabeceiraLargura.setText(df.format(calcInputCabeceiraLargura) + ""); // Largura
                    inputCabeceiraComprimento.setText(calcInputCabeceiraComprimento + ""); // Comprimento
                    inputCabeceiraPeso.setText(df.format(calcInputCabeceiraPeso) + ""); // Peso
                    inputCabeceiraPesoFinal.setText(df.format(calcInputCabeceiraPesoFinal) + ""); // Peso Final
                    inputCabeceiraValorMP.setText(df.format(calcInputCabeceiraValorMP) + ""); // Valor Material

                    // Campos Calculados Total.
                    inputValorTotal.setText(df.format(calcInputValorTotal) + ""); // Valor Total
                    inputValorMaoDeObra.setText(df.format(calcInputValorMaoDeObra) + ""); // Valor Mão de Obra
                    inputValorFinal.setText(df.format(calcInputValorFinal) + ""); // Valor Final

                    // Reached only when every parse succeeded and every output field has been
                    // written.
                    openDialog("Cáluclo Efetuado!");
                } catch (NumberFormatException e) {
                    // A parameter left empty, or text that is no number, such as a lone ".".
                    openDialog("Favor Informar todos os parâmetros com valores numéricos");
                }
            }
        });

        return view;
    }

    /**
     * Shows a cancelable alert with the shared title resource and the given text; the calculate
     * click uses it for the tube-count prompt, the parse failure and the success notice.
     */
    public void openDialog(String message) {
        // getActivity() supplies the context, so this must be called while the fragment is
        // attached to an activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.dialog_title);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cancelling closes the dialog just as a back press or a tap outside it does, both
                // of which setCancelable(true) allows.
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
