/*
 * Shows the info screen. Some rows open feedback and support pages through
 * DrataNiaHelper.openCustomTab, others open bundled HTML assets in WebViewActivity, and two
 * switches are saved in a private SharedPreferences file. onViewCreated opens the preferences,
 * restores both switches and wires this fragment as the listener for every row and switch. Tapping
 * a switch's parent row toggles the switch, which fires onCheckedChanged. That method stores the
 * new value and, for the picture switch, enables or disables the map type controls.
 */
package com.belnobex.gsaperdiem.navFragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import app.dratania.DrataNiaHelper;

import com.belnobex.gsaperdiem.R;
import com.belnobex.gsaperdiem.WebViewActivity;

public final class InfoFragment extends Fragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Null until onViewCreated assigns it. onCheckedChanged reads it, and the switch listeners
     * that lead there are attached only after it is assigned.
     */
    public SharedPreferences prefs;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        prefs = requireActivity().getSharedPreferences("shared_preference_private_gsa_per_diem",
                android.content.Context.MODE_PRIVATE);
        view.findViewById(R.id.info_feedback).setOnClickListener(this);
        view.findViewById(R.id.info_support).setOnClickListener(this);
        view.findViewById(R.id.terms_condition).setOnClickListener(this);
        view.findViewById(R.id.info_acknowledgement).setOnClickListener(this);
        view.findViewById(R.id.privacy_policy).setOnClickListener(this);

        // Both switches get their stored values (false when missing) before their checked-change
        // listeners are attached. Restoring them therefore does not fire onCheckedChanged or write
        // the same value back.
        boolean pictureMode = prefs.getBoolean("shared_preference_picture_switch", false);
        ((SwitchCompat) view.findViewById(R.id.picture_switch)).setChecked(pictureMode);
        view.findViewById(R.id.picture_switch_parent).setOnClickListener(this);
        ((SwitchCompat) view.findViewById(R.id.picture_switch)).setOnCheckedChangeListener(this);

        // The map type can only be chosen while picture mode is off
        ((SwitchCompat) view.findViewById(R.id.map_type_switch)).setChecked(prefs.getBoolean("shared_preference_map_type_switch", false));
        ((SwitchCompat) view.findViewById(R.id.map_type_switch)).setEnabled(!pictureMode);
        // Disabling the parent row as well as the switch keeps a tap on the row from reaching
        // onClick and toggling the switch indirectly. setOnClickListener on the next line makes
        // the row clickable but leaves it disabled.
        view.findViewById(R.id.map_type_switch_parent).setEnabled(!pictureMode);
        view.findViewById(R.id.map_type_switch_parent).setOnClickListener(this);
        ((SwitchCompat) view.findViewById(R.id.map_type_switch)).setOnCheckedChangeListener(this);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ids other than the two switches fall through with no effect.
        switch (buttonView.getId()) {
            case R.id.picture_switch:
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. For example, checking the picture switch stores true and disables
                // the map type switch and its row, leaving the stored map type value as it was.
                prefs.edit().putBoolean("shared_preference_picture_switch", isChecked).apply();
                ((SwitchCompat) getView().findViewById(R.id.map_type_switch)).setEnabled(!isChecked);
                getView().findViewById(R.id.map_type_switch_parent).setEnabled(!isChecked);
                break;
            case R.id.map_type_switch:
                prefs.edit().putBoolean("shared_preference_map_type_switch", isChecked).apply();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.info_feedback:
                DrataNiaHelper.openCustomTab(requireActivity(),
                        "https://forms.example/feedback");
                return;
            case R.id.info_support:
                DrataNiaHelper.openCustomTab(requireActivity(),
                        "https://forms.example/support");
                return;
            case R.id.privacy_policy:
                // All three asset pages follow one pattern: the asset URL goes to WebViewActivity
                // under the key "extra_web_view".
                String privacyUrl = "file:///android_asset/privacy_policy.html";
                Intent privacyIntent = new Intent(requireActivity(), WebViewActivity.class);
                privacyIntent.putExtra("extra_web_view", privacyUrl);
                startActivity(privacyIntent);
                return;
            case R.id.info_acknowledgement:
                String acknowledgementUrl = "file:///android_asset/acknowledgement.html";
                Intent acknowledgementIntent = new Intent(requireActivity(), WebViewActivity.class);
                acknowledgementIntent.putExtra("extra_web_view", acknowledgementUrl);
                startActivity(acknowledgementIntent);
                return;
            case R.id.terms_condition:
                String termsUrl = "file:///android_asset/terms_condition.html";
                Intent termsIntent = new Intent(requireActivity(), WebViewActivity.class);
                termsIntent.putExtra("extra_web_view", termsUrl);
                startActivity(termsIntent);
                return;
            case R.id.picture_switch_parent:
                ((SwitchCompat) getView().findViewById(R.id.picture_switch)).toggle();
                return;
            case R.id.map_type_switch_parent:
                ((SwitchCompat) getView().findViewById(R.id.map_type_switch)).toggle();
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }
}
