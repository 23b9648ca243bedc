/*
 * Keypad screen. Call trims the typed text and, if anything is left, hands it to Tab.Call as a
 * tel: number; otherwise a toast asks for one. Back starts ExitActivity and finishes this screen.
 */
package com.weldavia.waterfall.i.call.scree.free.dialer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.ads.network.ExitActivity;

/** Keypad tab and the launcher: calls the typed number; back opens the exit screen. */
public class T extends Tab {
	EditText edt_number;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.keypad);
		INITIALIZE_TAB(4);
		edt_number = findViewById(R.id.edt_number);
		findViewById(R.id.btn_call).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming makes a field holding only spaces count as empty.
				String number = edt_number.getText().toString().trim();
				if (number.length() == 0) {
					Toast.makeText(getApplicationContext(), "Enter a number", Toast.LENGTH_SHORT).show();
				} else {
					Call(number);
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Finishing after the start takes the keypad off the back stack, so leaving the exit
		// screen does not return here.
		startActivity(new Intent(this, ExitActivity.class));
		finish();
	}
}
