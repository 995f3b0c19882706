/*
 * Feeds drawer titles from a string array resource into a list and, when a row is chosen, shows
 * the matching fragment in the activity's details container. Row views are recycled through a
 * ViewHolder stored as the view tag. Before Honeycomb, selectItem records the chosen row in the
 * selected array and getView paints it with a background. On later versions selectItem leaves that
 * array unchanged.
 */
package com.drabedex.bmicalculator.navigation;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.fragments.navigation.FragmentNavigator;
import com.drabedex.bmicalculator.resources.StringResources;

public final class NavigationDrawerAdapter extends BaseAdapter
{
    private Context       context;
    private LayoutInflater       inflater;
    private String[]       titles;
    public boolean[]   selected;
    // Fragment id shown for each drawer position
    public static int[]        tabIds = new int[7];
    /**
     * Positions and fragment ids differ: position 2 shows fragment 4 and position 6 shows fragment
     * 2. Only seven positions are mapped.
     */
    static
    {
        tabIds[0] = 0;
        tabIds[1] = 1;
        tabIds[2] = 4;
        tabIds[3] = 5;
        tabIds[4] = 6;
        tabIds[5] = 3;
        tabIds[6] = 2;
    }
    
    public NavigationDrawerAdapter(Context context)
    {
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        titles = StringResources.getStringArray(R.array.navigationTabs, this.context);
        // One flag per title, all false until selectItem runs.
        selected = new boolean[titles.length];
    }
    
    @Override
    public final int getCount()
    {
        return this.titles.length;
    }
    
    @Override
    public final Object getItem(int position)
    {
        return this.titles[position];
    }
    
    @Override
    public final long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        // A recycled view already carries its ViewHolder tag, so only new rows are inflated and
        // looked up.
        if(convertView != null)
            viewHolder = (ViewHolder)convertView.getTag();
        else
        {
            convertView = inflater.inflate(R.layout.bmi_drawer_list_item, parent, false);
            viewHolder = new ViewHolder(this);
            viewHolder.label = (TextView)convertView.findViewById(android.R.id.text1);
            convertView.setTag(viewHolder);
        }
        viewHolder.label.setText(titles[position]);
        // Before Honeycomb the selected item is marked with its background
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
        {
            if(selected[position])
                convertView.setBackgroundResource(R.drawable.bmi_slidingmenu_item_background_selected_prehoneycomb);
            else
                convertView.setBackgroundResource(R.drawable.bmi_slidingmenu_item_background);
        }
        return convertView;
    }
    
    /**
     * position must index both selected and tabIds. Navigation runs on every version and passes a
     * fresh empty Bundle as arguments.
     */
    public final void selectItem(int position, FragmentActivity activity)
    {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
        {
            for(int i = 0; i < this.selected.length; ++i)
                selected[i] = false;
            selected[position] = true;
        }
        FragmentNavigator.showFragment(tabIds[position], activity.findViewById(R.id.main_layDetails), activity.getSupportFragmentManager(), new Bundle(), activity);
    }
}
