/*
 * Three independent flags that a DateRule check fills in; all of them start false.
 */
package com.drabedex.preference.calendar.rules;

public final class RuleCheck
{
	public boolean isStart;
	public boolean matches;
	public boolean isAfterStart;
}
