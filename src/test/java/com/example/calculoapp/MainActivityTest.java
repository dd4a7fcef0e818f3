/*
 * Checks that the activity starts with CalculaIntercoolerFragment in the container, then walks
 * through all six menu items. For each item it asserts that the item is handled, that the matching
 * fragment class fills the container and that one of that screen's buttons exists. The walk ends
 * on Calcula Intercooler, so that screen is also reached through the menu and not only at launch.
 */
package com.example.calculoapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnCalculaIntercoolerAndTheMenuOpensEachScreen() {
        MainActivity activity = Screens.start();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CalculaIntercoolerFragment);
        assertNotNull(activity.findViewById(R.id.btnCalcularIntercooler));

        // Parallel to screens below: the item in row i must put screens[i] in the container.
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
            assertTrue(Screens.open(activity, itemAndView[i][0]));
            // btnAtualizar belongs to two Gestão screens, so this class check is what tells those
            // screens apart.
            assertTrue(screens[i].isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
            assertNotNull(activity.findViewById(itemAndView[i][1]));
        }
    }
}
