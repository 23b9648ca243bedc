package com.weldavia.waterfall.i.call.scree.free.dialer;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

/** The publisher's store links and small helpers that the screens share. */
public class D {

	/** The store publisher's name, shown on the exit screen: the publisher sets it. */
	public static String Developers_Name = "Publisher";
	public static String Rateus = "https://play.google.com/store/apps/details?id=";
	public static String MoreAPP_Developers = "https://play.google.com/store/search?q=pub:" + Developers_Name;

	public static boolean isNetworkConnected(Context context) {
		NetworkInfo network = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	public static void freeMemory() {
		System.gc();
	}

	public static void SetFont(Context context, TextView textView) {
		textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "font.ttf"));
	}
}
