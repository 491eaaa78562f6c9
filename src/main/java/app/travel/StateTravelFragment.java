/*
 * Screen for looking up rates by state, fiscal year and an optional city. The start_date_button
 * opens ListActivity in YEAR mode and the states button opens it in STATES mode, both for a
 * result. onActivityResult copies the returned year and state into their text fields and rechecks
 * the find-rates button. Find rates starts ResultActivity with each non-blank value as an extra.
 * The keyboard's done action in the city field does the same while the button is enabled.
 * updateButtonState enables the button only when both a year and a state are present.
 */
package app.travel;

import android.content.Intent;
import android.os.Bundle;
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

public final class StateTravelFragment extends Fragment implements View.OnClickListener, TextView.OnEditorActionListener {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Without an intent there are no extras to read, so the fields and the button stay as they
        // were.
        if (intent == null) {
            return;
        }
        String year = intent.getStringExtra("extra_year");
        String state = intent.getStringExtra("extra_state");
        // Each extra is applied only if it is present, so a result that carries just a year leaves
        // the state field as it was.
        if (year != null) {
            View yearRoot = getView();
            ((TextView) (yearRoot == null ? null : yearRoot.findViewById(R.id.fiscal_year_value))).setText(year);
        }
        if (state != null) {
            View stateRoot = getView();
            ((TextView) (stateRoot == null ? null : stateRoot.findViewById(R.id.states_value))).setText(state);
        }
        // Runs after either field may have changed, so the button reflects the new pair.
        updateButtonState();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Wires the three buttons to onClick and the city field's editor action to onEditorAction.
        View startDateRoot = getView();
        ((Button) (startDateRoot == null ? null : startDateRoot.findViewById(R.id.start_date_button))).setOnClickListener(this);
        View statesRoot = getView();
        ((Button) (statesRoot == null ? null : statesRoot.findViewById(R.id.states_button))).setOnClickListener(this);
        View findRatesRoot = getView();
        ((Button) (findRatesRoot == null ? null : findRatesRoot.findViewById(R.id.find_rates))).setOnClickListener(this);
        View cityRoot = getView();
        ((EditText) (cityRoot == null ? null : cityRoot.findViewById(R.id.city_value))).setOnEditorActionListener(this);
        // Sets the first enabled state from whatever the fields hold when the view is created.
        updateButtonState();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId != 6) {
            return false;
        }
        // Done acts only while find rates is enabled, so the keyboard cannot start a search the
        // button would refuse. Returning false leaves the action unconsumed.
        View view = getView();
        if (!((Button) (view == null ? null : view.findViewById(R.id.find_rates))).isEnabled()) {
            return false;
        }
        launchResults();
        return true;
    }

    /**
     * Reads the state, year and city fields as text and adds each one as an extra only when it is
     * not blank. For example, a blank city sends just extra_year and extra_state.
     */
    public final void launchResults() {
        View stateRoot = getView();
        String state = ((TextView) (stateRoot == null ? null : stateRoot.findViewById(R.id.states_value))).getText().toString();
        View yearRoot = getView();
        String year = ((TextView) (yearRoot == null ? null : yearRoot.findViewById(R.id.fiscal_year_value))).getText().toString();
        View cityRoot = getView();
        String city = ((EditText) (cityRoot != null ? cityRoot.findViewById(R.id.city_value) : null)).getText().toString();
        Intent intent = new Intent(requireActivity(), ResultActivity.class);
        // isBlank treats whitespace-only text as empty, so a year of only spaces is not sent.
        if (!StringsKt.isBlank(year)) {
            intent.putExtra("extra_year", year);
        }
        if (!StringsKt.isBlank(state)) {
            intent.putExtra("extra_state", state);
        }
        if (!StringsKt.isBlank(city)) {
            intent.putExtra("extra_city", city);
        }
        startActivity(intent);
    }

    // Find rates is enabled only once both a fiscal year and a state are chosen.
    public final void updateButtonState() {
        View buttonRoot = getView();
        Button button = (Button) (buttonRoot == null ? null : buttonRoot.findViewById(R.id.find_rates));
        View yearRoot = getView();
        CharSequence year = ((TextView) (yearRoot == null ? null : yearRoot.findViewById(R.id.fiscal_year_value))).getText();
        // Starts as true and becomes false if the year is blank, or if the year is set but the
        // state is blank. For example, a filled year with an empty state gives false.
        boolean enabled = true;
        if (!StringsKt.isBlank(year)) {
            View stateRoot = getView();
            CharSequence state = ((TextView) (stateRoot != null ? stateRoot.findViewById(R.id.states_value) : null)).getText();
            if (StringsKt.isBlank(state)) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        button.setEnabled(enabled);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates without attaching to viewGroup, as onCreateView requires; the returned view is
        // attached by the fragment machinery.
        View root = layoutInflater.inflate(R.layout.state_travel, viewGroup, false);
        return root;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        int requestCode;
        // Routes by view id: find rates launches results directly, while start_date_button and
        // states_button open ListActivity in YEAR or STATES mode with different request codes.
        FragmentActivity activity = requireActivity();
        int id = view.getId();
        if (id != R.id.find_rates) {
            if (id != R.id.start_date_button) {
                if (id != R.id.states_button) {
                    return;
                }
                Intent statesIntent = new Intent(activity, ListActivity.class);
                statesIntent.putExtra("extra_list_array", ListMode.STATES);
                intent = statesIntent;
                requestCode = 49204;
            } else {
                intent = new Intent(activity, ListActivity.class);
                intent.putExtra("extra_list_array", ListMode.YEAR);
                requestCode = 59381;
            }
            // Both list cases share this call. onActivityResult does not check requestCode; it
            // reads whichever extras come back.
            startActivityForResult(intent, requestCode);
            return;
        }
        launchResults();
    }
}
