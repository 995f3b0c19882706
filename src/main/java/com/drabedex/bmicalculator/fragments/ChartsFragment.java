/*
 * Fills four charts for the selected user: BMI, weight, whtr and waist. onCreateView creates one
 * named series per chart and adds the current unit to the weight and waist labels. If the user's
 * flag is set, it hides the charts and shows an info message instead. Otherwise it loads rows from
 * BmiDao and WhtrDao. Each loader opens its DAO, queries rows by the stored user id, adds one
 * sample per row with values in the preferred units, then closes the cursor and the DAO helper.
 */
package com.drabedex.bmicalculator.fragments;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.control.MessageInformer;
import com.drabedex.bmicalculator.database.bmi.BmiDao;
import com.drabedex.bmicalculator.database.whtr.WhtrDao;
import com.drabedex.bmicalculator.input.HeightInput;
import com.drabedex.bmicalculator.input.UserIdStore;
import com.drabedex.bmicalculator.input.WeightInput;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.units.Length;
import com.drabedex.bmicalculator.units.Weight;
import com.drabedex.bmicalculator.users.User;
import com.drabedex.ui.chart.number.NumberChartView;
import com.drabedex.ui.chart.number.NumberSample;
import com.drabedex.ui.chart.number.NumberSeries;

import java.util.Date;
import com.drabedex.bmicalculator.fonts.TypefaceProvider;

public final class ChartsFragment extends BaseFragment {
    private NumberSeries bmiSeries;
    private NumberChartView bmiChart;
    private ViewGroup chartsLayout;
    SharedPreferences preferences;
    private NumberSeries weightSeries;
    private NumberChartView weightChart;
    private NumberSeries whtrSeries;
    private NumberChartView whtrChart;
    private NumberSeries waistSeries;
    private NumberChartView waistChart;
    /**
     * Shows the info message that takes the charts' place when the selected user's flag is set.
     */
    private MessageInformer messageInformer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.bmi_fragment_charts, container, false);
        this.chartsLayout = ((ViewGroup) root.findViewById(R.id.charts_layCharts));
        this.bmiChart = ((NumberChartView) root.findViewById(R.id.charts_chartBmi));
        this.weightChart = ((NumberChartView) root.findViewById(R.id.charts_chartWeight));
        this.whtrChart = ((NumberChartView) root.findViewById(R.id.charts_chartWhtr));
        this.waistChart = ((NumberChartView) root.findViewById(R.id.charts_chartWaist));
        this.bmiSeries = new NumberSeries(StringResources.getString(R.string.bmi, getActivity()));
        // Each series is attached to its chart before the loaders run, so samples added later go
        // into series the charts already hold.
        this.bmiChart.setSeries(this.bmiSeries);
        this.whtrSeries = new NumberSeries(StringResources.getString(R.string.whtr, getActivity()));
        this.whtrChart.setSeries(this.whtrSeries);
        // The weight and waist labels include the unit text from WeightInput and HeightInput, so
        // plotted values match the units the loaders convert to.
        this.weightSeries = new NumberSeries(StringResources.getString(R.string.weight, getActivity()) + " (" + WeightInput.formatWeightUnit(this.preferences, getActivity()) + ")");
        this.weightChart.setSeries(this.weightSeries);
        this.waistSeries = new NumberSeries(StringResources.getString(R.string.waist, getActivity()) + " (" + HeightInput.formatHeightUnit(this.preferences, getActivity()) + ")");
        this.waistChart.setSeries(this.waistSeries);
        this.messageInformer = ((MessageInformer) root.findViewById(R.id.bmi_ctrlMessageInformer));
        User user = User.loadSelected(this.preferences, getActivity());
        TextView userText = (TextView) root.findViewById(R.id.main_txtUser);
        userText.setTypeface(TypefaceProvider.highlight(getActivity()));
        userText.setText(user.name);
        // A set flag swaps the charts for an info message; the "{0}" placeholder is replaced with
        // the default user's name string.
        if (user.isFlagSet()) {
            this.chartsLayout.setVisibility(View.GONE);
            this.messageInformer.setVisibility(View.VISIBLE);
            this.messageInformer.showInfo(StringResources.getString(R.string.charts_SetDifferentUser, getActivity()).replace("{0}", StringResources.getString(R.string.defaultUser, getActivity())));
        } else {
            this.chartsLayout.setVisibility(View.VISIBLE);
            this.messageInformer.setVisibility(View.GONE);
        }
        // The user is loaded a second time; when the flag is set, nothing is loaded and the series
        // stay empty.
        if (!User.loadSelected(this.preferences, getActivity()).isFlagSet()) {
            loadMeasurements();
            loadWhtrWaistData();
        }
        return root;
    }

    /**
     * Column 1 holds a timestamp in milliseconds, used for both samples. Column 3 is plotted as
     * BMI and column 2 as weight: shown as stored for the kilogram unit, passed through
     * Weight.kgToPounds otherwise. Both samples of a row share index i. A null cursor only closes
     * the helper. An empty cursor adds no samples but is still closed.
     */
    private void loadMeasurements() {
        BmiDao bmiDao = new BmiDao(getActivity());
        int i = 0;
        bmiDao.openReadable();
        Cursor cursor = bmiDao.queryByUser(UserIdStore.getUserId(this.preferences));
        if (cursor == null) {
            bmiDao.helper.close();
            return;
        }
        NumberSample sample;
        if (WeightInput.isKilogramUnit(this.preferences)) {
            if (cursor.moveToFirst()) {
                do {
                    sample = new NumberSample(new Date(cursor.getLong(1)), cursor.getFloat(3), i);
                    this.bmiSeries.addSample(sample);
                    sample = new NumberSample(new Date(cursor.getLong(1)), cursor.getFloat(2), i);
                    this.weightSeries.addSample(sample);
                    i++;
                }
                while (cursor.moveToNext());
            }
        } else if (cursor.moveToFirst()) {
            do {
                sample = new NumberSample(new Date(cursor.getLong(1)), cursor.getFloat(3), i);
                this.bmiSeries.addSample(sample);
                sample = new NumberSample(new Date(cursor.getLong(1)), (float) Weight.kgToPounds(cursor.getFloat(2)), i);
                this.weightSeries.addSample(sample);
                i++;
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        bmiDao.helper.close();
    }

    /**
     * Same pattern for waist rows: column 2 is the ratio and column 3 the waist. Each row's samples
     * get the row's index.
     */
    private void loadWhtrWaistData() {
        WhtrDao whtrDao = new WhtrDao(getActivity());
        // A null cursor closes the helper and returns without adding samples.
        whtrDao.openWritable();
        Cursor cursor = whtrDao.queryByUser(UserIdStore.getUserId(this.preferences));
        if (cursor == null) {
            whtrDao.helper.close();
            return;
        }
        int i = 0;
        if (cursor.moveToFirst()) {
            do {
                NumberSample sample = new NumberSample(new Date(cursor.getLong(1)), cursor.getFloat(2), i);
                this.whtrSeries.addSample(sample);
                // Waists are stored in cm and converted to the label's unit for display.
                float waist = cursor.getFloat(3);
                // Feet mode plots fractional feet: if cmToInches gives 36, the waist is plotted as
                // 3.0. Any other unit keeps the stored centimetres.
                if (HeightInput.isInchUnit(this.preferences))
                    waist = (float) Length.cmToInches(waist);
                else if (HeightInput.isFeetUnit(this.preferences))
                    waist = (float) (Length.cmToInches(waist) / 12);
                // The post-increment gives this sample the same index as the whtr sample above,
                // then advances i for the next row.
                sample = new NumberSample(new Date(cursor.getLong(1)), waist, i++);
                this.waistSeries.addSample(sample);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        whtrDao.helper.close();
    }
}
