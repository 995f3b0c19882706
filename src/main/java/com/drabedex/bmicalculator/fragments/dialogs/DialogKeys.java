package com.drabedex.bmicalculator.fragments.dialogs;

/**
 * Keys are distinct one-letter strings set once in the static block. Deprecated ones are still
 * assigned, so old references keep a value.
 */
public final class DialogKeys
{
	public static String keyOne;
	public static String keyTwo;
	public static String keyThree;
	public static String keyFour;
	public static String keyFive;
	public static String keySix;
	public static String keySeven;
	public static String keyEight;
	@Deprecated
	public static String keyNine;
	@Deprecated
	public static String keyTen;	

	static
	{
		keyOne = "a";
		keyTwo = "b";
		keyThree = "c";
		keyFour = "d";
		keyFive = "e";
		keySix = "f";
		keySeven = "g";
		keyEight = "h";
		keyNine = "i";
		keyTen = "j";
	}
}
