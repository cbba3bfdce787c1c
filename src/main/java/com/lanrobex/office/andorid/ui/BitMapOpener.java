/*
 * Turns image bytes into an Android Bitmap, adding a BMP file header when the bytes are a bare
 * device-independent bitmap. Both public methods build a stream with getInputStreamFromDib and
 * pass it to BitmapFactory.decodeStream, which yields null when it cannot decode. BMP, JFIF JPEG
 * and PNG data are recognised by their signatures and passed through unchanged. Other data of at
 * least 36 bytes is treated as a header-less DIB, and anything else is passed through raw.
 */
package com.lanrobex.office.andorid.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanrobex.office.util.OliveLittleEndian;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

public class BitMapOpener
{
	public static Bitmap getBitmapFromArray(byte[] data)
	{
		return BitmapFactory.decodeStream(getInputStreamFromDib(data));
	}

	public static Bitmap getBitmapFromArray(byte[] data, int offset, int length)
	{
		return BitmapFactory.decodeStream(getInputStreamFromDib(data, offset, length));
	}

	private static InputStream getInputStreamFromDib(byte[] data)
	{
		return getInputStreamFromDib(data, 0, data.length);

	}

	private static InputStream getInputStreamFromDib(byte[] data, int offset, int length)
	{
		InputStream reader = null;
		// Each signature check guards its indexes with length. The DIB branch needs 36 bytes
		// because it reads the color count at offset 32.
		if (length > 2 && data[offset] == 'B' && data[offset + 1] == 'M')
		{
			// BMP
			reader = new ByteArrayInputStream(data, offset, length);
		}
		else if (length > 10 && data[offset + 6] == 'J' && data[offset + 7] == 'F' && data[offset + 8] == 'I'
				&& data[offset + 9] == 'F' && data[offset + 10] == 0x00)
		{
			// JPEG
			reader = new ByteArrayInputStream(data, offset, length);
		}
		else if (length > 10 && data[offset] == (byte) 137 && data[offset + 1] == 80 && data[offset + 2] == 78
				&& data[offset + 3] == 71 && data[offset + 4] == 13 && data[offset + 5] == 10 && data[offset + 6] == 26
				&& data[offset + 7] == 10)
		{
			// PNG
			reader = new ByteArrayInputStream(data, offset, length);
		}
		else if (length >= 36)
		{
			// DIB
			try
			{
				// nSizeHeader is the info header size stored at the DIB's start, and the color
				// count field sits at offset 32.
				int nSizeHeader = OliveLittleEndian.getInt(data, offset);
				int nNumColors = OliveLittleEndian.getInt(data, offset + 32);
				// A zero count means a full palette for 1 to 8 bit images: 2^bitcount entries,
				// with the bit count read as a little-endian 16-bit value at offset 14. Deeper
				// images keep zero.
				if (nNumColors == 0)
				{
					int nBitCount = (data[offset + 14] & 0xFF) | ((data[offset + 15] & 0xFF) << 8);
					if (nBitCount > 0 && nBitCount <= 8)
					{
						nNumColors = 1 << nBitCount;
					}
				}
				// Each palette entry takes 4 bytes, so the pixel data offset is 14 + header +
				// palette. A 40-byte header at 8 bits gives 14 + 40 + 1024 = 1078; at 24 bits it
				// gives 14 + 40 + 0 = 54.
				nNumColors *= 4;
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				DataOutputStream outStream = new DataOutputStream(bos);
				outStream.write(66);
				outStream.write(77);
				// The file size field (little-endian, as BMP wants) counts the DIB plus the 14 added
				// header bytes, followed by four zero reserved bytes.
				outStream.writeInt(Integer.reverseBytes(length + 14));
				outStream.writeInt(0);
				// DataOutputStream writes big-endian, so reverseBytes makes the stored pixel
				// offset little-endian.
				outStream.writeInt(Integer.reverseBytes(14 + nSizeHeader + nNumColors));
				outStream.write(data, offset, length);
				bos.close();
				reader = new ByteArrayInputStream(bos.toByteArray());
			}
			catch (Exception e)
			{
				// If building the header fails, the raw bytes are decoded as they are.
				e.printStackTrace();
				reader = new ByteArrayInputStream(data, offset, length);
			}
		}
		else
		{
			reader = new ByteArrayInputStream(data, offset, length);
		}
		return reader;
	}

}
