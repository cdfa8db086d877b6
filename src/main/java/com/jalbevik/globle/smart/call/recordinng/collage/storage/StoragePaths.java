/*
 * Path of a folder named .smartcallrecording at the root of external storage.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import android.os.Environment;

import java.io.File;

public final class StoragePaths {
	public static final String recordingFolder = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + ".smartcallrecording";
}
