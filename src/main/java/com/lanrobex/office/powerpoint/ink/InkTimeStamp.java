/*
 * Represents a timestamp built from either a millisecond count or a Date, answering both getters
 * through the single representTime value.
 */
package com.lanrobex.office.powerpoint.ink;

import com.lanrobex.office.powerpoint.util.Key;

import java.util.Date;

import javax.annotation.Nonnull;

/**
 * 
 * <p>
 * 时间戳，可由毫秒数或日期构造。
 * </p>
 */
public class InkTimeStamp extends InkTimestampBase {

	private static final long serialVersionUID = 6507496739948011107L;

	/**
	 * Only one of these two fields is set, depending on the constructor used; the other stays
	 * null.
	 */
	private Long millisecondsTime;

	private Date stringTime;

	private Date representTime;

	public InkTimeStamp(@Nonnull Key id, long millisecondTime) {
		super(id);
		millisecondsTime = millisecondTime;
		representTime = new Date(millisecondTime);
	}

	public InkTimeStamp(@Nonnull Key id, Date time) {
		super(id);
		stringTime = time;
		// Both fields refer to the same Date object passed in, so changing it later changes this
		// timestamp's time.
		representTime = time;
	}

	@Override
	public Date getTime() {
		return representTime;
	}

	@Override
	public long getTimeMilliseconds() {
		return representTime.getTime();
	}

}
