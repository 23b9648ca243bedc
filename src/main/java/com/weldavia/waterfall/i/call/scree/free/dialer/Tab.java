package com.weldavia.waterfall.i.call.scree.free.dialer;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * The bottom tab bar of K, Y, I and T (FF keeps its own), and the call that their rows and the
 * keypad make.
 */
public class Tab extends Activity implements OnClickListener {
	static final int[] TAB_IDS = { R.id.img_favorite, R.id.img_recent,
			R.id.img_contact, R.id.img_keypad, R.id.img_voice_mail };
	static final Class<?>[] TABS = { K.class, Y.class, I.class, T.class, FF.class };
	private int tab_id;

	public void INITIALIZE_TAB(int index) {
		tab_id = index;
		for (int i = 0; i < TAB_IDS.length; i++) {
			View tab = findViewById(TAB_IDS[i]);
			tab.setTag(i + 1);
			tab.setOnClickListener(this);
			tab.setSelected(i + 1 == index);
		}
	}

	@Override
	public void onClick(View v) {
		// As in FF: the current tab does nothing, another one replaces this screen.
		int index = (Integer) v.getTag();
		if (index != tab_id) {
			startActivity(new Intent(this, TABS[index - 1]));
			finish();
		}
	}

	void Call(String number) {
		startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
	}

	/** Lists the rows of uri, name over number; a tap calls the row's number. */
	void Show_List(Uri uri, String selection, String[] selectionArgs, String name,
			final String number, int index) {
		setContentView(R.layout.list);
		INITIALIZE_TAB(index);
		final Cursor cursor = getContentResolver().query(uri, null, selection, selectionArgs, null);
		ListView list = findViewById(R.id.list);
		list.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, cursor,
				new String[] { name, number }, new int[] { android.R.id.text1, android.R.id.text2 }, 0));
		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				cursor.moveToPosition(position);
				Call(cursor.getString(cursor.getColumnIndexOrThrow(number)));
			}
		});
	}
}
