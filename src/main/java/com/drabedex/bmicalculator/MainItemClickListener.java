/*
 * Forwards a navigation list click to the phone main activity, passing only the position so it can
 * be marked as the checked item.
 */
package com.drabedex.bmicalculator;

import android.view.View;
import android.widget.AdapterView;

final class MainItemClickListener implements AdapterView.OnItemClickListener
{
    final PhoneMainActivity mainActivity;

    MainItemClickListener(PhoneMainActivity activity)
    {
        this.mainActivity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        mainActivity.setCheckedItem(position);
    }
}
