/*
 * Declares getSettings, which returns a MenuActionHandler from the implementer.
 */
package com.drabedex.bmicalculator.ui;

import com.drabedex.bmicalculator.menu.MenuActionHandler;

public interface SettingsProvider{
	MenuActionHandler getSettings();
}
