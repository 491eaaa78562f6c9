package app.travel;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.belnobex.gsaperdiem.R;
import com.belnobex.gsaperdiem.navFragments.RangeFragment;

/**
 * Puts the picked date into the fragment's calendar, shows it in the end date field and refreshes
 * the find rates button.
 */
public final class EndDateListener implements DatePickerDialog.OnDateSetListener {
    public final RangeFragment fragment;

    public EndDateListener(RangeFragment rangeFragment) {
        this.fragment = rangeFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        RangeFragment rangeFragment = this.fragment;
        int defaultRequestCode = RangeFragment.DEFAULT_REQUEST_CODE;
        // 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The month is zero-based, as
        // DatePicker supplies it.
        rangeFragment.calendar.set(1, year);
        rangeFragment.calendar.set(2, month);
        rangeFragment.calendar.set(5, dayOfMonth);
        // The calendar is shared with StartDateListener, so it holds only the date picked last.
        View view = rangeFragment.getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.end_date_value))).setText(rangeFragment.dateFormat.format(rangeFragment.calendar.getTime()));
        rangeFragment.updateFindRatesButton();
    }
}
