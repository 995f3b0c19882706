/*
 * Pairs int arrays of attribute ids with index constants that give each attribute's position in
 * its array; for example, CalendarView_android_minDate is 2, which selects the third entry of
 * CalendarView. Each array's indices run from zero to its length minus one with no gaps, so
 * CalendarView's thirteen constants cover 0 to 12. Entries within every array are in ascending
 * numeric order, so adding an attribute shifts the positions of the entries after it, and their
 * index constants must move with them.
 */
package com.drabedex.preference;

/**
 * Styleable attribute arrays and their indices used by the library.
 */
public final class Styleable {
	public static final int CalendarView_android_dateTextAppearance = 12;
	public static final int CalendarView_android_firstDayOfWeek = 0;
	public static final int CalendarView_android_focusedMonthDateColor = 6;
	public static final int CalendarView_android_maxDate = 3;
	public static final int CalendarView_android_minDate = 2;
	public static final int CalendarView_android_selectedDateVerticalBar = 10;
	public static final int CalendarView_android_selectedWeekBackgroundColor = 5;
	public static final int CalendarView_android_showWeekNumber = 1;
	public static final int CalendarView_android_shownWeekCount = 4;
	public static final int CalendarView_android_unfocusedMonthDateColor = 7;
	public static final int CalendarView_android_weekDayTextAppearance = 11;
	public static final int CalendarView_android_weekNumberColor = 8;
	public static final int CalendarView_android_weekSeparatorLineColor = 9;
	public static final int DatePicker_android_calendarViewShown = 6;
	public static final int DatePicker_android_endYear = 2;
	public static final int DatePicker_android_layout = 0;
	public static final int DatePicker_android_maxDate = 4;
	/**
	 * The same two values sit at positions 2 and 3 in CalendarView but at 3 and 4 in DatePicker,
	 * so an index constant is valid only for its own array.
	 */
	public static final int DatePicker_android_minDate = 3;
	public static final int DatePicker_android_spinnersShown = 5;
	public static final int DatePicker_android_startYear = 1;
	public static final int KeyboardView_picker_group = 0;
	public static final int ListPreference_entries = 0;
	public static final int ListPreference_entryValues = 1;
	public static final int NumberPicker_android_fadingEdgeLength = 1;
	public static final int NumberPicker_android_maxHeight = 3;
	public static final int NumberPicker_android_maxWidth = 2;
	public static final int NumberPicker_android_minHeight = 5;
	public static final int NumberPicker_android_minWidth = 4;
	public static final int NumberPicker_android_orientation = 0;
	/**
	 * Positions 0 to 5 of NumberPicker hold the six constants named with android_, and positions 6
	 * to 9 hold the four without it.
	 */
	public static final int NumberPicker_flingable = 7;
	public static final int NumberPicker_selectionDivider = 8;
	public static final int NumberPicker_selectionDividerHeight = 9;
	public static final int NumberPicker_solidColor = 6;
	public static final int PickerView_dialogTitle = 1;
	public static final int PickerView_text = 0;
	/**
	 * In Picker, visibleElements comes first, keyboard second and picker_orientation third.
	 */
	public static final int Picker_keyboard = 1;
	public static final int Picker_picker_orientation = 2;
	public static final int Picker_visibleElements = 0;
	/**
	 * The Preference index order is cxPreferenceTitle, summary, key, from 0 to 2.
	 */
	public static final int Preference_cxPreferenceTitle = 0;
	public static final int Preference_key = 2;
	public static final int Preference_summary = 1;
	/**
	 * The SeekBar index order from 0 to 5 is singleValueSummary, multipleValuesSummary,
	 * valuesSummary, values, summaries, maxValue, not the order of the declarations.
	 */
	public static final int SeekBar_maxValue = 5;
	public static final int SeekBar_multipleValuesSummary = 1;
	public static final int SeekBar_singleValueSummary = 0;
	public static final int SeekBar_summaries = 4;
	public static final int SeekBar_values = 3;
	public static final int SeekBar_valuesSummary = 2;
	public static final int TextAppearanceCompatStyleable_android_textSize = 0;
	public static final int TogglePreference_summaryOff = 1;
	public static final int TogglePreference_summaryOn = 0;

	public static final int[] CalendarView = new int[] {
			16843581, 16843582,
			16843583, 16843584,
			16843585, 16843586,
			16843587, 16843588,
			16843589, 16843590,
			16843591, 16843592,
			16843593 };

	public static final int[] DatePicker = new int[] {
			16842994, 16843132,
			16843133, 16843583,
			16843584, 16843595,
			16843596 };

	public static final int[] KeyboardView = new int[] {
		2130772093 };

	public static final int[] ListPreference = new int[] {
			2130772105, 2130772106 };

	public static final int[] NumberPicker = new int[] {
			16842948, 16842976,
			16843039, 16843040,
			16843071, 16843072,
			2130772083, 2130772084, 2130772085,
			2130772086 };

	public static final int[] Picker = new int[] { 2130772088,
			2130772089, 2130772090 };

	public static final int[] PickerView = new int[] { 2130772091,
			2130772092 };

	public static final int[] Preference = new int[] {
			2130772102, 2130772103, 2130772104 };

	public static final int[] SeekBar = new int[] {
			2130772096, 2130772097,
			2130772098, 2130772099, 2130772100,
			2130772101 };

	/**
	 * The array has one entry, so its single index constant is 0.
	 */
	public static final int[] TextAppearanceCompatStyleable = new int[] { 16842901 };

	public static final int[] TogglePreference = new int[] {
			2130772107, 2130772108 };
}
