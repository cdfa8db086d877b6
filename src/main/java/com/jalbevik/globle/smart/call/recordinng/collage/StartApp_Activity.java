/*
 * Runs the start screen: it loads a banner and an interstitial ad, wires the folder, settings and
 * rate buttons, sets up the image loader, and starts the gift and link loaders when a network
 * connection is up. Those tasks fill the list fields here on background threads and report to
 * handler, which builds the gift icon and link grid. The active flag is cleared before the folder,
 * settings and back navigations, so the interstitial listener does not show an ad after leaving.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class StartApp_Activity extends Activity{
	/**Google Ads Variables*/
	   InterstitialAd interstitialAd;
	
	/**
	 * Read by the interstitial listener; it stays true until a navigation handler sets it false.
	 */
	boolean active = true;
	RelativeLayout folderLayout,settingLayout,rateLayout;
	
	/**
	 * Written by AppGridAdapter on every getView, holding the holder of the row bound last.
	 */
	ViewHolder holder;
	Context context;
	
	ArrayList pickedIndexes;
	DisplayImageOptions imageOptions;
	@SuppressLint("NewApi")
	String responseBody;
	String packageName,frontUrl = "https://www.appcatalog.example/AppFront/photofront.php";
	String staticUrl = "https://www.appcatalog.example/AppStatic/photostatic.php";
	
	/**App items shown on the start screen*/
	ArrayList<ExitItem> frontItems = new ArrayList<ExitItem>();
	ArrayList<ExitItem> linkItems = new ArrayList<ExitItem>();
	ArrayList<ExitItem> staticItems = new ArrayList<ExitItem>();
	ArrayList<ExitItem> giftItems = new ArrayList<ExitItem>();
	Handler handler = new StartAppHandler(this);
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
public void onBackPressed() {
        active = false;
        Intent i = new Intent(StartApp_Activity.this, Activity_Exit.class);
        // CLEAR_TOP ends any activities above an existing exit screen instance, and finish then
        // removes this one.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
	
	
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_main);
		
		AdView adView = (AdView) this.findViewById(R.id.google_ad_banner);
	    adView.loadAd(new AdRequest.Builder().build());
	    interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(getString(R.string.google_interstitial));
	    Toast.makeText(getApplicationContext(), "wait ad loading",100).show();
	    interstitialAd.setAdListener(new StartAppAdListener(this));
	    interstitialAd.loadAd(new AdRequest.Builder().build());
	    
	
	    
	    /**Folders Button*/
		folderLayout = (RelativeLayout) this.findViewById(R.id.folder);
		folderLayout.setOnClickListener(new FolderClickListener(this));
		
		/**Settings Button*/
		settingLayout = (RelativeLayout) this.findViewById(R.id.setting);
		settingLayout.setOnClickListener(new SettingClickListener(this));
		
		/**Rate Us Button*/
		rateLayout = (RelativeLayout)this.findViewById(R.id.rateus);
		rateLayout.setOnClickListener(new RateUsClickListener(this));
		
		// context is set only here; the loaders and the grid adapter read it, and the loaders
		// start after this line.
		context = this;
		// The image loader must be initialised before the handler's displayImage calls, which come
		// only after the loaders below have run.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
		optionsBuilder.showImageOnLoading(R.drawable.exit_sample_loading);
		optionsBuilder.showImageForEmptyUri(R.drawable.exit_sample_loading);
		optionsBuilder.showImageOnFail(R.drawable.exit_sample_loading);
		optionsBuilder.cacheInMemory(true);
		optionsBuilder.cacheOnDisk(true);
		optionsBuilder.considerExifParams(true);
		// RGB_565 uses two bytes per pixel with no alpha, half the memory of ARGB_8888.
		imageOptions = optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		
		ConnectivityManager cn=(ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);        
        NetworkInfo nf=cn.getActiveNetworkInfo();
        // Loads run only with an active, connected network; offline, nothing posts to handler, so
        // the gift icon and link grid stay hidden.
        boolean connected=nf != null && nf.isConnectedOrConnecting() && cn.getActiveNetworkInfo().isAvailable() &&cn.getActiveNetworkInfo().isConnected();
        if(connected){
		
		new GiftAppLoadTask(this).execute();
		new LinkAppLoadTask(this).execute();
		}
		
	}
}
