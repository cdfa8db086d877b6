/*
 * One blocked number, with the contact name looked up for it and the creation time in epoch
 * milliseconds.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import android.content.Context;

import java.util.Date;

public final class BlockListEntry {
	public long time;
	public String number;
	public String name;

	public BlockListEntry(final Context context, final String phoneNumber) {
		super();
		this.number = phoneNumber;
		this.name = CallRecordUtils.getContactName(context, phoneNumber);
		this.time = (new Date()).getTime();
	}
}
