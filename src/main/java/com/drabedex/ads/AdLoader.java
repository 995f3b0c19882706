package com.drabedex.ads;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class used to fetch ads from given url.<br>
 * Connection and socket timeouts are hardcoded to one second.
 */

public final class AdLoader
{
	/**
	 * Fetches the ads listed in the JSON file at the given url.
	 * <br>Ads that cannot be parsed are skipped.
	 * @param url - the link from which to load advertisements.
	 * @return The advertisements read from the stream.
	 * @throws AdException if the file cannot be downloaded.
	 */
	public static List fetchAds(String url) throws AdException
	{
		// Only download failures throw; an unparsable document or a missing "ads" array gives an
		// empty list.
		List ads = new ArrayList();

		try
		{
			JSONObject document = new JSONObject(downloadText(url));
			JSONArray entries = document.getJSONArray("ads");

			for (int i = 0; i < entries.length(); i++)
			{
				try
				{
					JSONObject json = entries.getJSONObject(i);
					Ad ad = new Ad();
					// Entries lacking image, link or type, or holding unreadable values, are
					// dropped by the catch below and the rest are kept.
					if (json.has("id"))
						ad.adId = json.getString("id");
					if (json.has("lang"))
						ad.language = json.getString("lang");
					else
						ad.language = AdConstants.defaultLanguage;
					if (json.has("excludeLang"))
						ad.excludeLanguages = json.getString("excludeLang");
					else
						ad.excludeLanguages = "";
					ad.imageUrl = json.getString("image");
					ad.link = json.getString("link");
					ad.type = json.getString("type");
					try
					{
						// An absent or non-numeric count leaves maxShows at 0.
						ad.maxShows = Integer.parseInt(json.getString("count"));
					} catch (Exception e)
					{

					}

					if (json.has("tickerText"))
						ad.tickerText = json.getString("tickerText");

					if (json.has("titleText"))
						ad.titleText = json.getString("titleText");

					if (json.has("contentText"))
						ad.contentText = json.getString("contentText");
					ads.add(ad);
				} catch (Exception e)
				{

				}
			}
		} catch (AdException e)
		{
			// Download failures are passed on. Other errors here can only arise before the loop,
			// so the list returned is empty.
			throw e;
		} catch (Exception e)
		{

		}

		return ads;
	}

	private static String downloadText(String localUrl) throws AdException
	{
		StringBuilder progressString = new StringBuilder();

		HttpParams httpParams = new BasicHttpParams();
		// Connect and read timeouts are both 1000 ms, so a slow server fails the whole load.
		int timeoutConnection = 1000;
		HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT) // in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 1000;
		HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);

		HttpClient httpClient = new DefaultHttpClient(httpParams);
		HttpGet request = new HttpGet(localUrl);

		HttpResponse response;

		try
		{
			response = httpClient.execute(request);
			// Any status but 200 fails; the generic catch below rewraps this with the "other
			// exception" message.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
				throw new AdException("Failed to download file.");

			HttpEntity entity = response.getEntity();

			InputStream inputStream = entity.getContent();
			// The body is decoded with the charset named "Unicode", and lines are joined without
			// separators, so line breaks inside JSON strings are lost.
			BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, "Unicode"));
			String line;
			while ((line = in.readLine()) != null)
				progressString.append(line);
		} catch (ClientProtocolException e)
		{
			throw new AdException("Failed to download file: ClientProtocolException.");
		} catch (IOException e)
		{
			throw new AdException("Failed to download file: IOException.");
		} catch (Exception e)
		{
			throw new AdException("Failed to download file: other exception.");
		}

		return progressString.toString();
	}
}
