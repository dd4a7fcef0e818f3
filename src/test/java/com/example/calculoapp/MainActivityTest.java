package com.example.calculoapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnCalculaIntercoolerAndTheMenuOpensEachScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CalculaIntercoolerFragment);
        assertNotNull(activity.findViewById(R.id.btnCalcularIntercooler));

        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.container)).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        int[][] itemAndView = {
                {R.id.menuCalculaOleoCobre, R.id.btnCalcularOleoCobre},
                {R.id.menuCalculaOleoAluminio, R.id.btnCalcularOleoAluminio},
                {R.id.menuGestaoIntercooler, R.id.btnAtualizarIntercooler},
                {R.id.menuGestaoOleoCobre, R.id.btnAtualizar},
                {R.id.menuGestaoOleoAluminio, R.id.btnAtualizar},
                {R.id.menuCalculaIntercooler, R.id.btnCalcularIntercooler},
        };
        Class<?>[] screens = {CalculaOleoCobreFragment.class, CalculaOleoAluminioFragment.class,
                GestaoIntercoolerFragment.class, GestaoOleoCobreFragment.class,
                GestaoOleoAluminioFragment.class, CalculaIntercoolerFragment.class};
        for (int i = 0; i < screens.length; i++) {
            assertTrue(activity.onOptionsItemSelected(menu.findItem(itemAndView[i][0])));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screens[i].isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
            assertNotNull(activity.findViewById(itemAndView[i][1]));
        }
    }
}
