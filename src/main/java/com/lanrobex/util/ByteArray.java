/*
 * Growable byte buffer written in little-endian order. Each put or write calls checkBuffer to make
 * room from position onward, then stores its bytes. updatePosition then advances position and
 * raises length if the write ran past it. length marks the end of written data and position is the
 * write cursor, so setPosition can seek back and overwrite without shrinking length.
 */
package com.lanrobex.util;

import junit.framework.Assert;

import com.google.common.base.Preconditions;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class ByteArray
{
	/**
	 * Backing array; bytes at or beyond length hold no meaningful data.
	 */
	private byte[] buffer;
	private int length;
	private int position;

	public ByteArray(int initialSize)
	{
		Assert.assertTrue(initialSize > 0);
		this.buffer = new byte[initialSize];
	}

	private void checkBuffer(int lengthToWrite)
	{
		int currentSpace = this.buffer.length - this.position;
		if (currentSpace < lengthToWrite)
			this.resizeBuffer(lengthToWrite - currentSpace);
	}

	/**
	 * Doubles capacity until it covers the old capacity plus lengthToAppend, so 8 bytes needing 10
	 * more grow to 32. The positive initial size asserted in the constructor keeps the doubling
	 * from staying at zero.
	 */
	private void resizeBuffer(int lengthToAppend)
	{
		int currentLength = this.buffer.length;

		// Double the size until the extra bytes fit
		while (currentLength < lengthToAppend + buffer.length)
		{
			currentLength *= 2;
		}

		byte[] newBuffer = new byte[currentLength];
		System.arraycopy(buffer, 0, newBuffer, 0, length);
		this.buffer = newBuffer;

		// debug
		Assert.assertTrue(currentLength - length >= lengthToAppend);
	}

	private void updatePosition(int newPosition)
	{
		this.position = newPosition;
		Preconditions.checkPositionIndex(this.position, buffer.length);
		if (this.position > this.length)
			this.length = this.position;
	}

	/**
	 * Returns the live internal array, whose size is the capacity rather than length.
	 */
	public byte[] getByteBuffer()
	{
		return buffer;
	}

	public byte[] getAsByteArray()
	{
		byte[] result = new byte[length];
		System.arraycopy(buffer, 0, result, 0, length);
		return result;
	}

	public int getLength()
	{
		return length;
	}

	public int position()
	{
		return position;
	}

	/**
	 * Only positions up to length are accepted, so seeking cannot jump past written data.
	 */
	public int setPosition(int pos)
	{
		Preconditions.checkPositionIndex(pos, this.length);
		this.position = pos;
		return position;
	}

	public void reset()
	{
		this.length = 0;
		this.position = 0;
	}

	public void putByte(byte val)
	{
		checkBuffer(1);
		buffer[position] = val;

		updatePosition(position + 1);
	}

	public void putUByte(short val)
	{
		putByte((byte) (val & 0xFF));
	}

	public void putShort(short val)
	{
		checkBuffer(2);
		// Low byte first, so 0x1234 is stored as 0x34 then 0x12.
		buffer[position] = (byte) (val & 0xFF);
		buffer[position + 1] = (byte) ((val & 0xFF00) >> 8);

		updatePosition(position + 2);
	}

	public void putUShort(int value)
	{
		putShort((short) (value & 0xFFFF));
	}

	public void putInt(int val)
	{
		checkBuffer(4);

		buffer[position] = (byte) (val & 0xFF);
		buffer[position + 1] = (byte) ((val & 0xFF00) >> 8);
		buffer[position + 2] = (byte) ((val & 0xFF0000) >> 16);
		buffer[position + 3] = (byte) ((val & 0xFF000000) >> 24);

		updatePosition(position + 4);
	}

	public void write(byte[] buf)
	{
		write(buf, 0, buf.length);
	}

	public void write(byte[] buf, int start, int length)
	{
		checkBuffer(length);

		System.arraycopy(buf, start, buffer, this.position, length);
		this.updatePosition(this.position + length);
	}
}
