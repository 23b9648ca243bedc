/*
 * Plays phone-state and outgoing-call broadcasts to the app and checks which caller screen
 * appears. A ringing call should bring the overlay from Service_class, an off-hook call the OA
 * activity, and neither should appear when the settings switches are off. A shadow TelecomManager
 * records accept and end in a static list, so button presses can be compared as strings. Each
 * broadcast is followed by idling the main looper, so receivers run before the assertions read the
 * windows, the started activities or the sent SMS.
 */
package com.dalvodex.screen.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldavia.waterfall.i.call.scree.free.dialer.BB;
import com.weldavia.waterfall.i.call.scree.free.dialer.C;
import com.weldavia.waterfall.i.call.scree.free.dialer.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallsTest.Telecom.class)
public class CallsTest {
	Application app = RuntimeEnvironment.getApplication();

	/** Robolectric's TelecomManager does nothing on these calls: this one records them. */
	@Implements(TelecomManager.class)
	public static class Telecom extends ShadowTelecomManager {
		/**
		 * Robolectric makes the shadow instance, not the test, so the record lives in a static
		 * list the tests can reach.
		 */
		static List<String> calls = new ArrayList<String>();

		@Implementation
		public boolean endCall() {
			// List.add returns true, which doubles as endCall's success result.
			return calls.add("end");
		}

		@Implementation
		protected void acceptRingingCall() {
			calls.add("accept");
		}
	}

	@Before
	public void setUp() {
		// calls is static, so entries from the previous test are dropped first.
		Telecom.calls.clear();
		// App binds Service_class at start, as on a phone, long before a call.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void send(Intent broadcast) {
		app.sendBroadcast(broadcast);
		shadowOf(Looper.getMainLooper()).idle();
	}

	void phone(String state, String number) {
		// Builds the broadcast the system sends on a call state change; tests pass null as the
		// number where the state carries none.
		send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, state)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
	}

	/** The caller screens among the windows shown, activities' windows left out. */
	List<View> callerScreens() {
		List<View> screens = new ArrayList<View>();
		// Every window the shadow window manager holds is scanned; only a view tree containing the
		// Answer button counts, which leaves out activity windows such as OA's.
		for (View window : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews())
			if (window.findViewById(R.id.btn_answer) != null)
				screens.add(window);
		return screens;
	}

	String shown(View screen) {
		return ((TextView) screen.findViewById(R.id.txt_number)).getText().toString();
	}

	OA callScreen() {
		// Takes the next activity the application context started, which must be OA, and builds it
		// from that same intent, as a real launch would.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(OA.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(OA.class, started).setup().get();
	}

	@Test
	public void ringingShowsTheCallerScreenAnswerAndIdleRemoveIt() {
		// Ringing adds one screen with the number, Answer accepts and removes it, and off the hook
		// opens OA with the same number. Two ringings in a row still leave one screen, and idle
		// removes it.
		phone(TelephonyManager.EXTRA_STATE_RINGING, "555-0101");
		assertEquals("555-0101", shown(callerScreens().get(0)));
		callerScreens().get(0).findViewById(R.id.btn_answer).performClick();
		assertEquals("[accept]", Telecom.calls.toString());
		assertEquals(0, callerScreens().size());
		phone(TelephonyManager.EXTRA_STATE_OFFHOOK, "555-0101");
		assertEquals("555-0101", shown(callScreen().getWindow().getDecorView()));
		// The repeat checks that a second RINGING replaces the screen instead of adding another.
		phone(TelephonyManager.EXTRA_STATE_RINGING, "555-0102");
		phone(TelephonyManager.EXTRA_STATE_RINGING, "555-0102");
		assertEquals(1, callerScreens().size());
		phone(TelephonyManager.EXTRA_STATE_IDLE, null);
		assertEquals(0, callerScreens().size());
	}

	@Test
	public void outgoingCallShowsTheDialledNumberAndTheNextRingShowsItsOwn() {
		// The dialled number arrives in ACTION_NEW_OUTGOING_CALL, before the off-hook broadcast,
		// which carries no number here. OA must therefore show the number kept from the earlier
		// broadcast.
		send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "555-0199"));
		phone(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		OA call = callScreen();
		assertTrue(OA.isActivityOpened);
		assertEquals("555-0199", shown(call.getWindow().getDecorView()));
		call.findViewById(R.id.btn_end).performClick();
		assertEquals("[end]", Telecom.calls.toString());
		assertTrue(call.isFinishing());
		// After idle, the next ringing must show its own number, not the dialled one left from
		// before.
		phone(TelephonyManager.EXTRA_STATE_IDLE, null);
		phone(TelephonyManager.EXTRA_STATE_RINGING, "555-0102");
		assertEquals("555-0102", shown(callerScreens().get(0)));
		phone(TelephonyManager.EXTRA_STATE_IDLE, null);
	}

	@Test
	public void switchesChooseTheScreens() {
		// With the incoming switch off, each outgoing call must still record its number in
		// C.OUtPhone_NUmber and open OA, and idle must finish it; the second pass checks that a
		// new number replaces the old.
		C.SetIncoming_CallerScreen_Ennabe(app, false);
		for (String number : new String[] { "555-0198", "555-0199" }) {
			send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
			phone(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
			assertEquals(number, C.OUtPhone_NUmber);
			OA call = callScreen();
			phone(TelephonyManager.EXTRA_STATE_IDLE, null);
			assertTrue(call.isFinishing());
		}
		// With both switches off, a ringing call must bring neither the overlay nor any activity.
		C.SetOutgoing_CallerScreen_Ennabe(app, false);
		phone(TelephonyManager.EXTRA_STATE_RINGING, "555-0102");
		assertEquals(0, callerScreens().size());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void declineSendsTheSavedMessageOnly() {
		// Decline with no saved message ends the call but sends no SMS.
		phone(TelephonyManager.EXTRA_STATE_RINGING, "555-0101");
		callerScreens().get(0).findViewById(R.id.btn_decline).performClick();
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());

		BB setSms = Robolectric.buildActivity(BB.class).setup().get();
		((EditText) setSms.findViewById(R.id.edt_sms)).setText("Busy, call later");
		setSms.findViewById(R.id.btn_save).performClick();
		// A fresh BB must show the saved text, so Save must have written it to the settings, not
		// only to the field.
		setSms = Robolectric.buildActivity(BB.class).setup().get();
		assertEquals("Busy, call later", ((EditText) setSms.findViewById(R.id.edt_sms)).getText().toString());
		phone(TelephonyManager.EXTRA_STATE_RINGING, "555-0102");
		callerScreens().get(0).findViewById(R.id.btn_decline).performClick();
		// Both declines ended a call, giving two end entries; only the second, after the message
		// was saved, sent an SMS, and it went to the ringing number.
		assertEquals("[end, end]", Telecom.calls.toString());
		assertEquals(0, callerScreens().size());
		assertEquals("555-0102", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("Busy, call later", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
		phone(TelephonyManager.EXTRA_STATE_IDLE, null);
	}
}
