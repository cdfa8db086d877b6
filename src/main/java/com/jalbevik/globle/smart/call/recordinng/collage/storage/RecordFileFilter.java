/*
 * Accepts file names whose extension, as Commons IO FilenameUtils extracts it, is amr, mp4, mp3,
 * 3gp or wav, ignoring case. A name with no dot has an empty extension and is rejected.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import java.io.File;
import java.io.FilenameFilter;

public final class RecordFileFilter implements FilenameFilter 
{
	@Override
	public final boolean accept(File dir, String filename) 
	{
		boolean acceptFile = false;
		String fExt = org.apache.commons.io.FilenameUtils.getExtension(filename);
		
		if( fExt.equalsIgnoreCase("amr")  || 
			fExt.equalsIgnoreCase("mp4")  || 
			fExt.equalsIgnoreCase("mp3")  || 
			fExt.equalsIgnoreCase("3gp")  || 
			fExt.equalsIgnoreCase("wav")  )
		{
			acceptFile = true;
		}
		
		return acceptFile;
	}
}
