/*
 * Playback screen for one recorded call. onCreate decodes a CallItem from the JSON in the
 * "call_details" extra, shows its name, duration, date and number, and creates a MediaPlayer for
 * its file. The playback controls stay hidden unless the player is created successfully. The seek
 * bar, play button and completion events go to listener classes built with this activity, which
 * gives them mediaPlayer, playbackTimer, seekBar and the views. onDestroy stops and releases the
 * player and cancels the timer.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallItem;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallRecordUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

@SuppressLint("NewApi")
public class CallDetailActivity extends BaseActivity {
	CallItem callRecord;
	MediaPlayer mediaPlayer;
	ImageView playButton;
	TextView durationView;
	TextView startTimeView;
	LinearLayout controlsLayout;
	CallDetailProgressTimer playbackTimer;
	SeekBar seekBar;
	long elapsedTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_detail);
		try {
			if (getIntent().getExtras() != null
					&& getIntent().getExtras().containsKey("call_details")) {
				// The screen needs this extra: if it is missing or fails to parse, callRecord
				// stays null and the title lookup below throws.
				callRecord = new com.google.gson.Gson().fromJson(getIntent().getStringExtra("call_details"),CallItem.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		((TextView)(findViewById(R.id.tvTitleText))).setText(callRecord.displayName);
		TextView tvCallDetDuration=((TextView)(findViewById(R.id.tvCallDetDuration)));
		
		// A null entry leaves the duration, time and number views at their layout defaults.
		if(callRecord.entry != null){
			// formatElapsedTime takes seconds, so a duration of 125 shows as "02:05".
			tvCallDetDuration.setText(DateUtils.formatElapsedTime((callRecord.entry).duration));
		}
		TextView tvCallDetName=((TextView)(findViewById(R.id.tvCallDetName)));
		tvCallDetName.setText(callRecord.displayName);

		TextView tvCallDetTime=((TextView)(findViewById(R.id.tvCallDetTime)));
		if(callRecord.entry != null){
			// The pattern gives a two-digit day, short month name, four-digit year and 12-hour
			// time with seconds and an AM/PM marker.
			tvCallDetTime.setText(CallRecordUtils.formatDate((callRecord.entry).date,"dd MMM yyyy hh:mm:ss a"));
		}
		TextView tvCallDetNumber=((TextView)(findViewById(R.id.tvCallDetNumber)));
		if(callRecord.entry != null){
			tvCallDetNumber.setText(callRecord.entry.number);
		}
		durationView = (TextView) findViewById(R.id.tvCallDetTimer);
		controlsLayout = (LinearLayout) findViewById(R.id.imgController);
		startTimeView = (TextView) findViewById(R.id.starttime);
		controlsLayout.setVisibility(View.GONE);
		seekBar = (SeekBar) findViewById(R.id.seekBar1);
		seekBar.setOnSeekBarChangeListener(new CallDetailSeekBarListener(this));
		playButton = (ImageView) findViewById(R.id.imgPlay);
		playButton.setOnClickListener(new CallDetailPlayClickListener(this));
		
		try {
			// MediaPlayer.create returns null when the file cannot be prepared, and in that case
			// the controls stay hidden.
			mediaPlayer = MediaPlayer.create(this,
					Uri.fromFile(callRecord.file));
			if (mediaPlayer != null) {
				controlsLayout.setVisibility(View.VISIBLE);
				// getDuration is in milliseconds and is divided by 1000, so seek bar units are
				// whole seconds; a 125400 ms file gives a maximum of 125 and a label of "02:05".
				seekBar.setMax(mediaPlayer.getDuration() / 1000);
				durationView.setText( DateUtils.formatElapsedTime(mediaPlayer.getDuration() / 1000));
				mediaPlayer.setOnCompletionListener(new CallDetailCompletionListener(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		AdView adView = (AdView)this.findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onDestroy() {
		try {
			if (mediaPlayer != null) {
				// The player is stopped only while it is playing, then always released to free its
				// native resources, and the field is nulled so later code treats it as gone.
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.release();
				mediaPlayer = null;
			}
			if (playbackTimer != null) {
				playbackTimer.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
		finish();
	}
}
