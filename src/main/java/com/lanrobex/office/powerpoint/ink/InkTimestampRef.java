package com.lanrobex.office.powerpoint.ink;

import com.lanrobex.office.powerpoint.util.Key;

import java.util.Date;

import javax.annotation.Nonnull;

/**
 * (Ink Timestamp Ref)
 * This element specifies that the timestamp previously specified by ref a 
 * timestamp offset by dt milliseconds. If the dt attribute is not specified, 
 * then a timestamp is considered to be equal to ref.
 */
public class InkTimestampRef extends InkTimestampBase {
	private static final long serialVersionUID = -8691440485712258112L;
	
	private InkTimestampBase ref;
	private long timeOffset;
	
	public InkTimestampRef(@Nonnull Key id, @Nonnull InkTimestampBase ref, long timeOffset) {
		super(id);
		this.ref = ref;
		this.timeOffset = timeOffset;
	}

	@Override
	public Date getTime() {
		return new Date(ref.getTimeMilliseconds() + timeOffset);
	}

	@Override
	public long getTimeMilliseconds() {
		// The time is worked out again on every call, so a chain of refs is walked each time and a
		// negative offset gives an earlier time.
		return ref.getTimeMilliseconds() + timeOffset;
	}

}
