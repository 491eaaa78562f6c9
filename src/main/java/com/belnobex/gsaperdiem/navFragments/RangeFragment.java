/*
 * Collects a date range, a state and a city, and starts ResultActivity with them as extras. The
 * two date buttons open DatePickerDialogs whose results go to StartDateListener and
 * EndDateListener, each built with this fragment. The state button opens ListActivity with the
 * state list, and the chosen state comes back through onActivityResult. updateFindRatesButton
 * enables the find button only when all four values are non-empty; it runs after each city edit
 * and after each returned result that carries data.
 */
package com.belnobex.gsaperdiem.navFragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dratania.ListMode;
import app.travel.EndDateListener;
import app.travel.StartDateListener;
import android.text.TextUtils;

import com.belnobex.gsaperdiem.ListActivity;
import com.belnobex.gsaperdiem.R;
import com.belnobex.gsaperdiem.ResultActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class RangeFragment extends Fragment
        implements View.OnClickListener, TextWatcher {

    public static final int DEFAULT_REQUEST_CODE = 0x0;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
    /**
     * Created along with the fragment, it supplies the initial year, month and day for both date
     * pickers. Calendar.MONTH is zero-based, which is the form DatePickerDialog takes.
     */
    public final Calendar calendar = Calendar.getInstance();
    public final DatePickerDialog.OnDateSetListener startDateListener = new StartDateListener(this);
    public final DatePickerDialog.OnDateSetListener endDateListener = new EndDateListener(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.start_date_button).setOnClickListener(this);
        view.findViewById(R.id.end_date_button).setOnClickListener(this);
        view.findViewById(R.id.range_state_button).setOnClickListener(this);
        ((EditText) view.findViewById(R.id.range_city_value)).addTextChangedListener(this);
        view.findViewById(R.id.range_find_rates).setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_range, container, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_date_button:
                new DatePickerDialog(requireActivity(), startDateListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.end_date_button:
                new DatePickerDialog(requireActivity(), endDateListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.range_state_button:
                Intent stateIntent = new Intent(getContext(), ListActivity.class);
                stateIntent.putExtra("extra_list_array", ListMode.STATES);
                // onActivityResult does not compare this request code, so any returned result
                // carrying "extra_state" fills the state field.
                startActivityForResult(stateIntent, 49204);
                break;
            case R.id.range_find_rates: {
                // Reads the displayed texts at click time and leaves empty values out of the
                // intent. TextUtils.isEmpty treats only an empty or null value as empty, so a city
                // made only of spaces is still sent as extra_city.
                String startDate = ((TextView) getView().findViewById(R.id.start_date_value)).getText().toString();
                String endDate = ((TextView) getView().findViewById(R.id.end_date_value)).getText().toString();
                String stateCode = ((TextView) getView().findViewById(R.id.range_state_value)).getText().toString();
                String city = ((EditText) getView().findViewById(R.id.range_city_value)).getText().toString();
                Intent rateIntent = new Intent(requireActivity(), ResultActivity.class);
                if (!TextUtils.isEmpty(startDate)) {
                    rateIntent.putExtra("extra_start", startDate);
                }
                if (!TextUtils.isEmpty(endDate)) {
                    rateIntent.putExtra("extra_end", endDate);
                }
                if (!TextUtils.isEmpty(stateCode)) {
                    rateIntent.putExtra("extra_state", stateCode);
                }
                if (!TextUtils.isEmpty(city)) {
                    rateIntent.putExtra("extra_city", city);
                }
                startActivity(rateIntent);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent returns early and leaves the button as it was. A result
        // without extra_state still rechecks the button.
        if (data == null) {
            return;
        }
        String state = data.getStringExtra("extra_state");
        if (state != null) {
            ((TextView) getView().findViewById(R.id.range_state_value)).setText(state);
        }
        updateFindRatesButton();
    }

    // The search is only possible once both dates, the state and the city are filled in
    public final void updateFindRatesButton() {
        Button findRatesButton = getView().findViewById(R.id.range_find_rates);

        boolean isEnabled;

        // The checks run in the order start date, end date, state, city, and stop at the first
        // empty one. For example, with both dates and the state filled but the city empty, the
        // first three checks pass and the last sets isEnabled to false. Typing one character into
        // the city then makes it true.
        if (TextUtils.isEmpty(((TextView) getView().findViewById(R.id.start_date_value)).getText())) {
            isEnabled = false;
        } else if (TextUtils.isEmpty(((TextView) getView().findViewById(R.id.end_date_value)).getText())) {
            isEnabled = false;
        } else if (TextUtils.isEmpty(((TextView) getView().findViewById(R.id.range_state_value)).getText())) {
            isEnabled = false;
        } else
            isEnabled = !TextUtils.isEmpty(((EditText) getView().findViewById(R.id.range_city_value)).getText());

        findRatesButton.setEnabled(isEnabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        // Runs on every edit of the city field and reads the text back from the views, so clearing
        // the city disables the button at once.
        updateFindRatesButton();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
