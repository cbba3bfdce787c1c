package com.lanrobex.office.crypto.ooxml;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.exceptions.FileCorruptedException;
import com.lanrobex.office.exceptions.PasswordInvalidException;
import com.lanrobex.office.exceptions.UnsupportedCryptographyException;
import com.lanrobex.office.io.PositionInputStream;
import com.lanrobex.olereader.OleReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A factory class that handles decrypting of encrypted OOXML stream.
 * 
 */
public abstract class OOXMLDecrypter {
	/**
	 * A callback used to monitor progress of creating a decrypter.
	 * 
	 */
	public interface OOXMLDecrypterConstructionProgressListener {
		/**
		 * Called during construction.
		 * 
		 * @param progress
		 *            The progress.
		 */
		public void setOOXMLDecrypterConstructionProgress(int progress);
	}

	/**
	 * Constructs an OOXML decrypter according to the passed stream.
	 * 
	 * @param stream
	 *            The stream to read from. Must be a Compound File.
	 * @param password
	 *            The password to decrypt the stream.
	 * @param listener
	 *            The listener according to which the progress will be updated.
	 * @return A decrypter object.
	 * @throws UnsupportedCryptographyException
	 *             If the method or algorithm used for encryption is not supported.
	 * @throws PasswordInvalidException
	 *             If the supplied password is not correct.
	 * @throws FileCorruptedException
	 *             If the file is corrupted.
	 * @throws IOException
	 *             If an IO error occurs.
	 */
	public static OOXMLDecrypter createDecrypter(PositionInputStream stream, String password, OOXMLDecrypterConstructionProgressListener listener)
			throws UnsupportedCryptographyException, PasswordInvalidException, FileCorruptedException, IOException {
		OleReader compoundFile = OleReader.open(stream);
		return createDecrypter(compoundFile, password, listener);
	}

	/**
	 * Constructs an OOXML decrypter according to the passed file.
	 * 
	 * @param file
	 *            The file to read from. Must be a Compound File.
	 * @param password
	 *            The password to decrypt the file.
	 * @param listener
	 *            The listener according to which the progress will be updated.
	 * @return A decrypter object.
	 * @throws UnsupportedCryptographyException
	 *             If the method or algorithm used for encryption is not supported.
	 * @throws PasswordInvalidException
	 *             If the supplied password is not correct.
	 * @throws FileCorruptedException
	 *             If the file is corrupted.
	 * @throws IOException
	 *             If an IO error occurs.
	 */
	public static OOXMLDecrypter createDecrypter(File file, String password, OOXMLDecrypterConstructionProgressListener listener)
			throws UnsupportedCryptographyException, PasswordInvalidException, FileCorruptedException, IOException {
		OleReader compoundFile = OleReader.open(file);
		boolean created = false;
		try {
			OOXMLDecrypter decrypter = createDecrypter(compoundFile, password, listener);
			created = true;
			return decrypter;
		} finally {
			if (!created) {
				try {
					compoundFile.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	/**
	 * Constructs an OOXML decrypter according to the passed compound file.
	 * 
	 * @param compoundFile
	 *            The compound file object to read from.
	 * @param password
	 *            The password to decrypt the file.
	 * @param listener
	 *            The listener according to which the progress will be updated.
	 * @return A decrypter object.
	 * @throws UnsupportedCryptographyException
	 *             If the method or algorithm used for encryption is not supported.
	 * @throws PasswordInvalidException
	 *             If the supplied password is not correct.
	 * @throws FileCorruptedException
	 *             If the file is corrupted.
	 * @throws IOException
	 *             If an IO error occurs.
	 */
	public static OOXMLDecrypter createDecrypter(OleReader compoundFile, String password, OOXMLDecrypterConstructionProgressListener listener)
			throws UnsupportedCryptographyException, PasswordInvalidException, FileCorruptedException, IOException {
		try{
			// Both streams are opened before the version is checked, so a file lacking
			// EncryptedPackage fails even when its version is unsupported.
			InputStream encryptionInfo = compoundFile.openStream("EncryptionInfo");
			PositionInputStream encryptedPackage = compoundFile.openStream("EncryptedPackage");
	
			// Read the version of the security info.
			int major = LittleEndian.readUShort(encryptionInfo);
			// Both version fields are consumed here, so the encryption parsers receive the stream
			// positioned just after them.
			int minor = LittleEndian.readUShort(encryptionInfo);
			// Versions 3.2 and 4.2 select Standard encryption and 4.4 selects Agile. Any other
			// pair, such as 4.3, is unsupported.
			if ((major == 3 || major == 4) && minor == 2) {
				// We can handle ECMA-376 Standard, so we create the decrypter.
				OOXMLStandardEncryption encryptionObject = new OOXMLStandardEncryption(encryptionInfo);
				return new OOXMLStandardDecrypter(encryptionObject, password, encryptedPackage, listener);
			} else if (major == 4 && minor == 4) {
				OOXMLAgileEncryption encryptionObject = new OOXMLAgileEncryption(encryptionInfo);
				return new OOXMLAgileDecrypter(encryptionObject, password, encryptedPackage, listener);
			} else {
				// The encryption method is not supported. Throw.
				throw new UnsupportedCryptographyException();
			}
		} catch (FileNotFoundException e) {
			// Any FileNotFoundException raised in this block is reported as unsupported
			// cryptography rather than as a missing file.
			throw new UnsupportedCryptographyException();
		}
	}

	/**
	 * Protected, so instances exist only as subclasses, which the factory methods above return.
	 */
	protected OOXMLDecrypter() {
	}

	/**
	 * Returns the size of decrypted file.
	 * 
	 * @return The size of decrypted file.
	 */
	public abstract int size();

	/**
	 * Returns an input stream to read from the decrypted file.
	 * 
	 * @return The stream to read.
	 * @throws IOException
	 *             If an IO error occurs.
	 */
	public abstract PositionInputStream getInputStream() throws IOException;
}
