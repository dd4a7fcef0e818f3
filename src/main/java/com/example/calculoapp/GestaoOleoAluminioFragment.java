/*
 * Lets the user view and edit a fixed set of fifteen numeric settings, kept as name and value rows
 * through OleoAluminioRepository. When the view is created, every stored row is read and its value
 * is written into the input whose key string matches the row's name. On a press of the update
 * button each non-blank input is parsed into a new row, and only if all of them parse are the
 * stored rows deleted and the new ones inserted. The list of pending rows is a field shared across
 * presses, so each path through the click handler empties it before returning.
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

import com.example.calculoapp.db.OleoAluminio;
import com.example.calculoapp.db.OleoAluminioDAO;
import com.example.calculoapp.db.OleoAluminioRepository;

import java.util.ArrayList;
import java.util.List;

public class GestaoOleoAluminioFragment extends Fragment {

    /**
     * One input per stored value; each field's name is also the literal key under which its value
     * is saved and looked up.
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
     * Scratch holders for the name and text of the row being applied in the load loop; nothing
     * reads them outside it.
     */
    private String temp;
    private String campo;
    /**
     * Rows collected by one press of the update button; it must be empty when a press starts, or
     * rows from an earlier press would be inserted again.
     */
    List<OleoAluminio> oleoAluminioList = new ArrayList<>();
    private OleoAluminioDAO oleoAluminioDAO;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, since the fragment manager
        // adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_gestao_oleo_aluminio, container, false);
        Button buttonAtualiza = view.findViewById(R.id.btnAtualizar);

        // Each input is bound here, before the listener is set, because the click handler reads
        // these fields later.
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
        
        // The click handler below captures this same local repository, so loading and saving go
        // through one instance.
        OleoAluminioRepository rOleoAluminio = new OleoAluminioRepository(getContext());
        List<OleoAluminio> dados = rOleoAluminio.getAll();
        // A null result is treated like an empty one: every input keeps its layout default.
        if(dados != null){
            for (OleoAluminio oleoAluminio : dados) {
                campo = oleoAluminio.getNm_campo_oleo_aluminio();
                // Double.toString gives the shown text, so a stored 3 appears as "3.0" and a
                // stored 0.25 as "0.25".
                temp = Double.toString(oleoAluminio.getNu_valor_oleo_aluminio());

                // Matching is by exact string: a row whose name equals none of the fifteen keys
                // changes nothing, and if two rows share a key the later one wins because it is
                // applied last. These keys must stay identical to the ones written in the click
                // handler, or saved values stop coming back.
                if (campo.equals("inputAletaValor")){
                    inputAletaValor.setText(""+ temp);
                }
                if (campo.equals("inputTuboValor")){
                    inputTuboValor.setText(""+ temp);
                }
                if (campo.equals("inputCabeceiraValor")){
                    inputCabeceiraValor.setText(""+ temp);
                }
                if (campo.equals("inputAletaEspessura")){
                    inputAletaEspessura.setText(""+ temp);
                }
                if (campo.equals("inputAletaPesoEspecifico")){
                    inputAletaPesoEspecifico.setText(""+ temp);
                }
                if (campo.equals("inputTuboEspessura")){
                    inputTuboEspessura.setText(""+ temp);
                }
                if (campo.equals("inputTuboDiametro")){
                    inputTuboDiametro.setText(""+ temp);
                }
                if (campo.equals("inputTuboPesoEspecifico")){
                    inputTuboPesoEspecifico.setText(""+ temp);
                }
                if (campo.equals("inputCabeceiraEspessura")){
                    inputCabeceiraEspessura.setText(""+ temp);
                }
                if (campo.equals("inputCabeceiraPesoEspecifico")){
                    inputCabeceiraPesoEspecifico.setText(""+ temp);
                }
                if (campo.equals("inputCabeceiraQuantidade")){
                    inputCabeceiraQuantidade.setText(""+ temp);
                }
                if (campo.equals("inputTurbilhonadorValor")){
                    inputTurbilhonadorValor.setText(""+ temp);
                }
                if (campo.equals("inputTurbilhonadorEspessura")){
                    inputTurbilhonadorEspessura.setText(""+ temp);
                }
                if (campo.equals("inputTurbilhonadorLargura")){
                    inputTurbilhonadorLargura.setText(""+ temp);
                }
                if (campo.equals("inputTurbilhonadorPesoEspecifico")){
                    inputTurbilhonadorPesoEspecifico.setText(""+ temp);
                }
            }
        }

        // The handler gathers all rows first and only then touches storage, so a bad entry in any
        // field leaves the stored values exactly as they were.
        buttonAtualiza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    try {
                        // A blank field yields no row, and since the save deletes everything
                        // first, a field cleared here loads blank next time. Double.parseDouble
                        // ignores surrounding whitespace, so " 2.5 " is stored as 2.5, but a field
                        // of only spaces is not empty here and fails to parse, which leads to the
                        // error dialog.
                        if(!TextUtils.isEmpty(inputAletaValor.getText().toString())) {
                            // The row name is the literal key, not a view id, and the value is
                            // kept as a double even for inputCabeceiraQuantidade, so an entry of 4
                            // returns as "4.0".
                            oleoAluminioList.add(new OleoAluminio("inputAletaValor", Double.parseDouble(inputAletaValor.getText().toString())));
                        }
                        if(!TextUtils.isEmpty(inputTuboValor.getText().toString())) {
                            oleoAluminioList.add(new OleoAluminio("inputTuboValor", Double.parseDouble(inputTuboValor.getText().toString())));
                        }
                        if(!TextUtils.isEmpty(inputCabeceiraValor.getText().toString())) {
                            oleoAluminioList.add(new OleoAluminio("inputCabeceiraValor", Double.parseDouble(inputCabeceiraValor.getText().toString())));
                        }
                        if(!TextUtils.isEmpty(inputAletaEspessura.getText().toString())) {
                            oleoAluminioList.add(new OleoAluminio("inputAletaEspessura", Double.parseDouble(inputAletaEspessura.getText().toString())));
                        }
                        if(!TextUtils.isEmpty(inputAletaPesoEspecifico.getText().toString())) {
                            oleoAluminioList.add(new OleoAluminio("inputAletaPesoEspecifico", Double.parseDouble(inputAletaPesoEspecifico.getText().toString())));
                        }
                        if(!TextUtils.isEmpty(inputTuboEspessura.getText().toString())) {
                            oleoAluminioList.add(new OleoAluminio("inputTuboEspessura", Double.parseDouble(inputTuboEspessura.getText().toString())));
                        }
                        if(!TextUtils.isEmpty(inputTuboDiametro.getText().toString())) {
                            oleoAluminioList.add(new OleoAluminio("inputTuboDiametro", Double.parseDouble(inputTuboDiametro.getText().toString())));
                        }
                        if(!TextUtils.isEmpty(inputTuboPesoEspecifico.getText().toString())) {
                            oleoAluminioList.add(new OleoAluminio("inputTuboPesoEspecifico", Double.parseDouble(inputTuboPesoEspecifico.getText().toString())));
                        }
                        if(!TextUtils.isEmpty(inputCabeceiraEspessura.getText().toString())) {
                            oleoAluminioList.add(new OleoAluminio("inputCabeceiraEspessura", Double.parseDouble(inputCabeceiraEspessura.getText().toString())));
                        }
                        if(!TextUtils.isEmpty(inputCabeceiraPesoEspecifico.getText().toString())) {
                            oleoAluminioList.add(new OleoAluminio("inputCabeceiraPesoEspecifico", Double.parseDouble(inputCabeceiraPesoEspecifico.getText().toString())));
                        }
                        if(!TextUtils.isEmpty(inputCabeceiraQuantidade.getText().toString())) {
                            oleoAluminioList.add(new OleoAluminio("inputCabeceiraQuantidade", Double.parseDouble(inputCabeceiraQuantidade.getText().toString())));
                        }
                        if(!TextUtils.isEmpty(inputTurbilhonadorValor.getText().toString())) {
                            oleoAluminioList.add(new OleoAluminio("inputTurbilhonadorValor", Double.parseDouble(inputTurbilhonadorValor.getText().toString())));
                        }
                        if(!TextUtils.isEmpty(inputTurbilhonadorEspessura.getText().toString())) {
                            oleoAluminioList.add(new OleoAluminio("inputTurbilhonadorEspessura", Double.parseDouble(inputTurbilhonadorEspessura.getText().toString())));
                        }
                        if(!TextUtils.isEmpty(inputTurbilhonadorLargura.getText().toString())) {
                            oleoAluminioList.add(new OleoAluminio("inputTurbilhonadorLargura", Double.parseDouble(inputTurbilhonadorLargura.getText().toString())));
                        }
                        if(!TextUtils.isEmpty(inputTurbilhonadorPesoEspecifico.getText().toString())) {
                            oleoAluminioList.add(new OleoAluminio("inputTurbilhonadorPesoEspecifico", Double.parseDouble(inputTurbilhonadorPesoEspecifico.getText().toString())));
                        }
                    } catch (NumberFormatException e) {
                        // Text that is no number, such as a lone ".": nothing is stored, and the rows
                        // taken so far are dropped so that the next press does not store them twice.
                        oleoAluminioList.clear();
                        openDialog("Favor Informar apenas valores numéricos");
                        return;
                    }

                    // replace all stored values with the ones currently filled in
                    rOleoAluminio.deleteAll();
                    // Rows are inserted in the field order above, one call each; with no field
                    // filled in, the store is left empty.
                    for (OleoAluminio oleoAluminio : oleoAluminioList) {
                        rOleoAluminio.Insert(oleoAluminio);
                    }
                    // Emptying the shared list here keeps the next press from inserting these rows
                    // a second time.
                    oleoAluminioList.clear();
                    openDialog("Valores Atualizados!");
            }
        });
        return view;
    }

    /**
     * Shows a message under the app's dialog title with one OK button; the builder takes its
     * context from getActivity(), and both callers run from a click on this fragment's own view.
     */
    public void openDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_title);
        builder.setMessage(message);
        // Back or a tap outside closes the dialog too, the same as OK.
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only closes the dialog; no other action follows the answer.
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
