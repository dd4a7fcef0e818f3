/*
 * Works out a material and labor price for an intercooler from its height, width and tube count,
 * all inside one screen fragment. onCreateView inflates the layout and looks up every input and
 * result field. It then fills the parameter fields from rows read through IntercoolerRepository,
 * matching each row's field name to a view. The clear button empties every field, resets the tube
 * selector and runs that load again, so saved parameters come back. The calculate button checks
 * the three user inputs and parses all parameters. It then works out fin, tube and header weights
 * and costs, adds 40% labor, writes the results into the same fields and confirms with a dialog.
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

import com.example.calculoapp.db.Intercooler;
import com.example.calculoapp.db.IntercoolerDAO;
import com.example.calculoapp.db.IntercoolerRepository;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CalculaIntercoolerFragment extends Fragment{
     private IntercoolerDAO intercoolerDAO;
     /**
      * Shared result formatter with at most two fraction digits and no trailing zeros, so 3.456
      * shows as 3.46 and 2.0 as 2. Rounding follows DecimalFormat's default half-even mode, and
      * the decimal separator follows the default locale.
      */
     private static final DecimalFormat df = new DecimalFormat("#.##");
     List<Intercooler> intercoolerList = new ArrayList<Intercooler>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching (false) because the fragment manager adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_calcula_intercooler, container, false);

        // Each view is a local assigned exactly once, which lets the anonymous click listeners
        // below capture it. Assigning any of them a second time would stop those listeners from
        // compiling.
        Button buttonLimpar;
        Button buttonCalc;
        EditText inputTuboDiametro;
        EditText inputAltura;
        EditText inputLargura;
        Spinner ddoTubo;
        EditText txtVlAletaMP;
        EditText inputAletaEspessura;
        EditText inputAletaLargura;
        EditText inputAletaComprimento;
        EditText inputAletaPesoEspecifico;
        EditText inputAletaQuantidade;
        EditText inputAletaPeso;
        EditText inputAletaPesoFinal;
        EditText inputAletaValorMP;

        EditText txtVlTuboMP;
        EditText inputTuboEspessura;
        EditText inputTuboComprimento;
        EditText inputTuboPesoEspecifico;
        EditText inputTuboQuantidade;

        EditText inputTuboPeso;
        EditText inputTuboPesoFinal;
        EditText inputTuboValorMP;
        EditText txtVlCabeceiraMP;
        EditText inputCabeceiraEspessura;

        EditText inputCabeceiraLargura;
        EditText inputCabeceiraComprimento;
        EditText inputCabeceiraPesoEspecifico;
        EditText inputCabeceiraQuantidade;
        EditText inputCabeceiraPeso;
        EditText inputCabeceiraPesoFinal;
        EditText inputCabeceiraValorMP;
        EditText inputValorTotal;
        EditText inputValorMaoDeObra;
        EditText inputValorFinal;
        // Every lookup must match an id in fragment_calcula_intercooler. A missing id makes
        // findViewById return null, and the first use of that view then throws.
        buttonLimpar = view.findViewById(R.id.btnLimparIntercooler);
        buttonCalc = view.findViewById(R.id.btnCalcularIntercooler);
        inputAltura = view.findViewById(R.id.inputAltura);
        inputLargura = view.findViewById(R.id.inputLargura);
        ddoTubo = view.findViewById(R.id.ddoTubo);
        txtVlAletaMP = view.findViewById(R.id.txtVlAletaMP);

        txtVlTuboMP = view.findViewById(R.id.txtVlTuboMP);
        txtVlCabeceiraMP = view.findViewById(R.id.txtVlCabeceiraMP);

        inputAletaEspessura = view.findViewById(R.id.inputAletaEspessura);
        inputAletaLargura = view.findViewById(R.id.inputAletaLargura);
        inputAletaComprimento = view.findViewById(R.id.inputAletaComprimento);
        inputAletaPesoEspecifico = view.findViewById(R.id.inputAletaPesoEspecifico);
        inputAletaQuantidade = view.findViewById(R.id.inputAletaQuantidade);
        inputAletaPeso = view.findViewById(R.id.inputAletaPeso);
        inputAletaPesoFinal = view.findViewById(R.id.inputAletaPesoFinal);
        inputAletaValorMP = view.findViewById(R.id.inputAletaValorMP);

        inputTuboEspessura = view.findViewById(R.id.inputTuboEspessura);
        inputTuboDiametro = view.findViewById(R.id.inputTuboDiametro);
        inputTuboComprimento = view.findViewById(R.id.inputTuboComprimento);
        inputTuboPesoEspecifico = view.findViewById(R.id.inputTuboPesoEspecifico);
        inputTuboQuantidade = view.findViewById(R.id.inputTuboQuantidade);

        inputTuboPeso = view.findViewById(R.id.inputTuboPeso);
        inputTuboPesoFinal = view.findViewById(R.id.inputTuboPesoFinal);
        inputTuboValorMP = view.findViewById(R.id.inputTuboValorMP);

        inputCabeceiraEspessura = view.findViewById(R.id.inputCabeceiraEspessura);
        inputCabeceiraLargura = view.findViewById(R.id.inputCabeceiraLargura);
        inputCabeceiraComprimento = view.findViewById(R.id.inputCabeceiraComprimento);
        inputCabeceiraPesoEspecifico = view.findViewById(R.id.inputCabeceiraPesoEspecifico);
        inputCabeceiraQuantidade = view.findViewById(R.id.inputCabeceiraQuantidade);
        inputCabeceiraPeso = view.findViewById(R.id.inputCabeceiraPeso);
        inputCabeceiraPesoFinal = view.findViewById(R.id.inputCabeceiraPesoFinal);
        inputCabeceiraValorMP = view.findViewById(R.id.inputCabeceiraValorMP);

        inputValorTotal = view.findViewById(R.id.inputValorTotal);
        inputValorMaoDeObra = view.findViewById(R.id.inputValorMaoDeObra);
        inputValorFinal = view.findViewById(R.id.inputValorFinal);

        // The repository is built from the fragment's context and kept in this local so the clear
        // listener can query it again later. If getAll returns null, the check below skips filling
        // and every parameter field stays empty.
        IntercoolerRepository rIntercooler = new IntercoolerRepository(getContext());
        List<Intercooler> dados = rIntercooler.getAll();
        // Preenche os campos com os parametros salvos
        if(dados != null)
        {
            // Each saved row pairs a field name with a number. A name that matches no branch is
            // ignored, and when two rows share a name the later one wins because each branch just
            // overwrites the text. The number goes through Double.toString, so a stored 2 shows as
            // 2.0.
            for(Intercooler intercooler:dados)
            {
                // campo and temp are instance fields, so this loop and the one in the clear
                // listener share them as scratch space. A null name would throw
                // NullPointerException at the first equals call.
                campo = intercooler.getNm_campo_intercooler();
                temp = Double.toString(intercooler.getNu_valor_intercooler());
                // The three price keys fill the txtVl fields, which the calculation multiplies by
                // each part's final weight; they do not fill the inputXValorMP result fields.
                if (campo.equals("inputAletaValor")) {
                    txtVlAletaMP.setText("" + temp);
                }
                if (campo.equals("inputTuboValor")) {
                    txtVlTuboMP.setText("" + temp);
                }
                if (campo.equals("inputCabeceiraValor")) {
                    txtVlCabeceiraMP.setText("" + temp);
                }
                if (campo.equals("inputAletaEspessura")) {
                    inputAletaEspessura.setText("" + temp);
                }
                if (campo.equals("inputAletaPesoEspecifico")) {
                    inputAletaPesoEspecifico.setText("" + temp);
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

        buttonLimpar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears user inputs, every computed result and the saved parameters alike. The
                // tube selector goes back to position 0, its first entry.
                inputAltura.getText().clear();
                inputLargura.getText().clear();
                ddoTubo.setSelection(0);
                txtVlAletaMP.getText().clear();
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

                // Reads the saved rows again instead of reusing the earlier list, so values
                // changed in the store since the view was created are picked up. The parameter
                // fields end up refilled, while height, width and all results stay empty.
                List<Intercooler> dados = rIntercooler.getAll();

                if(dados != null)
                {
                    for(Intercooler intercooler:dados)
                    {
                        campo = intercooler.getNm_campo_intercooler();
                        temp = Double.toString(intercooler.getNu_valor_intercooler());
                        if (campo.equals("inputAletaValor")) {
                            txtVlAletaMP.setText("" + temp);
                        }
                        if (campo.equals("inputTuboValor")) {
                            txtVlTuboMP.setText("" + temp);
                        }
                        if (campo.equals("inputCabeceiraValor")) {
                            txtVlCabeceiraMP.setText("" + temp);
                        }
                        if (campo.equals("inputAletaEspessura")) {
                            inputAletaEspessura.setText("" + temp);
                        }
                        if (campo.equals("inputAletaPesoEspecifico")) {
                            inputAletaPesoEspecifico.setText("" + temp);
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

                // Only height, width and tube count are checked before parsing. The saved
                // parameter fields are normally filled by the load loop or by the user; on empty or
                // non-numeric text Double.parseDouble throws, and the catch below says so.
                if(TextUtils.isEmpty(inputAltura.getText().toString())){
                    // setError marks the field with the message, and return stops the calculation,
                    // leaving any earlier results as they were.
                    inputAltura.setError("Favor Informar a Altura");
                    return;
                }

                if(TextUtils.isEmpty(inputLargura.getText().toString())){
                    inputLargura.setError("Favor Informar a Largura");
                    return;
                }

                // The spinner's prompt is a real entry recognised only by its exact text. Any
                // other non-numeric entry gets past this check, reaches Integer.parseInt and lands
                // in the catch.
                if(ddoTubo.getSelectedItem().toString().equals("Informe a quantidade de Tubos")){
                    openDialog("Favor Informar a Quantidade de Tubos");
                    return;
                }

                // All parsing happens before any field is written, so one bad value leaves the
                // results from the previous run on screen untouched.
                try {
                    double calcInputAltura = Double.parseDouble(inputAltura.getText().toString());
                    double calcInputLargura = Double.parseDouble(inputLargura.getText().toString());
                    int qtdTubos = Integer.parseInt(ddoTubo.getSelectedItem().toString());
                    double calcTxtVlAletaMP = Double.parseDouble(txtVlAletaMP.getText().toString());
                    double calcTxtVlTuboMP = Double.parseDouble(txtVlTuboMP.getText().toString());
                    double calcTxtVlCabeceiraMP = Double.parseDouble(txtVlCabeceiraMP.getText().toString());

                    double calcInputAletaEspessura = Double.parseDouble(inputAletaEspessura.getText().toString());
                    // Fin width and tube count are not read from the screen. The branch below sets
                    // them from the tube selection, and the results overwrite whatever those
                    // fields showed.
                    double calcInputAletaLargura;
                    double calcInputAletaPesoEspecifico = Double.parseDouble(inputAletaPesoEspecifico.getText().toString());
                    double calcInputTuboEspessura = Double.parseDouble(inputTuboEspessura.getText().toString());
                    double calcInputTuboDiametro = Double.parseDouble(inputTuboDiametro.getText().toString());
                    double calcInputTuboPesoEspecifico = Double.parseDouble(inputTuboPesoEspecifico.getText().toString());
                    double calcInputTuboQuantidade;
                    double calcInputCabeceiraEspessura = Double.parseDouble(inputCabeceiraEspessura.getText().toString());
                    // Header quantity is read from its field rather than derived, so it comes from
                    // the saved parameters or from what the user typed.
                    double calcInputCabeceiraQuantidade = Double.parseDouble(inputCabeceiraQuantidade.getText().toString());
                    double calcInputCabeceiraPesoEspecifico = Double.parseDouble(inputCabeceiraPesoEspecifico.getText().toString());

                    // With width 254, 254/25.4 is 10, so two tubes give ceil(10*2+1) = 21 tubes
                    // and a fin width of 0.41.
                    if (qtdTubos == 2){
                        calcInputAletaLargura = 0.41;
                        calcInputTuboQuantidade = Math.ceil(((calcInputLargura/25.4)*2)+1);

                    }
                    else if (qtdTubos == 3){
                        // Three tubes with width 254 give ceil(10*3+2) = 32 tubes and a fin width
                        // of 0.63.
                        calcInputAletaLargura = 0.63;
                        calcInputTuboQuantidade = Math.ceil(((calcInputLargura/25.4)*3)+2);
                    }
                    else if (qtdTubos > 3){
                        // Above three tubes the fin width grows linearly (4 tubes give 1.64),
                        // while the tube count keeps the three-tube formula.
                        calcInputAletaLargura = qtdTubos * 0.41;
                        calcInputTuboQuantidade = Math.ceil(((calcInputLargura/25.4)*3)+2);
                    }
                    else{
                        // Fewer than two tubes, such as 1 or 0, give zeros here. Fin weight, tube
                        // weight and their costs then all come out as 0, and the header width
                        // falls to 0.5.
                        calcInputAletaLargura = 0.00;
                        calcInputTuboQuantidade = 0.00;
                    }

                    // Fin length is the width over 100 (254 gives 2.54). Fin quantity is eight per
                    // 25.4 of height plus one, so a height of 254 gives 81.
                    double calcInputAletaComprimento =  calcInputLargura/100;
                    double calcInputAletaQuantidade = (calcInputAltura/25.4)*8+1;
                    // The unrounded fin quantity is used here; only the displayed count is
                    // rounded. Each part's final weight adds 10% to its raw weight, and its cost
                    // multiplies that by the price from the matching txtVl field.
                    double calcInputAletaPeso = (calcInputAletaEspessura*calcInputAletaLargura*calcInputAletaComprimento*calcInputAletaPesoEspecifico*calcInputAletaQuantidade);
                    double calcInputAletaPesoFinal = (calcInputAletaPeso*1.1);
                    double calcInputAletaValorMP = (calcInputAletaPesoFinal*calcTxtVlAletaMP);

                    // Tube length is height plus 45, over 100, so a height of 254 gives 2.99.
                    double calcInputTuboComprimento = (calcInputAltura+45)/100;
                    // Tube weight is (diameter minus thickness) times pi over 100, then times
                    // length, specific weight and tube count, then times thickness over 100. For
                    // diameter 10 and thickness 1 the first factor is 9π/100, about 0.283.
                    double calcInputTuboPeso = ((calcInputTuboDiametro-calcInputTuboEspessura)*Math.PI/100)*calcInputTuboComprimento*calcInputTuboPesoEspecifico*calcInputTuboQuantidade*(calcInputTuboEspessura/100);
                    double calcInputTuboPesoFinal = (calcInputTuboPeso*1.1);
                    double calcInputTuboValorMP = (calcInputTuboPesoFinal*calcTxtVlTuboMP);

                    // The header enlarges the fin block by 0.5 in each direction. Two tubes give a
                    // width of 0.91, and a width of 254 gives a length of 3.04.
                    double calcInputCabeceiraLargura = (calcInputAletaLargura+0.5);
                    double calcInputCabeceiraComprimento = (calcInputAletaComprimento+0.5);
                    double calcInputCabeceiraPeso =(calcInputCabeceiraEspessura*calcInputCabeceiraLargura*calcInputCabeceiraComprimento*calcInputCabeceiraPesoEspecifico*calcInputCabeceiraQuantidade);
                    double calcInputCabeceiraPesoFinal =(calcInputCabeceiraPeso*1.1);
                    double calcInputCabeceiraValorMP =(calcInputCabeceiraPesoFinal*calcTxtVlCabeceiraMP);

                    // Labor is 40% of the material total, so the final price is 1.4 times that
                    // total; a total of 100 gives labor 40 and a final price of 140.
                    double calcInputValorTotal = (calcInputAletaValorMP+calcInputTuboValorMP+calcInputCabeceiraValorMP);
                    double calcInputValorMaoDeObra = (calcInputValorTotal*0.4);
                    double calcInputValorFinal = (calcInputValorTotal+calcInputValorMaoDeObra);

                    // Fin width, fin length, tube length and header length are written by plain
                    // concatenation rather than through df. They therefore show Double.toString
                    // output, such as 0.41 or 2.54, instead of the two-digit format.
                    inputAletaLargura.setText("" + calcInputAletaLargura);
                    inputAletaComprimento.setText("" + calcInputAletaComprimento);
                    // Math.round gives the nearest whole count with no fraction, 81 for the
                    // example above.
                    inputAletaQuantidade.setText("" + Math.round(calcInputAletaQuantidade));
                    inputAletaPeso.setText("" + df.format(calcInputAletaPeso));
                    inputAletaPesoFinal.setText("" + df.format(calcInputAletaPesoFinal));
                    inputAletaValorMP.setText("" + df.format(calcInputAletaValorMP));

                    inputTuboComprimento.setText("" + calcInputTuboComprimento);
                    // The tube quantity is already whole after Math.ceil, so df prints it without
                    // decimals, for example 21.
                    inputTuboQuantidade.setText("" + df.format(calcInputTuboQuantidade));
                    inputTuboPeso.setText("" + df.format(calcInputTuboPeso));
                    inputTuboPesoFinal.setText("" + df.format(calcInputTuboPesoFinal));
                    inputTuboValorMP.setText("" + df.format(calcInputTuboValorMP));

                    inputCabeceiraLargura.setText("" + df.format(calcInputCabeceiraLargura));
                    inputCabeceiraComprimento.setText("" + calcInputCabeceiraComprimento);
                    inputCabeceiraPeso.setText("" + df.format(calcInputCabeceiraPeso));
                    inputCabeceiraPesoFinal.setText("" + df.format(calcInputCabeceiraPesoFinal));
                    inputCabeceiraValorMP.setText("" + df.format(calcInputCabeceiraValorMP));

                    inputValorTotal.setText("" + df.format(calcInputValorTotal));
                    inputValorMaoDeObra.setText("" + df.format(calcInputValorMaoDeObra));
                    inputValorFinal.setText("" + df.format(calcInputValorFinal));

                    // Shown only after every result field has been written.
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
     * Scratch holders for the two load loops: campo carries a saved field name and temp its value
     * already turned into text.
     */
    private String campo;
    private String temp;

    /**
     * Shows a cancellable alert with the shared title and the given message, and Ok only closes
     * it. The builder takes getActivity(), so this must run while the fragment is attached, as it
     * does from the click handlers.
     */
    public void openDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_title);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(
                        "Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        // show displays the dialog and returns at once without waiting for the user, so callers
        // carry on or return immediately.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
