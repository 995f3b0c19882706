/*
 * Adapts a list of User objects to rows of the user list, each showing name, sex, age, height in
 * the unit chosen in preferences, and a radio that marks the selected user. The constructor
 * resolves typefaces, label strings and unit suffixes once. getView inflates a row only when no
 * recycled view is given, caches its child views in a UserRowViews tag, and then binds the user at
 * that position. Row taps go to one shared RowClickListener and radio taps to a fresh
 * RadioClickListener made at each bind, and both rely on the user id and preferences this adapter
 * holds.
 */
package com.drabedex.bmicalculator.users;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.input.HeightInput;
import com.drabedex.bmicalculator.input.UserIdStore;
import com.drabedex.bmicalculator.units.Length;

import java.util.List;
import com.drabedex.bmicalculator.fonts.TypefaceProvider;

public final class UserListAdapter extends ArrayAdapter<User>
{
	/**
	 * Package-visible so RadioClickListener can save the selected id into the same default
	 * preferences this adapter reads.
	 */
	SharedPreferences preferences;

	private LayoutInflater inflater;
	private Typeface regularTypeface;
	private Typeface boldTypeface;
	private String femaleText;
	private String maleText;
	private String yearsSuffix;
	private String unitSuffix;
	/**
	 * Set only when the height unit is neither centimeters nor inches; otherwise it stays null.
	 */
	private String inchSuffix;
	/**
	 * One listener shared by all rows; it finds its user through the keyed tag set in getView.
	 */
	private View.OnClickListener rowClickListener = new RowClickListener(this);

	public UserListAdapter(Context ctx) {
		super(ctx, R.layout.bmi_row_user);
		regularTypeface = TypefaceProvider.regular(ctx);
		boldTypeface = TypefaceProvider.bold(ctx);
		inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
		femaleText = StringResources.getString(R.string.sex_female, getContext());
		maleText = StringResources.getString(R.string.sex_male, getContext());
		// Prefixed with a space so it can be appended straight after the age number.
		yearsSuffix = (new StringBuilder(" ")).append(StringResources.getString(R.string.years, getContext())).toString();
		// In feet mode the suffix has no leading space and a separate inch suffix is kept, because
		// getView builds the feet text with its own spaces.
		if (HeightInput.isCentimeterUnit(preferences))
			unitSuffix = (new StringBuilder(" ")).append(StringResources.getString(R.string.unit_cm, getContext())).toString();
		else
		if (HeightInput.isInchUnit(preferences))
			unitSuffix = (new StringBuilder(" ")).append(StringResources.getString(R.string.unit_inch, getContext())).toString();
		else {
			unitSuffix = StringResources.getString(R.string.unit_feet, getContext());
			inchSuffix = StringResources.getString(R.string.unit_inch, getContext());
		}
	}

	/**
	 * Replaces all items, and a null list leaves the adapter empty. Each element is cast to User,
	 * so any other element type throws ClassCastException.
	 */
	public final void setUsers(List users) {
		clear();
		if (users != null) {
			for (int i = 0; i < users.size(); i++) {
				User user = (User) users.get(i);
				add(user);
			}
		}
	}

	@Override
	public final View getView(int i, View view, ViewGroup parent) {
		// Only a freshly inflated row has its child views looked up, fixed labels set and
		// typefaces applied; a recycled row reuses the UserRowViews kept in its untagged slot.
		if (view == null) {
			view = inflater.inflate(R.layout.bmi_row_user, parent, false);
			UserRowViews newViews = new UserRowViews();
			newViews.nameView = (TextView)view.findViewById(R.id.user_txtName);
			newViews.sexLabel = (TextView)view.findViewById(R.id.user_txtSex);
			newViews.sexLabel.setText(StringResources.getString(R.string.userSex, getContext()));
			newViews.sexValue = (TextView)view.findViewById(R.id.user_txtSexValue);
			newViews.ageView = (TextView)view.findViewById(R.id.user_txtAge);
			newViews.heightLabel = (TextView)view.findViewById(R.id.user_txtHeight);
			newViews.heightLabel.setText(StringResources.getString(R.string.height, getContext()));
			newViews.heightValue = (TextView)view.findViewById(R.id.user_txtHeightValue);
			newViews.selectedRadio = (RadioButton)view.findViewById(R.id.user_radSelected);
			newViews.selectedRadio.setButtonDrawable(R.drawable.android_holodark_btn_radio_holo_dark);
			newViews.heightSexLayout = view.findViewById(R.id.user_height_sex_layout);
			// This untagged slot holds the view holder, while the user id goes into the separate
			// keyed tag R.id.userId, so the two do not clash.
			view.setTag(newViews);
			newViews.nameView.setTypeface(regularTypeface);
			newViews.sexLabel.setTypeface(boldTypeface);
			newViews.sexValue.setTypeface(regularTypeface);
			newViews.ageView.setTypeface(regularTypeface);
			newViews.heightLabel.setTypeface(boldTypeface);
			newViews.heightValue.setTypeface(regularTypeface);
		}
		User user = getItem(i);
		UserRowViews rowViews = (UserRowViews)view.getTag();
		rowViews.nameView.setText(user.name);
		// Rows with the lowest flag bit set hide age and the height and sex block. Other rows show
		// them again, since a recycled row may have been hidden.
		if (user.isFlagSet()) {
			rowViews.ageView.setVisibility(View.GONE);
			rowViews.heightSexLayout.setVisibility(View.GONE);
		} else {
			rowViews.ageView.setVisibility(View.VISIBLE);
			rowViews.heightSexLayout.setVisibility(View.VISIBLE);
		}
		rowViews.sexValue.setText(user.male ? maleText : femaleText);
		rowViews.ageView.setText((new StringBuilder(String.valueOf(Integer.toString(user.age)))).append(yearsSuffix).toString());
		// Placeholder text that each unit branch below always replaces.
		rowViews.heightValue.setText(Double.toString(user.height));
		double height = user.height;
		if (HeightInput.isCentimeterUnit(preferences))
			rowViews.heightValue.setText((new StringBuilder(String.valueOf(Double.toString(Length.truncateTwoDecimals(height))))).append(unitSuffix).toString());
		else
		if (HeightInput.isInchUnit(preferences))
			rowViews.heightValue.setText((new StringBuilder(String.valueOf(Double.toString(Length.cmToInches(height))))).append(unitSuffix).toString());
		else {
			// Splits the height into whole feet and an inch remainder; the feet count then picks
			// which feet label is used.
			int feet = Length.cmToFeet(height);
			double inches = Length.cmToInchRemainder(height);
			// Feet label depends on the grammatical number of the value
			if (feet == 1)
				unitSuffix = StringResources.getString(R.string.unit_feet, getContext());
			else
			if (feet == 2 || feet == 3 || feet == 4)
				unitSuffix = StringResources.getString(R.string.unit_feet234, getContext());
			else
				unitSuffix = StringResources.getString(R.string.unit_feet5, getContext());
			// Built as feet, feet label, inches and inch suffix, separated by spaces. For example,
			// 5 feet takes the unit_feet5 label, and so does 0 feet.
			rowViews.heightValue.setText((new StringBuilder(String.valueOf(feet))).append(" ").append(unitSuffix).append(" ").append(inches).append(" ").append(inchSuffix).toString());
		}
		// Checked again at every bind, so a recycled row loses a check left from the user it
		// showed before.
		rowViews.selectedRadio.setChecked(user.userId == UserIdStore.getUserId(preferences));
		// A new listener is made at each bind because a recycled row may now show a different
		// user.
		rowViews.selectedRadio.setOnClickListener(new RadioClickListener(this, user));
		// RowClickListener reads this value back to decide which user to open; the long is stored
		// boxed as a Long.
		view.setTag(R.id.userId, user.userId);
		view.setOnClickListener(rowClickListener);
		return view;
	}
}
