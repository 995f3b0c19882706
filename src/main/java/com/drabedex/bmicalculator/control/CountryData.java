/*
 * Shows a six-row BMI table for one country's data, with labels for sex- and age-specific ranges
 * filled in by the current CountryRangeTable. State lives in the country, isMan, age and bmi
 * fields. The setters only store values, and refresh pushes them through updateHighlight. That
 * method asks the country to fill the value, name and age labels, then bolds the row that holds
 * the BMI. The constructor wires up the views, starts with the USA data, a 27-year-old woman and a
 * BMI of zero, and draws once.
 */
package com.drabedex.bmicalculator.control;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.countrydata.CountryRangeTable;
import com.drabedex.bmicalculator.countrydata.CzechRepublicRanges;
import com.drabedex.bmicalculator.countrydata.GermanyRanges;
import com.drabedex.bmicalculator.countrydata.RussiaBmiData;
import com.drabedex.bmicalculator.countrydata.UsaBmiData;
import com.drabedex.bmicalculator.resources.StringResources;

public class CountryData extends RelativeLayout
{
  private TextView[] valueViews;
  private TextView[] nameViews;
  private TextView ageLabel;
  private TextView yearsLabel;
  private TextView countryLabel;
  
  private CountryRangeTable country;
  private boolean isMan;
  private int age;
  private double bmi;
  
  public CountryData(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    
    LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.bmi_control_bmicountrysummary, this, true);
        
    // The six rows are fixed here, and updateHighlight indexes rows 0 to 5 directly, so each of
    // these ids must exist in the inflated layout.
    valueViews = new TextView[6]; 
    valueViews[0] = (TextView)findViewById(R.id.bmiSummary_txtRangeValue1);
    valueViews[1] = (TextView)findViewById(R.id.bmiSummary_txtRangeValue2);
    valueViews[2] = (TextView)findViewById(R.id.bmiSummary_txtRangeValue3);
    valueViews[3] = (TextView)findViewById(R.id.bmiSummary_txtRangeValue4);
    valueViews[4] = (TextView)findViewById(R.id.bmiSummary_txtRangeValue5);
    valueViews[5] = (TextView)findViewById(R.id.bmiSummary_txtRangeValue6);
    
    nameViews = new TextView[6]; 
    nameViews[0] = (TextView)findViewById(R.id.bmiSummary_txtRangeText1);
    nameViews[1] = (TextView)findViewById(R.id.bmiSummary_txtRangeText2);
    nameViews[2] = (TextView)findViewById(R.id.bmiSummary_txtRangeText3);
    nameViews[3] = (TextView)findViewById(R.id.bmiSummary_txtRangeText4);
    nameViews[4] = (TextView)findViewById(R.id.bmiSummary_txtRangeText5);
    nameViews[5] = (TextView)findViewById(R.id.bmiSummary_txtRangeText6);
    
    int[]nameIds = {R.string.bmiCountryRange1, R.string.bmiCountryRange2, R.string.bmiCountryRange3, R.string.bmiCountryRange4, R.string.bmiCountryRange5, R.string.bmiCountryRange6};
    
    for(int i=0; i<6; i++)
      nameViews[i].setText(StringResources.getString(nameIds[i], getContext()));
    
    ageLabel = (TextView)findViewById(R.id.bmiSummary_dataForAge);
    ageLabel.setText(StringResources.getString(R.string.dataForAge, getContext()));
    
    yearsLabel = (TextView)findViewById(R.id.bmiSummary_dataForYears);
    yearsLabel.setText(StringResources.getString(R.string.dataForYears, getContext()));
    
    countryLabel = (TextView)findViewById(R.id.bmiSummary_txtDataForCountry);
    countryLabel.setText(StringResources.getString(R.string.dataForCountry, getContext()));
    
    ((TextView)findViewById(R.id.bmiSummary_dataFrom)).setOnClickListener(new DataSourceClickListener(this));
    ((TextView)findViewById(R.id.bmiSummary_dataFrom)).setText(StringResources.getString(R.string.dataFromWho, getContext()));
    
    // This call has to come after countryLabel is looked up, because setCountry writes into it; it
    // also replaces the plain label text set just above with the country-specific one.
    setCountry(new UsaBmiData());
    isMan = false;
    age   = 27;
    // The bmi field still holds its default 0.0 here, so this first draw fills the table but bolds
    // no row.
    refresh();
  }
  
  public final void updateHighlight(boolean isMan, int age, double bmi)
  {
    // The arguments are used only for this call and are not stored in the fields, so a later
    // refresh goes back to whatever the setters last stored.
    country.fillRanges(isMan, age, valueViews, nameViews, yearsLabel, ageLabel);  
     
    for(int i=0; i<valueViews.length; i++)
    {
      valueViews[i].setTypeface(Typeface.DEFAULT);
      nameViews[i].setTypeface(Typeface.DEFAULT);
    }
 
    // A BMI of exactly zero is treated as having nothing to highlight, so every row keeps the
    // default typeface set just above.
    if(bmi == 0)
      return;

    if(bmi < 17)
    {
      valueViews[0].setTypeface(Typeface.DEFAULT_BOLD);
      nameViews[0].setTypeface(Typeface.DEFAULT_BOLD);
    }
    else if(bmi >= 17.0 && bmi < 18.5)
    {
      valueViews[1].setTypeface(Typeface.DEFAULT_BOLD);
      nameViews[1].setTypeface(Typeface.DEFAULT_BOLD);
    }
    else if(bmi >= 18.5 && bmi < 25.0)
    {
      valueViews[2].setTypeface(Typeface.DEFAULT_BOLD);
      nameViews[2].setTypeface(Typeface.DEFAULT_BOLD);
    }
    else if(bmi >= 25.0 && bmi < 27.5)
    {
      valueViews[3].setTypeface(Typeface.DEFAULT_BOLD);
      nameViews[3].setTypeface(Typeface.DEFAULT_BOLD);
    }
    else if(bmi >= 27.5 && bmi < 30)
    {
      valueViews[4].setTypeface(Typeface.DEFAULT_BOLD);
      nameViews[4].setTypeface(Typeface.DEFAULT_BOLD);
    }
    else
    {
      // Everything at or above 30 lands here, and so does NaN, because it fails every comparison
      // above; 26.0, by contrast, stops at the 25.0 to 27.5 test and bolds row 3.
      valueViews[5].setTypeface(Typeface.DEFAULT_BOLD);
      nameViews[5].setTypeface(Typeface.DEFAULT_BOLD);
    }
  }
  
  public final void refresh()
  {
    updateHighlight(isMan, age, bmi);
  }
  
  /**
   * Like the other setters, this only stores the value; call refresh afterwards to redraw.
   */
  public void setAge(int age)
  {
    this.age = age;
  }

  public void setIsMan(boolean isMan)
  {
    this.isMan = isMan;
  }

  public void setBmi(double bmi)
  {
    this.bmi = bmi;
  }
  
  public void setCountry(CountryRangeTable country)
  {
    this.country = country;
    
    // The template's {0} placeholder is replaced with the country name; these four table types use
    // the incomplete-data template, and every other type uses the plain one.
    if(country instanceof RussiaBmiData || country instanceof UsaBmiData || country instanceof GermanyRanges || country instanceof CzechRepublicRanges)
      countryLabel.setText(StringResources.getString(R.string.dataForCountryIncomplete, getContext()).replace("{0}", country.getCountryName()));
    else
      countryLabel.setText(StringResources.getString(R.string.dataForCountry, getContext()).replace("{0}", country.getCountryName()));
  }
}
