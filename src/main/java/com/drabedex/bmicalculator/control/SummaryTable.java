/*
 * Base for range tables that inflate a subclass layout and gather, by position, parallel arrays of
 * value, name and selector views from the subclass's id arrays. The constructor loads a regular
 * typeface and inflates at once, so a subclass's abstract getters run before its own constructor
 * body and should return only constants. Subclass highlighting indexes all three view arrays with
 * one row index, so the id arrays need equal length and the same row order.
 */
package com.drabedex.bmicalculator.control;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.fonts.TypefaceProvider;

public abstract class SummaryTable extends RelativeLayout 
{
  protected TextView[] valueViews;
  protected TextView[] nameViews;
  protected ImageView[] selectorViews;
  /**
   * Field initializers run after the superclass constructor returns, so getContext is already
   * available here.
   */
  protected int primaryColor   = getContext().getResources().getColor(R.color.bmi_summarytable_primary);
  protected int secondaryColor = getContext().getResources().getColor(R.color.bmi_summarytable_seconary);
  protected Typeface rangeTypeface;
  protected Typeface textTypeface;
  
  protected abstract int getLayoutResId();
  protected abstract int[] getRangesIds();
  protected abstract int[] getRangesNamesIds();
  protected abstract int[] getRangesNamesTextsIds();
  protected abstract int[] getSelectedImageIds();
  
  public SummaryTable(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    rangeTypeface = TypefaceProvider.regular(getContext());
    textTypeface  = TypefaceProvider.regular(getContext());
    inflateRanges();
  }
  
  private void inflateRanges()
  {
    LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(getLayoutResId(), this, true);

    valueViews = new TextView[getRangesIds().length];
    for(int i=0; i<getRangesIds().length; i++)
      valueViews[i] = (TextView)findViewById(getRangesIds()[i]);
    setTypeface(valueViews);
    
    nameViews = new TextView[getRangesNamesIds().length];       
    for(int i=0; i<getRangesNamesIds().length; i++)
    {
      nameViews[i] = (TextView)findViewById(getRangesNamesIds()[i]);
      // Name texts are looked up by the same index, so getRangesNamesTextsIds needs at least as
      // many entries as getRangesNamesIds.
      nameViews[i].setText(StringResources.getString(getRangesNamesTextsIds()[i], getContext()));
    }
    
    selectorViews = new ImageView[getSelectedImageIds().length];
    for(int i=0; i<getSelectedImageIds().length; i++)
      selectorViews[i] = (ImageView)findViewById(getSelectedImageIds()[i]);
    setTypeface(nameViews);
  }
 
  protected void setTypeface(TextView[] views)
  {
    for(TextView v : views)
      v.setTypeface(textTypeface);
  }
}
