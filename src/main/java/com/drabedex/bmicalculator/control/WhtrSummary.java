/*
 * Shows a seven-row Whtr range table, built on SummaryTable, whose thresholds and value texts
 * depend on sex. The constructor reads the selected user from the default shared preferences and
 * fills the value column for that user's sex; setRangeValues can refill it later. highlightRange
 * resets every row, picks one row using sex-specific integer thresholds and marks it bold,
 * primary-coloured and selected.
 */
package com.drabedex.bmicalculator.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.users.User;

public class WhtrSummary extends SummaryTable 
{
  public WhtrSummary(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    User user = User.loadSelected(preferences, context);
    setRangeValues(user.male);
  }

  public final void highlightRange(double value, boolean male)
  {
    for(int i=0; i<valueViews.length; i++)
    {
      valueViews[i].setTypeface(rangeTypeface, Typeface.NORMAL);
      valueViews[i].setTextColor(secondaryColor);
      
      nameViews[i].setTypeface(rangeTypeface, Typeface.NORMAL);
      nameViews[i].setTextColor(secondaryColor);
      
      selectorViews[i].setVisibility(View.GONE);
    }
    
    // Six ascending cut points split values into seven half-open rows with inclusive lower bounds,
    // so the value must be in the same units as these integers.
    int[] ranges;
    if(male)
      ranges = new int[] {35, 43, 46, 53, 58, 63};
    else
      ranges = new int[] {35, 42, 46, 49, 54, 58};
    
    // ranges[5] is 63 or 58, so the last test holds for both tables, and any value not caught
    // earlier, NaN included, lands in row 6.
    int rangeIndex = -1;
    if(value < ranges[0])
      rangeIndex = 0;
    else if(value >= ranges[0] && value < ranges[1]) 
      rangeIndex = 1;
    else if(value >= ranges[1] && value < ranges[2]) 
      rangeIndex = 2;
    else if(value >= ranges[2] && value < ranges[3]) 
      rangeIndex = 3;
    else if(value >= ranges[3] && value < ranges[4]) 
      rangeIndex = 4;
    else if(value >= ranges[4] && value < ranges[5])
      rangeIndex = 5;
    else if(ranges[5] >= 40)
      rangeIndex = 6;
    
    // For example, a male value of 45 is at least 43 and below 46, so row 2 is highlighted; for a
    // female the same value falls in the 42 to 46 band and is also row 2.
    if(rangeIndex!= -1)
    {
      valueViews[rangeIndex].setTypeface(rangeTypeface, Typeface.BOLD);
      valueViews[rangeIndex].setTextColor(primaryColor);
      
      nameViews[rangeIndex].setTypeface(rangeTypeface, Typeface.BOLD);
      nameViews[rangeIndex].setTextColor(primaryColor);
      
      selectorViews[rangeIndex].setVisibility(View.VISIBLE);
    }
  }
  
  public void setRangeValues(boolean male)
  {
    String[] text;
    if(male)
      text = StringResources.getStringArray(R.array.WhtrRangeMan, getContext());
    else
      text = StringResources.getStringArray(R.array.WhtrRangeWoman, getContext());
    
    // Values are matched to rows by position, so each resource array must have no more entries
    // than the seven value views; the bold and selector state left by an earlier highlight is not
    // reset here.
    for(int i=0; i<text.length; i++)
    {
      valueViews[i].setText(text[i]);
      valueViews[i].setTextColor(secondaryColor);
      nameViews[i].setTextColor(secondaryColor);
    }
  }

  @Override
  protected int getLayoutResId() 
  { 
    return R.layout.bmi_control_whtrsummary; 
  }

  @Override
  protected int[] getRangesIds()
  {
    return new int[]{
        R.id.whtrSummary_txtRangeValue1,
        R.id.whtrSummary_txtRangeValue2,
        R.id.whtrSummary_txtRangeValue3,
        R.id.whtrSummary_txtRangeValue4,
        R.id.whtrSummary_txtRangeValue5,
        R.id.whtrSummary_txtRangeValue6,
        R.id.whtrSummary_txtRangeValue7 };
  }

  @Override
  protected int[] getRangesNamesIds()
  {
    return new int[] {
        R.id.whtrSummary_txtRangeText1,
        R.id.whtrSummary_txtRangeText2,
        R.id.whtrSummary_txtRangeText3,
        R.id.whtrSummary_txtRangeText4,
        R.id.whtrSummary_txtRangeText5,
        R.id.whtrSummary_txtRangeText6,
        R.id.whtrSummary_txtRangeText7 };
  }

  @Override
  protected int[] getSelectedImageIds()
  {
    return new int[]
    {
        R.id.imgSelected1,
        R.id.imgSelected2,
        R.id.imgSelected3,
        R.id.imgSelected4,
        R.id.imgSelected5,
        R.id.imgSelected6,
        R.id.imgSelected7,
      };
  }

  @Override
  protected int[] getRangesNamesTextsIds()
  {
    return new int[] {
        R.string.whtrRange1,
        R.string.whtrRange2, 
        R.string.whtrRange3,
        R.string.whtrRange4, 
        R.string.whtrRange5, 
        R.string.whtrRange6,
        R.string.whtrRange7 };
  }
}
