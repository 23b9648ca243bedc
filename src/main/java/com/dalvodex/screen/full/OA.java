package com.dalvodex.screen.full;

import android.app.Activity;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.weldavia.waterfall.i.call.scree.free.dialer.C;
import com.weldavia.waterfall.i.call.scree.free.dialer.R;

/** The call screen while a call is off the hook: the call's number and End. */
public class OA extends Activity {
	public static boolean isActivityOpened = false;
	/** The open call screen, which IR finishes when the call ends. */
	static OA screen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oa);
		isActivityOpened = true;
		screen = this;
		((TextView) findViewById(R.id.txt_number)).setText(C.GetCaller_Number(this));
		findViewById(R.id.btn_end).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((TelecomManager) getSystemService(TELECOM_SERVICE)).endCall();
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		isActivityOpened = false;
		screen = null;
		super.onDestroy();
	}
}
