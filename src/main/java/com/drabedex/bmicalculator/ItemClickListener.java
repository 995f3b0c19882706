/*
 * Forwards a list item click to the tablet main activity, passing only the clicked position so it
 * can be marked as the checked item.
 */
package com.drabedex.bmicalculator;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener
{
    final TabletMainActivity parentActivity;

    ItemClickListener(TabletMainActivity parentActivity)
    {
        this.parentActivity = parentActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        parentActivity.setCheckedItem(position);
    }
}
