/*
 * Receives a picked time as an hour and minutes.
 */
package com.drabedex.preference;

public interface OnTimeSetListener
{
	void onTimeSet(int hour, int minutes);
}
