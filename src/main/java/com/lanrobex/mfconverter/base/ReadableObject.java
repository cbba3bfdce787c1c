package com.lanrobex.mfconverter.base;

import com.lanrobex.mfconverter.common.InputStreamWrapper;

import java.io.IOException;

/**
 * A record or object that reads its body from the stream; length is the number of body bytes.
 */
public interface ReadableObject
{
	public void read(InputStreamWrapper in, int length) throws IOException;
}
