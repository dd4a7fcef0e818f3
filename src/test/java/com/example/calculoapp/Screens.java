package com.example.calculoapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.PopupMenu;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives MainActivity as a user does: its menu, its fields, its buttons and its dialogs. */
final class Screens {

    private Screens() {
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Chooses an item of the activity's own options menu and lets the fragment change finish. */
    static boolean open(MainActivity activity, int menuItemId) {
        // A PopupMenu gives a real Menu to inflate into; no options menu is shown in a test.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.container)).getMenu();
        activity.onCreateOptionsMenu(menu);
        boolean handled = activity.onOptionsItemSelected(menu.findItem(menuItemId));
        // commit() only schedules the transaction, so the main looper must run before the new
        // fragment's views exist.
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    static String text(MainActivity activity, int fieldId) {
        return ((EditText) activity.findViewById(fieldId)).getText().toString();
    }

    static void type(MainActivity activity, int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId)).setText(text);
    }

    static void press(MainActivity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // Runs whatever the click posted, such as showing a dialog, before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog last shown carries the app's dialog title and this message. */
    static void assertDialog(MainActivity activity, String message) {
        // Only the latest dialog is kept, so after a press that shows none this still sees the
        // previous one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
    }
}
