package com.dalvodex.screen.full;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.weldavia.waterfall.i.call.scree.free.dialer.C;

/**
 * One receiver handles outgoing-call and phone-state broadcasts, split by action.
 */
public class IR extends BroadcastReceiver {

	/**
	 * Static, so shared by all instances; an outgoing call sets it false, so that its dialled
	 * number stays recorded, and the call's end (IDLE) sets it back.
	 */
	public static Boolean incomingcalls = true;

	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
			try {
				if (incomingcalls) {

					incomingcalls = false;

					// getStringExtra gives null when the extra is absent; that null is passed on
					// unchanged.
					String tmpPhNo = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

					C.SetCaller_Number(context, tmpPhNo);

					Log.d("APP ir ", "outgoing,ringing:" + tmpPhNo);
				}

			} catch (Exception e) {
				Log.d("APP ir ", "Exception,Exception:");
			}
		} else {

			try {
				if (incomingcalls) {

					String tmpPhNo = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
					C.SetCaller_Number(context, tmpPhNo);
					Log.d("APP or", "outgoing,ringing:" + tmpPhNo);
				}
			} catch (Exception e) {
				Log.d("APP or ", "Exception,Exception:");
			}
		}

		// When the incoming screen is enabled, the outgoing-only branch below is never reached.
		if(C.GetIncoming_CallerScreen_Ennabe(context)){
		try{
		Bundle localBundle = intent.getExtras();
		
		boolean ennableNotification = C.GetIncoming_CallerScreen_Ennabe(context);

		 if (localBundle != null) {
			 
			// Broadcasts without EXTRA_STATE give null here, and equals then throws into the
			// catch, ending handling.
			String str = intent.getStringExtra(TelephonyManager.EXTRA_STATE); // get call state
			 
			if(ennableNotification){
				if (str.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
									
					//--------- Show caller screen --------------
							
					App.showCallerScreen();
			
			} else if (str.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
				
				//--------- Remove caller screen --------------
				
					App.removeCallerScreen();				
					incomingcalls = true;

			} else if (str.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)){
				// Check whether the outgoing call screen is enabled
				if(C.GetOutgoing_CallerScreen_Ennabe(context)) {
					
					// Sleeps 100 ms on the receiver's thread before starting OA.
					Thread.sleep(100);
					
					Intent intent_call_screen = new Intent(context, OA.class);
					intent_call_screen.putExtra("EXIT", true);
					// NEW_TASK is required to start an activity from a receiver context;
					// SINGLE_TOP reuses an instance already on top.
					intent_call_screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent_call_screen.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

	                context.startActivity(intent_call_screen);
				}
			}
			}			
		 }

		 }catch(Exception e){}
		
	} else if(C.GetOutgoing_CallerScreen_Ennabe(context)) {

		try {
			Bundle localBundle = intent.getExtras();

			if (localBundle != null) {
				String str = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

				if (str.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
					// The phone-state broadcast has no EXTRA_PHONE_NUMBER: the call's number is the
					// one stored above from the outgoing-call or ringing broadcast.
					String phoneNumber = C.GetCaller_Number(context);
					
					// Kept in static fields of C.
					C.isActivityOutgoing = true;
					C.OUtPhone_NUmber = phoneNumber;
					
					Thread.sleep(100);

		         	Intent intent_call_screen = new Intent(context, OA.class);
		         	intent_call_screen.putExtra("EXIT", true);
		         	intent_call_screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		         	intent_call_screen.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		         	context.startActivity(intent_call_screen);
					
				} else if (str.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
					
					OA.isActivityOpened = false;
					incomingcalls = true;

					// The call screen, when open, is finished through OA.screen.
					if (OA.screen != null)
						OA.screen.finish();
				
				}
			}
		} catch (Exception e) { }
	}
		
	}
}
