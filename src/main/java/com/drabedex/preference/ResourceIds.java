/*
 * Holds int constants that are passed wherever a resource id is expected, grouped by name prefix:
 * battery and kill-activities dialog texts, EULA buttons, date and number picker controls,
 * day-of-week names, error-notification texts, language states and time-span units. The class only
 * stores values, and each one must match the resource table it is looked up in, or a lookup
 * resolves to the wrong resource.
 */
package com.drabedex.preference;

/**
 * String resource ids of the library.
 */
public final class ResourceIds {

	public static final int BatteryEcoMode_dialogTitle = 2131427393;
	public static final int BatteryEcoMode_Stamina_dialogTitle = 2131427394;
	public static final int BatteryEcoMode_dialogMessage = 2131427395;
	public static final int btnEulaAccept = 2131427396;
	public static final int btnEulaClose = 2131427397;
	public static final int cancel = 2131427419;
	/**
	 * The values do not follow declaration order: the month buttons sit below the day buttons,
	 * which sit below the year buttons, and each increment id is one below its decrement id, so
	 * one id cannot be derived from another by an offset.
	 */
	public static final int date_picker_decrement_day_button = 2131427425;
	public static final int date_picker_decrement_month_button = 2131427423;
	public static final int date_picker_decrement_year_button = 2131427427;
	public static final int date_picker_dialog_title = 2131427420;
	public static final int date_picker_increment_day_button = 2131427424;
	public static final int date_picker_increment_month_button = 2131427422;
	public static final int date_picker_increment_year_button = 2131427426;
	public static final int date_time_set = 2131427421;
	/**
	 * The long day names take consecutive values from Sunday through Saturday, and the short names
	 * below do the same, in Sunday-first order rather than declaration order.
	 */
	public static final int day_of_week_long_friday = 2131427368;
	public static final int day_of_week_long_monday = 2131427364;
	public static final int day_of_week_long_saturday = 2131427369;
	public static final int day_of_week_long_sunday = 2131427363;
	public static final int day_of_week_long_thursday = 2131427367;
	public static final int day_of_week_long_tuesday = 2131427365;
	public static final int day_of_week_long_wednesday = 2131427366;
	public static final int day_of_week_short_friday = 2131427361;
	public static final int day_of_week_short_monday = 2131427357;
	public static final int day_of_week_short_saturday = 2131427362;
	public static final int day_of_week_short_sunday = 2131427356;
	public static final int day_of_week_short_thursday = 2131427360;
	public static final int day_of_week_short_tuesday = 2131427358;
	public static final int day_of_week_short_wednesday = 2131427359;
	public static final int dow_DaysOfWeekNotSet = 2131427429;
	public static final int hello = 2131427341;
	public static final int id_editText = 2131427430;
	public static final int killActivities_btnGoToDeveloperSettings = 2131427388;
	public static final int killActivities_dialogMessage = 2131427387;
	public static final int killActivities_dialogWarning = 2131427386;
	/**
	 * UPDATED has the lower value of the two, although NEW is declared first.
	 */
	public static final int languageState_NEW = 2131427432;
	public static final int languageState_UPDATED = 2131427431;
	public static final int notificationErrorReporter_ApplicationError = 2131427389;
	public static final int notificationErrorReporter_SqlError_DatabaseError = 2131427390;
	public static final int notificationErrorReporter_SqlError_DiskIOError = 2131427391;
	public static final int notificationErrorReporter_SqlError_UnableToOpenDatabaseFile = 2131427392;
	public static final int np_number_picker_decrement_button = 2131427418;
	public static final int np_number_picker_increment_button = 2131427417;
	public static final int np_number_picker_increment_scroll_action = 2131427416;
	public static final int np_number_picker_increment_scroll_mode = 2131427415;
	public static final int picker_app_name = 2131427428;
	/**
	 * The four time-span units are consecutive, from day down to second.
	 */
	public static final int timespan_day = 2131427370;
	public static final int timespan_hour = 2131427371;
	public static final int timespan_minute = 2131427372;
	public static final int timespan_second = 2131427373;
	public static final int tp_setNow = 2131427433;
	
}
