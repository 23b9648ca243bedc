package com.weldavia.waterfall.i.call.scree.free.dialer;

import android.os.Bundle;
import android.provider.CallLog.Calls;

import java.net.URL;
import java.util.Scanner;

/** Recent tab: the call log. */
public class Y extends Tab {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Show_List(Calls.CONTENT_URI, null, null, Calls.CACHED_NAME, Calls.NUMBER, 2);
	}

	/** The text at uri (http: or file:); one that cannot be read gives "", which no JSON parses. */
	public static String getJSONFromUri(String uri) {
		try (Scanner scanner = new Scanner(new URL(uri).openStream(), "UTF-8")) {
			return scanner.useDelimiter("\\A").next();
		} catch (Exception e) {
			return "";
		}
	}
}
