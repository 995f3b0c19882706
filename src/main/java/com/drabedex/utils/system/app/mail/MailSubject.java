/*
 * Joins the app name and title with " - ": "BMI Calculator" and "Contact" give "BMI Calculator -
 * Contact".
 */
package com.drabedex.utils.system.app.mail;

import android.content.Context;

public final class MailSubject
{
	/**
	 * The subject of a mail to the maker: the app's name and what the mail is about.
	 */
	public static String format(String appName, String title, Context context)
	{
		return appName + " - " + title;
	}
}
