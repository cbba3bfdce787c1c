/*
 * Decodes text records that use two bytes per character: the base Text reads the bytes, and read
 * then builds the string with CONST.EMF_ENCODING.
 */
package com.lanrobex.mfconverter.emf.objects;

import com.lanrobex.mfconverter.common.CONST;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.objects.base.Text;

import java.io.IOException;

/**
 * Text of two bytes a character, decoded as UTF-16LE.
 */
public class TextW extends Text {

	@Override
	protected int getCharLength() {
		return 2;
	}

	@Override
	public void read(InputStreamWrapper in, int length) throws IOException {
		super.read(in, length);
		setString(new String(getStringBytes(), CONST.EMF_ENCODING));
	}
}
