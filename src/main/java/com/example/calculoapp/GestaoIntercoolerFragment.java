/*
 * Android screen that loads saved intercooler parameters from a local table into fifteen numeric
 * text fields and lets the user overwrite them. On creation it reads every stored row, matches
 * each row's field name to one input and fills that input with the value. Pressing the update
 * button turns each non-empty field into a name/value row collected in intercoolerList. It then
 * deletes every stored row and inserts the collected ones, so a field left empty has its stored
 * value removed. Any entry that cannot be parsed stops the save before the table is touched and
 * reports the problem through openDialog.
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

import com.example.calculoapp.db.Intercooler;
import com.example.calculoapp.db.IntercoolerDAO;
import com.example.calculoapp.db.IntercoolerRepository;

import java.util.ArrayList;
import java.util.List;

public class GestaoIntercoolerFragment extends Fragment {

    /**
     * Each input is stored under the exact text of its own id name, and the load loop and the save
     * blocks must use the same string for a value to come back.
     */
    private EditText inputAletaValor;
    private EditText inputTuboValor;
    private EditText inputCabeceiraValor;
    private EditText inputAletaEspessura;
    private EditText inputAletaPesoEspecifico;
    private EditText inputTuboEspessura;
    private EditText inputTuboDiametro;
    private EditText inputTuboPesoEspecifico;
    private EditText inputCabeceiraEspessura;
    private EditText inputCabeceiraPesoEspecifico;
    private EditText inputCabeceiraQuantidade;
    private EditText inputTurbilhonadorValor;
    private EditText inputTurbilhonadorEspessura;
    private EditText inputTurbilhonadorLargura;
    private EditText inputTurbilhonadorPesoEspecifico;
    /**
     * Rows built by one button press. The list outlives a single press, so both exit paths of the
     * click handler clear it; otherwise rows from the last press would be inserted again.
     */
    List<Intercooler> intercoolerList = new ArrayList<>();
    private IntercoolerDAO intercoolerDAO;
    /**
     * Scratch values for the load loop: the current row's field name and its value as text. They
     * are read only inside that loop.
     */
    private String campo;
    private String temp;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_gestao_intercooler, container, false);
        Button buttonAtualiza = view.findViewById(R.id.btnAtualizarIntercooler);

        //inputs
        inputAletaValor = view.findViewById(R.id.inputAletaValor);
        inputTuboValor = view.findViewById(R.id.inputTuboValor);
        inputCabeceiraValor = view.findViewById(R.id.inputCabeceiraValor);
        inputAletaEspessura = view.findViewById(R.id.inputAletaEspessura);
        inputAletaPesoEspecifico = view.findViewById(R.id.inputAletaPesoEspecifico);
        inputTuboEspessura = view.findViewById(R.id.inputTuboEspessura);
        inputTuboDiametro = view.findViewById(R.id.inputTuboDiametro);
        inputTuboPesoEspecifico = view.findViewById(R.id.inputTuboPesoEspecifico);
        inputCabeceiraEspessura = view.findViewById(R.id.inputCabeceiraEspessura);
        inputCabeceiraPesoEspecifico = view.findViewById(R.id.inputCabeceiraPesoEspecifico);
        inputCabeceiraQuantidade = view.findViewById(R.id.inputCabeceiraQuantidade);
        inputTurbilhonadorValor = view.findViewById(R.id.inputTurbilhonadorValor);
        inputTurbilhonadorEspessura = view.findViewById(R.id.inputTurbilhonadorEspessura);
        inputTurbilhonadorLargura = view.findViewById(R.id.inputTurbilhonadorLargura);
        inputTurbilhonadorPesoEspecifico = view.findViewById(R.id.inputTurbilhonadorPesoEspecifico);

        /*INÍCIO - Inseri os dados do banco no edit text do fragment */
        IntercoolerRepository rIntercooler = new IntercoolerRepository(getContext());
        // The same repository instance is captured by the click listener and later does the delete
        // and the inserts. If getAll returns null, the loop is skipped and every field stays
        // empty.
        List<Intercooler> dados = rIntercooler.getAll();
        if (dados != null) {
            for (Intercooler intercooler : dados) {
                // A row whose name matches none of the fifteen strings is ignored. If two rows
                // share a name, the later one overwrites the field.
                campo = intercooler.getNm_campo_intercooler();
                // Double.toString always adds a fraction, so a stored 3 reappears as "3.0". Very
                // small or large values appear in exponent form, such as "1.0E-4".
                // Double.parseDouble accepts both forms, so saving again without edits stores the
                // same numbers.
                temp = Double.toString(intercooler.getNu_valor_intercooler());
                // preenche o input correspondente ao campo salvo na tabela Intercooler
                if (campo.equals("inputAletaValor")) {inputAletaValor.setText("" + temp);}
                if (campo.equals("inputTuboValor")) {inputTuboValor.setText("" + temp);}
                if (campo.equals("inputCabeceiraValor")) {inputCabeceiraValor.setText("" + temp);}
                if (campo.equals("inputAletaEspessura")) {inputAletaEspessura.setText("" + temp);}
                if (campo.equals("inputAletaPesoEspecifico")) {inputAletaPesoEspecifico.setText("" + temp);}
                if (campo.equals("inputTuboEspessura")) {inputTuboEspessura.setText("" + temp);}
                if (campo.equals("inputTuboDiametro")) {inputTuboDiametro.setText("" + temp);}
                if (campo.equals("inputTuboPesoEspecifico")) {inputTuboPesoEspecifico.setText("" + temp);}
                if (campo.equals("inputCabeceiraEspessura")) {inputCabeceiraEspessura.setText("" + temp);}
                if (campo.equals("inputCabeceiraPesoEspecifico")) {inputCabeceiraPesoEspecifico.setText("" + temp);}
                if (campo.equals("inputCabeceiraQuantidade")) {inputCabeceiraQuantidade.setText("" + temp);}
                if (campo.equals("inputTurbilhonadorValor")) {inputTurbilhonadorValor.setText("" + temp);}
                if (campo.equals("inputTurbilhonadorEspessura")) {inputTurbilhonadorEspessura.setText("" + temp);}
                if (campo.equals("inputTurbilhonadorLargura")) {inputTurbilhonadorLargura.setText("" + temp);}
                if (campo.equals("inputTurbilhonadorPesoEspecifico")) {inputTurbilhonadorPesoEspecifico.setText("" + temp);}
            }
        }
        /*FINAL - Inseri os dados do banco no edit text do fragment */




        // INÍCIO - click listeners dos botões

        buttonAtualiza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the parsing sits inside the try. The storage calls come after the catch, so
                // nothing is deleted unless every non-empty field parsed.
                try {
                    // INÍCIO - INSERI VALORES NA LISTA DE PRODUTOS
                    if (!TextUtils.isEmpty(inputAletaValor.getText().toString())) {
                        // TextUtils.isEmpty is true only for "", so a field holding just spaces
                        // still reaches parseDouble. That call trims the spaces, is left with
                        // nothing and throws. A comma decimal such as "12,5" also throws.
                        intercoolerList.add(new Intercooler("inputAletaValor", Double.parseDouble(inputAletaValor.getText().toString())));
                    }

                    // Each block repeats the same pattern. Its key string must equal the one
                    // tested in the load loop, or the value is saved but never shown again.
                    if (!TextUtils.isEmpty(inputTuboValor.getText().toString())) {
                        intercoolerList.add(new Intercooler("inputTuboValor", Double.parseDouble(inputTuboValor.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputCabeceiraValor.getText().toString())) {
                        intercoolerList.add(new Intercooler("inputCabeceiraValor", Double.parseDouble(inputCabeceiraValor.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputAletaEspessura.getText().toString())) {
                        intercoolerList.add(new Intercooler("inputAletaEspessura", Double.parseDouble(inputAletaEspessura.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputAletaPesoEspecifico.getText().toString())) {
                        intercoolerList.add(new Intercooler("inputAletaPesoEspecifico", Double.parseDouble(inputAletaPesoEspecifico.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputTuboEspessura.getText().toString())) {
                        intercoolerList.add(new Intercooler("inputTuboEspessura", Double.parseDouble(inputTuboEspessura.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputTuboDiametro.getText().toString())) {
                        intercoolerList.add(new Intercooler("inputTuboDiametro", Double.parseDouble(inputTuboDiametro.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputTuboPesoEspecifico.getText().toString())) {
                        intercoolerList.add(new Intercooler("inputTuboPesoEspecifico", Double.parseDouble(inputTuboPesoEspecifico.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputCabeceiraEspessura.getText().toString())) {
                        intercoolerList.add(new Intercooler("inputCabeceiraEspessura", Double.parseDouble(inputCabeceiraEspessura.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputCabeceiraPesoEspecifico.getText().toString())) {
                        intercoolerList.add(new Intercooler("inputCabeceiraPesoEspecifico", Double.parseDouble(inputCabeceiraPesoEspecifico.getText().toString())));
                    }

                    // The quantity is stored as a double like every other field, so "2" is saved
                    // as 2.0.
                    if (!TextUtils.isEmpty(inputCabeceiraQuantidade.getText().toString())) {
                        intercoolerList.add(new Intercooler("inputCabeceiraQuantidade", Double.parseDouble(inputCabeceiraQuantidade.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputTurbilhonadorValor.getText().toString())) {
                        intercoolerList.add(new Intercooler("inputTurbilhonadorValor", Double.parseDouble(inputTurbilhonadorValor.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputTurbilhonadorEspessura.getText().toString())) {
                        intercoolerList.add(new Intercooler("inputTurbilhonadorEspessura", Double.parseDouble(inputTurbilhonadorEspessura.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputTurbilhonadorLargura.getText().toString())) {
                        intercoolerList.add(new Intercooler("inputTurbilhonadorLargura", Double.parseDouble(inputTurbilhonadorLargura.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputTurbilhonadorPesoEspecifico.getText().toString())) {
                        intercoolerList.add(new Intercooler("inputTurbilhonadorPesoEspecifico", Double.parseDouble(inputTurbilhonadorPesoEspecifico.getText().toString())));
                    }

                    //FINAL - INSERI VALORES NA LISTA DE PRODUTOS
                } catch (NumberFormatException e) {
                    // Text that is no number, such as a lone ".": nothing is stored, and the rows
                    // taken so far are dropped so that the next press does not store them twice.
                    intercoolerList.clear();
                    // The dialog asks the user to enter numeric values only.
                    openDialog("Favor Informar apenas valores numéricos");
                    // Returning here skips deleteAll, so the values already stored stay exactly as
                    // they were.
                    return;
                }


                //LIMPA O BANCO E INSERI OS VALORES NA TABELA
                rIntercooler.deleteAll();
                // Deleting first and then inserting leaves the table holding exactly this press's
                // rows. For example, with only inputTuboValor filled as "4", the table ends with
                // one row (inputTuboValor, 4.0). With every field empty, it ends with no rows.
                for (Intercooler intercooler : intercoolerList) {
                    rIntercooler.Insert(intercooler);
                }
                //LIMPA A LISTA
                intercoolerList.clear();
                // The dialog is shown after the inserts, and the confirmation does not depend on
                // any result from the repository.
                openDialog("Valores Atualizados!");
                //FINAL - LIMPA O BANCO E INSERI OS VALORES NA TABELA
            }
        });

        // The button listener and the filled inputs belong to this view, so they are lost if the
        // view is recreated and set up again by the next onCreateView call.
        return view;
    }


    /**
     * Shows a modal message with a fixed title and the given text. The activity is the context, so
     * this must run while the fragment is attached.
     */
    public void openDialog(String info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_title);
        builder.setMessage(info);
        // Being cancelable lets the back key or a touch outside close the dialog as well as the OK
        // button.
        builder.setCancelable(true);

        builder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Closing is the only action, so pressing OK and dismissing the dialog
                        // behave the same.
                        dialog.cancel();
                    }
                });

        // create builds the dialog from the settings above, and show displays it at once without
        // waiting for the user.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


}
