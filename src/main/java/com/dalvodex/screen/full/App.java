/*
 * Prepares two process-wide facilities when the application starts: a bound connection to
 * Service_class and the global ImageLoader configuration. onCreate binds first and then configures
 * the loader. Binding completes asynchronously, so the static binder is filled later by
 * CallerScreenServiceConnection. ExitActivity's grid relies on the loader having been configured
 * here before its first displayImage call.
 */
package com.dalvodex.screen.full;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Binds Service_class once per process and keeps its binder statically for showCallerScreen()
 * and removeCallerScreen().
 */
public class App extends Application {

	public static final boolean DEVELOPER_MODE = false;

	/**
	 *
	 * Background Service
	 *
	 * */
	static Service_class.ViewServiceBinder binder;

	@Override
	public void onCreate() {
		try{
		super.onCreate();

		bindCallerScreenService();
		App.initImageLoader(getApplicationContext());
		
		}catch(Exception e){}
	}

	private void bindCallerScreenService() {
		try{
		Intent intent = new Intent(this, Service_class.class);
		// BIND_AUTO_CREATE starts the service if it is not running and keeps it alive while this
		// binding lasts.
		bindService(intent, new CallerScreenServiceConnection(), BIND_AUTO_CREATE);
		}catch(Exception e){}
	}

	private class CallerScreenServiceConnection implements ServiceConnection {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			try{
			// binder stays null until this runs; showCallerScreen() and removeCallerScreen() called
			// earlier throw inside their catch and do nothing.
			binder = (Service_class.ViewServiceBinder) service;
			}catch(Exception e){}
		}

		/**
		 * Leaves binder unchanged after a disconnect.
		 */
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	}

	public static void showCallerScreen() {
		try{
		binder.getService().showView();
		}catch(Exception e){}
	}

	public static void removeCallerScreen() {
		try{
		binder.getService().removeView();
		}catch(Exception e){}
	}

	/**
	 * Called from Application.onCreate, ahead of any activity, so the first displayImage call
	 * finds a configured loader.
	 */
	public static void initImageLoader(Context context) {
		try{
		// NORM_PRIORITY - 2 gives loader threads priority 3. The disk cache holds 52,428,800
		// bytes, with files named by the MD5 hash of each URI. LIFO loads the most recently
		// requested images first, and the memory cache keeps one size per URI.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024)
				// 50 Mb
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs() // Remove for release app
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
		}catch(Exception e){}
	}
}
