/*
 * Exercises ListActivity in its year and state modes. Picking a row finishes the activity with
 * RESULT_OK and the pick as an extra, and the search box narrows the state list through the
 * adapter's filter. A state listed as unsupported opens a dialog instead of finishing, and the
 * dialog's button opens a rates page for that place. The filter check also confirms that computing
 * a filter result alone leaves the shown list unchanged.
 */
package com.belnobex.gsaperdiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Filterable;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.citylist.RatesUrlLauncher;
import app.dratania.DialogHelper;
import app.dratania.ListMode;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    /**
     * The ListMode extra selects what the list shows.
     */
    private static ListActivity open(ListMode mode) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ListActivity.class).putExtra("extra_list_array", mode);
        return Robolectric.buildActivity(ListActivity.class, i).setup().get();
    }

    /**
     * Lays the list out at a tall exact size so the holder at position i exists.
     */
    private static TextView row(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.activity_list_recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return (TextView) rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.activity_list_recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void yearAndStatePickersHandBackThePickAndSearchNarrowsStates() throws Exception {
        ListActivity years = open(ListMode.YEAR);
        String next = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        // The count is next year minus 2010, and row 0 holds next year.
        assertEquals(Integer.parseInt(next) - 2010, count(years));
        row(years, 0).performClick();
        assertTrue(years.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(years).getResultCode());
        assertEquals(next, shadowOf(years).getResultIntent().getStringExtra("extra_year"));

        ListActivity states = open(ListMode.STATES);
        assertEquals(55, count(states));
        // On a device filtering runs on the filter's own thread: only publishResults may change the shown list.
        RecyclerView.Adapter<?> cities = ((RecyclerView) states.findViewById(R.id.activity_list_recycler_view)).getAdapter();
        ReflectionHelpers.callInstanceMethod(((Filterable) cities).getFilter(), "performFiltering", ReflectionHelpers.ClassParameter.from(CharSequence.class, "NEW"));
        // The count is still 55, so performFiltering alone did not touch the shown rows.
        assertEquals(55, count(states));
        // Expands the search view, and idling lets its text field attach before typing.
        states.findViewById(R.id.action_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) states.findViewById(androidx.appcompat.R.id.search_src_text)).setText("NEW");
        // Filter results are published later on the main thread, so the test waits for the four
        // matches. Matching ignores case, since NEW finds New York.
        TestRates.await(() -> count(states) == 4);
        assertEquals("New York", row(states, 3).getText().toString());
        row(states, 3).performClick();
        assertTrue(states.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(states).getResultCode());
        assertEquals("New York", shadowOf(states).getResultIntent().getStringExtra("extra_state"));
    }

    @Test
    public void territoryOpensUnsupportedDialogWhoseButtonOpensRatesPage() {
        ListActivity states = open(ListMode.STATES);
        // Row 1 is Alaska, which opens the unsupported dialog while the activity keeps running.
        row(states, 1).performClick();
        assertFalse(states.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Alaska", ((TextView) dialog.findViewById(R.id.dialog_dual_title)).getText().toString());
        TextView button = dialog.findViewById(R.id.dialog_dual_right_button);
        assertEquals(states.getString(R.string.check_dod), button.getText().toString());
        button.performClick();
        Intent view = shadowOf(states).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The rates page URL carries the place, upper-cased, in a COUNTRY parameter.
        assertTrue(view.getDataString(), view.getDataString().contains("COUNTRY=ALASKA&"));
        // Opens the same kind of dialog directly, with a RatesUrlLauncher for Guam, to check the
        // launcher on its own.
        DialogHelper.showTypedDialog$default(DialogHelper.INSTANCE, states, DialogHelper.DialogType.UNSUPPORTED_LOCATION, "Guam", new RatesUrlLauncher("Guam", states), 0);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Guam", ((TextView) dialog.findViewById(R.id.dialog_dual_title)).getText().toString());
        dialog.findViewById(R.id.dialog_dual_right_button).performClick();
        // Guam becomes COUNTRY=GUAM& in the opened URL.
        assertTrue(shadowOf(states).getNextStartedActivity().getDataString().contains("COUNTRY=GUAM&"));
    }
}
