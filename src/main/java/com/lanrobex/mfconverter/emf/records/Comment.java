package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF Comment record.
 */
public class Comment extends EMFRecord {
	/**
	 * Constructor for Comment
	 */
	public Comment() {
		super(RecordIdEnum.EMR_COMMENT.getVal());
	}

	@Override
	public void draw(PlaybackDevice graphics) {
		// comments are not displayed
	}

	@Override
	public void read(InputStreamWrapper is, int len) throws IOException {
		// skip the comment data
		is.readByte(len);
	}

}
