/*
 * Fetches promoted apps on a background thread by posting this app's package name to frontUrl and
 * parsing the JSON "data" array into frontItems, leaving out this app's own entry. It then draws
 * up to two distinct random entries into linkItems and posts message 0 to the activity's handler,
 * which shows them as a grid. JSON and IO errors are swallowed, so message 0 still goes out; other
 * exceptions post 99.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

final class LinkAppLoadTask extends AsyncTask {
	
	final StartApp_Activity activity;
	
	LinkAppLoadTask(final StartApp_Activity activity1) {
		super();
		activity = activity1;
	}
	
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	protected final Object doInBackground(Object[] params) {
		try {
			try {
				DefaultHttpClient httpClient = new DefaultHttpClient();
				// Post header
				HttpPost httpPost = new HttpPost(activity.frontUrl);
				// Add data
				ArrayList nameValuePairs = new ArrayList(3);
				nameValuePairs.add(new BasicNameValuePair("packagename", activity.context.getPackageName()));
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		        HttpResponse response;
		        try {
		         	response = httpClient.execute(httpPost);
		        	HttpEntity entity = response.getEntity();
		        	activity.responseBody = EntityUtils.toString(entity);
		        }
		        catch (Exception exception2) {
			    	// A failed request goes to the IO error path below, so no earlier body is
			    	// parsed in its place.
			    	throw exception2;
			    }
		        finally {
		        	// Shutdown runs in finally, releasing the client's connections whether the
		        	// request returned or threw.
		        	httpClient.getConnectionManager().shutdown();
		        }
			    Log.i("Response : ", activity.responseBody);
				// A body that is not a JSON object holding a "data" array throws JSONException,
				// ending the parse but keeping items already added.
				JSONObject jsonResponse = new JSONObject(activity.responseBody);
		        JSONArray jsonMainNode = jsonResponse.getJSONArray("data");
		        for (int i = 0; i < jsonMainNode.length(); i++) {
		        	JSONObject ic = jsonMainNode.getJSONObject(i);
		        	String AppName = ic.getString("AppName");
		        	String PkgName = ic.getString("PkgName");
		        	String AppIcon = ic.getString("AppIcon");
		        	// Entries carrying this app's own package name are skipped, so the app never
		        	// lists itself.
		        	activity.packageName = activity.getApplicationContext().getPackageName().trim();
		        	if (!PkgName.equals(activity.packageName))
			        {
		        		ExitItem newInfo = new ExitItem();
				  		newInfo.setTitle(AppName);
						newInfo.setSubtitle(PkgName);
						newInfo.setIconUrl(AppIcon);
						activity.frontItems.add(newInfo);
						ExitItem.setItems(activity.frontItems);
			        }
		        }
			} catch(JSONException e){ } catch (IOException ep) { }
			
			if (activity.frontItems.size()>0)
			{
				Random random = new Random();
				activity.linkItems = new ArrayList(2);
				activity.pickedIndexes = new ArrayList(2);
				// pick 2 random app links
				for (int k=0;k<2 && k<activity.frontItems.size();) {
					// The loop stops at two picks or at the list size, so a single item yields one
					// link; a repeated index is drawn again without advancing k, e.g. with 3 items
					// the draws 1, 1, 2 give links 1 and 2.
					int ix = random.nextInt(activity.frontItems.size());
					if(activity.pickedIndexes.contains(ix))
						continue;
					activity.pickedIndexes.add(ix);
					final ExitItem item = (ExitItem) activity.frontItems.get(ix);
					activity.linkItems.add(item);
					k++;
				}
				
			}
			activity.handler.sendMessage(activity.handler.obtainMessage(0));
		} catch (Exception ex) {
			activity.handler.sendMessage(activity.handler.obtainMessage(99));
		}
		return null;
	}
}
