/*
 * Tests one moment, given in milliseconds, and reports the outcome as a RuleCheck.
 */
package com.drabedex.preference.calendar.rules;

public interface DateRule
{
	RuleCheck check(long millis);
}
