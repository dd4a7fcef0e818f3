/*
 * Builds a cost-estimate screen that works out the weight and material cost of four aluminium
 * components from a height, a width and a chosen tube count. When the view is created, stored rows
 * are read from a repository and written into the unit-price and fixed-parameter fields, matched
 * by each row's name. The clear button empties every field and reloads the same stored values. The
 * calculate button checks the inputs, parses them, and derives each component's quantity, length,
 * weight plus 10% and cost. It then sums the four costs, adds half of that sum as labour and
 * writes every result back, reporting through a dialog.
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

import com.example.calculoapp.db.OleoAluminio;
import com.example.calculoapp.db.OleoAluminioDAO;
import com.example.calculoapp.db.OleoAluminioRepository;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CalculaOleoAluminioFragment extends Fragment {

    /**
     * The pattern prints at most two fraction digits and drops trailing zeros, so 3.14159 shows
     * "3.14" and 4.0 shows "4"; it takes the default locale's symbols, so its separator may be a
     * comma, while values set by plain string concatenation below always show a dot.
     */
    private static final DecimalFormat df = new DecimalFormat("#.##");

    List<OleoAluminio> oleoAluminioList = new ArrayList<>();

    private OleoAluminioDAO oleoAluminioDAO;
    /**
     * Both loading loops, the one run on creation and the one in the clear listener, write these
     * two fields; after a loop they hold the name and value of the last row read.
     */
    private String campo;
    private String temp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_calcula_oleo_aluminio, container, false);

        final Button buttonLimpar = view.findViewById(R.id.btnLimparOleoAluminio);
        final Button buttonCalc = view.findViewById(R.id.btnCalcularOleoAluminio);

        //Parâmetros
        final EditText inputAltura = view.findViewById(R.id.inputAltura);
        final EditText inputLargura = view.findViewById(R.id.inputLargura);
        // The selected text of this spinner is either the prompt entry or a tube count that the
        // calculation parses as an integer.
        final Spinner ddoTubo = view.findViewById(R.id.ddoTubo);
        // These four fields hold a unit price per component, and each price is multiplied by that
        // component's final weight.
        final EditText txtVlAletaMP = view.findViewById(R.id.txtVlAletaMP);
        final EditText txtVlTuboMP = view.findViewById(R.id.txtVlTuboMP);
        final EditText txtVlTurbilhonadorMP = view.findViewById(R.id.txtVlTurbilhonadorMP);
        final EditText txtVlCabeceiraMP = view.findViewById(R.id.txtVlCabeceiraMP);

        //ALETA
        final EditText inputAletaEspessura = view.findViewById(R.id.inputAletaEspessura);
        final EditText inputAletaLargura = view.findViewById(R.id.inputAletaLargura);
        final EditText inputAletaComprimento = view.findViewById(R.id.inputAletaComprimento);
        final EditText inputAletaPesoEspecifico = view.findViewById(R.id.inputAletaPesoEspecifico);
        final EditText inputAletaQuantidade = view.findViewById(R.id.inputAletaQuantidade);
        final EditText inputAletaPeso = view.findViewById(R.id.inputAletaPeso);
        final EditText inputAletaPesoFinal = view.findViewById(R.id.inputAletaPesoFinal);
        final EditText inputAletaValorMP = view.findViewById(R.id.inputAletaValorMP);

        //TURBILHONADOR
        final EditText inputTurbilhonadorEspessura = view.findViewById(R.id.inputTurbilhonadorEspessura);
        final EditText inputTurbilhonadorLargura = view.findViewById(R.id.inputTurbilhonadorLargura);
        final EditText inputTurbilhonadorComprimento = view.findViewById(R.id.inputTurbilhonadorComprimento);
        final EditText inputTurbilhonadorPesoEspecifico = view.findViewById(R.id.inputTurbilhonadorPesoEspecifico);
        final EditText inputTurbilhonadorQuantidade = view.findViewById(R.id.inputTurbilhonadorQuantidade);
        final EditText inputTurbilhonadorPeso = view.findViewById(R.id.inputTurbilhonadorPeso);
        final EditText inputTurbilhonadorPesoFinal = view.findViewById(R.id.inputTurbilhonadorPesoFinal);
        final EditText inputTurbilhonadorValorMP = view.findViewById(R.id.inputTurbilhonadorValorMP);

        //TUBO
        final EditText inputTuboEspessura = view.findViewById(R.id.inputTuboEspessura);
        final EditText inputTuboDiametro = view.findViewById(R.id.inputTuboDiametro);
        final EditText inputTuboComprimento = view.findViewById(R.id.inputTuboComprimento);
        final EditText inputTuboPesoEspecifico = view.findViewById(R.id.inputTuboPesoEspecifico);
        final EditText inputTuboQuantidade = view.findViewById(R.id.inputTuboQuantidade);
        final EditText inputTuboPeso = view.findViewById(R.id.inputTuboPeso);
        final EditText inputTuboPesoFinal = view.findViewById(R.id.inputTuboPesoFinal);
        final EditText inputTuboValorMP = view.findViewById(R.id.inputTuboValorMP);

        //CABEÇAS
        final EditText inputCabeceiraEspessura = view.findViewById(R.id.inputCabeceiraEspessura);
        final EditText inputCabeceiraLargura = view.findViewById(R.id.inputCabeceiraLargura);
        final EditText inputCabeceiraComprimento = view.findViewById(R.id.inputCabeceiraComprimento);
        final EditText inputCabeceiraPesoEspecifico = view.findViewById(R.id.inputCabeceiraPesoEspecifico);
        final EditText inputCabeceiraQuantidade = view.findViewById(R.id.inputCabeceiraQuantidade);
        final EditText inputCabeceiraPeso = view.findViewById(R.id.inputCabeceiraPeso);
        final EditText inputCabeceiraPesoFinal = view.findViewById(R.id.inputCabeceiraPesoFinal);
        final EditText inputCabeceiraValorMP = view.findViewById(R.id.inputCabeceiraValorMP);

        //Total
        final EditText inputValorTotal = view.findViewById(R.id.inputValorTotal);
        final EditText inputValorMaoDeObra = view.findViewById(R.id.inputValorMaoDeObra);
        final EditText inputValorFinal = view.findViewById(R.id.inputValorFinal);

        // The clear listener captures this repository and reads it again, so stored values changed
        // since the screen opened appear after a clear.
        final OleoAluminioRepository rOleoAluminio = new OleoAluminioRepository(getContext());

        // A null result skips pre-filling and leaves every field empty.
        List<OleoAluminio> dados = rOleoAluminio.getAll();
        if (dados != null) {

            // A name that matches none of the keys below is skipped, and when two rows share a
            // name the later row's value is the one left in the field.
            for (OleoAluminio oleo : dados) {
                campo = oleo.getNm_campo_oleo_aluminio();
                // Double.toString gives "3.0" for a stored 3 and "2.7" for 2.7, and
                // Double.parseDouble in the calculation reads both forms back.
                temp = Double.toString(oleo.getNu_valor_oleo_aluminio());

                // Stored names ending in "Valor" fill the unit-price fields at the top, not the
                // per-component result fields named ...ValorMP.
                if (campo.equals("inputAletaValor")) {
                    txtVlAletaMP.setText("" + temp);
                }

                if (campo.equals("inputCabeceiraValor")) {
                    txtVlCabeceiraMP.setText("" + temp);
                }

                if (campo.equals("inputTurbilhonadorValor")) {
                    txtVlTurbilhonadorMP.setText("" + temp);
                }

                if (campo.equals("inputTuboValor")) {
                    txtVlTuboMP.setText("" + temp);
                }

                if (campo.equals("inputAletaEspessura")) {
                    inputAletaEspessura.setText("" + temp);
                }

                if (campo.equals("inputAletaPesoEspecifico")) {
                    inputAletaPesoEspecifico.setText("" + temp);
                }

                if (campo.equals("inputTurbilhonadorEspessura")) {
                    inputTurbilhonadorEspessura.setText("" + temp);
                }

                if (campo.equals("inputTurbilhonadorLargura")) {
                    inputTurbilhonadorLargura.setText("" + temp);
                }

                if (campo.equals("inputTurbilhonadorPesoEspecifico")) {
                    inputTurbilhonadorPesoEspecifico.setText("" + temp);
                }

                if (campo.equals("inputTuboEspessura")) {
                    inputTuboEspessura.setText("" + temp);
                }

                if (campo.equals("inputTuboDiametro")) {
                    inputTuboDiametro.setText("" + temp);
                }

                if (campo.equals("inputTuboPesoEspecifico")) {
                    inputTuboPesoEspecifico.setText("" + temp);
                }

                if (campo.equals("inputCabeceiraEspessura")) {
                    inputCabeceiraEspessura.setText("" + temp);
                }

                if (campo.equals("inputCabeceiraPesoEspecifico")) {
                    inputCabeceiraPesoEspecifico.setText("" + temp);
                }

                // This is the only quantity taken from storage; the other quantities are computed
                // from the width or height when calculating.
                if (campo.equals("inputCabeceiraQuantidade")) {
                    inputCabeceiraQuantidade.setText("" + temp);
                }
            }
        }

        // A new stored key has to be added both to this reload loop and to the loop in
        // onCreateView, or it would appear on opening but vanish after a clear.
        buttonLimpar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputAltura.getText().clear();
                inputLargura.getText().clear();
                // Selecting position 0 picks whatever the first entry is; the calculation treats
                // only the exact prompt text as "no tube count chosen".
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

                // The listed fields are emptied first and then refilled from storage, so after a
                // clear only the stored defaults remain and every computed output stays empty.
                List<OleoAluminio> dados = rOleoAluminio.getAll();
                if (dados != null) {

                    for (OleoAluminio oleo : dados) {
                        campo = oleo.getNm_campo_oleo_aluminio();
                        temp = Double.toString(oleo.getNu_valor_oleo_aluminio());

                        if (campo.equals("inputAletaValor")) {
                            txtVlAletaMP.setText("" + temp);
                        }

                        if (campo.equals("inputCabeceiraValor")) {
                            txtVlCabeceiraMP.setText("" + temp);
                        }

                        if (campo.equals("inputTurbilhonadorValor")) {
                            txtVlTurbilhonadorMP.setText("" + temp);
                        }

                        if (campo.equals("inputTuboValor")) {
                            txtVlTuboMP.setText("" + temp);
                        }

                        if (campo.equals("inputAletaEspessura")) {
                            inputAletaEspessura.setText("" + temp);
                        }

                        if (campo.equals("inputAletaPesoEspecifico")) {
                            inputAletaPesoEspecifico.setText("" + temp);
                        }

                        if (campo.equals("inputTurbilhonadorEspessura")) {
                            inputTurbilhonadorEspessura.setText("" + temp);
                        }

                        if (campo.equals("inputTurbilhonadorLargura")) {
                            inputTurbilhonadorLargura.setText("" + temp);
                        }

                        if (campo.equals("inputTurbilhonadorPesoEspecifico")) {
                            inputTurbilhonadorPesoEspecifico.setText("" + temp);
                        }

                        if (campo.equals("inputTuboEspessura")) {
                            inputTuboEspessura.setText("" + temp);
                        }

                        if (campo.equals("inputTuboDiametro")) {
                            inputTuboDiametro.setText("" + temp);
                        }

                        if (campo.equals("inputTuboPesoEspecifico")) {
                            inputTuboPesoEspecifico.setText("" + temp);
                        }

                        if (campo.equals("inputCabeceiraEspessura")) {
                            inputCabeceiraEspessura.setText("" + temp);
                        }

                        if (campo.equals("inputCabeceiraPesoEspecifico")) {
                            inputCabeceiraPesoEspecifico.setText("" + temp);
                        }

                        if (campo.equals("inputCabeceiraQuantidade")) {
                            inputCabeceiraQuantidade.setText("" + temp);
                        }
                    }
                }

            }
        });

        buttonCalc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only height and width get an inline field error here; any other empty parameter
                // field falls through to the NumberFormatException handler and its general dialog.
                if (TextUtils.isEmpty(inputAltura.getText().toString())) {
                    inputAltura.setError("Favor Informar a Altura");
                    return;
                }

                if (TextUtils.isEmpty(inputLargura.getText().toString())) {
                    inputLargura.setError("Favor Informar a Largura");
                    return;
                }

                // The spinner's prompt entry is matched by its exact text. Any other selected
                // entry reaches Integer.parseInt below, so every entry except this prompt must be
                // a plain integer string, or the click ends in the catch below.
                if (ddoTubo.getSelectedItem().toString().equals("Informe a quantidade de Tubos")) {
                    openDialog("Favor Informar a Quantidade de Tubos");
                    return;
                } else {

                    //Parâmetros
                    try {
                        // The parses run in order and the first one that fails jumps to the catch
                        // before any output is written, so a partly valid form changes nothing on
                        // screen.
                        double calcInputAltura = Double.parseDouble(inputAltura.getText().toString());
                        double calcInputLargura = Double.parseDouble(inputLargura.getText().toString());
                        // Integer.parseInt rejects text such as "2.0", which would reach the catch
                        // even though it names a valid count.
                        int qtdTubos = Integer.parseInt(ddoTubo.getSelectedItem().toString());
                        double calcTxtVlAletaMP = Double.parseDouble(txtVlAletaMP.getText().toString());
                        double calcTxtVlTurbilhonadorMP = Double.parseDouble(txtVlTurbilhonadorMP.getText().toString());
                        double calcTxtVlTuboMP = Double.parseDouble(txtVlTuboMP.getText().toString());
                        double calcTxtVlCabeceiraMP = Double.parseDouble(txtVlCabeceiraMP.getText().toString());

                        //ALETA
                        double calcInputAletaEspessura = Double.parseDouble(inputAletaEspessura.getText().toString());
                        // The fin width is not read from its field; the tube-count branch below
                        // sets it, and it stays 0.00 for any count other than 2 or 3.
                        double calcInputAletaLargura = 0.00;
                        double calcInputAletaPesoEspecifico = Double.parseDouble(inputAletaPesoEspecifico.getText().toString());

                        //TURBILHONADOR
                        double calcInputTurbilhonadorEspessura = Double.parseDouble(inputTurbilhonadorEspessura.getText().toString());
                        double calcInputTurbilhonadorLargura = Double.parseDouble(inputTurbilhonadorLargura.getText().toString());
                        double calcInputTurbilhonadorPesoEspecifico = Double.parseDouble(inputTurbilhonadorPesoEspecifico.getText().toString());
                        // Both quantities start at 0 and only the 2- and 3-tube branches change
                        // them.
                        double calcInputTurbilhonadorQuantidade = 0;

                        //TUBO
                        double calcInputTuboEspessura = Double.parseDouble(inputTuboEspessura.getText().toString());
                        double calcInputTuboDiametro = Double.parseDouble(inputTuboDiametro.getText().toString());
                        double calcInputTuboPesoEspecifico = Double.parseDouble(inputTuboPesoEspecifico.getText().toString());
                        double calcInputTuboQuantidade = 0;

                        //CABEÇAS
                        double calcInputCabeceiraEspessura = Double.parseDouble(inputCabeceiraEspessura.getText().toString());
                        double calcInputCabeceiraPesoEspecifico = Double.parseDouble(inputCabeceiraPesoEspecifico.getText().toString());
                        // The heads quantity comes from the form, which the stored defaults
                        // usually pre-fill.
                        double calcInputCabeceiraQuantidade = Double.parseDouble(inputCabeceiraQuantidade.getText().toString());

                        //Parâmetros
                        if (qtdTubos == 2) {
                            calcInputAletaLargura = 0.41;
                            calcInputTurbilhonadorQuantidade = ((calcInputLargura / 25.4) * 2) + 1;
                            calcInputTuboQuantidade = ((calcInputLargura / 25.4) * 2) + 1;
                        } else if (qtdTubos == 3) {
                            calcInputAletaLargura = 0.63;
                            calcInputTurbilhonadorQuantidade = ((calcInputLargura / 25.4) * 3) + 2;
                            calcInputTuboQuantidade = ((calcInputLargura / 25.4) * 3) + 2;
                        }

                        //ALETA
                        double calcInputAletaComprimento = calcInputLargura / 100;
                        double calcInputAletaQuantidade = ((calcInputAltura / 25.4) * 10) + 1;
                        // The weight is the product of five factors, so a zero thickness, specific
                        // weight or unset width makes it 0. Quantities keep their fractional part
                        // here: width 300 with 2 tubes gives 24.62… turbulators, and only the
                        // displayed count is rounded to 25.
                        double calcInputAletaPeso = (calcInputAletaEspessura * calcInputAletaLargura * calcInputAletaComprimento * calcInputAletaPesoEspecifico * calcInputAletaQuantidade);
                        // Each component's final weight is its computed weight times 1.1, and its
                        // cost is that final weight times the component's unit price.
                        double calcInputAletaPesoFinal = (calcInputAletaPeso * 1.1);
                        double calcInputAletaValorMP = (calcTxtVlAletaMP * calcInputAletaPesoFinal);

                        //TURBILHONADOR
                        double calcInputTurbilhonadorComprimento = (calcInputAltura + 50) / 100;
                        double calcInputTurbilhonadorPeso = (calcInputTurbilhonadorEspessura * calcInputTurbilhonadorLargura * calcInputTurbilhonadorComprimento * calcInputTurbilhonadorPesoEspecifico * calcInputTurbilhonadorQuantidade);
                        double calcInputTurbilhonadorPesoFinal = (calcInputTurbilhonadorPeso * 1.1);
                        double calcInputTurbilhonadorValorMP = (calcTxtVlTurbilhonadorMP * calcInputTurbilhonadorPesoFinal);

                        //TUBO
                        double calcInputTuboComprimento = (calcInputAltura + 45) / 100;
                        // The first factor is (diameter − thickness) × π / 100; diameter 10 and
                        // thickness 1 give 9π / 100 ≈ 0.283. It is then multiplied by length,
                        // specific weight, quantity and thickness / 100.
                        double calcInputTuboPeso = (((calcInputTuboDiametro - calcInputTuboEspessura) * Math.PI) / 100) * calcInputTuboComprimento * calcInputTuboPesoEspecifico * calcInputTuboQuantidade * (calcInputTuboEspessura / 100);
                        double calcInputTuboPesoFinal = (calcInputTuboPeso * 1.1);
                        double calcInputTuboValorMP = (calcTxtVlTuboMP * calcInputTuboPesoFinal);

                        //CABEÇAS
                        double calcInputCabeceiraLargura = calcInputAletaLargura + 0.5;
                        double calcInputCabeceiraComprimento = calcInputAletaComprimento + 0.5;
                        double calcInputCabeceiraPeso = (calcInputCabeceiraEspessura * calcInputCabeceiraLargura * calcInputCabeceiraComprimento * calcInputCabeceiraPesoEspecifico * calcInputCabeceiraQuantidade);
                        double calcInputCabeceiraPesoFinal = (calcInputCabeceiraPeso * 1.1);
                        double calcInputCabeceiraValorMP = (calcTxtVlCabeceiraMP * calcInputCabeceiraPesoFinal);

                        //Total
                        double calcInputValorTotal = (calcInputAletaValorMP + calcInputTurbilhonadorValorMP + calcInputTuboValorMP + calcInputCabeceiraValorMP);
                        double calcInputValorMaoDeObra = (calcInputValorTotal * 0.50);
                        double calcInputValorFinal = (calcInputValorTotal + calcInputValorMaoDeObra);

                        //ALETA
                        inputAletaLargura.setText("" + calcInputAletaLargura);
                        inputAletaComprimento.setText("" + calcInputAletaComprimento);
                        // Math.round rounds halves up, so 100.5 shows "101".
                        inputAletaQuantidade.setText("" + Math.round(calcInputAletaQuantidade));
                        inputAletaPeso.setText("" + df.format(calcInputAletaPeso));
                        inputAletaPesoFinal.setText("" + df.format(calcInputAletaPesoFinal));
                        inputAletaValorMP.setText("" + df.format(calcInputAletaValorMP));

                        //TURBILHONADOR
                        inputTurbilhonadorComprimento.setText("" + calcInputTurbilhonadorComprimento);
                        inputTurbilhonadorQuantidade.setText("" + Math.round(calcInputTurbilhonadorQuantidade));
                        inputTurbilhonadorPeso.setText("" + df.format(calcInputTurbilhonadorPeso));
                        inputTurbilhonadorPesoFinal.setText("" + df.format(calcInputTurbilhonadorPesoFinal));
                        inputTurbilhonadorValorMP.setText("" + df.format(calcInputTurbilhonadorValorMP));

                        //TUBO
                        inputTuboComprimento.setText("" + calcInputTuboComprimento);
                        inputTuboQuantidade.setText("" + Math.round(calcInputTuboQuantidade));
                        inputTuboPeso.setText("" + df.format(calcInputTuboPeso));
                        inputTuboPesoFinal.setText("" + df.format(calcInputTuboPesoFinal));
                        inputTuboValorMP.setText("" + df.format(calcInputTuboValorMP));

                        //CABEÇAS
                        inputCabeceiraLargura.setText("" + df.format(calcInputCabeceiraLargura));
                        inputCabeceiraComprimento.setText("" + calcInputCabeceiraComprimento);
                        inputCabeceiraPeso.setText("" + df.format(calcInputCabeceiraPeso));
                        inputCabeceiraPesoFinal.setText("" + df.format(calcInputCabeceiraPesoFinal));
                        inputCabeceiraValorMP.setText("" + df.format(calcInputCabeceiraValorMP));

                        //Total
                        inputValorTotal.setText("" + df.format(calcInputValorTotal));
                        inputValorMaoDeObra.setText("" + df.format(calcInputValorMaoDeObra));
                        inputValorFinal.setText("" + df.format(calcInputValorFinal));

                        // The success dialog opens only after every output field has been written.
                        openDialog("Cáluclo Efetuado!");
                    } catch (NumberFormatException e) {
                        // A parameter left empty, or text that is no number, such as a lone ".".
                        openDialog("Favor Informar todos os parâmetros com valores numéricos");
                    }
                }
            }
        });

        return view;
    }

    /**
     * Builds the dialog from getActivity(), so it needs the fragment to be attached; both
     * listeners call it only in response to clicks on this fragment's view.
     */
    public void openDialog(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.dialog_title);
        builder.setMessage(message);
        // With cancelable set, the back key or a touch outside closes the dialog as well as the
        // single button.
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling dismisses the dialog and returns nothing to the caller;
                        // openDialog is fire-and-forget, and code after the call does not wait for
                        // the user.
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
}
