/*
 * Keeps fifteen numeric settings as rows of a field name and a double, handled by
 * OleoCobreRepository. When the view is built, every stored row is copied into the EditText whose
 * name matches the row's name. Pressing the update button parses each non-empty input into a new
 * row in oleoCobreList. It then empties the table, inserts those rows and clears the list again.
 * openDialog reports either a parse error or success, and parsing finishes before the table is
 * touched.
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

import com.example.calculoapp.db.OleoCobre;
import com.example.calculoapp.db.OleoCobreDAO;
import com.example.calculoapp.db.OleoCobreRepository;

import java.util.ArrayList;
import java.util.List;

public class GestaoOleoCobreFragment extends Fragment {

    private OleoCobreDAO oleoCobreDAO;

    /**
     * Scratch values for the fill loop in onCreateView: the current row's name and its value as
     * text. They are only meaningful while that loop runs.
     */
    private String temp;
    private String campo;

    private EditText inputAletaValor, inputTuboValor, inputCabeceiraValor, inputAletaEspessura;
    private EditText inputAletaPesoEspecifico, inputTuboEspessura, inputTuboDiametro;
    private EditText inputTuboPesoEspecifico, inputCabeceiraEspessura, inputCabeceiraPesoEspecifico;
    private EditText inputCabeceiraQuantidade,inputTurbilhonadorValor,inputTurbilhonadorEspessura;
    private EditText inputTurbilhonadorLargura, inputTurbilhonadorPesoEspecifico;

    /**
     * Rows built by one button press. The list is emptied after storing and after a parse failure,
     * so each press starts from an empty list.
     */
    List<OleoCobre> oleoCobreList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gestao_oleo_cobre, container, false);

        final Button buttonAtualiza = view.findViewById(R.id.btnAtualizar);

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

        /*Preenchendo os Edit Texts com os valores que ja estao no banco*/
        final OleoCobreRepository rOleoCobre = new OleoCobreRepository(getContext());
        // The repository is declared final because the anonymous click listener below captures it
        // and uses the same instance to rewrite the table.
        List<OleoCobre> dados = rOleoCobre.getAll();

            // With no stored rows (null or an empty list) every input keeps its layout default.
            if (dados != null) {
                for (OleoCobre oleoCobre : dados) {

                    // The stored name is matched against literal strings equal to the input names,
                    // and a row with any other name is ignored. If two rows share a name, the
                    // later one in the list sets the text.
                    campo = oleoCobre.getNm_campo_oleo_cobre();
                    // Double.toString always gives a decimal form: a stored 3 shows as "3.0" and
                    // 0.0001 as "1.0E-4". Double.parseDouble reads both back on the next save.
                    temp = Double.toString(oleoCobre.getNu_valor_oleo_cobre());

                    // The checks are independent ifs rather than else-ifs, so each row is tested
                    // against all fifteen names. At most one name can match.
                    if (campo.equals("inputAletaValor")) {
                        inputAletaValor.setText("" + temp);
                    }

                    if (campo.equals("inputTuboValor")) {
                        inputTuboValor.setText("" + temp);
                    }

                    if (campo.equals("inputCabeceiraValor")) {
                        inputCabeceiraValor.setText("" + temp);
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

                    // The quantity is stored as a double like the rest, so a count of 2 shows as
                    // "2.0".
                    if (campo.equals("inputCabeceiraQuantidade")){
                        inputCabeceiraQuantidade.setText(""+temp);
                    }

                    if (campo.equals("inputTurbilhonadorValor")){
                        inputTurbilhonadorValor.setText(""+temp);
                    }

                    if (campo.equals("inputTurbilhonadorEspessura")){
                        inputTurbilhonadorEspessura.setText(""+temp);
                    }

                    if (campo.equals("inputTurbilhonadorLargura")){
                        inputTurbilhonadorLargura.setText(""+temp);
                    }

                    if (campo.equals("inputTurbilhonadorPesoEspecifico")){
                        inputTurbilhonadorPesoEspecifico.setText(""+temp);
                    }
                }
        }


        buttonAtualiza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every input is parsed before the database is changed, so one bad value leaves
                // the stored table exactly as it was.
                try {
                    // An empty input adds no row. Because the whole table is deleted before
                    // inserting, a field left blank loses its stored value: filling 3 of the 15
                    // fields leaves a table of 3 rows, and the other 12 inputs open blank next
                    // time.
                    if (!TextUtils.isEmpty(inputAletaValor.getText().toString())) {
                        // Double.parseDouble trims surrounding whitespace, so " 1.5 " is accepted.
                        // A decimal comma such as "1,5" throws NumberFormatException and sends
                        // control to the catch block.
                        oleoCobreList.add(new OleoCobre("inputAletaValor", Double.parseDouble(inputAletaValor.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputTuboValor.getText().toString())) {
                        oleoCobreList.add(new OleoCobre("inputTuboValor", Double.parseDouble(inputTuboValor.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputCabeceiraValor.getText().toString())) {
                        oleoCobreList.add(new OleoCobre("inputCabeceiraValor", Double.parseDouble(inputCabeceiraValor.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputAletaEspessura.getText().toString())) {
                        oleoCobreList.add(new OleoCobre("inputAletaEspessura", Double.parseDouble(inputAletaEspessura.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputAletaPesoEspecifico.getText().toString())) {
                        oleoCobreList.add(new OleoCobre("inputAletaPesoEspecifico", Double.parseDouble(inputAletaPesoEspecifico.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputTuboEspessura.getText().toString())) {
                        oleoCobreList.add(new OleoCobre("inputTuboEspessura", Double.parseDouble(inputTuboEspessura.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputTuboDiametro.getText().toString())) {
                        oleoCobreList.add(new OleoCobre("inputTuboDiametro", Double.parseDouble(inputTuboDiametro.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputTuboPesoEspecifico.getText().toString())) {
                        oleoCobreList.add(new OleoCobre("inputTuboPesoEspecifico", Double.parseDouble(inputTuboPesoEspecifico.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputCabeceiraEspessura.getText().toString())) {
                        oleoCobreList.add(new OleoCobre("inputCabeceiraEspessura", Double.parseDouble(inputCabeceiraEspessura.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputCabeceiraPesoEspecifico.getText().toString())) {
                        oleoCobreList.add(new OleoCobre("inputCabeceiraPesoEspecifico", Double.parseDouble(inputCabeceiraPesoEspecifico.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputCabeceiraQuantidade.getText().toString())){
                        oleoCobreList.add(new OleoCobre("inputCabeceiraQuantidade", Double.parseDouble(inputCabeceiraQuantidade.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputTurbilhonadorValor.getText().toString())){
                        oleoCobreList.add(new OleoCobre("inputTurbilhonadorValor", Double.parseDouble(inputTurbilhonadorValor.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputTurbilhonadorEspessura.getText().toString())){
                        oleoCobreList.add(new OleoCobre("inputTurbilhonadorEspessura", Double.parseDouble(inputTurbilhonadorEspessura.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputTurbilhonadorLargura.getText().toString())){
                        oleoCobreList.add(new OleoCobre("inputTurbilhonadorLargura", Double.parseDouble(inputTurbilhonadorLargura.getText().toString())));
                    }

                    if (!TextUtils.isEmpty(inputTurbilhonadorPesoEspecifico.getText().toString())){
                        oleoCobreList.add(new OleoCobre("inputTurbilhonadorPesoEspecifico", Double.parseDouble(inputTurbilhonadorPesoEspecifico.getText().toString())));
                    }
                } catch (NumberFormatException e) {
                    // Text that is no number, such as a lone ".": nothing is stored, and the rows
                    // taken so far are dropped so that the next press does not store them twice.
                    oleoCobreList.clear();
                    // The same dialog is used for success, so the message text is the only thing
                    // that tells the user which case happened.
                    openDialog("Favor Informar apenas valores numéricos");
                    // Returning here skips deleteAll and the inserts, so a failed press changes
                    // nothing in storage.
                    return;
                }

                /*deletando todos os dados da tabela*/
                rOleoCobre.deleteAll();

                /*Inserindo os dados na tabela*/
                for(OleoCobre oleoCobre : oleoCobreList){
                    // After deleteAll the table holds exactly the rows parsed on this press,
                    // inserted in the fixed order of the checks above: fins, tube and header
                    // values first, then the thicknesses, weights and the rest.
                    rOleoCobre.Insert(oleoCobre);
                }

                /*limpando o ArrayList*/
                oleoCobreList.clear();

                // The success dialog is shown only after every Insert call has returned.
                openDialog("Valores Atualizados!");

            }
        });

        return view;
    }

    /**
     * Builds a cancelable dialog with the shared title resource and the given message, attached to
     * the host activity via getActivity(). Both the parse-error and success paths use it, and it
     * has a single OK button.
     */
    public void openDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.dialog_title);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling closes the dialog. Tapping outside it or pressing back closes
                        // it too, because setCancelable(true) was set.
                        dialog.cancel();
                    }
                });


        AlertDialog alertDialog = builder.create();
        // show() returns at once without waiting for the user. The click handler has already
        // finished its work by then, so nothing depends on the dialog being closed.
        alertDialog.show();
    }

}
