/*
 * Supplies the caption texts that Timer.setTexts writes into its labels.
 */
package com.drabedex.preference.time;

public interface TimeLabels {
   String getHoursText();

   String getMinutesText();

   String getSecondsText();

   String getMaxAllowedText();

   String getMinAllowedText();
}
