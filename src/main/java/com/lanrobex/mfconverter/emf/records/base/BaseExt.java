/*
 * Base for records whose only payload is a width and height pair: read stores it as a Rect through
 * readSizeL, and toString prints its width and height.
 */
package com.lanrobex.mfconverter.emf.records.base;

import android.graphics.Rect;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;

import java.io.IOException;

public class BaseExt extends EMFRecord {

	protected Rect size;

	protected BaseExt(int iType) {
		super(iType);
	}

	@Override
	public void read(InputStreamWrapper in, int iSize) throws IOException {
		size = in.readSizeL();
	}

	@Override
	public String toString() {
		return super.toString()
				+ String.format(" w: %1$d h: %2$d", size.width(), size.height());
	}

}
