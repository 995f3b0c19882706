/*
 * Caches a drawer row's label, with its owning adapter, so recycled rows skip findViewById.
 */
package com.drabedex.bmicalculator.navigation;

import android.widget.TextView;

public final class ViewHolder
{
    public TextView   label;
    final NavigationDrawerAdapter  adapter;
    
    public ViewHolder(NavigationDrawerAdapter adapter)
    {
        this.adapter = adapter;
    }
}
