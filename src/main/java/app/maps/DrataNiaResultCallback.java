/*
 * Handles the rate lookup reply. A successful body is turned into StateRates stored on the
 * activity, then that stored entry is flattened into rows for the activity's StateRateAdapter and
 * the list is shown. When no entry exists, the empty-result error is shown instead. Failures hide
 * the list and show the error animation. Both paths hide the progress view.
 */
package app.maps;

import android.util.Log;
import android.view.View;
import android.widget.TextView;


import com.airbnb.lottie.LottieAnimationView;
import com.belnobex.gsaperdiem.R;
import com.belnobex.gsaperdiem.ResultActivity;
import com.belnobex.gsaperdiem.service.Month;
import com.belnobex.gsaperdiem.service.DrataNiaResult;
import com.belnobex.gsaperdiem.service.Rate;
import com.belnobex.gsaperdiem.service.RateResult;

import app.citylist.RateItem;
import app.citylist.StateRateAdapter;

import app.data.CityRate;
import app.data.MonthRate;
import app.data.StateRates;

import app.dratania.DrataNiaHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DrataNiaResultCallback implements Callback<DrataNiaResult> {
    public final ResultActivity activity;

    @Override
    public void onResponse(Call<DrataNiaResult> call, Response<DrataNiaResult> response) {
        Log.i("Yes!", call.request().url().toString());
        // Only a 200 reply is parsed. Any other code, a null body or null rates skips straight to
        // the display step, which then works from whatever pendingEntry already held.
        if (response.code() == 200) {
            DrataNiaResult it = response.body();
            if (it != null) {
                Iterable<Rate> rates = it.getRates();
                if (rates != null) {
                    ResultActivity this$0 = this.activity;
                    // Each Rate replaces pendingEntry, so when the reply lists several, the one
                    // kept is the last.
                    for (Rate rate : rates) {
                        ArrayList<CityRate> cityRates = new ArrayList<CityRate>();
                        for (RateResult rateResult : rate.getRate()) {
                            ArrayList<MonthRate> monthRates = new ArrayList<MonthRate>();
                            for (Month month : rateResult.getMonths().getMonth()) {
                                // One MonthRate is made per month returned for this city, in reply
                                // order. That is the order the rows here and the CSV columns in
                                // ExportClickListener later use.
                                monthRates.add(new MonthRate(month.getValue(), month.getLong(), month.getLong()));
                            }
                            cityRates.add(new CityRate(monthRates, rateResult.getMeals(), rateResult.getCounty(), rateResult.getCity()));
                        }
                        this$0.pendingEntry = new StateRates(cityRates, rate.getState(), rate.getYear());
                    }
                }
            }
        }
        ResultActivity resultActivity = this.activity;
        StateRates entry = resultActivity.pendingEntry;
        if (entry != null) {
            StateRateAdapter stateCityAdapter = resultActivity.resultAdapter;
            // The adapter list is rebuilt from scratch, so calling this again replaces the rows
            // rather than appending to them.
            stateCityAdapter.items.clear();
            stateCityAdapter.state = entry.state;
            for (CityRate cityRate : entry.cityRates) {
                List<RateItem> items = stateCityAdapter.items;
                String city = cityRate.city;
                boolean isStandardRate = DrataNiaHelper.isStandardRate(city, stateCityAdapter.context);
                // Each city gets a header row, type 2 when DrataNiaHelper treats the city as
                // standard rate and type 0 otherwise. It is followed by type 1 detail rows:
                // county, meals, then one per month. A city with 12 months therefore adds 15
                // items.
                int itemType = isStandardRate ? 2 : 0;
                items.add(new RateItem(city, "", itemType));
                // Standard-rate cities show a fixed county label from resources instead of the
                // county sent in the reply.
                String countyTitle = DrataNiaHelper.isStandardRate(cityRate.city, stateCityAdapter.context) ? stateCityAdapter.context.getString(R.string.standard_rate_county) : cityRate.county;
                stateCityAdapter.items.add(new RateItem(stateCityAdapter.context.getString(R.string.country), countyTitle, 1));
                String string = stateCityAdapter.context.getString(R.string.meals_and_incidentals);
                String mealsCount = "$" + cityRate.meals;
                stateCityAdapter.items.add(new RateItem(string, mealsCount, 1));
                for (MonthRate monthRate : cityRate.monthRates) {
                    stateCityAdapter.items.add(new RateItem(monthRate.label, "$" + monthRate.value, 1));
                }
            }
            // One full refresh is done after all rows are added, since the whole list was
            // replaced.
            stateCityAdapter.notifyDataSetChanged();
            resultActivity.findViewById(R.id.activity_result_list).setVisibility(View.VISIBLE);
            resultActivity.findViewById(R.id.error_result_lottie).setVisibility(View.GONE);
            resultActivity.findViewById(R.id.error_result_message).setVisibility(View.GONE);
        } else {
            resultActivity.findViewById(R.id.activity_result_list).setVisibility(View.GONE);
            resultActivity.findViewById(R.id.error_result_lottie).setVisibility(View.VISIBLE);
            resultActivity.findViewById(R.id.error_result_message).setVisibility(View.VISIBLE);
            ((TextView) resultActivity.findViewById(R.id.error_result_message)).setText(resultActivity.getString(R.string.empty_result));
            ((LottieAnimationView) resultActivity.findViewById(R.id.error_result_lottie)).playAnimation();
        }
        resultActivity.findViewById(R.id.activity_result_progress).setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<DrataNiaResult> call, Throwable t) {
        Log.e("Huh?", call.request().url().toString());
        // Unlike onResponse, the failure path leaves the message text as it is and does not touch
        // pendingEntry.
        this.activity.findViewById(R.id.activity_result_progress).setVisibility(View.GONE);
        this.activity.findViewById(R.id.activity_result_list).setVisibility(View.GONE);
        this.activity.findViewById(R.id.error_result_lottie).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.error_result_message).setVisibility(View.VISIBLE);
        ((LottieAnimationView) this.activity.findViewById(R.id.error_result_lottie)).playAnimation();
    }

    public DrataNiaResultCallback(ResultActivity activity) {
        this.activity = activity;
    }
}
