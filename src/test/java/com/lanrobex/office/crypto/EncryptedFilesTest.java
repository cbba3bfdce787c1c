package com.lanrobex.office.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.crypto.ooxml.OOXMLDecrypter;
import com.lanrobex.office.crypto.ooxml.OOXMLEncrypter;
import com.lanrobex.office.crypto.ooxml.OOXMLSimpleDecrypter;
import com.lanrobex.office.crypto.rc4.RC4Crypto;
import com.lanrobex.office.crypto.rc4.RC4CryptoAPIEncryption;
import com.lanrobex.office.crypto.rc4.RC4CryptoAPIEncryptionHeader;
import com.lanrobex.office.crypto.rc4.RC4Encryption;
import com.lanrobex.office.crypto.rc4.RC4EncryptionHeader;
import com.lanrobex.office.exceptions.PasswordInvalidException;
import com.lanrobex.olereader.OleReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * rc4.doc (LibreOffice, Word 97 with a password) and agile.docx (officecrypto-tool 0.0.19), both
 * with the password "olive".
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptedFilesTest {

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1000];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	private static File resource(String name) throws Exception {
		File f = File.createTempFile("res", name);
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		out.write(readAll(EncryptedFilesTest.class.getResourceAsStream("/compound/" + name)));
		out.close();
		return f;
	}

	/**
	 * As the Word importer does: the encryption header at the start of the table stream gives the
	 * key, and the WordDocument stream is decrypted in 512-byte blocks after its first 0x44 bytes.
	 */
	@Test
	public void rc4DocOpensWithItsPasswordOnly() throws Exception {
		OleReader reader = OleReader.open(resource("rc4.doc"));
		byte[] wordDocument = readAll(reader.openStream("WordDocument"));
		int flags = LittleEndian.getUShort(wordDocument, 0x0A);
		assertTrue("fEncrypted", (flags & 0x0100) != 0);
		assertFalse("fObfuscated", (flags & 0x8000) != 0);
		String table = (flags & 0x0200) != 0 ? "1Table" : "0Table";

		try {
			RC4Crypto.create(reader.openStream(table), "wrong");
			fail("a wrong password must be refused");
		} catch (PasswordInvalidException expected) {
		}

		CryptionInfo info = RC4Crypto.create(reader.openStream(table), "olive").getCryptionInfo();
		Crypto crypto = info.createCipher();
		for (int block = 0; block * 512 < wordDocument.length; block++) {
			crypto.initBlock(block);
			int start = block == 0 ? 0x44 : 0;
			crypto.skip(start);
			crypto.crypt(wordDocument, block * 512 + start, Math.min(512, wordDocument.length - block * 512) - start);
		}
		String text = new String(wordDocument, StandardCharsets.ISO_8859_1) + new String(wordDocument, StandardCharsets.UTF_16LE)
				+ new String(wordDocument, 1, wordDocument.length - 1, StandardCharsets.UTF_16LE);
		assertTrue(text.contains("Secret RC4 text"));
		reader.close();
	}

	@Test
	public void agileDocxOpensWithItsPasswordOnly() throws Exception {
		File file = resource("agile.docx");
		assertTrue(OOXMLSimpleDecrypter.isEncrypted(file));
		assertFalse(OOXMLSimpleDecrypter.verifyPassword(file.getPath(), "wrong"));
		try {
			OOXMLDecrypter.createDecrypter(file, "wrong", null);
			fail("a wrong password must be refused");
		} catch (PasswordInvalidException expected) {
		}

		OOXMLDecrypter decrypter = OOXMLDecrypter.createDecrypter(file, "olive", null);
		ZipInputStream zip = new ZipInputStream(decrypter.getInputStream());
		boolean found = false;
		for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
			if (e.getName().equals("word/document.xml")) {
				String xml = new String(readAll(zip), StandardCharsets.UTF_8);
				assertTrue(xml.contains("Agile secret"));
				found = true;
				break;
			}
		}
		assertTrue(found);
	}

	/**
	 * The Word exporter saves a protected .docx through OOXMLEncrypter (Standard encryption, AES);
	 * the reader opens it back.
	 */
	@Test
	public void standardEncryptedPackageWrittenAndReadBack() throws Exception {
		byte[] pack = new byte[5000];
		for (int i = 0; i < pack.length; i++) {
			pack[i] = (byte) (i * 7 + i / 256);
		}
		File file = File.createTempFile("standard", ".docx");
		file.deleteOnExit();
		OOXMLEncrypter out = OOXMLEncrypter.create("olive", file, null);
		out.write(pack, 0, 1234);
		out.write(pack, 1234, pack.length - 1234);
		out.close();

		try {
			OOXMLDecrypter.createDecrypter(file, "wrong", null);
			fail("a wrong password must be refused");
		} catch (PasswordInvalidException expected) {
		}
		OOXMLDecrypter decrypter = OOXMLDecrypter.createDecrypter(file, "olive", null);
		assertEquals(pack.length, decrypter.size());
		assertArrayEquals(pack, readAll(decrypter.getInputStream()));
	}

	/**
	 * The Word exporter makes an RC4 header and cipher from the password; the importer reads the
	 * header back and decrypts what the exporter's cipher wrote.
	 */
	@Test
	public void rc4HeaderWrittenForAPasswordIsReadBack() throws Exception {
		RC4EncryptionHeader header = new RC4EncryptionHeader();
		Crypto writer = new RC4Encryption("olive", header).getCryptionInfo().createCipher();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		header.writeVersion(out);
		header.write(out);
		byte[] stored = out.toByteArray();

		try {
			RC4Crypto.create(new ByteArrayInputStream(stored), "olivE");
			fail("a wrong password must be refused");
		} catch (PasswordInvalidException expected) {
		}
		Crypto reader = RC4Crypto.create(new ByteArrayInputStream(stored), "olive").getCryptionInfo().createCipher();

		byte[] plain = "block one, then block two".getBytes(StandardCharsets.US_ASCII);
		byte[] data = plain.clone();
		writer.initBlock(3);
		writer.crypt(data, 0, data.length);
		assertFalse(new String(data, StandardCharsets.US_ASCII).contains("block"));
		reader.initBlock(3);
		reader.crypt(data, 0, data.length);
		assertArrayEquals(plain, data);
	}

	/**
	 * The CryptoAPI RC4 of .ppt files: a header made for a password (version 4.2, as the
	 * presentation writer stores it) is read back; each 512-byte block has its own key.
	 */
	@Test
	public void cryptoApiHeaderWrittenForAPasswordIsReadBack() throws Exception {
		RC4CryptoAPIEncryptionHeader header = new RC4CryptoAPIEncryptionHeader();
		Crypto writer = new RC4CryptoAPIEncryption("olive", header).getCryptionInfo().createCipher();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { 4, 0, 2, 0 });
		header.write(out);
		byte[] stored = out.toByteArray();

		try {
			RC4Crypto.create(new ByteArrayInputStream(stored), "wrong");
			fail("a wrong password must be refused");
		} catch (PasswordInvalidException expected) {
		}
		Crypto reader = RC4Crypto.create(new ByteArrayInputStream(stored), "olive").getCryptionInfo().createCipher();

		byte[] plain = new byte[1024];
		byte[] data = plain.clone();
		writer.initBlock(0);
		writer.crypt(data, 0, 512);
		writer.initBlock(1);
		writer.crypt(data, 512, 512);
		assertFalse(Arrays.equals(Arrays.copyOf(data, 512), Arrays.copyOfRange(data, 512, 1024)));
		reader.initBlock(1);
		reader.crypt(data, 512, 512);
		reader.initBlock(0);
		reader.crypt(data, 0, 512);
		assertArrayEquals(plain, data);
	}
}
