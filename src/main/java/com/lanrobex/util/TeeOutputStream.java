/*
 * Duplicates every write, flush and close to two output streams, always acting on the first before
 * the second.
 */
package com.lanrobex.util;

import java.io.IOException;
import java.io.OutputStream;

public class TeeOutputStream extends OutputStream
{
	private OutputStream _s1;
	private OutputStream _s2;

	public TeeOutputStream(OutputStream s1, OutputStream s2)
	{
		_s1 = s1;
		_s2 = s2;
	}
	
	@Override
	public void close() throws IOException
	{
		// An exception from the first stream propagates before the second is touched.
		_s1.close();
		_s2.close();
	}

	@Override
	public void flush() throws IOException
	{
		_s1.flush();
		_s2.flush();
	}

	@Override
	public void write(int oneByte) throws IOException
	{
		_s1.write(oneByte);
		_s2.write(oneByte);
	}

	@Override
	public void write(byte[] b) throws IOException
	{
		_s1.write(b);
		_s2.write(b);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException
	{
		_s1.write(b, off, len);
		_s2.write(b, off, len);
	}

}
