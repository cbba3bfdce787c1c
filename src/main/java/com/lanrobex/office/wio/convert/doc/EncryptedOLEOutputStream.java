/*
 * Writes OLE stream data through the cipher from CryptionInfo, restarting it at each 512-byte
 * block and leaving the first bytes of the stream unencrypted. Both seek and writeBuffer keep the
 * cipher's keystream position in step with the stream position.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.crypto.CryptionInfo;
import com.lanrobex.office.crypto.Crypto;
import com.lanrobex.olewriter.OLEOutputStream2;
import com.lanrobex.olewriter.OleOutputStream;

import java.io.IOException;

/**
 * Special version of OLEOutputStream2 that seamlessly provides encryption to
 * the output.
 * 
 * Encryption is done on-the-fly in blocks of 512 bytes.
 * 
 */
class EncryptedOLEOutputStream extends OLEOutputStream2 {

	private byte[] _buffer = new byte[512];
	private Crypto _rc4;
	private int _notEncryptedBytes;

	public EncryptedOLEOutputStream(OleOutputStream oleOutputStream,
			CryptionInfo ci, int notEncrypted) {
		super(oleOutputStream);

		// The plain prefix must fit inside block 0, and a cipher source is required.
		if (!(notEncrypted < 512 && ci != null))
			throw new AssertionError();

		_notEncryptedBytes = notEncrypted;
		_rc4 = ci.createCipher();
		_rc4.initBlock(0);
	}

	@Override
	public void seek(SeekType type, int offset) throws IOException {
		super.seek(type, offset);
		long position = position();
		// The block is position / 512 and the offset is position % 512; for example, position 1300
		// restarts block 2 and skips 276 keystream bytes.
		int block = (int) (position >> 9);
		_rc4.initBlock(block);
		int index = 0x1ff & (int) position;
		_rc4.skip(index);
	}

	@Override
	protected void writeBuffer(byte[] data, int offset, int len)
			throws IOException {
		int position = (int) position();
		if (position < _notEncryptedBytes) {
			int notEncrypted = _notEncryptedBytes - position;
			if (notEncrypted > len) {
				notEncrypted = len;
			}
			// This part is not encrypted, so just skip
			_rc4.skip(notEncrypted);
			super.writeBuffer(data, offset, notEncrypted);
			offset += notEncrypted;
			len -= notEncrypted;
			position += notEncrypted;
		}
		// The encrypted part
		while (len > 0) {
			int index = position & 0x1ff;
			// Each chunk stops at the next 512-byte boundary; at position 500 with len 30, it
			// writes 12 bytes, restarts the cipher for block 1, then writes 18.
			int chunk = 512 - index;
			if (len < chunk) {
				// last block
				chunk = len;
			}
			// The bytes are encrypted in the private buffer, so the caller's array is left
			// unchanged.
			System.arraycopy(data, offset, _buffer, 0, chunk);
			_rc4.crypt(_buffer, 0, chunk);
			super.writeBuffer(_buffer, 0, chunk);
			offset += chunk;
			position += chunk;
			len -= chunk;
			if (chunk == 512 - index) {
				if (!((position & 0x1ff) == 0))
					throw new AssertionError();
				int block = position >> 9;
				_rc4.initBlock(block);
			}
		}
	}
}
