/*
 * Gives callers insert, read-all and delete-all on the OleoAluminio table, with each
 * OleoAluminioDAO call run on a background thread. The constructor fetches the DAO from the
 * CalculoDB instance, and each public method hands that DAO to a new static AsyncTask that makes
 * exactly one DAO call in doInBackground. Insert and deleteAll return before the database work
 * finishes, while getAll waits for its task's result.
 */
package com.example.calculoapp.db;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

public class OleoAluminioRepository {

    private OleoAluminioDAO cDAO;
    private OleoAluminio item;
    private List<OleoAluminio> lista;

    public OleoAluminioRepository(Context context){
        CalculoDB db = CalculoDB.getInstance(context);
        // Every task started by this repository uses this one DAO.
        cDAO = db.oleoAluminioDAO();
    }

    // *******************************************************************
    //  Chamada Assincrona para Inserir
    // *******************************************************************
    public void Insert(OleoAluminio arg){
        InsertAsyncTask task = new InsertAsyncTask(cDAO);
        // Returns at once; the row is written later in the background and no result or error
        // reaches the caller.
        task.execute(arg);
    }

    /**
     * Static, so the task holds only the DAO and no reference to the repository.
     */
    private static class InsertAsyncTask extends AsyncTask<OleoAluminio, Void, Void>{

        private OleoAluminioDAO cDAO;

        private InsertAsyncTask(OleoAluminioDAO cDAO){
            this.cDAO = cDAO;
        }

        @Override
        protected Void doInBackground(OleoAluminio... args) {
            // Only args[0] is written; Insert always passes exactly one entity.
            cDAO.Insert(args[0]);
            return null;
        }
    }
    // *******************************************************************

    // *******************************************************************
    //  Chamada Assincrona para pegar TODOS os dados
    // *******************************************************************
    public List<OleoAluminio> getAll(){

        List<OleoAluminio> r;
        try{
            GetAllAsyncTask task = new GetAllAsyncTask(cDAO);
            // get() blocks the calling thread until doInBackground has returned the list.
            r =  task.execute().get();
        }catch (Exception e){
            // Any failure, such as an interruption or an exception from the query, yields null, so
            // callers must tell null apart from an empty list.
            return null;
        }

        return r;
    }

    private static class GetAllAsyncTask extends AsyncTask<Void, Void, List<OleoAluminio>>{

        private OleoAluminioDAO cDAO;

        private GetAllAsyncTask(OleoAluminioDAO cDAO){
            this.cDAO = cDAO;
        }

        @Override
        protected List<OleoAluminio> doInBackground(Void... voids) {
            return cDAO.getAll();
        }
    }
    // *******************************************************************

    // *******************************************************************
    //  Chamada Assincrona para deletar TODOS os dados
    // *******************************************************************
    public void deleteAll(){
        DeleteAllAsyncTask task = new DeleteAllAsyncTask(cDAO);
        // Returns before the rows are actually removed.
        task.execute();
    }

    private static class DeleteAllAsyncTask extends AsyncTask<Void, Void, Void>{
        private OleoAluminioDAO cDAO;
        private DeleteAllAsyncTask(OleoAluminioDAO cDAO){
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
