/*
 * Settings screen for call recording. onCreate reads each stored preference through
 * CallRecordUtils into its view: audio source, record mode, file extension shown in upper case,
 * inbox size defaulting to "200", and auto-record and notification flags both defaulting to true.
 * Each option view gets its own listener class, and showOptionsDialog is the shared picker used to
 * choose a value from a string array. The two onClick methods flip a checkbox and store its new
 * state. Pressing back opens StartApp_Activity and finishes this screen.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallRecordUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SettingActivity extends BaseActivity {
	TextView defaultModeView;
	TextView audioSourceView;
	TextView fileTypeView;
	CheckBox autoRecordBox;
	CheckBox notifyBox;
	TextView inboxSizeView;
	boolean active = true;
	InterstitialAd interstitialAd;

	// Shows a list dialog of the given options; the choice is written into target
	void showOptionsDialog(String[] options, TextView target) {
		Dialog dialog = new Dialog(this);
		Window window = dialog.getWindow();
		// The no-title feature has to be requested before setContentView on the dialog, or Android
		// throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.spinner);
		// The transparent window background means only the layout's own drawing is visible around
		// the list.
		window.setBackgroundDrawableResource(android.R.color.transparent);
		ListView optionList = (ListView) window.findViewById(R.id.lvEasyRecharge);
		optionList.setAdapter(new ArrayAdapter(this, R.layout.spinner_item, options));
		// The listener is given the dialog, the target view and the options array, which is what
		// it needs to map the tapped position to text and close the dialog.
		optionList.setOnItemClickListener(new OptionItemClickListener(this, dialog, target, options));
		dialog.show();
	}
	
	@Override
	public void onBackPressed() {
		active = false;
		Intent i = new Intent(this, StartApp_Activity.class);
		startActivity(i);
		finish();
	}
	
	public void onClickNotify(View v) {
		// The box is flipped first and its new state is then saved, so the stored value matches
		// what is shown; unchecking it stores false.
		notifyBox.setChecked( !notifyBox.isChecked());
		CallRecordUtils.putBoolean(this, "show_notify", notifyBox.isChecked());
	}

	public void onClickRecordCall(View v) {
		// setChecked also fires the AutoRecordCheckListener attached in onCreate whenever the
		// state changes.
		autoRecordBox.setChecked( !autoRecordBox.isChecked());
		CallRecordUtils.putBoolean(this, "auto_rec", autoRecordBox.isChecked());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		setContentView(R.layout.activity_settings);
		((TextView) findViewById(R.id.tvTitleText)).setText(R.string.action_settings);
		audioSourceView = (TextView) findViewById(R.id.spiAudioSource);
		audioSourceView.setText(CallRecordUtils.getAudioSource(this));
		audioSourceView.setOnClickListener(new AudioSourceClickListener(this));
		defaultModeView = (TextView) findViewById(R.id.spiDefaultMode);
		defaultModeView.setText(CallRecordUtils.getRecordMode(this));
		defaultModeView.setOnClickListener(new DefaultModeClickListener(this));
		fileTypeView = (TextView) findViewById(R.id.spiFileType);
		// getFileExtension must return a non-null string here, or toUpperCase throws.
		fileTypeView.setText(CallRecordUtils.getFileExtension(this)
				.toUpperCase());
		fileTypeView.setOnClickListener(new FileTypeClickListener(this));
		inboxSizeView = (TextView) findViewById(R.id.spiInboxSize);
		inboxSizeView.setText(CallRecordUtils.getPrefString(this, "inbox_size",
				"200"));
		inboxSizeView.setOnClickListener(new InboxSizeClickListener(this));
		((LinearLayout) findViewById(R.id.llContactToIgnore))
				.setOnClickListener(new BlackListClickListener(this));
		autoRecordBox = (CheckBox) findViewById(R.id.chkAutoRecording);
		autoRecordBox.setChecked(CallRecordUtils.getPrefBoolean(this,
				"auto_rec", true));
		autoRecordBox.setOnCheckedChangeListener(new AutoRecordCheckListener(this));
		// Unlike autoRecordBox, notifyBox gets no change listener here; onClickNotify is what
		// stores its state.
		notifyBox = (CheckBox) findViewById(R.id.chkShowNotidy);
		notifyBox.setChecked(CallRecordUtils.getPrefBoolean(this,
				"show_notify", true));
		AdView adView = (AdView)this.findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder().build());
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_interstitial));
		Toast.makeText(getApplicationContext(), "wait ad loading", 100).show();
		interstitialAd.setAdListener(new SettingAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	
}
