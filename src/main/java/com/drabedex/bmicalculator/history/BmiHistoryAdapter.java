/*
 * Turns HistoryItem records into bmi_row_history rows showing BMI, date, weight, height and, when
 * a WHtR entry exists, waist and WHtR. The constructor reads unit preferences and builds the unit
 * suffixes. getView inflates each row view once, caches its TextViews in a ViewHolder tag, and
 * refills the values on every call. replaceItems copies in the list that HistoryLoader produces.
 * Each row carries its item date under the historyId tag, which the shared
 * HistoryItemClickListener reads.
 */
package com.drabedex.bmicalculator.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.input.HeightInput;
import com.drabedex.bmicalculator.input.WeightInput;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.units.Length;
import com.drabedex.bmicalculator.units.Weight;

import java.sql.Date;
import java.text.DateFormat;
import java.util.List;
import com.drabedex.bmicalculator.fonts.TypefaceProvider;

public final class BmiHistoryAdapter extends ArrayAdapter<HistoryItem>
{
    private LayoutInflater inflater;
    private SharedPreferences preferences;
    /**
     * One Date object is reset to each item's time and formatted at once, so getView allocates no
     * Date per row.
     */
    private Date displayDate;
    private DateFormat dateFormat;
    /**
     * The weight unit and its suffix are read only once, here, so a later preference change needs
     * a new adapter; the height branches in getView read the preferences again on each call.
     */
    private boolean useMetricWeight;
    private String weightUnit;
    /**
     * Holds the height suffix with a leading space in cm and inch modes; in feet mode getView
     * overwrites it for each row with the word that matches the foot count.
     */
    private String heightUnit;
    private String inchUnit;
    private Typeface typeface;

    public BmiHistoryAdapter(Context context)
    {
        super(context, R.layout.bmi_row_history);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        displayDate = new Date(0);
        dateFormat = android.text.format.DateFormat.getDateFormat(context);
        useMetricWeight = WeightInput.isKilogramUnit(preferences);
        weightUnit = " " + WeightInput.formatWeightUnit(preferences, context);

        if (HeightInput.isCentimeterUnit(preferences)) {
            heightUnit = " " + StringResources.getString(R.string.unit_cm, context);
        }else if (HeightInput.isInchUnit(preferences)) {
            heightUnit = " " + StringResources.getString(R.string.unit_inch, context);
        }

        else {
            // There is no leading space here because the feet branches put their own spaces around
            // the unit words; inchUnit is set only in this mode.
            heightUnit = StringResources.getString(R.string.unit_feet, context);
            inchUnit = StringResources.getString(R.string.unit_inch, context);
        }

        typeface = TypefaceProvider.regular(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A null convertView means there is no recycled row. The row is inflated with attachToRoot
        // false because the parent adapter view adds the returned view itself. Its TextViews are
        // cached, and the fixed label texts and typefaces are set once per row view.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.bmi_row_history, parent, false);

            ViewHolder holder = new ViewHolder();
            holder.bmiLabel    = (TextView) convertView.findViewById(R.id.bmiHistory_txtBmi);
            holder.bmiValue    = (TextView) convertView.findViewById(R.id.bmiHistory_txtBmiValue);
            holder.whtrLabel = (TextView) convertView.findViewById(R.id.bmiHistory_txtWhtr);
            holder.whtrValue = (TextView) convertView.findViewById(R.id.bmiHistory_txtWhtrValue);
            holder.dateValue   = (TextView) convertView.findViewById(R.id.bmiHistory_txtDateValue);
            holder.weightLabel = (TextView) convertView.findViewById(R.id.bmiHistory_txtWeight);
            holder.weightValue = (TextView) convertView.findViewById(R.id.bmiHistory_txtWeightValue);
            holder.heightLabel = (TextView) convertView.findViewById(R.id.bmiHistory_txtHeight);
            holder.heightValue = (TextView) convertView.findViewById(R.id.bmiHistory_txtHeightValue);

            holder.waistLabel  = (TextView) convertView.findViewById(R.id.bmiHistory_txtWaist);
            holder.waistValue  = (TextView) convertView.findViewById(R.id.bmiHistory_txtWaistValue);

            convertView.setTag(holder);

            holder.bmiLabel.setTypeface(typeface);
            holder.bmiLabel.setText(StringResources.getString(R.string.bmi, getContext()));
            holder.bmiValue.setTypeface(typeface);

            holder.whtrLabel.setTypeface(typeface);
            holder.whtrLabel.setText(StringResources.getString(R.string.whtr, getContext()));
            holder.whtrValue.setTypeface(typeface);

            holder.dateValue.setTypeface(typeface);

            holder.weightLabel.setTypeface(typeface);
            holder.weightLabel.setText(StringResources.getString(R.string.weight, getContext()));
            holder.weightValue.setTypeface(typeface);

            holder.heightLabel.setTypeface(typeface);
            holder.heightLabel.setText(StringResources.getString(R.string.height, getContext()));
            holder.heightValue.setTypeface(typeface);

            holder.waistLabel.setTypeface(typeface);
            holder.waistLabel.setText(StringResources.getString(R.string.waist, getContext()));
            holder.waistValue.setTypeface(typeface);
        }

        // Everything from here runs for new and recycled rows alike, so each per-item field must
        // be set on every call or the row would show the previous item's value.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        HistoryItem item = getItem(position);
        displayDate.setTime(item.date);

        // BMI is shown as stored, with full Double precision and no rounding.
        holder.bmiValue.setText(Double.toString(item.bmi));
        holder.dateValue.setText(dateFormat.format(displayDate));

        String weight;
        // Weight is stored in kilograms, and pound mode converts it only for display; metric mode
        // passes it through Weight.truncateTwoDecimals before the suffix is added.
        if (useMetricWeight)
            weight = Double.toString(Weight.truncateTwoDecimals(item.weight));
        else
            weight = String.valueOf(Weight.kgToPoundsTruncated(item.weight));
        holder.weightValue.setText(weight + weightUnit);

        // When the stored height is exactly 1, the displayed height comes from the row's bmi and
        // weight; any other stored value, including 0, is shown directly.
        double heightCm;

        if(item.height == 1)
        {

            // Calculating height depending on bmi value
            heightCm = Length.sqrtRatio(item.bmi, item.weight);
        }
        else
          heightCm = item.height;

        if(HeightInput.isCentimeterUnit(preferences))
        {
            holder.heightValue.setText(Double.toString(Length.truncateTwoDecimals(heightCm)) + heightUnit);
        }
        else if(HeightInput.isInchUnit(preferences))
        {
            holder.heightValue.setText(Double.toString(Length.cmToInches(heightCm)) + heightUnit);
        }
        else
        {
            int feet = Length.cmToFeet(heightCm);
            double inches = Length.cmToInchRemainder(heightCm);

            // Picks the unit word by foot count: 1 uses unit_feet, 2 to 4 use unit_feet234, and 0
            // or 5 and above use unit_feet5. Example: a cmToFeet result of 5 selects unit_feet5.
            if(feet == 1)
                heightUnit = StringResources.getString(R.string.unit_feet, getContext());
            else if(feet == 2 || feet == 3 || feet == 4)
                heightUnit = StringResources.getString(R.string.unit_feet234, getContext());
            else
                heightUnit = StringResources.getString(R.string.unit_feet5, getContext());
            // The text is built as feet, unit word, inch remainder and inchUnit, with single
            // spaces between them.
            holder.heightValue.setText(feet + " " + heightUnit + " " + inches + " " + inchUnit);
        }

        // A day without a WHtR row (a NULL whtr._id reads as 0) hides the waist and whtr fields.
        // Both must be reset here because recycled rows keep their old visibility.
        if(item.whtrId != 0)
        {
            holder.waistLabel.setVisibility(View.VISIBLE);
            holder.waistValue.setVisibility(View.VISIBLE);

            holder.whtrLabel.setVisibility(View.VISIBLE);
            holder.whtrValue.setVisibility(View.VISIBLE);
            holder.whtrValue.setText(item.whtr + "%");

            if(HeightInput.isCentimeterUnit(preferences))
            {
                holder.waistValue.setText(Double.toString(Length.truncateTwoDecimals(item.waist)) + heightUnit);
            }
            else if(HeightInput.isInchUnit(preferences))
            {
                holder.waistValue.setText(Double.toString(Length.cmToInches(item.waist)) + heightUnit);
            }
            else
            {
                int feet = Length.cmToFeet(item.waist);
                double inches = Length.cmToInchRemainder(item.waist);

                if(feet == 1)
                    heightUnit = StringResources.getString(R.string.unit_feet, getContext());
                else if(feet == 2 || feet == 3 || feet == 4)
                    heightUnit = StringResources.getString(R.string.unit_feet234, getContext());
                else
                    heightUnit = StringResources.getString(R.string.unit_feet5, getContext());
                holder.waistValue.setText(feet + " " + heightUnit + " " + inches + " " + inchUnit);
            }
        }
        else
        {
            holder.whtrLabel.setVisibility(View.GONE);
            holder.whtrValue.setVisibility(View.GONE);

            holder.waistLabel.setVisibility(View.GONE);
            holder.waistValue.setVisibility(View.GONE);
        }

        // This keyed tag stores the date, boxed as a Long, next to the ViewHolder tag;
        // HistoryItemClickListener casts it back and sends it to the edit screen.
        convertView.setTag(R.id.historyId, item.date);
        convertView.setOnClickListener(rowClickListener);

        return convertView;
    }

    /**
     * The adapter is cleared first, so a null list leaves it empty; each add goes through
     * ArrayAdapter, which by default notifies observers on every change.
     */
    public void replaceItems(List<HistoryItem> newItems)
    {
        clear();
        if (newItems != null)
        {
            for (int i = 0; i < newItems.size(); i++) {
                add(newItems.get(i));
            }
        }
    }

    /**
     * A single listener instance serves all rows and tells them apart only by each row's historyId
     * tag.
     */
    private View.OnClickListener rowClickListener = new HistoryItemClickListener(this);
}
