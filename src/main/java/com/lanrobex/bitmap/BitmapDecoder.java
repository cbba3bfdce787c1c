/*
 * Turns raw image bytes into an Android Bitmap. decode hands the bytes to toInputStream, which
 * passes BMP, JFIF JPEG and PNG data through unchanged once their leading signature bytes match.
 * For any other buffer of at least 36 bytes, it prepends a 14-byte bitmap file header so that
 * BitmapFactory can read a bare header-plus-pixels block.
 */
package com.lanrobex.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanrobex.office.binary.ByteReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

public final class BitmapDecoder {
	public static Bitmap decode(byte[] data) {
		return BitmapFactory.decodeStream(toInputStream(data,data.length));
	}
	
	private static InputStream toInputStream(byte[] bs, int len) {
		// BMP
		if (len > 0x02 && bs[0] == 0x42 && bs[1] == 0x4D) {
			return new ByteArrayInputStream(bs, 0, len);
		}
		// JPEG (JFIF)
		if (len > 0x0a
				&& (bs[6] == 0x4a && bs[7] == 0x46 && bs[8] == 0x49
						&& bs[9] == 0x46 && bs[10] == 0x00)) {
			return new ByteArrayInputStream(bs, 0, len);
		}
		// PNG
		if (len > 0x0a
				&& (bs[0] == 0xffffff89 && bs[1] == 0x50 && bs[2] == 0x4e
						&& bs[3] == 0x47 && bs[4] == 0x0d && bs[5] == 0x0a
						&& bs[6] == 0x1a && bs[7] == 0x0a)) {
			return new ByteArrayInputStream(bs, 0, len);
		}
		
		// Otherwise treat the data as a bare DIB and prepend a bitmap file header
		if(len >= 4*9)
		{
			try {
				int biSize = ByteReader.readInt(bs, 0);
				int biClrUsed = ByteReader.readInt(bs,32);
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				DataOutputStream dos = new DataOutputStream(bos);
				// bitmap file header
				dos.write('B');dos.write('M');
				// DataOutputStream writes big-endian, so reverseBytes yields the little-endian
				// order of bitmap headers; a 40-byte input writes 54.
				dos.writeInt(Integer.reverseBytes(2+len+12)); // file size: magic + data + size, reserved and offset fields
				dos.writeInt(0); // reserved
				// The pixel offset is the 14-byte file header plus the info header size plus four
				// bytes per palette entry, e.g. biSize 40 and biClrUsed 2 give 62.
				dos.writeInt(Integer.reverseBytes(2+12+biSize+biClrUsed*4));
				dos.write(bs, 0, len);
				bos.close();
				return new ByteArrayInputStream(bos.toByteArray());
			} catch (Exception e) {
				// On failure the method falls through and returns the bytes unchanged.
				e.printStackTrace();
			}
		}
		return new ByteArrayInputStream(bs, 0, len);
	}
}
