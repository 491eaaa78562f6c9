/*
 * Saves the shown rate as a favorite on the first click. The captured year, state, county, city
 * and meals values are serialized with DrataNiaHelper.gson and appended to a JSON array, which is
 * kept as a string in private shared preferences. The favorite animation then plays. The
 * activity's isFavorite flag gates this, so later clicks do nothing.
 */
package app.maps;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.belnobex.gsaperdiem.ResultActivity;

import app.data.SaveFavoritePreference;

import app.dratania.DrataNiaHelper;

import com.airbnb.lottie.LottieDrawable;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FavoriteClickListener implements View.OnClickListener {

    public final ResultActivity activity;
    public final String year;
    public final String state;
    public final String county;
    public final String city;
    public final String selectedMeals;

    @Override
    public final void onClick(View view) {
        ResultActivity this$0 = this.activity;
        String $year = this.year;
        String $state = this.state;
        String $county = this.county;
        String $city = this.city;
        String $meals = this.selectedMeals;
        if (!this$0.isFavorite) {
            // The flag is set before saving, so even a failed save blocks a second attempt until
            // isFavorite is reset.
            this$0.isFavorite = true;
            // A null state, county, city or meals value becomes a single space; year is passed as
            // given.
            SaveFavoritePreference product = new SaveFavoritePreference($year, $state == null ? " " : $state, $county == null ? " " : $county, $city == null ? " " : $city, $meals == null ? " " : $meals);
            try {
                SharedPreferences sharedPreferences = this$0.getApplicationContext()
                        .getSharedPreferences("shared_preference_private_gsa_per_diem", Context.MODE_PRIVATE);
                String string = sharedPreferences.getString("shared_preference_favorite", "");
                JSONArray array;
                // A missing or blank stored value starts a new array. Existing entries are kept
                // and the new one goes at the end, with no check for an identical favorite.
                if (string != null && !StringsKt.isBlank(string)) {
                    array = new JSONArray(string);
                } else {
                    array = new JSONArray();
                }
                array.put(new JSONObject(DrataNiaHelper.gson.toJson(product)));
                sharedPreferences.edit().putString("shared_preference_favorite", array.toString()).apply();
            } catch (Throwable e) {
                // a failed save leaves the stored favorites as they were
            }
            LottieDrawable favoriteAnimation = this$0.favoriteAnimation;
            favoriteAnimation.playAnimation();
        }
    }

    public FavoriteClickListener(ResultActivity activity, String year, String state, String county, String city, String selectedMeals) {
        this.activity = activity;
        this.year = year;
        this.state = state;
        this.county = county;
        this.city = city;
        this.selectedMeals = selectedMeals;
    }

}
