/*
 * Screen for looking up rates by ZIP code and fiscal year. The year comes back from ListActivity
 * through onActivityResult, while the ZIP is typed in. Each text change rechecks the find-rates
 * button through onTextChanged. Find rates starts ResultActivity with the non-blank year and ZIP
 * as extras. Done in the ZIP field does the same while the button is enabled.
 */
package app.travel;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dratania.ListMode;

import com.belnobex.gsaperdiem.ListActivity;
import com.belnobex.gsaperdiem.R;
import com.belnobex.gsaperdiem.ResultActivity;

import kotlin.text.StringsKt;

public final class ZipTravelFragment extends Fragment implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Without an intent there is nothing to copy, and the button state is left as it is.
        if (intent == null) {
            return;
        }
        String year = intent.getStringExtra("extra_year");
        // Only the year is read back here; this screen has no state field to fill.
        if (year != null) {
            View view = getView();
            ((TextView) (view == null ? null : view.findViewById(R.id.fiscal_year_value))).setText(year);
        }
        updateButtonState();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Registers click handling for the year and find-rates buttons, and both a text watcher
        // and an editor-action listener on the ZIP field.
        View startDateRoot = getView();
        ((Button) (startDateRoot == null ? null : startDateRoot.findViewById(R.id.start_date_button))).setOnClickListener(this);
        View findRatesRoot = getView();
        ((Button) (findRatesRoot == null ? null : findRatesRoot.findViewById(R.id.find_rates))).setOnClickListener(this);
        View zipWatcherRoot = getView();
        ((EditText) (zipWatcherRoot == null ? null : zipWatcherRoot.findViewById(R.id.zipcode_value))).addTextChangedListener(this);
        View zipActionRoot = getView();
        ((EditText) (zipActionRoot != null ? zipActionRoot.findViewById(R.id.zipcode_value) : null)).setOnEditorActionListener(this);
        // Sets the first enabled state from the fields' contents when the view is created.
        updateButtonState();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId != 6) {
            return false;
        }
        // Done launches results only when the button would, which keeps the keyboard path and the
        // button in step. Otherwise, returning false leaves the action unconsumed.
        View view = getView();
        if (!((Button) (view == null ? null : view.findViewById(R.id.find_rates))).isEnabled()) {
            return false;
        }
        launchResults();
        return true;
    }

    /**
     * Uses the same extras scheme as the button path: a blank year or ZIP is left out. For
     * example, a ZIP of only spaces adds just extra_year.
     */
    public final void launchResults() {
        View yearRoot = getView();
        String year = ((TextView) (yearRoot == null ? null : yearRoot.findViewById(R.id.fiscal_year_value))).getText().toString();
        View zipRoot = getView();
        String zip = ((EditText) (zipRoot != null ? zipRoot.findViewById(R.id.zipcode_value) : null)).getText().toString();
        Intent intent = new Intent(requireActivity(), ResultActivity.class);
        if (!StringsKt.isBlank(year)) {
            intent.putExtra("extra_year", year);
        }
        if (!StringsKt.isBlank(zip)) {
            intent.putExtra("extra_zip", zip);
        }
        startActivity(intent);
    }

    // Find rates is enabled only once both a fiscal year and a zip code are given.
    public final void updateButtonState() {
        View buttonRoot = getView();
        Button button = (Button) (buttonRoot == null ? null : buttonRoot.findViewById(R.id.find_rates));
        View yearRoot = getView();
        CharSequence year = ((TextView) (yearRoot == null ? null : yearRoot.findViewById(R.id.fiscal_year_value))).getText();
        // True unless the year or the ZIP is blank. For example, a set year and a ZIP of "1" give
        // true, since nothing beyond blankness is checked.
        boolean enabled = true;
        if (!StringsKt.isBlank(year)) {
            View zipRoot = getView();
            Editable zip = ((EditText) (zipRoot != null ? zipRoot.findViewById(R.id.zipcode_value) : null)).getText();
            if (StringsKt.isBlank(zip)) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        button.setEnabled(enabled);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.zip_travel, viewGroup, false);
        return root;
    }

    /**
     * Only onTextChanged acts; the other two TextWatcher hooks are left empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onClick(View view) {
        // start_date_button opens ListActivity in YEAR mode, find rates launches results, and any
        // other id is ignored.
        FragmentActivity activity = requireActivity();
        int id = view.getId();
        if (id != R.id.find_rates) {
            if (id == R.id.start_date_button) {
                Intent intent = new Intent(activity, ListActivity.class);
                intent.putExtra("extra_list_array", ListMode.YEAR);
                startActivityForResult(intent, 59381);
                return;
            }
            return;
        }
        launchResults();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Rechecking on each keystroke enables the button as soon as the first non-blank character
        // is typed, provided a year is set.
        updateButtonState();
    }
}
