/*
 * Orders CallItem objects by entry date with the newest first. It returns 0 when either entry is
 * null or the dates are equal, so those items keep the order the sort gives them.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import java.util.Comparator;

public final class RecordTimeComparator implements Comparator
{
	@Override
	public final int compare(Object obj1, Object obj2)
	{
		int retValue = 0; 
		
		CallItem l1 = (CallItem)obj1;
		CallItem l2 = (CallItem)obj2;
		
		if(l1.entry != null && l2.entry != null)
		{
			if(l1.entry.date < l2.entry.date)
			{
				retValue =  1;
			}
			else if(l1.entry.date > l2.entry.date)
			{
				retValue =  -1;
			}
		}
		
		return retValue;
	}
}
