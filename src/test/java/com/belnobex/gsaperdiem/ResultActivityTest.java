/*
 * Drives ResultActivity against TestRates. A state search lists blocks of city, county, meals and
 * month rows, and tapping a city opens a map search or, for a multi-city entry, the cities bottom
 * sheet. The meals row opens the breakdown screen through a parcelled extra. An unknown city shows
 * the empty message, and an unreachable rates URL shows the error view. launch starts the screen
 * from intent extras, and loaded waits until both the rate entry and the meals results have
 * arrived.
 */
package com.belnobex.gsaperdiem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belnobex.gsaperdiem.service.MealsResultItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.net.ServerSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    /**
     * A null city leaves the search covering the whole state.
     */
    static ResultActivity launch(String state, String city) throws Exception {
        TestRates.start();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("extra_year", "2025").putExtra("extra_state", state).putExtra("extra_city", city);
        return Robolectric.buildActivity(ResultActivity.class, i).setup().get();
    }

    static ResultActivity loaded(String state) throws Exception {
        ResultActivity a = launch(state, null);
        // Rates and the meals breakdown are checked separately, and both must be present before
        // the rows and exports are complete.
        TestRates.await(() -> a.pendingEntry != null && !a.mealsResults.isEmpty());
        return a;
    }

    static RecyclerView.ViewHolder row(ResultActivity a, int position) {
        RecyclerView rv = a.findViewById(R.id.activity_result_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void assertLabel(ResultActivity a, int position, String label, String value) {
        View v = row(a, position).itemView;
        // Label and value are joined so that one assertion shows both on failure.
        assertEquals(label + "=" + value, text(v, R.id.simple_label_text) + "=" + text(v, R.id.simple_label_value));
    }

    @Test
    public void stateSearchListsCityCountyMealsAndMonthRows() throws Exception {
        ResultActivity a = loaded("Texas");
        // Each city block has a city row, a county row, a meals row and twelve month rows, 15 rows
        // in all. Three blocks give 45 rows, starting at 0, 15 and 30.
        assertEquals(45, a.resultAdapter.getItemCount());
        assertEquals("Austin", text(row(a, 0).itemView, R.id.simple_city_label));
        assertLabel(a, 1, "County", "Travis");
        assertLabel(a, 2, "Meals & incidentals", "$80");
        assertLabel(a, 3, "January", "$180");
        // January sits at 3, so December is at 3 + 11 = 14 in the first block.
        assertLabel(a, 14, "December", "$168");
        assertEquals("Dallas", text(row(a, 15).itemView, R.id.simple_city_label));
        assertLabel(a, 17, "Meals & incidentals", "$86");
        // The third block's header has view type 2, and its county reads All other counties where
        // the CSV export writes Standard Rate.
        assertEquals(2, row(a, 30).getItemViewType());
        assertLabel(a, 31, "County", "All other counties");
        assertLabel(a, 44, "December", "$110");
    }

    @Test
    public void cityRowsOpenMapsOrTheCitiesSheet() throws Exception {
        ResultActivity a = loaded("Texas");
        // A one-city header opens a map search for the city and state code.
        row(a, 0).itemView.performClick();
        Intent maps = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("Austin, TX", maps.getData().getQueryParameter("query"));

        // The first Massachusetts block covers two cities, so tapping it opens the cities sheet
        // instead.
        ResultActivity b = loaded("Massachusetts");
        row(b, 0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, b.citiesBottomSheet.getState());
        TextView one = b.findViewById(R.id.bottom_sheet_city_one), two = b.findViewById(R.id.bottom_sheet_city_two);
        assertEquals("Boston, MA|Cambridge, MA", one.getText() + "|" + two.getText());
        assertEquals(View.VISIBLE, one.getVisibility());
        assertEquals(View.VISIBLE, two.getVisibility());
        // The sheet has four city slots and hides the ones it does not need.
        assertEquals(View.GONE, b.findViewById(R.id.bottom_sheet_city_three).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.bottom_sheet_city_four).getVisibility());
        two.performClick();
        assertEquals("Cambridge, MA", shadowOf(b).getNextStartedActivity().getData().getQueryParameter("query"));
    }

    @Test
    public void mealsRowOpensItsBreakdown() throws Exception {
        ResultActivity a = loaded("Texas");
        row(a, 2).itemView.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(MealsResultActivity.class.getName(), started.getComponent().getClassName());
        // Round-trips the intent through a Parcel, so the test checks what actually survives
        // parceling.
        Parcel p = Parcel.obtain();
        started.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent sent = Intent.CREATOR.createFromParcel(p);
        // The extras class loader must see MealsResultItem to rebuild the parcelled item.
        sent.setExtrasClassLoader(MealsResultItem.class.getClassLoader());
        // Its values line up with the screen below: total 80, breakfast 20, lunch 22, dinner 33,
        // incidentals 5, and first and last day 60.0.
        assertEquals(new MealsResultItem(60.0f, 20, 33, 5, 22, 80), sent.getParcelableExtra("extra_meals_list"));
        View m = Robolectric.buildActivity(MealsResultActivity.class, sent).setup().get().getWindow().getDecorView();
        assertEquals("$80 $20 $22 $33 $5 $60.0", String.join(" ", text(m, R.id.meals_result_total_value),
                text(m, R.id.meals_result_breakfast_value), text(m, R.id.meals_result_lunch_value), text(m, R.id.meals_result_dinner_value),
                text(m, R.id.meals_result_incidental_value), text(m, R.id.meals_result_first_last_value)));
    }

    @Test
    public void unknownPlaceShowsTheEmptyResultMessage() throws Exception {
        // City Nowhere has no rates, which gives the empty message.
        ResultActivity a = launch("Texas", "Nowhere");
        TextView message = a.findViewById(R.id.error_result_message);
        TestRates.await(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.empty_result), message.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.activity_result_list).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.activity_result_progress).getVisibility());
    }

    @Test
    public void failedRequestShowsTheErrorView() throws Exception {
        TestRates.start();
        // The current URL is saved and put back in finally, so later tests keep their rates
        // server.
        String url = System.getProperty("gsaperdiem.rates.url");
        int port;
        // Port 0 picks a free port, and closing the socket leaves nothing listening there, so
        // requests to it fail to connect.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty("gsaperdiem.rates.url", "http://127.0.0.1:" + port + "/v2/rates/");
        try {
            ResultActivity a = launch("Texas", null);
            // The failure view shows its animation and message while the list and progress bar are
            // hidden.
            TestRates.await(() -> a.findViewById(R.id.error_result_lottie).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, a.findViewById(R.id.error_result_message).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.activity_result_list).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.activity_result_progress).getVisibility());
        } finally {
            System.setProperty("gsaperdiem.rates.url", url);
        }
    }
}
