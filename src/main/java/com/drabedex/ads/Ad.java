/*
 * Plain public fields for one ad; language starts at the default, and an unset show limit stays
 * zero.
 */
package com.drabedex.ads;

public final class Ad
{
	public String imageUrl;
	public String link;
	public String type;
	public String adId;
	public int maxShows;
	public String tickerText;
	public String titleText;
	public String contentText;
	public String language = AdConstants.defaultLanguage;
	public String excludeLanguages;
}
