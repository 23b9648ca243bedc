/*
 * Lists only the phone rows whose STARRED column equals "1", through Tab.Show_List, with tab 1
 * marked current; a tap calls the row's number.
 */
package com.weldavia.waterfall.i.call.scree.free.dialer;

import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;

/** Favourites tab: the starred contacts' numbers. */
public class K extends Tab {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Show_List(Phone.CONTENT_URI, Phone.STARRED + "=?", new String[] { "1" },
				Phone.DISPLAY_NAME, Phone.NUMBER, 1);
	}
}
