package com.weldavia.waterfall.i.call.scree.free.dialer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences, and the number of the current call that IR
 * records for the caller screens.
 */
public class C {

	public static boolean isActivityOutgoing = false;
	public static String OUtPhone_NUmber;

	private static SharedPreferences Settings(Context context) {
		return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	// Both caller screens stay on until the user turns them off.
	public static boolean GetIncoming_CallerScreen_Ennabe(Context context) {
		return Settings(context).getBoolean("incoming", true);
	}

	public static void SetIncoming_CallerScreen_Ennabe(Context context, boolean enable) {
		Settings(context).edit().putBoolean("incoming", enable).apply();
	}

	public static boolean GetOutgoing_CallerScreen_Ennabe(Context context) {
		return Settings(context).getBoolean("outgoing", true);
	}

	public static void SetOutgoing_CallerScreen_Ennabe(Context context, boolean enable) {
		Settings(context).edit().putBoolean("outgoing", enable).apply();
	}

	public static String GetCaller_Number(Context context) {
		return Settings(context).getString("caller_number", "");
	}

	public static void SetCaller_Number(Context context, String number) {
		Settings(context).edit().putString("caller_number", number).apply();
	}

	// The quick-reply SMS that Decline sends; empty sends none.
	public static String GetSMS_Text(Context context) {
		return Settings(context).getString("sms_text", "");
	}

	public static void SetSMS_Text(Context context, String text) {
		Settings(context).edit().putString("sms_text", text).apply();
	}
}
