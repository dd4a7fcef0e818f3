/*
 * Gives callers insert, read-all and delete-all on the OleoCobre table, each running its
 * OleoCobreDAO call on a background thread. The constructor gets the DAO from the CalculoDB
 * instance, and each public method passes it to a fresh static AsyncTask that makes one DAO call.
 * Insert and deleteAll return before the work completes, while getAll waits for the result.
 */
package com.example.calculoapp.db;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

public class OleoCobreRepository {

    private OleoCobreDAO cDAO;
    private OleoCobre item;
    private List<OleoCobre> lista;

    public OleoCobreRepository(Context context){
        CalculoDB db = CalculoDB.getInstance(context);
        // One DAO instance is shared by every task this repository starts.
        cDAO = db.oleoCobreDAO();
    }

    // *******************************************************************
    //  Chamada Assincrona para Inserir
    // *******************************************************************
    public void Insert(OleoCobre arg){
        InsertAsyncTask task = new InsertAsyncTask(cDAO);
        // Returns immediately; the insert happens later and its outcome is not reported back.
        task.execute(arg);
    }

    /**
     * Declared static so the task keeps only the DAO and no reference to the repository.
     */
    private static class InsertAsyncTask extends AsyncTask<OleoCobre, Void, Void>{

        private OleoCobreDAO cDAO;

        private InsertAsyncTask(OleoCobreDAO cDAO){
            this.cDAO = cDAO;
        }

        @Override
        protected Void doInBackground(OleoCobre... args) {
            // Only the first argument is inserted; Insert always supplies exactly one.
            cDAO.Insert(args[0]);
            return null;
        }
    }
    // *******************************************************************

    // *******************************************************************
    //  Chamada Assincrona para pegar TODOS os dados
    // *******************************************************************
    public List<OleoCobre> getAll(){

        List<OleoCobre> r;
        try{
            GetAllAsyncTask task = new GetAllAsyncTask(cDAO);
            // get() makes the caller wait until the background query returns the list.
            r =  task.execute().get();
        }catch (Exception e){
            // Any exception, including an interruption while waiting, is turned into null, which
            // differs from the empty list of an empty table.
            return null;
        }

        return r;
    }

    private static class GetAllAsyncTask extends AsyncTask<Void, Void, List<OleoCobre>>{

        private OleoCobreDAO cDAO;

        private GetAllAsyncTask(OleoCobreDAO cDAO){
            this.cDAO = cDAO;
        }

        @Override
        protected List<OleoCobre> doInBackground(Void... voids) {
            return cDAO.getAll();
        }
    }
    // *******************************************************************

    // *******************************************************************
    //  Chamada Assincrona para deletar TODOS os dados
    // *******************************************************************
    public void deleteAll(){
        DeleteAllAsyncTask task = new DeleteAllAsyncTask(cDAO);
        // Returns before the table has been emptied.
        task.execute();
    }

    private static class DeleteAllAsyncTask extends AsyncTask<Void, Void, Void>{
        private OleoCobreDAO cDAO;
        private DeleteAllAsyncTask(OleoCobreDAO cDAO){
            this.cDAO = cDAO;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            cDAO.deleteAll();
            return null;
        }
    }
    // *******************************************************************

}
