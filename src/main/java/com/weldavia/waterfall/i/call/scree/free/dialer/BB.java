/*
 * Edits the quick-reply SMS. The field starts with the text C holds, and Save writes the field's
 * text back through C.SetSMS_Text and confirms with a toast.
 */
package com.weldavia.waterfall.i.call.scree.free.dialer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

/** Set SMS: the quick-reply message that Decline on the caller screen sends. */
public class BB extends Activity {
	EditText edt_sms;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bb);
		edt_sms = findViewById(R.id.edt_sms);
		edt_sms.setText(C.GetSMS_Text(this));
		findViewById(R.id.btn_save).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saving an empty field stores "", which turns the Decline reply off.
				C.SetSMS_Text(getApplicationContext(), edt_sms.getText().toString());
				Toast.makeText(getApplicationContext(), "Message saved", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
