package com.ads.network;

/** Where the exit screen's feed is read from, and the store-link prefix of this app's own entry. */
public class Link {

	/** A setting: the publisher's feed; by default the copy that README serves from stubs/. */
	public static String EXIT_URL = "http://localhost:8000/exit_ads.json";

	public static String Replace_APP_Same = "https://play.google.com/store/apps/details?id=";
}
