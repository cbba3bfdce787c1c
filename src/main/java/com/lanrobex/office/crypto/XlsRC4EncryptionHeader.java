/*
 * An RC4 encryption header whose writeVersion puts an extra little-endian short with value 1 ahead
 * of what the base writeVersion writes.
 */
package com.lanrobex.office.crypto;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.crypto.rc4.RC4EncryptionHeader;

import java.io.IOException;
import java.io.OutputStream;

public class XlsRC4EncryptionHeader extends RC4EncryptionHeader {
	public static final short SIZE = 54;
	@Override
	public void writeVersion(OutputStream os) throws IOException {
		// an extra version short precedes the base header's version
		LittleEndian.putShort(os, (short)1);
		super.writeVersion(os);
	}
}
