package com.ads.network;

import java.util.ArrayList;

/** The exit screen's feed: the other apps' links and icons by position, and the one tapped. */
public class Exit {
	public static ArrayList<String> ap_link = new ArrayList<String>();
	public static ArrayList<String> ap_icon = new ArrayList<String>();
	public static int pos;
	public static String App_link;
}
