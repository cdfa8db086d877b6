package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import android.graphics.Bitmap;

import java.io.File;

/**
 * a single item for the call log list
 * 
 */
public class CallItem {
	/**
	 * May be null. The adapter then leaves time, duration and call icon as they were.
	 */
	public CallLogEntry entry;
	public String displayName;
	public Bitmap photo;
	public boolean selected;
	public File file;
}
