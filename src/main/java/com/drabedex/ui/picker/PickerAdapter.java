/*
 * Abstract source of a picker's item count and each item's label.
 */
package com.drabedex.ui.picker;

/**
 * The elements of a Picker; the list wraps around.
 */
public abstract class PickerAdapter
{
    public abstract int getItemsCount();

    public abstract String getItemText(int index);
}
