/*
 * Main screen listing recorded calls. onCreate binds a CallLogAdapter to a ListView with a
 * staggered fade-in, spins a refresh icon, and starts MainLoadRunnable on a new thread;
 * hideRefreshIcon stops and hides that icon again. Each row's menu button goes to
 * menuClickListener, and showActionMenu builds a popup whose choice is handled by
 * MainDeleteCallback for the given CallItem. shareFile sends an audio file through a system
 * chooser. Pressing back opens StartApp_Activity and finishes this screen.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalbevik.globle.smart.call.recordinng.collage.popup.ActionItem;
import com.jalbevik.globle.smart.call.recordinng.collage.popup.ActionMenu;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallItem;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallLogAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class MainActivity extends BaseActivity {
	boolean active = true;
	TextView noRecordingView;
	ListView callListView;
	CallLogAdapter callListAdapter;
	InterstitialAd interstitialAd;
	int selectedIndex;
	ActionMenu actionMenu;

	// Shows the Delete / Share popup for a recorded call
	void showActionMenu(View view, CallItem callItem) {
		actionMenu = new ActionMenu(this);
		// Ids 3 and 2 are what MainDeleteCallback receives for the chosen action; a new menu
		// replaces the field on every call.
		actionMenu.addItem(new ActionItem(3, "Delete"));
		actionMenu.addItem(new ActionItem(2, "Share or Export"));
		actionMenu.setItemListener(new MainDeleteCallback(this, callItem));
		actionMenu.show(view);
	}

	void shareFile(File file) {
		Uri uri = Uri.fromFile(file);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("audio/*");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(intent, "Share Sound File"));
	}

	@Override
	public void onBackPressed() {
		// Cleared before leaving so code reading active knows this screen is finishing.
		active = false;
		Intent i = new Intent(this, StartApp_Activity.class);
		startActivity(i);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		noRecordingView = (TextView) findViewById(R.id.norecording);

		
		AlphaAnimation fadeAnim = (AlphaAnimation) AnimationUtils.loadAnimation(
				this, R.anim.raw_fade);
		// This overrides the resource's duration; with the 0.3 delay below, each row starts 0.3 ×
		// 200 = 60 ms after the previous one.
		fadeAnim.setDuration(200);
		// menuClickListener is a field set at construction, so it is already non-null here
		// although it is declared further down.
		callListAdapter = new CallLogAdapter(this, menuClickListener);
		callListView = (ListView) findViewById(R.id.lvCallList);
		LayoutAnimationController controller = new LayoutAnimationController(
				fadeAnim, 0.3f);
		callListView.setLayoutAnimation(controller);
		callListView.setOnItemClickListener(itemClickListener);
		callListView.setAdapter(callListAdapter);
		
		// Failures while loading or starting the spinner are logged so they do not stop the rest
		// of onCreate.
		try {
			Animation rotateAnim = AnimationUtils.loadAnimation(this,
					R.anim.rotate);
			ImageView img = ((ImageView) findViewById(R.id.imgRefresh));
			img.setVisibility(View.VISIBLE);
			img.startAnimation(rotateAnim);
		} catch (Exception e) {
			e.printStackTrace();
		}
		(new Thread(new MainLoadRunnable(this))).start();
		AdView adView = (AdView)this.findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder().build());
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_interstitial));
		
		interstitialAd.setAdListener(new MainAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	AdapterView.OnItemClickListener itemClickListener = new MainItemClickListener(this);

	/**
	 * This changes view state, so it has to run on the UI thread; a caller on the loader thread
	 * must post it there.
	 */
	public final void hideRefreshIcon() {
		try {
			ImageView img = ((ImageView) findViewById(R.id.imgRefresh));
			img.clearAnimation();
			img.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	android.view.View.OnClickListener menuClickListener = new MainItemTagClickListener(this);
}
