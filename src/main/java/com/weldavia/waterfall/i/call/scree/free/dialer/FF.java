/*
 * Runs one screen of a tab-based dialer: the fifth tab, whose tab-bar button is img_voice_mail.
 * onCreate builds the layout, sets up a banner ad and an interstitial ad, and wires the tab bar
 * through INITIALIZE_TAB(5). It then calls Find_By_ID to bind two on/off images, two buttons and
 * two text links. The tab bar's click listener is the activity's own onClick, which compares the
 * tapped view with the fields INITIALIZE_TAB assigned and with tab_id. The interstitial is
 * preloaded at startup, reloaded after each close, and shown after the two buttons open their
 * activities.
 */
package com.weldavia.waterfall.i.call.scree.free.dialer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FF extends Activity implements OnClickListener {
	private ImageView img_favorite, img_recent, img_contact, img_keypad,
			img_voice_mail;

	ImageView img_incoming_caller_screen, img_Outgoing_caller_screen;
	TextView btn_set_sms, btn_set_wallpaper, txt_rateus, txt_moreapp,
			txt_Incoming, txt_Outgoing, txt_setting;
	Boolean Ads_1 = true, Ads_2 = true;

	private AdView mAdView;
	private InterstitialAd mInterstitialAd;
	/**
	 * Index of the tab this screen stands for. onClick compares against it so that tapping the
	 * current tab does nothing. It starts at 1 but is set to 5 by INITIALIZE_TAB in onCreate.
	 */
	private int tab_id = 1;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Enter animation using the left-side pair; onBackPressed uses the matching right-side
		// pair for the exit.
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		setContentView(R.layout.voicemail);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

		// Reloading on close means the next showInterstitial call normally finds an ad ready
		// instead of only starting a request.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});

		// Preloads the first interstitial. This must run after mInterstitialAd is created, because
		// requestNewInterstitial() dereferences it without a null check.
		requestNewInterstitial();

		// The banner is only requested when D reports a connection; with no network the branch
		// below hides it instead.
		if (D.isNetworkConnected(getApplicationContext())) {
			// *** Ad Code *** //
			mAdView = findViewById(R.id.banner);

			// Create an ad request. Check logcat output for the hashed
			// device ID to
			// get test ads on a physical device.
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

			// AD request for Google Admob add
			mAdView.loadAd(adRequest);
		} else {
			mAdView = findViewById(R.id.banner);
			// GONE rather than INVISIBLE, so the banner takes up no layout space when no ad is
			// loaded.
			mAdView.setVisibility(AdView.GONE);

		}

		D.freeMemory();
		// Must run before any tab tap, because onClick compares against the tab fields assigned
		// there; 5 marks img_voice_mail as selected.
		INITIALIZE_TAB(5);
		Find_By_ID();

	}

	private void Find_By_ID() {
		try {
			img_incoming_caller_screen = findViewById(R.id.img_incoming_caller_screen);
			img_Outgoing_caller_screen = findViewById(R.id.img_Outgoing_caller_screen);
			btn_set_sms = findViewById(R.id.btn_set_sms);
			btn_set_wallpaper = findViewById(R.id.btn_set_wallpaper);
			txt_rateus = findViewById(R.id.txt_rateus);
			txt_moreapp = findViewById(R.id.txt_moreapp);
			txt_Incoming = findViewById(R.id.txt_Incoming);
			txt_Outgoing = findViewById(R.id.txt_Outgoing);
			txt_setting = findViewById(R.id.txt_setting);

			// Set Font //
			D.SetFont(getApplicationContext(), btn_set_sms);
			D.SetFont(getApplicationContext(), btn_set_wallpaper);
			D.SetFont(getApplicationContext(), txt_rateus);
			D.SetFont(getApplicationContext(), txt_moreapp);
			D.SetFont(getApplicationContext(), txt_Incoming);
			D.SetFont(getApplicationContext(), txt_Outgoing);
			D.SetFont(getApplicationContext(), txt_setting);
			// Set Font //

			if (C.GetIncoming_CallerScreen_Ennabe(getApplicationContext())) {
				img_incoming_caller_screen.setImageResource(R.drawable.btn_on);
			} else {
				img_incoming_caller_screen.setImageResource(R.drawable.btn_off);
			}

			if (C.GetOutgoing_CallerScreen_Ennabe(getApplicationContext())) {
				img_Outgoing_caller_screen.setImageResource(R.drawable.btn_on);
			} else {
				img_Outgoing_caller_screen.setImageResource(R.drawable.btn_off);
			}

			img_incoming_caller_screen.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {
						// The stored value is read again on every tap rather than cached. The
						// image and the stored flag therefore flip together: stored true shows
						// btn_off and stores false, and the next tap restores btn_on and true.
						if (C.GetIncoming_CallerScreen_Ennabe(getApplicationContext())) {
							img_incoming_caller_screen
									.setImageResource(R.drawable.btn_off);
							C.SetIncoming_CallerScreen_Ennabe(getApplicationContext(),
									false);
						} else {
							img_incoming_caller_screen
									.setImageResource(R.drawable.btn_on);
							C.SetIncoming_CallerScreen_Ennabe(getApplicationContext(),
									true);
						}
					} catch (Exception e) {
					}
				}
			});

			img_Outgoing_caller_screen
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							try {
								if (C.GetOutgoing_CallerScreen_Ennabe(getApplicationContext())) {
									img_Outgoing_caller_screen
											.setImageResource(R.drawable.btn_off);
									C.SetOutgoing_CallerScreen_Ennabe(getApplicationContext(),
											false);
								} else {
									img_Outgoing_caller_screen
											.setImageResource(R.drawable.btn_on);
									C.SetOutgoing_CallerScreen_Ennabe(getApplicationContext(),
											true);
								}
							} catch (Exception e) {
							}
						}
					});

			btn_set_sms.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent SetSMS_Intent = new Intent(FF.this,
							BB.class);
					// The activity is started first and the ad shown after. If no interstitial is
					// loaded yet, showInterstitial only requests one, so that tap shows no ad.
					startActivity(SetSMS_Intent);

					// Ads
					showInterstitial();
				}
			});

			btn_set_wallpaper.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent Set_Wallpape_Intent = new Intent(FF.this,
							CC.class);
					startActivity(Set_Wallpape_Intent);

					// Ads
					showInterstitial();
				}
			});

			txt_rateus.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {
						// Connectivity is checked before building the intent, so offline users get
						// a short toast instead of a failed store launch.
						if (D.isNetworkConnected(FF.this)) {
							try {
								// The URI is D.Rateus with this app's package name appended, so
								// the link targets this app's own listing.
								Intent goToMarket = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse(D.Rateus
												+ getPackageName()));
								startActivity(goToMarket);
							} catch (Exception e) {
								// Reached when startActivity throws, for example when no installed
								// app can handle the VIEW intent for that URI.
								Toast.makeText(getApplicationContext(),
										"Opps.. Something Wrong..!!!",
										Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(getApplicationContext(),
									"Opps !! Require internet connection",
									Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
					}

				}
			});

			txt_moreapp.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {

						if (D.isNetworkConnected(FF.this)) {
							try {
								Intent goToMarket = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse(D.MoreAPP_Developers));
								startActivity(goToMarket);
							} catch (Exception e) {
								Toast.makeText(getApplicationContext(),
										"Opps.. Something Wrong..!!!",
										Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(getApplicationContext(),
									"Opps !! Require internet connection",
									Toast.LENGTH_SHORT).show();
						}

					} catch (Exception e) {
					}

				}
			});
		} catch (Exception e) {
		}

	}

	@Override
	public void onClick(View v) {
		// Views are matched by reference against fields set in INITIALIZE_TAB. Each other tab
		// starts its activity and finishes this one, so Back does not return to a stack of tab
		// screens.
		if (v == img_favorite) {
			if (tab_id != 1) {
				Intent myIntent = new Intent(this, K.class);
				this.startActivity(myIntent);
				this.finish();
			}
		} else if (v == img_recent) {
			if (tab_id != 2) {
				Intent myIntent = new Intent(this, Y.class);
				this.startActivity(myIntent);
				this.finish();
			}
		} else if (v == img_contact) {
			if (tab_id != 3) {
				Intent myIntent = new Intent(this, I.class);
				this.startActivity(myIntent);
				this.finish();
			}
		} else if (v == img_keypad) {
			if (tab_id != 4) {
				Intent myIntent = new Intent(this, T.class);
				this.startActivity(myIntent);
				this.finish();
			}
		} else if (v == img_voice_mail) {

		}
	}

	public void INITIALIZE_TAB(int index) {
		try {
			// tab_id is stored first, so onClick sees the right value even if a later lookup
			// throws and the rest of the setup is skipped.
			tab_id = index;
			img_favorite = findViewById(R.id.img_favorite);
			img_recent = findViewById(R.id.img_recent);
			img_contact = findViewById(R.id.img_contact);
			img_keypad = findViewById(R.id.img_keypad);
			img_voice_mail = findViewById(R.id.img_voice_mail);

			img_favorite.setOnClickListener(this);
			img_recent.setOnClickListener(this);
			img_contact.setOnClickListener(this);
			img_keypad.setOnClickListener(this);
			img_voice_mail.setOnClickListener(this);

			// Only the current tab's image is marked selected; an index outside 1–5 falls to
			// default and selects none.
			switch (index) {
			case 1:
				img_favorite.setSelected(true);
				break;
			case 2:
				img_recent.setSelected(true);
				break;
			case 3:
				img_contact.setSelected(true);
				break;
			case 4:
				img_keypad.setSelected(true);
				break;
			case 5:
				img_voice_mail.setSelected(true);
				break;

			default:
				break;
			}
		} catch (Exception e) {
		}

	}

	private void showInterstitial() {
		// When no ad is ready, the tap starts a request instead, so a later call can show it.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			requestNewInterstitial();
		}
	}

	private void requestNewInterstitial() {
		// Skipping the load when an ad is already loaded keeps a ready ad from being replaced by a
		// fresh request.
		if (!mInterstitialAd.isLoaded()) {
			// Create an AdRequest and call loadAd on mInterstitialAd.
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}
	}

	@Override
	public void onPause() {
		// The banner is paused before super.onPause and resumed after super.onResume, so it only
		// runs while the activity is in the foreground.
		if (mAdView != null)
			mAdView.pause();
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null)
			mAdView.resume();
	}

	/** Called before the activity is destroyed */
	@Override
	public void onDestroy() {
		// The banner is released before the activity itself is torn down.
		if (mAdView != null)
			mAdView.destroy();
		super.onDestroy();
	}

	public void onBackPressed() {
		super.onBackPressed();
		// Plays the right-side exit animation, mirroring the left-side one used in onCreate.
		overridePendingTransition(R.anim.trans_right_in,
				R.anim.trans_right_out);
		this.finish();

	}
}
