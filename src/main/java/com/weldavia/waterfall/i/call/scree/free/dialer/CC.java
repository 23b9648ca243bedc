/*
 * Decodes the bundled wallpaper drawable and hands it to WallpaperManager when Set is tapped,
 * reporting the outcome with a toast.
 */
package com.weldavia.waterfall.i.call.scree.free.dialer;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

/** Set Wallpaper: sets the app's wallpaper image on the phone. */
public class CC extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cc);
		findViewById(R.id.btn_set).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// setBitmap can throw, for example an IOException; any exception is caught and
				// shown as the long error toast instead of escaping the click handler.
				try {
					WallpaperManager.getInstance(getApplicationContext()).setBitmap(
							BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper));
					Toast.makeText(getApplicationContext(), "Wallpaper set", Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "Opps.. Something Wrong..!!!",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}
