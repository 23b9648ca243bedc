/*
 * Drives ExitActivity under Robolectric against feeds read from file: URIs, so no server is
 * needed. open points Link.EXIT_URL at a feed, builds the activity and waits until its progress
 * dialog closes. The tests then check the grid of the feed's apps, the buttons that leave the
 * screen, an unreadable feed and the offline toast. Exit's lists are static and outlive each
 * activity, so a test that needs a known count resets or reloads them first.
 */
package com.ads.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldavia.waterfall.i.call.scree.free.dialer.D;
import com.weldavia.waterfall.i.call.scree.free.dialer.T;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

	/**
	 * ImageLoader is a process-wide singleton; destroying it after each test carries no configured
	 * loader from one test into the next.
	 */
	@After
	public void tearDown() {
		ImageLoader.getInstance().destroy();
	}

	static ExitActivity open(String feed) throws Exception {
		Link.EXIT_URL = feed;
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
		// Polls up to 500 times, 10 ms apart, about five seconds in all. Sleeping lets work on
		// other threads move on, and idling the main looper delivers its results. The assertion
		// after the loop fails if the dialog is still up.
		for (int i = 0; i < 500 && exit.pDialog != null && exit.pDialog.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(exit.pDialog.isShowing());
		return exit;
	}

	@Test
	public void showsTheFeedsOtherAppsAndOpensTheTappedOne() throws Exception {
		String feed = new File("stubs/exit_ads.json").toURI().toString();
		// The feed is opened twice and only the second activity is checked, so the count of 3 must
		// hold even after an earlier load has filled Exit's static lists.
		open(feed);
		ExitActivity exit = open(feed);
		assertEquals(D.Developers_Name, exit.txt_developer_name.getText().toString());
		assertEquals(3, exit.grid_exit_ads.getAdapter().getCount());
		// No kept link may equal the bare store-link prefix.
		assertFalse(Exit.ap_link.contains(Link.Replace_APP_Same));
		// Tapping the second cell must start a view of that app's store page.
		exit.grid_exit_ads.getAdapter().getView(1, null, exit.grid_exit_ads).performClick();
		Intent store = shadowOf(exit).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=com.example.two", store.getDataString());

		// No must start T and finish the exit screen; close, on a fresh one, must finish it
		// without starting anything.
		exit.btn_NO.performClick();
		assertEquals(T.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
		assertTrue(exit.isFinishing());
		exit = open(feed);
		exit.btn_close.performClick();
		assertNull(shadowOf(exit).getNextStartedActivity());
		assertTrue(exit.isFinishing());
	}

	@Test
	public void unreadableFeedLeavesAnEmptyGrid() throws Exception {
		// Exit.ap_icon is static; it is emptied first so that the zero count depends only on this
		// unreadable feed.
		Exit.ap_icon = new ArrayList<String>();
		assertEquals(0, open("file:/nowhere/exit_ads.json").grid_exit_ads.getAdapter().getCount());
	}

	@Test
	public void offlineOnlyShowsAToast() {
		Context app = RuntimeEnvironment.getApplication();
		// With no active network the screen is expected to skip the feed: no dialog is created,
		// and only the toast appears.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
		assertNull(exit.pDialog);
		assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());
	}
}
