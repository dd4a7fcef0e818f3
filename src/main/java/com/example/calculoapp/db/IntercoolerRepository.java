/*
 * Wraps IntercoolerDAO in AsyncTasks so the database work runs on a background thread. Insert and
 * deleteAll return at once without waiting. getAll blocks its caller until the background query
 * ends, and returns null if the task throws or the wait is interrupted.
 */
package com.example.calculoapp.db;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

public class IntercoolerRepository {
    private IntercoolerDAO cDAO;

    private Intercooler item;
    private List<Intercooler> lista;

    public IntercoolerRepository(Context ctx) {
        // All repositories share the one CalculoDB instance, so they share its DAOs too.
        CalculoDB db = CalculoDB.getInstance(ctx);
        cDAO = db.intercoolerDAO();
    }

    public void Insert(Intercooler arg) {
        // The call returns before the row is written, so a getAll made right after it may not see
        // the new row yet.
        new InsertAsyncTask(cDAO).execute(arg);
    }

    public List<Intercooler> getAll() {
        try {
            // get() waits for doInBackground, so this call is synchronous even though the query
            // itself runs off the calling thread.
            return new GetAllAsyncTask(cDAO).execute().get();
        }
        catch (Exception erro) { return null; }
    }

    public void deleteAll() {
        new DeleteAllAsyncTask(cDAO).execute();
    }

    private static class InsertAsyncTask extends AsyncTask<Intercooler,Void,Void> {
        private IntercoolerDAO cDAO;

        private InsertAsyncTask(IntercoolerDAO cDAO) { this.cDAO = cDAO; }

        @Override
        protected Void doInBackground(Intercooler ... args) {
            // Only args[0] is inserted. Any other values passed to execute are ignored.
            cDAO.Insert(args[0]);
            return null;
        }
    }

    private static class GetAllAsyncTask extends AsyncTask<Void,Void,List<Intercooler>> {
        private IntercoolerDAO cDAO;

        private GetAllAsyncTask(IntercoolerDAO cDAO) { this.cDAO = cDAO; }

        @Override
        protected List<Intercooler> doInBackground(Void ... voids) {
            return cDAO.getAll();
        }
    }

    private static class DeleteAllAsyncTask extends AsyncTask<Void,Void,Void> {
        private IntercoolerDAO cDAO;

        private DeleteAllAsyncTask(IntercoolerDAO cDAO) { this.cDAO = cDAO; }

        @Override
        protected Void doInBackground(Void ... voids) {
            cDAO.deleteAll();
            return null;
        }
    }


}
