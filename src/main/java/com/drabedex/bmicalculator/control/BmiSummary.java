/*
 * Shows a twelve-row BMI classification table built on SummaryTable and emphasises the row that
 * holds a given BMI. The base constructor inflates the layout named by getLayoutResId. It collects
 * the value, name and selector views from the three id arrays here, all in the same row order.
 * This constructor then fills the value column from the BmiRange string array. highlightRange
 * first resets every row to the secondary colour, normal weight and hidden selector, then picks
 * one row by threshold and makes it bold, primary-coloured and marked.
 */
package com.drabedex.bmicalculator.control;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;

public class BmiSummary extends SummaryTable 
{
  public BmiSummary(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    
    // The value texts come from a resource array and are matched to rows by position, so the array
    // must have no more entries than the twelve value views; the names were already set by the
    // base class.
    String[] text = StringResources.getStringArray(R.array.BmiRange, getContext());
    for(int i=0; i<text.length; i++)
    {
      valueViews[i].setText(text[i]);
      valueViews[i].setTextColor(secondaryColor);
      nameViews[i].setTextColor(secondaryColor);
    }
  }

  public final void highlightRange(double bmi)
  {
    // Every row is reset first so that a highlight from an earlier call does not linger when the
    // BMI moves to another band.
    for(int i=0; i<valueViews.length; i++)
    {
      valueViews[i].setTypeface(rangeTypeface, Typeface.NORMAL);
      valueViews[i].setTextColor(secondaryColor);
      
      nameViews[i].setTypeface(rangeTypeface, Typeface.NORMAL);
      nameViews[i].setTextColor(secondaryColor);
      
      selectorViews[i].setVisibility(View.GONE);
    }
    
    // Bands are half-open with inclusive lower bounds: 16.0 lands in row 1, 18.5 in row 3, 40.0 in
    // row 11. Only NaN matches no branch and leaves rangeIndex at -1, so nothing is highlighted.
    int rangeIndex = -1;
    if(bmi < 16.0) rangeIndex = 0;
    else if(bmi >= 16.0 && bmi < 17.0) rangeIndex = 1;
    else if(bmi >= 17.0 && bmi < 18.5) rangeIndex = 2;
    else if(bmi >= 18.5 && bmi < 23.0) rangeIndex = 3;
    else if(bmi >= 23.0 && bmi < 25.0) rangeIndex = 4;
    else if(bmi >= 25.0 && bmi < 27.5) rangeIndex = 5;
    else if(bmi >= 27.5 && bmi < 30.0) rangeIndex = 6;
    else if(bmi >= 30.0 && bmi < 32.5) rangeIndex = 7;
    else if(bmi >= 32.5 && bmi < 35.0) rangeIndex = 8;
    else if(bmi >= 35.0 && bmi < 37.5) rangeIndex = 9;
    else if(bmi >= 37.5 && bmi < 40.0) rangeIndex = 10;
    else if(bmi >= 40.0) rangeIndex = 11;
    
    // For example, 24.1 fails the first four tests and matches the 23.0 to 25.0 branch, so row 4
    // gets the bold primary styling and its selector image.
    if(rangeIndex!= -1)
    {
      valueViews[rangeIndex].setTypeface(rangeTypeface, Typeface.BOLD);
      valueViews[rangeIndex].setTextColor(primaryColor);
      
      nameViews[rangeIndex].setTypeface(rangeTypeface, Typeface.BOLD);
      nameViews[rangeIndex].setTextColor(primaryColor);

      selectorViews[rangeIndex].setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected int getLayoutResId()
  {
    return R.layout.bmi_control_bmisummary;
  }

  @Override
  protected int[] getRangesIds()
  {
    // Position in this array is the row index that highlightRange uses, so it must stay in step
    // with the other three id arrays and with the twelve branches above.
    return new int[]{
      R.id.bmiSummary_txtRangeValue1,
      R.id.bmiSummary_txtRangeValue2,
      R.id.bmiSummary_txtRangeValue3,
      R.id.bmiSummary_txtRangeValue4,
      R.id.bmiSummary_txtRangeValue5,
      R.id.bmiSummary_txtRangeValue6,
      R.id.bmiSummary_txtRangeValue7,
      R.id.bmiSummary_txtRangeValue8,
      R.id.bmiSummary_txtRangeValue9,
      R.id.bmiSummary_txtRangeValue10,
      R.id.bmiSummary_txtRangeValue11,
      R.id.bmiSummary_txtRangeValue12};
  }

  @Override
  protected int[] getRangesNamesIds()
  {
    return new int[]{
      R.id.bmiSummary_txtRangeText1,
      R.id.bmiSummary_txtRangeText2,
      R.id.bmiSummary_txtRangeText3,
      R.id.bmiSummary_txtRangeText4,
      R.id.bmiSummary_txtRangeText5,
      R.id.bmiSummary_txtRangeText6,
      R.id.bmiSummary_txtRangeText7,
      R.id.bmiSummary_txtRangeText8,
      R.id.bmiSummary_txtRangeText9,
      R.id.bmiSummary_txtRangeText10,
      R.id.bmiSummary_txtRangeText11,
      R.id.bmiSummary_txtRangeText12};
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
        R.id.imgSelected8,
        R.id.imgSelected9,
        R.id.imgSelected10,
        R.id.imgSelected11,
        R.id.imgSelected12,
      };
  }

  @Override
  protected int[] getRangesNamesTextsIds()
  {
    return new int[]{
      R.string.bmiRange1,
      R.string.bmiRange2,
      R.string.bmiRange3,
      R.string.bmiRange4,
      R.string.bmiRange5,
      R.string.bmiRange6,
      R.string.bmiRange7,
      R.string.bmiRange8,
      R.string.bmiRange9,
      R.string.bmiRange10,
      R.string.bmiRange11,
      R.string.bmiRange12
    };
  }
}
