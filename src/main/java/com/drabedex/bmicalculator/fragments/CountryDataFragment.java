/*
 * Shows per-country BMI ranges in a CountryData view for the chosen sex, age and country, together
 * with the last computed BMI. onCreateView sets the sex from the selected user, sets the country
 * from the KEY_SelectedCountry preference (default "us") and draws once. Four listener objects
 * update countryData: age seek bar, country preference, and the male and female clicks. They are
 * attached in onResume and detached in onPause. applyCountry maps a country code to its ranges
 * object; every change to countryData is followed by refresh.
 */
package com.drabedex.bmicalculator.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drabedex.bmicalculator.PhoneMainActivity;
import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.control.CountryData;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.provider.ComponentProvider;
import com.drabedex.bmicalculator.countrydata.CzechRepublicRanges;
import com.drabedex.bmicalculator.countrydata.FranceRanges;
import com.drabedex.bmicalculator.countrydata.GermanyRanges;
import com.drabedex.bmicalculator.countrydata.ItalyBmiData;
import com.drabedex.bmicalculator.countrydata.PolandBmiData;
import com.drabedex.bmicalculator.countrydata.PortugalBmiData;
import com.drabedex.bmicalculator.countrydata.RussiaBmiData;
import com.drabedex.bmicalculator.countrydata.SpainBmiData;
import com.drabedex.bmicalculator.countrydata.UsaBmiData;
import com.drabedex.bmicalculator.users.User;
import com.drabedex.preference.ListPreference;
import com.drabedex.bmicalculator.fonts.TypefaceProvider;

public final class CountryDataFragment extends BaseFragment {
    /**
     * These fields are package-private so the listener classes in this package can reach the view
     * and the controls.
     */
    SharedPreferences preferences;
    CountryData countryData;
    RadioButton maleRadio;
    private SeekBar ageBar;
    private RadioButton femaleRadio;
    ListPreference countryList;
    /**
     * Each listener is created once per fragment and holds it, so onPause detaches the same
     * instances that onResume attaches.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new CountryPrefListener(this);
    private SeekBar.OnSeekBarChangeListener seekBarListener = new AgeSeekBarListener(this);
    private View.OnClickListener maleClickListener = new MaleClickListener(this);
    private View.OnClickListener femaleClickListener = new FemaleClickListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.bmi_fragment_countrydata, container, false);
        TextView descriptionText = (TextView) root.findViewById(R.id.countryData_txtDescription);
        descriptionText.setText(StringResources.getString(R.string.countrySpecificDataSoon, getActivity()));
        TypefaceProvider.apply(descriptionText, TypefaceProvider.highlight(getActivity()));
        ((TextView) root.findViewById(R.id.countryData_txtAge)).setText(StringResources.getString(R.string.age, getActivity()));
        ((TextView) root.findViewById(R.id.countryData_txtSex)).setText(StringResources.getString(R.string.userSex, getActivity()));
        this.maleRadio = ((RadioButton) root.findViewById(R.id.bmi_sexMale));
        this.maleRadio.setButtonDrawable(R.drawable.android_holodark_btn_radio_holo_dark);
        this.maleRadio.setText(StringResources.getString(R.string.sex_male, getActivity()));
        TypefaceProvider.apply(this.maleRadio, TypefaceProvider.regular(getActivity()));
        this.femaleRadio = ((RadioButton) root.findViewById(R.id.bmi_sexFemale));
        this.femaleRadio.setButtonDrawable(R.drawable.android_holodark_btn_radio_holo_dark);
        this.femaleRadio.setText(StringResources.getString(R.string.sex_female, getActivity()));
        TypefaceProvider.apply(this.femaleRadio, TypefaceProvider.regular(getActivity()));
        this.ageBar = ((SeekBar) root.findViewById(R.id.countryData_barAge));
        this.ageBar.setProgressDrawable(getActivity().getResources().getDrawable(R.drawable.android_holodark_scrubber_progress_horizontal));
        this.ageBar.setThumb(getActivity().getResources().getDrawable(R.drawable.android_holodark_scrubber_control_selector));
        // The initial sex comes from the selected user; clicking a radio button changes only
        // countryData, not the stored user.
        if (User.loadSelected(this.preferences, getActivity()).male) {
            this.maleRadio.setChecked(true);
        } else {
            this.femaleRadio.setChecked(true);
        }
        this.countryList = ((ListPreference) root.findViewById(R.id.countryData_lstCountry));
        this.countryList.setKey("KEY_SelectedCountry");
        this.countryList.setTheme(ComponentProvider.getInstance(getActivity()));
        this.countryList.setTitle(StringResources.getString(R.string.Country, getActivity()));
        this.countryList.setEntries(StringResources.getStringArray(R.array.bmiDataCountries, getActivity()));
        this.countryList.setEntryValues(StringResources.getStringArray(R.array.bmiDataCountriesValues, getActivity()));
        this.countryList.setValue(this.preferences.getString("KEY_SelectedCountry", "us"));
        this.countryData = ((CountryData) root.findViewById(R.id.bmi_countryData));
        // No age is set here; AgeSeekBarListener sets one when the bar moves.
        this.countryData.setIsMan(this.maleRadio.isChecked());
        // The stored country and the last BMI are shown from the start.
        this.countryData.setBmi(PhoneMainActivity.savedBmi);
        applyCountry(this, this.countryList.getValue());
        this.countryData.refresh();
        return root;
    }

    /**
     * Static and taking the fragment, so CountryPrefListener can call it. Codes cz, fr, de, it,
     * pl, pt, ru and es pick their ranges ("pl" gives PolandBmiData). Any other value, including
     * "us" and null, gives UsaBmiData, since equals is called on the literal. The caller must call
     * refresh afterwards.
     */
    static void applyCountry(CountryDataFragment fragment, String countryCode) {
        fragment.countryData.setCountry("cz".equals(countryCode) ? new CzechRepublicRanges()
                : "fr".equals(countryCode) ? new FranceRanges()
                : "de".equals(countryCode) ? new GermanyRanges()
                : "it".equals(countryCode) ? new ItalyBmiData()
                : "pl".equals(countryCode) ? new PolandBmiData()
                : "pt".equals(countryCode) ? new PortugalBmiData()
                : "ru".equals(countryCode) ? new RussiaBmiData()
                : "es".equals(countryCode) ? new SpainBmiData() : new UsaBmiData());
    }

    @Override
    public final void onPause() {
        // All four listeners are detached while paused, so the view is not updated in the
        // background, and re-attaching in onResume adds no duplicates.
        this.ageBar.setOnSeekBarChangeListener(null);
        this.countryList.setOnPreferenceChangedListener(null);
        this.maleRadio.setOnClickListener(null);
        this.femaleRadio.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public final void onResume() {
        this.ageBar.setOnSeekBarChangeListener(this.seekBarListener);
        this.countryList.setOnPreferenceChangedListener(this.preferenceListener);
        this.maleRadio.setOnClickListener(this.maleClickListener);
        this.femaleRadio.setOnClickListener(this.femaleClickListener);
        super.onResume();
    }
}
