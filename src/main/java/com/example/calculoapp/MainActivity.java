/*
 * Keeps one screen at a time in the container view. On first creation it places the intercooler
 * calculation fragment there. Each options-menu item then swaps in a new instance of its screen's
 * fragment through show. Because every change goes through the same replace-and-commit, the
 * container holds only the most recent fragment.
 */
package com.example.calculoapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Launcher activity: shows Calcula Intercooler first, and the options menu opens each of the six
 * screens.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the fragment already in the container, so adding one here would override the
        // restored screen with Calcula Intercooler.
        if (savedInstanceState == null) {
            show(new CalculaIntercoolerFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuCalculaIntercooler: show(new CalculaIntercoolerFragment()); return true;
            case R.id.menuCalculaOleoCobre: show(new CalculaOleoCobreFragment()); return true;
            case R.id.menuCalculaOleoAluminio: show(new CalculaOleoAluminioFragment()); return true;
            case R.id.menuGestaoIntercooler: show(new GestaoIntercoolerFragment()); return true;
            case R.id.menuGestaoOleoCobre: show(new GestaoOleoCobreFragment()); return true;
            case R.id.menuGestaoOleoAluminio: show(new GestaoOleoAluminioFragment()); return true;
            // Ids not listed here go to the framework's default handling, which can still dispatch
            // the item to fragments.
            default: return super.onOptionsItemSelected(item);
        }
    }

    private void show(Fragment fragment) {
        // replace removes whatever fragment sits in R.id.container before adding this one. commit
        // only schedules the change, so the new views exist once the main looper has run, which is
        // why Screens idles the looper after opening a screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
