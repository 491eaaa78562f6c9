/*
 * Saves a state search and a zip search through the result screen's fab, then checks the favorites
 * tab on MainActivity. It covers row labels, the extras each row reopens with, the fab's saved
 * look on a reopened search, and deletion through the confirm dialog down to the empty state.
 * Storage is read back with DrataNiaHelper.loadFavorites so the list and the stored data can be
 * compared.
 */
package com.belnobex.gsaperdiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.dratania.DrataNiaHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    @Before
    public void setUp() throws Exception {
        TestRates.start();
    }

    /**
     * Every search uses year 2026 plus exactly one search extra.
     */
    static ResultActivity open(String key, String value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("extra_year", "2026").putExtra(key, value);
        return Robolectric.buildActivity(ResultActivity.class, i).setup().get();
    }

    static void saveBoth() {
        for (String[] s : new String[][] {{"extra_state", "Massachusetts"}, {"extra_zip", "78701"}}) {
            ResultActivity a = open(s[0], s[1]);
            // Each search starts unsaved, so one fab click saves it.
            assertFalse(a.isFavorite);
            a.findViewById(R.id.fab).performClick();
        }
    }

    static View row(MainActivity a, int i) {
        // Idles the main looper so queued adapter updates land before layout.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(R.id.favorite_recycler_view);
        // A tall exact height lays out every row, because findViewHolderForAdapterPosition finds
        // only rows that have been laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String label(View row) {
        return ((TextView) row.findViewById(R.id.favorite_list_description)).getText().toString();
    }

    @Test
    public void savedSearchesAreListedAndReopenWithOnlyTheirExtras() {
        saveBoth();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Rows follow save order and read as search then year: first Massachusetts - 2026, then
        // 78701 - 2026.
        assertEquals("Massachusetts - 2026", label(row(main, 0)));
        assertEquals("78701 - 2026", label(row(main, 1)));
        row(main, 0).performClick();
        Intent state = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("2026", state.getStringExtra("extra_year"));
        assertEquals("Massachusetts", state.getStringExtra("extra_state"));
        assertFalse(state.hasExtra("extra_city") || state.hasExtra("extra_zip"));
        row(main, 1).performClick();
        Intent zip = shadowOf(main).getNextStartedActivity();
        assertEquals("78701", zip.getStringExtra("extra_zip"));
        assertFalse(zip.hasExtra("extra_state") || zip.hasExtra("extra_city"));
    }

    @Test
    public void reopenedSavedSearchShowsTheFabAsSaved() throws Exception {
        saveBoth();
        ResultActivity a = open("extra_state", "Massachusetts");
        assertTrue(a.isFavorite);
        // The animation's composition loads asynchronously. Progress near 1 marks the saved look.
        TestRates.await(() -> a.favoriteAnimation.getComposition() != null);
        assertEquals(1f, a.favoriteAnimation.getProgress(), 0.05f);
        a.findViewById(R.id.fab).performClick();
        // After the second fab click, two favorites are still stored.
        assertEquals(2, DrataNiaHelper.loadFavorites(a).size());
    }

    @Test
    public void deletingThroughTheDialogRemovesFromListAndStorageThenShowsEmptyState() {
        saveBoth();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // delete always removes row 0, so Massachusetts goes first, which leaves the zip search at
        // row 0 and in storage.
        delete(main, 1);
        assertEquals("78701 - 2026", label(row(main, 0)));
        assertEquals("78701", DrataNiaHelper.loadFavorites(main).get(0).zip);
        delete(main, 0);
    }

    static void delete(MainActivity main, int left) {
        row(main, 0).findViewById(R.id.simple_favorite_delete).performClick();
        // The right button of the dual dialog confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_dual_right_button).performClick();
        assertEquals(left, DrataNiaHelper.loadFavorites(main).size());
        assertEquals(left, ((RecyclerView) main.findViewById(R.id.favorite_recycler_view)).getAdapter().getItemCount());
        // The empty text and animation show only when nothing is left; otherwise the list shows.
        assertEquals(left == 0, main.findViewById(R.id.favorite_empty_text).getVisibility() == View.VISIBLE);
        assertEquals(left == 0, main.findViewById(R.id.favorite_empty_lottie).getVisibility() == View.VISIBLE);
        assertEquals(left > 0, main.findViewById(R.id.favorite_recycler_view).getVisibility() == View.VISIBLE);
    }
}
