/*
 * Date-picker callback that stores the picked end date in the range fragment's calendar. It then
 * shows that date, formatted, in the end-date field and has the fragment refresh its find-rates
 * button.
 */
package app.travel;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.belnobex.gsaperdiem.R;
import com.belnobex.gsaperdiem.navFragments.RangeFragment;

import java.util.Calendar;

public final class EndDateListener implements DatePickerDialog.OnDateSetListener {
    public final RangeFragment fragment;

    public EndDateListener(RangeFragment rangeFragment) {
        this.fragment = rangeFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        RangeFragment rangeFragment = this.fragment;
        // The month is zero-based, as DatePicker supplies it.
        rangeFragment.calendar.set(Calendar.YEAR, year);
        rangeFragment.calendar.set(Calendar.MONTH, month);
        rangeFragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The text is set from the calendar after all three fields are written, so it shows the
        // whole new date in the fragment's dateFormat.
        View view = rangeFragment.getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.end_date_value))).setText(rangeFragment.dateFormat.format(rangeFragment.calendar.getTime()));
        rangeFragment.updateFindRatesButton();
    }
}
