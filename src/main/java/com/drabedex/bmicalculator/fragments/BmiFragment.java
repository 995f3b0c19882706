/*
 * Screen where the user types a weight and a height in centimetres, inches, or feet plus inches,
 * depending on preferences, and sees the BMI update live. Text watchers are attached in onResume
 * and removed in onPause, and each edit runs calculate. calculate parses the fields, builds a
 * Weight and a Length, stores the BMI in PhoneMainActivity.savedBmi, and updates the result text
 * and summary. It also toggles the host's BMI menu item: hidden on any parse failure, shown on
 * success. onCreate must run before onCreateView and calculate, because it sets preferences and
 * host.
 */
package com.drabedex.bmicalculator.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drabedex.bmicalculator.PhoneMainActivity;
import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.backup.HistoryRestorer;
import com.drabedex.bmicalculator.control.BmiSummary;
import com.drabedex.bmicalculator.control.MessageInformer;
import com.drabedex.bmicalculator.input.HeightException;
import com.drabedex.bmicalculator.input.HeightInput;
import com.drabedex.bmicalculator.input.WeightException;
import com.drabedex.bmicalculator.input.WeightInput;
import com.drabedex.bmicalculator.menu.MenuActionHandler;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.ui.SettingsProvider;
import com.drabedex.bmicalculator.units.BmiCalculator;
import com.drabedex.bmicalculator.units.Length;
import com.drabedex.bmicalculator.units.LengthFactory;
import com.drabedex.bmicalculator.units.Weight;
import com.drabedex.bmicalculator.units.WeightFactory;
import com.drabedex.bmicalculator.users.User;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import com.drabedex.bmicalculator.fonts.TypefaceProvider;

public final class BmiFragment extends BaseFragment {
    /**
     * Menu handler taken from the activity; calculate and setBusy switch the BMI menu item on and
     * off through it.
     */
    MenuActionHandler host;
    public SharedPreferences preferences;
    private EditText weightEdit;
    EditText heightEdit;
    EditText heightInchEdit;
    private TextView userText;
    private TextView weightUnitText;
    private TextView heightUnitText;
    private TextView heightInchUnitText;
    private TextView bmiResultText;
    private TextView warningText;
    public MessageInformer messageInformer;
    /**
     * The three values are -1.0 until a parse succeeds. heightInchValue is only parsed when the
     * height unit is feet; otherwise it keeps its last value.
     */
    public double heightValue = -1.0D;
    public double heightInchValue = -1.0D;
    public double weightValue = -1.0D;
    private BmiSummary bmiSummary;
    /**
     * The watcher instances are created once with the fragment, so onPause removes exactly the
     * objects that onResume added.
     */
    private TextWatcher weightWatcher = new WeightWatcher(this);
    private TextWatcher heightWatcher = new HeightWatcher(this);
    private TextWatcher heightInchWatcher = new HeightInchWatcher(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity must implement SettingsProvider, or this cast throws
        // ClassCastException.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        this.host = ((SettingsProvider) getActivity()).getSettings();
        this.host.hideMenuItems();
        getActivity().setTitle(StringResources.getString(R.string.bmi, getActivity()));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root;
        // The feet layout is used only for the feet unit; the inch field's visibility and focus
        // are set further down.
        if (HeightInput.isFeetUnit(this.preferences)) {
            root = (ViewGroup) inflater.inflate(R.layout.bmi_fragment_bmi_ft, container, false);
        } else {
            root = (ViewGroup) inflater.inflate(R.layout.bmi_fragment_bmi, container, false);
        }
        this.weightEdit = ((EditText) root.findViewById(R.id.bmi_edtWeight));
        this.weightEdit.setBackgroundResource(R.drawable.edit_text_holo_dark);
        this.weightEdit.setHint(StringResources.getString(R.string.weight, getActivity()).toLowerCase());
        TypefaceProvider.apply(this.weightEdit, TypefaceProvider.regular(getActivity()));
        this.heightEdit = ((EditText) root.findViewById(R.id.bmi_edtHeight));
        this.heightEdit.setHint(StringResources.getString(R.string.height, getActivity()).toLowerCase());
        TypefaceProvider.apply(this.heightEdit, TypefaceProvider.regular(getActivity()));
        this.heightInchEdit = ((EditText) root.findViewById(R.id.bmi_edtHeightInch));
        this.heightInchEdit.setHint(StringResources.getString(R.string.height, getActivity()).toLowerCase());
        TypefaceProvider.apply(this.heightInchEdit, TypefaceProvider.regular(getActivity()));
        TextView bmiLabel = (TextView) root.findViewById(R.id.bmi_txtBmi);
        this.bmiResultText = ((TextView) root.findViewById(R.id.bmi_txtBmiResult));
        bmiLabel.setText(StringResources.getString(R.string.bmi, getActivity()));
        TypefaceProvider.apply(bmiLabel, TypefaceProvider.regular(getActivity()));
        // Shown until calculate produces a positive BMI.
        this.bmiResultText.setText("0.00");
        TypefaceProvider.apply(this.bmiResultText, TypefaceProvider.highlight(getActivity()));
        this.userText = ((TextView) root.findViewById(R.id.main_txtUser));
        TypefaceProvider.apply(this.userText, TypefaceProvider.highlight(getActivity()));
        this.weightUnitText = ((TextView) root.findViewById(R.id.bmi_txtWeightUnit));
        TypefaceProvider.apply(this.weightUnitText, TypefaceProvider.regular(getActivity()));
        this.heightUnitText = ((TextView) root.findViewById(R.id.bmi_txtHeightUnit));
        TypefaceProvider.apply(this.heightUnitText, TypefaceProvider.regular(getActivity()));
        this.heightInchUnitText = ((TextView) root.findViewById(R.id.bmi_txtHeightInchUnit));
        TypefaceProvider.apply(this.heightInchUnitText, TypefaceProvider.regular(getActivity()));
        this.warningText = ((TextView) root.findViewById(R.id.bmi_txtWarningInfo));
        TypefaceProvider.apply(this.warningText, TypefaceProvider.highlight(getActivity()));
        HistoryRestorer.checkSignature(getActivity());
        this.bmiSummary = ((BmiSummary) root.findViewById(R.id.bmi_bmiSummary));
        this.messageInformer = ((MessageInformer) root.findViewById(R.id.bmi_ctrlMessageInformer));
        this.weightUnitText.setText(WeightInput.formatWeightUnit(this.preferences, getActivity()));
        this.heightUnitText.setText(HeightInput.formatHeightUnit(this.preferences, getActivity()));
        this.heightInchUnitText.setText(StringResources.getString(R.string.unit_inch, getActivity()));
        // The inch field and its unit label are only visible in feet mode.
        if (HeightInput.isFeetUnit(this.preferences)) {
            this.heightInchEdit.setVisibility(View.VISIBLE);
            this.heightInchUnitText.setVisibility(View.VISIBLE);
        } else {
            this.heightInchEdit.setVisibility(View.GONE);
            this.heightInchUnitText.setVisibility(View.GONE);
        }
        // Height is prefilled from the selected user in the active unit. Centimetres are truncated
        // to two decimals. Feet mode splits the value: whole feet go in heightEdit and the
        // remaining inches in heightInchEdit. The watchers are not attached yet, so setting this
        // text neither saves nor calculates.
        User user = User.loadSelected(this.preferences, getActivity());
        this.userText.setText(user.name);
        if (!HeightInput.isFeetUnit(this.preferences)) {
            this.heightInchEdit.setFocusable(false);
        }
        if (HeightInput.isCentimeterUnit(this.preferences)) {
            this.heightEdit.setText(Double.toString(Length.truncateTwoDecimals(user.height)));
        } else if (HeightInput.isInchUnit(this.preferences)) {
            this.heightEdit.setText(Double.toString(Length.cmToInches(user.height)));
        } else {
            this.heightEdit.setText(Integer.toString(Length.cmToFeet(user.height)));
            if (this.heightInchEdit != null) {
                this.heightInchEdit.setText(Double.toString(Length.cmToInchRemainder(user.height)));
            }
        }
        // When the selected user's flag is not set, both height fields are disabled and lose their
        // background, so the prefilled height cannot be edited.
        if (!user.isFlagSet()) {
            this.heightEdit.setBackgroundResource(0);
            this.heightEdit.setEnabled(false);
            this.heightInchEdit.setBackgroundResource(0);
            this.heightInchEdit.setEnabled(false);
        }
        // The BMI menu item stays hidden until the first successful calculate.
        setBusy();
        return root;
    }

    /**
     * Parses height, then weight, then inches (feet mode only). The first failure shows the
     * exception's message as a warning, hides the menu item and returns false; fields parsed
     * before the failure keep their new values. A BMI of zero or less still returns true and
     * clears the warning, but leaves the result text and summary as they were.
     */
    public final boolean calculate() {
        try {
            this.heightValue = HeightInput.parseHeight(this.heightEdit, this.preferences, getActivity());
        } catch (HeightException e) {
            showWarning(e.getMessage());
            setBusy();
            return false;
        }
        try {
            this.weightValue = WeightInput.parseWeight(this.weightEdit, getActivity());
        } catch (WeightException e) {
            showWarning(e.getMessage());
            setBusy();
            return false;
        }
        if (HeightInput.isFeetUnit(this.preferences)) {
            try {
                this.heightInchValue = HeightInput.parseHeightInch(this.heightInchEdit, getActivity());
            } catch (HeightException e) {
                showWarning(e.getMessage());
                setBusy();
                return false;
            }
        }
        // The weight is read as kilograms or pounds, depending on the weight unit preference.
        Weight weight = WeightInput.isKilogramUnit(this.preferences) ? WeightFactory.fromKg(this.weightValue)
                : WeightFactory.fromPounds(this.weightValue);
        // Feet mode combines both fields, so 5 and 10 become fromFeetInches(5, 10). Inch mode
        // passes 0 feet and the whole value as inches, so 70 becomes fromFeetInches(0, 70). Any
        // other unit is treated as centimetres.
        Length length = HeightInput.isFeetUnit(this.preferences)
                ? LengthFactory.fromFeetInches(this.heightValue, this.heightInchValue)
                : HeightInput.isInchUnit(this.preferences) ? LengthFactory.fromFeetInches(0.0D, this.heightValue)
                : LengthFactory.fromCm(this.heightValue);
        // The result is kept in the static PhoneMainActivity.savedBmi. AgeSeekBarListener reads
        // it from there.
        PhoneMainActivity.savedBmi = new BmiCalculator(length, weight).calculateBmi();
        double bmi = PhoneMainActivity.savedBmi;
        if (bmi > 0.0D) {
            // Uses the default locale with exactly two fraction digits, so 22.5 is shown as
            // "22.50", with the locale's decimal separator.
            NumberFormat numberFormat = DecimalFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setMinimumFractionDigits(2);
            String formatted = numberFormat.format(bmi);
            this.bmiResultText.setText(formatted);
            this.bmiSummary.highlightRange(bmi);
        }
        // A successful run hides any warning left by an earlier failed parse.
        this.warningText.setVisibility(View.GONE);
        this.host.setBmiMenuVisible(true);
        return true;
    }

    @Override
    public final void onResume() {
        // The watchers are attached only here, after the fields have been prefilled. Removing them
        // in onPause keeps repeated resumes from stacking duplicates, which would run calculate
        // several times per edit.
        this.weightEdit.addTextChangedListener(this.weightWatcher);
        this.heightEdit.addTextChangedListener(this.heightWatcher);
        this.heightInchEdit.addTextChangedListener(this.heightInchWatcher);
        super.onResume();
    }

    @Override
    public final void onPause() {
        this.weightEdit.removeTextChangedListener(this.weightWatcher);
        this.heightEdit.removeTextChangedListener(this.heightWatcher);
        this.heightInchEdit.removeTextChangedListener(this.heightInchWatcher);
        super.onPause();
    }

    /**
     * Hides the BMI menu item; called after view creation and on every parse failure.
     */
    private void setBusy() {
        this.host.setBmiMenuVisible(false);
    }

    private void showWarning(String message) {
        this.warningText.setText(message);
        this.warningText.setVisibility(View.VISIBLE);
    }

    public final void showMessage(String message) {
        this.messageInformer.showTimed(message);
    }
}
