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
import com.lanrobex.office.crypto.xor.XorCrypto;
import com.lanrobex.office.exceptions.PasswordInvalidException;
import com.lanrobex.olereader.OleReader;
import com.lanrobex.olewriter.OleOutputStream;
import com.lanrobex.olewriter.OleWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.poi.hssf.record.PasswordRecord;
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

	private static byte[] aesCbc(byte[] key, byte[] iv, byte[] data) throws Exception {
		Cipher aes = Cipher.getInstance("AES/CBC/NoPadding");
		aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		return aes.doFinal(data);
	}

	/**
	 * Agile encryption as Office 2010 writes it: SHA-1 (20-byte hash) with AES-128, whose verifier
	 * hash is padded to two 16-byte blocks.
	 */
	@Test
	public void agileSha1PackageOpensWithItsPassword() throws Exception {
		MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
		byte[] keySalt = new byte[16], salt = new byte[16], input = new byte[16], dataKey = new byte[16];
		for (int i = 0; i < 16; i++) {
			keySalt[i] = (byte) i;
			salt[i] = (byte) (i + 16);
			input[i] = (byte) (i + 32);
			dataKey[i] = (byte) (i + 48);
		}
		sha1.update(salt);
		byte[] hash = sha1.digest("olive".getBytes(StandardCharsets.UTF_16LE));
		for (int i = 0; i < 1000; i++) {
			sha1.update(new byte[] { (byte) i, (byte) (i >> 8), 0, 0 });
			hash = sha1.digest(hash);
		}
		byte[][] keys = new byte[3][];
		byte[][] blockKeys = { { (byte) 0xfe, (byte) 0xa7, (byte) 0xd2, 0x76, 0x3b, 0x4b, (byte) 0x9e, 0x79 },
				{ (byte) 0xd7, (byte) 0xaa, 0x0f, 0x6d, 0x30, 0x61, 0x34, 0x4e },
				{ 0x14, 0x6e, 0x0b, (byte) 0xe7, (byte) 0xab, (byte) 0xac, (byte) 0xd0, (byte) 0xd6 } };
		for (int k = 0; k < 3; k++) {
			sha1.update(hash);
			keys[k] = Arrays.copyOf(sha1.digest(blockKeys[k]), 16);
		}
		Base64.Encoder b64 = Base64.getEncoder();
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\r\n"
				+ "<encryption xmlns=\"http://schemas.microsoft.com/office/2006/encryption\""
				+ " xmlns:p=\"http://schemas.microsoft.com/office/2006/keyEncryptor/password\">"
				+ "<keyData saltSize=\"16\" blockSize=\"16\" keyBits=\"128\" hashSize=\"20\" cipherAlgorithm=\"AES\""
				+ " cipherChaining=\"ChainingModeCBC\" hashAlgorithm=\"SHA1\" saltValue=\"" + b64.encodeToString(keySalt) + "\"/>"
				+ "<dataIntegrity encryptedHmacKey=\"" + b64.encodeToString(new byte[32]) + "\" encryptedHmacValue=\""
				+ b64.encodeToString(new byte[32]) + "\"/><keyEncryptors>"
				+ "<keyEncryptor uri=\"http://schemas.microsoft.com/office/2006/keyEncryptor/password\">"
				+ "<p:encryptedKey spinCount=\"1000\" saltSize=\"16\" blockSize=\"16\" keyBits=\"128\" hashSize=\"20\""
				+ " cipherAlgorithm=\"AES\" cipherChaining=\"ChainingModeCBC\" hashAlgorithm=\"SHA1\""
				+ " saltValue=\"" + b64.encodeToString(salt) + "\""
				+ " encryptedVerifierHashInput=\"" + b64.encodeToString(aesCbc(keys[0], salt, input)) + "\""
				+ " encryptedVerifierHashValue=\"" + b64.encodeToString(aesCbc(keys[1], salt, Arrays.copyOf(sha1.digest(input), 32))) + "\""
				+ " encryptedKeyValue=\"" + b64.encodeToString(aesCbc(keys[2], salt, dataKey)) + "\"/>"
				+ "</keyEncryptor></keyEncryptors></encryption>";

		byte[] pack = new byte[5000];
		for (int i = 0; i < pack.length; i++) {
			pack[i] = (byte) (i * 7 + i / 256);
		}
		File file = File.createTempFile("agile", ".docx");
		file.deleteOnExit();
		OleWriter writer = new OleWriter(file);
		OleOutputStream info = writer.createStream("EncryptionInfo");
		info.write(new byte[] { 4, 0, 4, 0, 0x40, 0, 0, 0 });
		info.write(xml.getBytes(StandardCharsets.UTF_8));
		info.close();
		OleOutputStream encrypted = writer.createStream("EncryptedPackage");
		encrypted.write(new byte[] { (byte) 0x88, 0x13, 0, 0, 0, 0, 0, 0 });
		for (int segment = 0; segment * 4096 < pack.length; segment++) {
			sha1.update(keySalt);
			byte[] iv = Arrays.copyOf(sha1.digest(new byte[] { (byte) segment, 0, 0, 0 }), 16);
			int length = Math.min(4096, pack.length - segment * 4096);
			byte[] plain = Arrays.copyOfRange(pack, segment * 4096, segment * 4096 + (length + 15) / 16 * 16);
			encrypted.write(aesCbc(dataKey, iv, plain));
		}
		encrypted.close();
		writer.close();

		OOXMLDecrypter decrypter = OOXMLDecrypter.createDecrypter(file, "olive", null);
		assertEquals(pack.length, decrypter.size());
		assertArrayEquals(pack, readAll(decrypter.getInputStream()));
	}

	/**
	 * An XOR-obfuscated Word file keeps the password's verifier as its key: the high word from
	 * Word's matrix, the low word the 15-bit hash that Excel uses too (POI's hashPassword). The one
	 * high word that goes with this low word is searched for.
	 */
	@Test
	public void xorKeyOfALongerPasswordIsAccepted() throws Exception {
		int low = PasswordRecord.hashPassword("topsecret") & 0xFFFF;
		int accepted = 0;
		for (int high = 0; high < 0x10000; high++) {
			try {
				XorCrypto.create("topsecret", high << 16 | low);
				accepted++;
			} catch (PasswordInvalidException e) {
			}
		}
		assertEquals(1, accepted);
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
