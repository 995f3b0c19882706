/*
 * Holds a row's child views so getView can rebind a recycled row without calling findViewById
 * again.
 */
package com.drabedex.bmicalculator.users;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

final class UserRowViews
{
	TextView nameView;
	TextView heightValue;
	TextView heightLabel;
	TextView sexLabel;
	TextView sexValue;
	TextView ageView;
	RadioButton selectedRadio;
	View heightSexLayout;
}
