/*
 * Reads a horizontal and then a vertical word from the stream and keeps a reference to the
 * container that owns it.
 */
package com.lanrobex.metafile.wmf.objects;

import com.lanrobex.io.reader.DataReader;

final class Extent
{
	final ExtentContainer owner;
	
	private int horizontal;
	
	private int vertical;

	public Extent(ExtentContainer owner, DataReader in)
	{
		this.owner = owner;
		
		horizontal = in.readWord();
		vertical = in.readWord();
	}
}
