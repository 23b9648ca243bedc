/*
 * Launches the activity the package manager names as the launch entry, the way a home screen
 * would, and idles the main looper so startup work finishes. It prints every non-empty text, or
 * else the hint, on that screen for a reader of the test output. It then checks that the
 * application object is App, that ImageLoader was initialised during startup and that App's binder
 * reaches the service. The loader is destroyed at the end so no later test inherits it.
 */
package com.dalvodex.screen.full;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a phone's launcher does and prints its first screen's texts. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Started " + screen.getClass().getName() + " in " + app.getClass().getName());
		print(screen.getWindow().getDecorView());
		assertTrue(app instanceof App);
		assertTrue(ImageLoader.getInstance().isInited());
		assertNotNull(App.binder.getService());
		ImageLoader.getInstance().destroy();
	}

	static void print(View view) {
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			if (text.length() > 0)
				System.out.println("  " + text.getText());
			else if (text.getHint() != null)
				System.out.println("  [" + text.getHint() + "]");
		}
		// Recurses depth-first into each ViewGroup's children; a hint is printed in brackets only
		// when the text is empty.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			print(((ViewGroup) view).getChildAt(i));
	}
}
