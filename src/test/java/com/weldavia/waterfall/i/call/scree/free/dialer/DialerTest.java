/*
 * Exercises the dialer's screens under Robolectric without a device: tab switching among K, Y, I,
 * T and FF, the provider-backed lists, the keypad, the settings switches and links, and the
 * wallpaper screen. open builds and shows an activity. started names what that activity launched
 * next: the component's class or, for an implicit intent such as a call or a store link, its data
 * URI. Provider rows come from RoboCursor fakes registered on the shadow content resolver.
 */
package com.weldavia.waterfall.i.call.scree.free.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ads.network.ExitActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialerTest {
	Context app = RuntimeEnvironment.getApplication();

	<A extends Activity> A open(Class<A> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	String started(Activity screen) {
		Intent next = shadowOf(screen).getNextStartedActivity();
		// Returns null when nothing was started; an intent without a component is reported by its
		// data string, for example "tel:555-0199".
		return next == null ? null : next.getComponent() == null ? next.getDataString() : next.getComponent().getClassName();
	}

	@Test
	public void tabsOpenEachOther() {
		Class<?>[] screens = { K.class, Y.class, I.class, T.class, FF.class };
		int[] tabs = { R.id.img_favorite, R.id.img_recent, R.id.img_contact, R.id.img_keypad, R.id.img_voice_mail };
		// Every ordered pair of the five screens is tried on a freshly opened screen, 25 in all.
		for (int from = 0; from < 5; from++) {
			for (int to = 0; to < 5; to++) {
				Activity screen = open(screens[from].asSubclass(Activity.class));
				assertTrue(screen.findViewById(tabs[from]).isSelected());
				screen.findViewById(tabs[to]).performClick();
				// The two clauses together cover exactly the pairs where from differs from to, so
				// a click moves only when it targets another tab. For example, from=4, to=0 is
				// true by the first clause, from=0, to=4 by the second, and from=3, to=3 is false.
				boolean moves = from != to && to != 4 || from != 4 && to == 4;
				assertEquals(moves ? screens[to].getName() : null, started(screen));
				assertEquals(moves, screen.isFinishing());
			}
		}
		// Back on FF only finishes it.
		FF settings = open(FF.class);
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
	}

	static RoboCursor rows(String name, String number) {
		// Two rows under the given column names plus _id, which a CursorAdapter such as
		// SimpleCursorAdapter requires.
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Arrays.asList("_id", name, number));
		cursor.setResults(new Object[][] { { 1L, "Ann", "555-0101" }, { 2L, "Bob", "555-0102" } });
		return cursor;
	}

	@Test
	public void listsShowTheProvidersRowsAndCallTheTappedOne() {
		shadowOf(app.getContentResolver()).setCursor(Phone.CONTENT_URI, rows(Phone.DISPLAY_NAME, Phone.NUMBER));
		shadowOf(app.getContentResolver()).setCursor(Calls.CONTENT_URI, rows(Calls.CACHED_NAME, Calls.NUMBER));
		// Favourites, recent and contacts all go through Tab.Show_List, so each must list both
		// rows and call Bob's number when row 1 is tapped.
		for (Class<? extends Activity> tab : new Class[] { K.class, Y.class, I.class }) {
			Activity screen = open(tab);
			ListView list = screen.findViewById(R.id.list);
			assertEquals(2, list.getAdapter().getCount());
			View row = list.getAdapter().getView(1, null, list);
			assertEquals("Bob", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
			// performItemClick takes the view, position and id: position 1 and id 2 match Bob's
			// row.
			list.performItemClick(row, 1, 2);
			Intent call = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_CALL, call.getAction());
			assertEquals("tel:555-0102", call.getDataString());
		}
	}

	@Test
	public void keypadCallsTypedNumberRefusesEmptyAndBackOpensExit() {
		T keypad = open(T.class);
		// With an empty field nothing is started, and only the toast appears.
		keypad.findViewById(R.id.btn_call).performClick();
		assertNull(started(keypad));
		assertEquals("Enter a number", ShadowToast.getTextOfLatestToast());
		keypad.edt_number.setText("555-0199");
		keypad.findViewById(R.id.btn_call).performClick();
		assertEquals("tel:555-0199", started(keypad));
		keypad.onBackPressed();
		assertEquals(ExitActivity.class.getName(), started(keypad));
		assertTrue(keypad.isFinishing());
	}

	static int image(Activity screen, int id) {
		// Reads which drawable resource the ImageView was last given, which is how a switch shows
		// its state.
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void settingsSwitchesAreStoredAndShownAgain() {
		// Both switches start on. A click flips both the image and the stored value, a fresh FF
		// shows the stored state, and another click turns the switch back on.
		FF settings = open(FF.class);
		assertEquals(R.drawable.btn_on, image(settings, R.id.img_incoming_caller_screen));
		settings.findViewById(R.id.img_incoming_caller_screen).performClick();
		assertEquals(R.drawable.btn_off, image(settings, R.id.img_incoming_caller_screen));
		settings.findViewById(R.id.img_Outgoing_caller_screen).performClick();
		assertFalse(C.GetIncoming_CallerScreen_Ennabe(app));
		assertFalse(C.GetOutgoing_CallerScreen_Ennabe(app));
		settings = open(FF.class);
		assertEquals(R.drawable.btn_off, image(settings, R.id.img_Outgoing_caller_screen));
		settings.findViewById(R.id.img_Outgoing_caller_screen).performClick();
		assertTrue(C.GetOutgoing_CallerScreen_Ennabe(app));
		assertEquals(R.drawable.btn_on, image(open(FF.class), R.id.img_Outgoing_caller_screen));
	}

	@Test
	public void settingsLinksOpenTheStoreOnlyOnline() {
		FF settings = open(FF.class);
		// Online, the banner is visible and each link opens its target: the rate page for this
		// package, the publisher's store search, BB and CC.
		assertEquals(View.VISIBLE, settings.findViewById(R.id.banner).getVisibility());
		settings.findViewById(R.id.txt_rateus).performClick();
		assertEquals(D.Rateus + app.getPackageName(), started(settings));
		settings.findViewById(R.id.txt_moreapp).performClick();
		assertEquals(D.MoreAPP_Developers, started(settings));
		settings.findViewById(R.id.btn_set_sms).performClick();
		assertEquals(BB.class.getName(), started(settings));
		settings.findViewById(R.id.btn_set_wallpaper).performClick();
		assertEquals(CC.class.getName(), started(settings));

		// With no active network, a new FF is expected to hide the banner and refuse the rate link
		// with a toast.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		settings = open(FF.class);
		assertEquals(View.GONE, settings.findViewById(R.id.banner).getVisibility());
		settings.findViewById(R.id.txt_rateus).performClick();
		assertNull(started(settings));
		assertEquals("Opps !! Require internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setWallpaperSetsTheAppsImage() throws Exception {
		// The stored system wallpaper must match the bundled drawable pixel for pixel, as checked
		// by Bitmap.sameAs.
		open(CC.class).findViewById(R.id.btn_set).performClick();
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(
				BitmapFactory.decodeResource(app.getResources(), R.drawable.wallpaper)));
	}
}
