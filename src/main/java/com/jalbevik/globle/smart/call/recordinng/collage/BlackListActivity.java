/*
 * Screen listing blocked phone numbers. onCreate binds a BlockListAdapter to the ListView, shows a
 * cancelable "Please wait" dialog, and starts BlackListLoadRunnable on a new thread to fill the
 * list; it also loads a banner and an interstitial ad. Tapping the add icon goes to
 * addContactListener, and the contact picked there comes back through onActivityResult with
 * request code 100. The contact's first phone number is then appended to the JSON list stored
 * under "black_list" and added to the adapter.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalbevik.globle.smart.call.recordinng.collage.storage.BlockListAdapter;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.BlockListEntry;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallRecordUtils;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.MiscListType;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class BlackListActivity extends BaseActivity {
	BlockListAdapter blackListAdapter;
	ListView blackListView;
	/**
	 * Set to false on back press, just before the screen finishes.
	 */
	boolean active = true;
	InterstitialAd interstitialAd;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		active = false;
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.black_list_activity);
		((TextView) findViewById(R.id.tvTitleText))
				.setText(R.string.black_list);
		blackListAdapter = new BlockListAdapter(this);
		blackListView = (ListView) findViewById(R.id.lvCallList);
		blackListView.setOnItemClickListener(itemClickListener);
		blackListView.setAdapter(blackListAdapter);
		findViewById(R.id.imgAddContact).setOnClickListener(addContactListener);
		// The dialog is shown before the loader thread starts, so it is visible while the list
		// loads; because it is cancelable, the user can dismiss it early.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("Please wait....");
		progressDialog.show();

		new Thread(new BlackListLoadRunnable(this)).start();
		AdView adView = (AdView) this.findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder().build());
		interstitialAd =new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_interstitial));
		Toast.makeText(getApplicationContext(), "wait ad loading", 100).show();
		interstitialAd.setAdListener(new BlackListAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Field initialisers run when the activity is constructed, before onCreate, so this listener
	 * and itemClickListener are already set when onCreate attaches them even though they are
	 * declared below it.
	 */
	View.OnClickListener addContactListener = new BlackListAddClickListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Only request code 100 is handled; any other code falls to default and is ignored.
		case 100:
			if (resultCode == RESULT_OK) {
				try {
					Uri contactData = data.getData();
					Cursor cur = getContentResolver().query(contactData, null,
							null, null, null);
					// HAS_PHONE_NUMBER is read as text and parsed; any value above zero means the
					// contact has at least one number. An empty cursor or a null result throws,
					// and the outer catch logs it.
					cur.moveToFirst();
					if (Integer.parseInt(cur.getString(cur
							.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
						// This query selects the phone rows whose CONTACT_ID equals the picked
						// contact's _ID, and only the first row is read, so a contact with three
						// numbers adds just one entry.
						Cursor pCur = getContentResolver().query(
								ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								null,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID
										+ " = ?",
								new String[] { cur.getString(cur
										.getColumnIndex(BaseColumns._ID)) },
								null);

						if (pCur.getCount() > 0) {
							pCur.moveToFirst();
							String number = pCur
									.getString(pCur
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
							BlockListEntry entry = new BlockListEntry(this,
									number);
							try {
								ArrayList<BlockListEntry> list = CallRecordUtils
										.getBlackList(this);

								// A null return means nothing is stored yet, so the new entry
								// starts a fresh list.
								if (list == null) {
									list = new ArrayList();
								}
								list.add(entry);
								// The whole list is serialised with Gson using MiscListType's type
								// and written back under "black_list", replacing the previous
								// value rather than appending to it.
								CallRecordUtils
										.putString(
												this,
												"black_list",
												new com.google.gson.Gson()
														.toJson(list,
																new MiscListType().getType()));
							} catch (Exception e) {
								e.printStackTrace();
							}
							// The adapter receives the entry whether or not the save above
							// succeeded.
							blackListAdapter.addEntry(entry);
						}
						pCur.close();
					} else {
						Toast.makeText(this, "No number found", Toast.LENGTH_LONG)
								.show();
					}
					cur.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}

	AdapterView.OnItemClickListener itemClickListener = new BlackListItemClickListener(this);

}
