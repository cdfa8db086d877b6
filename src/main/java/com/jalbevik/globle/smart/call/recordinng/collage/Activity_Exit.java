/*
 * Exit screen with Yes, No and More buttons above a list of other apps fetched from a remote
 * endpoint. onCreate builds the full-screen layout, hands each button to its own listener class,
 * and sets up the shared ImageLoader with memory and disk caching and one placeholder image for
 * loading, empty and failed states. It then checks the active network: when connected it starts
 * ExitAppLoadTask, otherwise it shows a non-cancelable alert. loadExitApps turns the server's JSON
 * into ExitItem entries in appInfos, and showExitApps binds a given list to the ListView through
 * an adapter and a click listener.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Activity_Exit extends Activity {
	Context context;
	ListView appListView;
	/**
	 * Entries are only ever appended in the shown code; nothing here clears the list between
	 * loads.
	 */
	ArrayList appInfos = new ArrayList();
	ArrayList selectedApps = new ArrayList();
	String packageName;
	Button btnYes,btnNo,btnMore;
	String apiUrl = "http://www.apps-provider.example/exit/exitapps.php";
	String responseBody;
	ExitViewHolder exitHelper;
	DisplayImageOptions options;
	Handler resultHandler=new ExitHandler(this);

	ArrayList pendingList=null;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	// Fetches the apps to promote and fills appInfos, skipping this app itself
	void loadExitApps() {
		// A blank URL skips the request entirely and leaves appInfos unchanged.
		if (!apiUrl.equals("")) {
			DefaultHttpClient client = new DefaultHttpClient();
			// Permitting everything on the current thread's policy lets the blocking HTTP call
			// below run without a StrictMode network violation on whichever thread calls this
			// method.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
			HttpPost post = new HttpPost(apiUrl);
			try {
				// The form body carries a single field, packagename, holding this app's package
				// name so the server knows which app is asking.
				ArrayList params = new ArrayList(3);
				params.add(new BasicNameValuePair("packagename", context.getPackageName()));
				post.setEntity(new UrlEncodedFormEntity(params));
				// Request failures are swallowed here, so responseBody keeps its previous value,
				// which is null on the first call.
				try {
					responseBody = EntityUtils.toString(client.execute(post).getEntity());
				} catch (Exception e) {
					e.toString();
				}
				// A null body means nothing was read, so the method returns with no items added.
				if (responseBody == null) {
					return;
				}
				// The reply must be an object whose "data" array holds objects with AppName,
				// PkgName and AppIcon strings; a missing key throws JSONException, caught below,
				// which stops the loop but keeps the entries already added.
				JSONArray data = new JSONObject(responseBody).getJSONArray("data");
				for (int index = 0; index < data.length(); index++) {
					JSONObject app = data.getJSONObject(index);
					String appName = app.getString("AppName");
					String appPackage = app.getString("PkgName");
					String appIcon = app.getString("AppIcon");
					// Rows for this app's own package are skipped, so a reply listing this app and
					// two others adds two items.
					packageName = getApplicationContext().getPackageName().trim();
					if (!appPackage.equals(packageName)) {
						ExitItem info = new ExitItem();
						info.setTitle(appName);
						info.setSubtitle(appPackage);
						info.setIconUrl(appIcon);
						appInfos.add(info);
						// setItems is handed the same list after every addition, so it always sees
						// the latest contents.
						ExitItem.setItems(appInfos);
					}
				}
			} catch (JSONException e) {
				e.toString();
			} catch (IOException e) {
				e.toString();
			}
		}
	}

	void showExitApps(ArrayList list) {
		if (list.size() >= 0) {
			// The ListView is looked up on each call, and its adapter and click listener are both
			// replaced using the same list.
			appListView = (ListView) findViewById(R.id.listView_exit);
			ExitListAdapter adapter = new ExitListAdapter(this, this, list);
			appListView.setAdapter(adapter);
			appListView.setOnItemClickListener(new ExitAppItemClickListener(this, list));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, otherwise Android throws when
		// the feature request arrives after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.furry_globle_exit_layout);
		// loadExitApps reads context, so it can only run after onCreate has set this field.
		context = this;

		btnYes = (Button) findViewById(R.id.btn_yes);
		btnYes.setOnClickListener(new ExitYesListener(this));

		btnNo = (Button) findViewById(R.id.btn_no);
		btnNo.setOnClickListener(new ExitStartClickListener(this));
		
		btnMore = (Button) findViewById(R.id.btn_more);
		btnMore.setOnClickListener(new ExitMoreListener(this));
		
		
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
		optionsBuilder.showImageOnLoading(R.drawable.exit_sample_loading);
		optionsBuilder.showImageForEmptyUri(R.drawable.exit_sample_loading);
		optionsBuilder.showImageOnFail(R.drawable.exit_sample_loading);
		optionsBuilder.cacheInMemory(true);
		optionsBuilder.cacheOnDisk(true);
		optionsBuilder.considerExifParams(true);
		// RGB_565 stores two bytes per pixel instead of four, halving the memory used by cached
		// icons at the cost of alpha.
		options = optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		
		ConnectivityManager cm =
		        (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
				 
				         NetworkInfo netInfo = cm.getActiveNetworkInfo();
				         // All four checks must pass; a null netInfo means there is no active
				         // network at all.
				         boolean correctConnectivity = netInfo != null && netInfo.isConnectedOrConnecting() && 
				                 cm.getActiveNetworkInfo().isAvailable() && 
				                 cm.getActiveNetworkInfo().isConnected();
				 
				         if(correctConnectivity==true) 
				         { 
					         	 new ExitAppLoadTask(this).execute();
				         } 
				         else
				         {
				        	// The dialog cannot be cancelled by touching outside or pressing back,
				        	// so it only goes away through its OK button, which
				        	// ExitDialogClickListener handles.
				        	final AlertDialog appexitalert=new AlertDialog.Builder(Activity_Exit.this).create();
					     	
					     	appexitalert.setTitle("Alert !");
					     	
					     	appexitalert.setMessage("Please Connect Internet !!!!");
					     	
					     	appexitalert.setCancelable(false);
					     	
					     	appexitalert.setButton("OK", new ExitDialogClickListener(this,appexitalert));
					     	
					     	appexitalert.show();
				         }
		
		
	}
	
	 /**
	  * The empty body swallows the back key, so pressing back on this screen does nothing.
	  */
	 @Override
     public void onBackPressed() {
     }

}
