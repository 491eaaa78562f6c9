/*
 * Tests the Travel tab's three pages: by state, by zip and by date range. Each test opens a page,
 * fills its inputs through faked list-picker results, typed text or date dialogs, checks when the
 * find button becomes enabled, and reads the extras of the intent that starts the results screen.
 * The helpers share the activity and page fields, so open must run before any of the others.
 */
package com.belnobex.gsaperdiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.dratania.ListMode;
import com.belnobex.gsaperdiem.navFragments.TravelFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TravelTest {
    private MainActivity activity;
    /**
     * The root view of the page that open showed; every other helper looks up its buttons and
     * fields here.
     */
    private View page;

    private View open(int i) {
        activity = Robolectric.setupActivity(MainActivity.class);
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_travel);
        TravelFragment travel = (TravelFragment) MainActivityTest.shown(activity);
        // Passing false switches pages without scrolling, and idling afterwards lets the page
        // fragment attach, so the lookup by tag does not return null.
        travel.viewPager.setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        // By default ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its
        // position, so page 2 is "f2".
        Fragment f = travel.getChildFragmentManager().findFragmentByTag("f" + i);
        return page = f.getView();
    }

    private void pick(int button, ListMode mode, String key, String value) {
        page.findViewById(button).performClick();
        // This takes the most recent intent started for a result; if the click started nothing,
        // the result is null and the next line throws.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(mode, started.getSerializableExtra("extra_list_array"));
        // Delivers a result to the activity as if the picker had returned, for example the key
        // extra_state with the value Texas.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra(key, value));
    }

    private void date(int button, int y, int m, int d) {
        page.findViewById(button).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as in DatePicker, so 9 means October.
        dialog.updateDate(y, m, d);
        // Pressing the positive button runs the date-set listener, and idling afterwards lets the
        // page redraw before the test checks it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean findEnabled(int id) {
        return page.findViewById(id).isEnabled();
    }

    private Intent results(int find) {
        page.findViewById(find).performClick();
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void stateTabNeedsYearAndStateThenStartsResults() {
        open(0);
        TabLayout tabs = activity.findViewById(R.id.fragment_travel_tab);
        assertEquals(3, tabs.getTabCount());
        int[] names = {R.string.tab_state, R.string.tab_zip, R.string.tab_range};
        for (int i = 0; i < 3; i++) assertEquals(activity.getString(names[i]), tabs.getTabAt(i).getText().toString());
        assertFalse(findEnabled(R.id.find_rates));
        pick(R.id.states_button, ListMode.STATES, "extra_state", "Texas");
        assertEquals("Texas", ((TextView) page.findViewById(R.id.states_value)).getText().toString());
        assertFalse(findEnabled(R.id.find_rates));
        pick(R.id.start_date_button, ListMode.YEAR, "extra_year", "2025");
        assertTrue(findEnabled(R.id.find_rates));
        Intent i = results(R.id.find_rates);
        assertEquals("2025", i.getStringExtra("extra_year"));
        assertEquals("Texas", i.getStringExtra("extra_state"));
        // While the city field is empty, the intent carries no city extra.
        assertFalse(i.hasExtra("extra_city"));
        ((EditText) page.findViewById(R.id.city_value)).setText("Austin");
        assertEquals("Austin", results(R.id.find_rates).getStringExtra("extra_city"));
    }

    @Test
    public void zipTabNeedsYearAndZipThenStartsResults() {
        open(1);
        EditText zip = page.findViewById(R.id.zipcode_value);
        zip.setText("78701");
        assertFalse(findEnabled(R.id.find_rates));
        pick(R.id.start_date_button, ListMode.YEAR, "extra_year", "2026");
        assertTrue(findEnabled(R.id.find_rates));
        // Clearing the zip disables the button again, so enabling follows text edits and not only
        // picker results.
        zip.setText("");
        assertFalse(findEnabled(R.id.find_rates));
        zip.setText("78701");
        Intent i = results(R.id.find_rates);
        assertEquals("2026", i.getStringExtra("extra_year"));
        assertEquals("78701", i.getStringExtra("extra_zip"));
    }

    @Test
    public void rangeTabNeedsDatesStateAndCityThenStartsResults() {
        open(2);
        ((EditText) page.findViewById(R.id.range_city_value)).setText("Seattle");
        pick(R.id.range_state_button, ListMode.STATES, "extra_state", "Washington");
        assertFalse(findEnabled(R.id.range_find_rates));
        // Only the end date is set here; the button stays disabled until the start date is set
        // too.
        date(R.id.end_date_button, 2025, 9, 3);
        assertEquals("10/03/2025", ((TextView) page.findViewById(R.id.end_date_value)).getText().toString());
        assertFalse(findEnabled(R.id.range_find_rates));
        date(R.id.start_date_button, 2025, 9, 1);
        assertTrue(findEnabled(R.id.range_find_rates));
        Intent i = results(R.id.range_find_rates);
        assertEquals("10/01/2025", i.getStringExtra("extra_start"));
        assertEquals("10/03/2025", i.getStringExtra("extra_end"));
        assertEquals("Washington", i.getStringExtra("extra_state"));
        assertEquals("Seattle", i.getStringExtra("extra_city"));
    }
}
