/*
 * Fills the shared list layout with every row of the phone numbers provider, names over numbers,
 * and marks tab 3 as current.
 */
package com.weldavia.waterfall.i.call.scree.free.dialer;

import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;

/** Contacts tab: every contact's numbers. */
public class I extends Tab {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Show_List(Phone.CONTENT_URI, null, null, Phone.DISPLAY_NAME, Phone.NUMBER, 3);
	}
}
