/*
 * Turns a tap into a view request for a link that is kept as a string resource, using the context
 * that CountryData provides.
 */
package com.drabedex.bmicalculator.control;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;

/**
 * Opens the page of the data shown in the country table.
 */
final class DataSourceClickListener implements View.OnClickListener
{
  final CountryData countryData;

  DataSourceClickListener(CountryData countryData)
  {
    this.countryData = countryData;
  }

  @Override
  public final void onClick(View v)
  {
    // The link is read from resources on every click, so it follows the resources of the current
    // configuration.
    Uri page = Uri.parse(StringResources.getString(R.string.dataFromWhoLink, countryData.getContext()));
    // ACTION_VIEW lets the system choose an app that can open the page.
    countryData.getContext().startActivity(new Intent(Intent.ACTION_VIEW, page));
  }
}
