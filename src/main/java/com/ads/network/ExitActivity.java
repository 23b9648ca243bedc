/*
 * Shows an exit screen whose grid lists other apps' icons, and each icon opens its link when
 * tapped. onCreate wires the two buttons. When D.isNetworkConnected returns true, it builds the
 * image options and starts Get_ExitAds_JSON. That task blocks the screen with a dialog while it
 * fills the static lists Exit.ap_link and Exit.ap_icon in the background. On the main thread it
 * then calls Set_ExitAds_data, which hands the icon list to ExitAds_Adapter, whose cells read both
 * static lists by position, so the lists must stay index-aligned.
 */
package com.ads.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.weldavia.waterfall.i.call.scree.free.dialer.D;
import com.weldavia.waterfall.i.call.scree.free.dialer.R;
import com.weldavia.waterfall.i.call.scree.free.dialer.T;
import com.weldavia.waterfall.i.call.scree.free.dialer.Y;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends Activity {

	String App_Link, App_icon;
	/**
	 * Set only on the connected path in onCreate, before the task starts, and read by every
	 * getView call.
	 */
	DisplayImageOptions options;
	Button btn_NO, btn_close;
	Animation animation_style;
	public static String exitValue = "o";
	GridView grid_exit_ads;
	TextView txt_developer_name;
	ExitAds_Adapter exitads_adapter;
	/**
	 * Created in onPreExecute and dismissed in onPostExecute; setCancelable(false) keeps the
	 * screen blocked until the fetch finishes.
	 */
	ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ads_exit);
		
		try{	
			
			// Link.Replace_APP_Same is later compared, ignoring case, against each "ap_link"; a
			// matching entry is left out of the grid. The package name is appended once, so a
			// screen opened again still leaves it out.
			if (!Link.Replace_APP_Same.endsWith(getPackageName()))
				Link.Replace_APP_Same = Link.Replace_APP_Same + getPackageName();

			animation_style = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zooming);
			txt_developer_name = findViewById(R.id.textview1);
			txt_developer_name.setText(D.Developers_Name);

			btn_close = findViewById(R.id.btn_close);
			btn_NO = findViewById(R.id.btn_NO);

			btn_close.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					finish();
				}
			});

			btn_NO.setOnClickListener(new View.OnClickListener() {

				@SuppressLint("InlinedApi")
				@Override
				public void onClick(View arg0) {
					
					Intent exitIntent = new Intent(getApplicationContext(), T.class);
					// NEW_TASK with CLEAR_TASK ends every activity in the current task before T
					// starts, so Back does not return to this screen.
					exitIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(exitIntent);
					finish();
				}
			});
		
		}catch(Exception e){
			// A failure while wiring the views skips the network fetch, so the grid never gets an
			// adapter.
			return;
		}

		try{
		if (D.isNetworkConnected(getApplicationContext())) { // check
																// internet	
			
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			// permitAll lifts every StrictMode check for the main thread, so no thread-policy
			// violation is reported on it.
			StrictMode.setThreadPolicy(policy);
			
			// RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, which halves the
			// memory of each decoded icon. Caching in memory and on disk lets a reopened screen
			// show icons without downloading them again.
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.ic_stub)
					.showImageForEmptyUri(R.drawable.ic_empty)
					.showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
			
			new Get_ExitAds_JSON().execute(); // Fetching Exit Ads
			
		} else {
			// Without a connection no task runs, so no dialog appears and the grid stays empty.
			Toast.makeText(getApplicationContext(), "Please Cheack Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
		}
		
		}catch(Exception e){}
	}

	private void Set_ExitAds_data() {
		try {
			grid_exit_ads = findViewById(R.id.grid);
			// Runs from onPostExecute after the background task has replaced Exit.ap_icon, so the
			// adapter holds the freshly filled list.
			exitads_adapter = new ExitAds_Adapter(Exit.ap_icon);
			grid_exit_ads.setAdapter(exitads_adapter);
		} catch (Exception e) {
		}
	}

	public class ExitAds_Adapter extends BaseAdapter {

		private ArrayList<String> icon_list;

		public ExitAds_Adapter(ArrayList<String> icons) {
			icon_list = icons;
		}

		@Override
		public int getCount() {
			// The cell count equals the number of kept entries. getItem and getItemId are not read
			// by this code, so they return null and 0.
			return icon_list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		@SuppressLint({ "ViewHolder", "InflateParams" })
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = convertView;
			try {

				LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				// Each call inflates a fresh cell, so every cell carries its own progress bar,
				// listeners and tag.
				view = mInflater.inflate(R.layout.ads_exit_item, null);

				ImageView thumb_image = view.findViewById(R.id.appicon);
				final ProgressBar progressBar = view.findViewById(R.id.pb);

				ImageLoader.getInstance().displayImage(Exit.ap_icon.get(position), thumb_image, options, new SimpleImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri, View view) {
								progressBar.setProgress(0);
								progressBar.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
								progressBar.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								progressBar.setVisibility(View.GONE);
							}
						},
						new ImageLoadingProgressListener() {
							@Override
							public void onProgressUpdate(String imageUri,
									View view, int current, int total) {
								// Converts bytes read to a percentage: 512 of 2048 gives
								// round(25.0) = 25.
								progressBar.setProgress(Math.round(100.0f
										* current / total));
							}
						});

				// Each icon plays the zooming animation loaded in onCreate when its cell is built.
				thumb_image.startAnimation(animation_style);

				// The position tag lets the click listener find this cell's link in Exit.ap_link,
				// which matches Exit.ap_icon index by index.
				view.setTag(position);

				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							Exit.pos = (Integer) v.getTag();
							// Stores the chosen position and link in Exit's static fields, then
							// opens the link with ACTION_VIEW.
							Exit.App_link = Exit.ap_link.get(Exit.pos);
							Intent ads_intent = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse(Exit.App_link));
							try {
								startActivity(ads_intent);
							} catch (ActivityNotFoundException anfe) {
								Toast.makeText(
										ExitActivity.this,
										"You don't have Google Play installed OR Internet connection",
										Toast.LENGTH_LONG).show();
							}
						} catch (Exception e) {
						}
					}
				});
			} catch (Exception e) {
				System.out.println(e.toString());
			}
			return view;
		}
	}

	public class Get_ExitAds_JSON extends AsyncTask<String, String, String> {

		final String TAG = "AsyncTaskParseJson.java";
		JSONArray dataJsonArr = null;

		@Override
		protected void onPreExecute() {
			try {
				pDialog = new ProgressDialog(ExitActivity.this);
				pDialog.setMessage("Loading...");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(false);
				pDialog.show();
			} catch (Exception e) {
			}
		}

		@Override
		protected String doInBackground(String... arg0) {
			try {
				JsonParser jParser = new JsonParser();
				final JSONObject json = jParser.getJSONFromUrl(Y.getJSONFromUri(Link.EXIT_URL));
				// Fresh lists replace the previous ones on each run, so reopening the screen does
				// not duplicate entries.
				Exit.ap_link = new ArrayList<String>();
				Exit.ap_icon = new ArrayList<String>();
				dataJsonArr = json.getJSONArray("Applications");

				for (int i = 0; i < dataJsonArr.length(); i++) {
					JSONObject c = dataJsonArr.getJSONObject(i);
					// An entry whose ap_link equals Link.Replace_APP_Same is skipped. Every other
					// entry adds one link and one icon, which keeps both lists aligned. For
					// example, with three entries and the second matching, the grid gets two
					// cells, and cell 1 opens the third entry's link.
					if (Link.Replace_APP_Same.equalsIgnoreCase(c.getString("ap_link"))) { 
					} else {
						Exit.ap_link.add(c.getString("ap_link"));
						Exit.ap_icon.add(c.getString("ap_icon"));
					}
				}

			} catch (JSONException e) {
				// A malformed entry stops the loop; entries already added stay in the lists and
				// are still shown.
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String strFromDoInBg) {
			
			try{
			// Runs on the main thread, so the grid is filled before the dialog is dismissed.
			Set_ExitAds_data();
			pDialog.dismiss();
			}catch(Exception e){}
		}
	}
}
