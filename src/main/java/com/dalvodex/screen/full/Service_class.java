/*
 * Shows the incoming caller screen as a window over other apps and takes it away again. showView
 * reads the call's number from C, inflates the caller layout and adds it through WindowManager.
 * The service itself handles Answer and Decline. The view field is shared by showView, removeView
 * and onClick, so this class keeps at most one screen added at a time. Clients reach the instance
 * through the binder that onBind returns.
 */
package com.dalvodex.screen.full;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.TextView;

import com.weldavia.waterfall.i.call.scree.free.dialer.C;
import com.weldavia.waterfall.i.call.scree.free.dialer.R;

/** Bound by App: puts the incoming caller screen over other apps and takes it away. */
public class Service_class extends Service implements OnClickListener {
	View view;
	/**
	 * Decline texts this saved number, the one shown on the screen, not whatever the settings hold
	 * by then.
	 */
	String number;

	public class ViewServiceBinder extends Binder {
		public Service_class getService() {
			return Service_class.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new ViewServiceBinder();
	}

	public void showView() {
		// A second RINGING replaces the screen rather than stacking another one.
		removeView();
		number = C.GetCaller_Number(this);
		view = LayoutInflater.from(this).inflate(R.layout.caller, null);
		((TextView) view.findViewById(R.id.txt_number)).setText(number);
		view.findViewById(R.id.btn_answer).setOnClickListener(this);
		view.findViewById(R.id.btn_decline).setOnClickListener(this);
		((WindowManager) getSystemService(WINDOW_SERVICE)).addView(view,
				new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_PHONE));
	}

	public void removeView() {
		if (view != null) {
			((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(view);
			view = null;
		}
	}

	@Override
	public void onClick(View v) {
		TelecomManager telecom = (TelecomManager) getSystemService(TELECOM_SERVICE);
		// Any view other than Answer counts as Decline: it ends the call, then sends the saved
		// quick reply only when that reply is non-empty.
		if (v.getId() == R.id.btn_answer) {
			telecom.acceptRingingCall();
		} else {
			telecom.endCall();
			String sms = C.GetSMS_Text(this);
			if (sms.length() > 0)
				SmsManager.getDefault().sendTextMessage(number, null, sms, null, null);
		}
		// Either button takes the screen down; removeView nulls view, so a later call to it does
		// nothing.
		removeView();
	}
}
