/*
 * Code 0 writes the activity's current state rates as a CSV file in app-private storage and offers
 * it through a share chooser; any other code hides the save-as bottom sheet. The CSV joins two
 * sources held by the activity: pendingEntry for the city and monthly rates, and mealsResults for
 * the meal breakdown, matched by total. Every failure in building, writing or sharing ends in one
 * generic error toast.
 */
package app.maps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belnobex.gsaperdiem.R;
import com.belnobex.gsaperdiem.ResultActivity;
import com.belnobex.gsaperdiem.service.MealsResultItem;

import app.data.CityRate;
import app.data.MonthRate;
import app.data.StateRates;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

public final class ExportClickListener implements View.OnClickListener {
    public final int type;
    public final ResultActivity activity;

    @Override
    public final void onClick(View view) {
        // The code is fixed by the constructor argument, so a caller picks the behavior when
        // attaching the listener. Only 0 exports.
        switch (this.type) {
            case 0: {
                ResultActivity this$0 = this.activity;
                try {
                    StringBuilder sb = new StringBuilder();
                    String[] stringArray = this$0.getResources().getStringArray(R.array.months);
                    // The header reads twelve entries from the months array. An array with fewer
                    // than twelve makes get throw, which ends in the error toast below.
                    List months = Arrays.asList(stringArray);
                    sb.append(this$0.getString(R.string.fiscal_year));
                    sb.append(",");
                    sb.append(this$0.getString(R.string.state));
                    sb.append(",");
                    sb.append(this$0.getString(R.string.country));
                    sb.append(",");
                    sb.append(this$0.getString(R.string.city_plural));
                    sb.append(",");
                    sb.append((String) months.get(0));
                    sb.append(",");
                    sb.append((String) months.get(1));
                    sb.append(",");
                    sb.append((String) months.get(2));
                    sb.append(",");
                    sb.append((String) months.get(3));
                    sb.append(",");
                    sb.append((String) months.get(4));
                    sb.append(",");
                    sb.append((String) months.get(5));
                    sb.append(",");
                    sb.append((String) months.get(6));
                    sb.append(",");
                    sb.append((String) months.get(7));
                    sb.append(",");
                    sb.append((String) months.get(8));
                    sb.append(",");
                    sb.append((String) months.get(9));
                    sb.append(",");
                    sb.append((String) months.get(10));
                    sb.append(",");
                    sb.append((String) months.get(11));
                    sb.append(",");
                    sb.append(this$0.getString(R.string.total));
                    sb.append(",");
                    sb.append(this$0.getString(R.string.breakfast));
                    sb.append(",");
                    sb.append(this$0.getString(R.string.lunch));
                    sb.append(",");
                    sb.append(this$0.getString(R.string.dinner));
                    sb.append(",");
                    sb.append(this$0.getString(R.string.incidental));
                    sb.append(",");
                    sb.append(this$0.getString(R.string.first_last_day));
                    // The header has 22 fields, each followed by a comma. A data row matches that
                    // layout only when the city has exactly 12 month values, since the loop below
                    // writes one column per MonthRate.
                    sb.append(",");
                    StateRates pendingEntry = this$0.pendingEntry;
                    // With no entry or no cities, the export stops before any file is written, and
                    // the header built so far is discarded.
                    if (pendingEntry == null || pendingEntry.cityRates.isEmpty()) {
                        this$0.showToast(R.string.export_no_data_error);
                        return;
                    }
                    StateRates currentEntry = this$0.pendingEntry;
                    if (currentEntry != null) {
                        for (CityRate cityRate : currentEntry.cityRates) {
                            // Each city starts its row with a newline, so the file has no trailing
                            // newline after the last row.
                            sb.append("\n");
                            sb.append(pendingEntry.year).append(",");
                            sb.append(pendingEntry.state).append(",");
                            sb.append(cityRate.county).append(",");
                            sb.append(cityRate.city).append(",");
                            for (MonthRate monthRate : cityRate.monthRates) {
                                sb.append(monthRate.value).append(",");
                            }
                            // first meals entry whose total matches this city's rate
                            MealsResultItem mealsValues = null;
                            Iterator<MealsResultItem> iterator = this$0.mealsResults.iterator();
                            while (iterator.hasNext()) {
                                MealsResultItem item = iterator.next();
                                if (item.getTotal() == cityRate.meals) {
                                    mealsValues = item;
                                    break;
                                }
                            }
                            // When no meals item matched, each of the six fields is a null
                            // reference and StringBuilder writes the text null; this also happens
                            // when mealsResults has not been filled yet. For example, a city with
                            // meals 68 and no item whose total is 68 ends in
                            // null,null,null,null,null,null, in the file.
                            Integer n = mealsValues != null ? mealsValues.getTotal() : null;
                            sb.append(n).append(",");
                            Integer n2 = mealsValues != null ? mealsValues.getBreakfast() : null;
                            sb.append(n2).append(",");
                            Integer n3 = mealsValues != null ? mealsValues.getLunch() : null;
                            sb.append(n3).append(",");
                            Integer n4 = mealsValues != null ? mealsValues.getDinner() : null;
                            sb.append(n4).append(",");
                            Integer n5 = mealsValues != null ? mealsValues.getIncidental() : null;
                            sb.append(n5).append(",");
                            // The first-and-last-day value is boxed as a Float so the no-match
                            // case can also print null.
                            Float f = mealsValues != null ? Float.valueOf(mealsValues.getFirstLastDay()) : null;
                            sb.append(f).append(",");
                        }
                    }
                    // The name is state, a space, then year, so state X and year Y give "X Y.csv".
                    // Private mode overwrites, so a repeat export replaces the earlier
                    // file.
                    String fileName = pendingEntry.state + " " + pendingEntry.year + ".csv";
                    try (FileOutputStream fos = this$0.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                        String string = sb.toString();
                        // Bytes are written as UTF-8, and the stream is closed by
                        // try-with-resources before the file is shared.
                        byte[] byArray = string.getBytes(StandardCharsets.UTF_8);
                        fos.write(byArray);
                    }
                    // The File must point at the same path openFileOutput used, the app's files
                    // directory, so FileProvider can map it to a content URI under the given
                    // authority. A path outside the provider's configured roots makes
                    // getUriForFile throw.
                    File file = new File(this$0.getFilesDir(), fileName);
                    Uri uri = FileProvider.getUriForFile(this$0, "com.belnobex.gsaperdiem", file);
                    // The flag grants the receiving app read access to the content URI. Without it,
                    // the share target cannot open the file.
                    Intent intent = new Intent(Intent.ACTION_SEND).setType("text/csv").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtra(Intent.EXTRA_STREAM, uri);
                    this$0.startActivity(Intent.createChooser(intent, this$0.getString(R.string.share_dot)));
                    return;
                }
                catch (Exception e) {
                    // A failure after openFileOutput can leave a partly written file under the
                    // same name, which the next export overwrites.
                    this$0.showToast(R.string.export_csv_error_unknown);
                    return;
                }
            }
            default: {
                ResultActivity this$0 = this.activity;
                BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = this$0.saveAsBottomSheet;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            }
        }
    }

    public ExportClickListener(ResultActivity activity, int switchingField) {
        this.type = switchingField;
        this.activity = activity;
    }
}
