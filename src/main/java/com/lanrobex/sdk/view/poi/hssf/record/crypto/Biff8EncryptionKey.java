package com.lanrobex.sdk.view.poi.hssf.record.crypto;

/**
 * The password to open an RC4-encrypted .xls with; the reader of the thread takes it.
 */
public final class Biff8EncryptionKey {
	private Biff8EncryptionKey() {
	}

	public static void setCurrentUserPassword(String password) {
		org.apache.poi.hssf.record.crypto.Biff8EncryptionKey.setCurrentUserPassword(password);
	}

	public static String getCurrentUserPassword() {
		return org.apache.poi.hssf.record.crypto.Biff8EncryptionKey.getCurrentUserPassword();
	}
}
