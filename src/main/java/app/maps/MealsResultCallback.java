/*
 * Fills the activity's mealsResults from a successful meals lookup, copying each item field by
 * field; ExportClickListener later searches that list by total. A failure only logs the URL.
 */
package app.maps;

import android.util.Log;

import com.belnobex.gsaperdiem.ResultActivity;
import com.belnobex.gsaperdiem.service.MealsResult;
import com.belnobex.gsaperdiem.service.MealsResultItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MealsResultCallback implements Callback<MealsResult> {
    public final ResultActivity activity;

    @Override
    public void onResponse(Call<MealsResult> call, Response<MealsResult> response) {
        Log.i("WEEE!", call.request().url().toString());
        if (response.code() == 200) {
            MealsResult mealsResult = response.body();
            if (mealsResult != null) {
                ResultActivity resultActivity = this.activity;
                // Items are appended and the list is never cleared here, so a second successful
                // reply adds its items after the first ones.
                for (MealsResultItem item : mealsResult) {
                    resultActivity.mealsResults.add(new MealsResultItem(item.getFirstLastDay(), item.getBreakfast(), item.getDinner(), item.getIncidental(), item.getLunch(), item.getTotal()));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<MealsResult> call, Throwable t) {
        Log.e("Huh?", call.request().url().toString());
    }

    public MealsResultCallback(ResultActivity activity) {
        this.activity = activity;
    }
}
