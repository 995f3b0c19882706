/*
 * Keeps the selected screen id as static process-wide state shared by all callers; setCurrent
 * saves the old value in previous before storing the new one. The screen ids are distinct
 * constants from 0 to 7.
 */
package com.drabedex.bmicalculator.fragments.navigation;

public final class NavigationState {

    public static final int SCREEN_BMI = 0;
    public static final int SCREEN_WHTR = 1;
    public static final int SCREEN_HISTORY = 5;
    public static final int SCREEN_CHARTS = 4;
    public static final int SCREEN_COUNTRYDATA = 3;
    public static final int SCREEN_USERS = 6;
    public static final int SCREEN_SETTING = 2;
    public static final int SCREEN_ABOUT = 7;

    private static int previous = 0;
    private static int current = 0;

    public static int getCurrent() {
        return current;
    }

    public static void setCurrent(int current) {
        previous = NavigationState.current;
        NavigationState.current = current;
    }
}
