/*
 * Fields of one call log record, read by CallLogAdapter.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.storage;

public final class CallLogEntry {
	public long date;
	public int type;
	public String number;
	public long id;
	public long duration;
	public String contactName;
}
