/*
 * Wraps one running calculator activity so that tests can write to its EditTexts, press its
 * buttons and pick spinner units, with methods that return the wrapper so calls chain. Each press
 * or unit change drains the main looper, so click handlers and dialogs finish before the next
 * assertion. Read-backs parse a field's text as a double. Error checks take the newest AlertDialog
 * and then clear it, so a later check cannot pass on an older dialog.
 */
package com.zalvetro.rfandmicrowavecalcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Drives one calculator screen as a user does: opened from its row in Calculators, typed into,
 * pressed and switched between units.
 */
class CalculatorScreen {

    /**
     * This is the screen under test, shared by every method. It is set once and never replaced.
     */
    final Activity activity;

    private CalculatorScreen(Activity activity) {
        this.activity = activity;
    }

    /** Taps row {@code row} of the Calculators list and starts the screen that it asks for. */
    static CalculatorScreen openRow(int row, Class<? extends Activity> expected) {
        Calculators calculators = Robolectric.buildActivity(Calculators.class).setup().get();
        // A fresh Calculators activity is built on every call, so no state carries over from an
        // earlier screen.
        return new CalculatorScreen(Screens.tapRow(calculators, row, expected));
    }

    /** Starts a calculator directly, as the manifest allows. */
    static CalculatorScreen start(Class<? extends Activity> screen) {
        return new CalculatorScreen(Robolectric.buildActivity(screen).setup().get());
    }

    CalculatorScreen type(int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
        return this;
    }

    String text(int field) {
        return ((EditText) activity.findViewById(field)).getText().toString();
    }

    double number(int field) {
        // An empty or malformed field throws NumberFormatException here, so reading an unfilled
        // result fails the test with that exception.
        return Double.parseDouble(text(field));
    }

    /** Asserts that a field shows {@code expected} within a relative tolerance of 1e-3. */
    void assertShows(int field, double expected) {
        // The tolerance scales with the expected value: for 450 the field may read 449.55 to
        // 450.45. For an expected 0 the tolerance is also 0, so the match must be exact.
        assertEquals(expected, number(field), Math.abs(expected) * 1e-3);
    }

    CalculatorScreen press(int button) {
        activity.findViewById(button).performClick();
        // Idling the main looper runs whatever the click posted, such as dialog display, before
        // control returns to the test.
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    CalculatorScreen calculate() {
        return press(R.id.calculate_button);
    }

    CalculatorScreen reset() {
        return press(R.id.reset_button);
    }

    /** Picks the unit shown as {@code unit} in a spinner and lets the selection event run. */
    CalculatorScreen unit(int spinner, String unit) {
        Spinner list = activity.findViewById(spinner);
        for (int i = 0; i < list.getCount(); i++) {
            // Matching is exact and case-sensitive on the adapter item's toString, and the first
            // matching entry is chosen.
            if (list.getItemAtPosition(i).toString().equals(unit)) {
                list.setSelection(i);
                // Without idling here, the selection listener would not yet have updated the
                // results when the next assertion reads them.
                shadowOf(Looper.getMainLooper()).idle();
                return this;
            }
        }
        // An unknown unit label fails the test at once instead of silently leaving the old
        // selection.
        throw new AssertionError("no unit " + unit);
    }

    /** Asserts that every given field is empty, as Reset leaves them. */
    void assertEmpty(int... fields) {
        for (int field : fields) {
            assertEquals("", text(field));
        }
    }

    /** Asserts that the last press showed the Error dialog. */
    void assertErrorDialog() {
        // The latest dialog is kept across presses, so a stale one could satisfy this check if it
        // were not cleared below.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Error", shadowOf(dialog).getTitle().toString());
        // Clearing here means the next assertErrorDialog only sees a dialog shown after this
        // point.
        ShadowAlertDialog.reset();
    }
}
