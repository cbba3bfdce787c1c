/*
 * Decrypts a standard-encrypted OOXML package with AES in ECB mode and a SHA-1 based key. The
 * constructor derives the key from the password, checks it against the stored verifier, then reads
 * the 8-byte plaintext length from the package stream. getInputStream wraps that stream in a
 * block-by-block decrypting stream that can seek by realigning to a block boundary; every stream
 * and the verification share one Cipher, re-initialised each time.
 */
package com.lanrobex.office.crypto.ooxml;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.crypto.rc4.EncryptionVerifier;
import com.lanrobex.office.exceptions.FileCorruptedException;
import com.lanrobex.office.exceptions.PasswordInvalidException;
import com.lanrobex.office.exceptions.UnsupportedCryptographyException;
import com.lanrobex.office.io.PositionInputStream;
import com.lanrobex.office.io.PositionLengthInputStream;
import com.lanrobex.util.ProgressObserver;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

public class OOXMLStandardDecrypter extends OOXMLDecrypter {
	
	private Cipher cipher;
	private MessageDigest digest;

	private byte[] encryptionKey;

	private long size;
	private PositionInputStream pack;

	public OOXMLStandardDecrypter(OOXMLStandardEncryption header, String password, PositionInputStream pack, OOXMLDecrypterConstructionProgressListener listener) throws UnsupportedCryptographyException, PasswordInvalidException, IOException {
		ProgressObserver observer = null;
		if (listener != null)
		    observer = new ProgressObserver() {
				@Override
				protected void progressNotified(int progress) {
				    // Progress from the key generator is divided by 10 before being passed on, so
				    // 500 becomes 50.
				    listener.setOOXMLDecrypterConstructionProgress(progress / 10);
				}
			};

	    try {
	    	this.cipher = Cipher.getInstance("AES/ECB/NoPadding");
	    	this.digest = MessageDigest.getInstance("SHA-1");
	    } catch (Exception e) {
			throw new UnsupportedCryptographyException(e);
		}
    	// Key length in bytes is the header's key size in bits shifted right by 3, so 128 gives
    	// 16.
    	encryptionKey = OOXMLStandardKeyGenerator.GenerateKey(header.verifier.salt, digest, password, observer, header.verifier.verifierHashSize, header.header.keySize >> 3);
    	if (verifyPassword(header.verifier)) {
			setRootAndSize(pack);
		} else {
			throw new PasswordInvalidException();
		}
	}
	
	private void initCipher() throws UnsupportedCryptographyException {
		try {
			SecretKeySpec key = new SecretKeySpec(encryptionKey, "AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
		} catch (InvalidKeyException e) {
			throw new UnsupportedCryptographyException(e);
		}
	}
	
	private boolean verifyPassword(EncryptionVerifier verifier) {
		initCipher();
		// Both fields go through the same cipher one after the other; ECB keeps no chaining
		// between blocks, so neither result depends on the other.
		byte[] randomVerifier = cipher.update(verifier.encryptedVerifier);
		byte[] randomVerifierHash = cipher.update(verifier.encryptedVerifierHash);
		byte[] check = digest.digest(randomVerifier);
		// Only check.length bytes (20 for SHA-1) are compared; the decrypted hash field is 32
		// bytes, the rest being block padding.
		for (int i = 0; i < check.length; ++i) {
			if (check[i] != randomVerifierHash[i])
				return false;
		}
		return true;
	}
	
	private void setRootAndSize(PositionInputStream pack) throws IOException {
		this.pack = pack;
		// The package stream starts with an 8-byte little-endian plaintext length; reading it
		// leaves pack at the first encrypted block.
		this.size = LittleEndian.readLong(pack);
		if (size < 0)
			throw new FileCorruptedException();
	}

	@Override
	public PositionInputStream getInputStream() throws IOException {
		initCipher();
		// The stored plaintext length is passed along with the stream, since decryption itself
		// runs to the end of the last whole block.
		return new PositionLengthInputStream(new StandardEncryptionInputStream(pack, cipher), size);
	}

	@Override
	public int size() {
		return (int) size;
	}
	
	private final static class StandardEncryptionInputStream extends PositionInputStream {
		
		private PositionInputStream in;
		private long position;
		private final Cipher cipher;
		private int blockSize;
		private byte[] inputBuffer;
		private byte[] outputBuffer;
		private int outputIndex, outputLength;
		private boolean finished;

		public StandardEncryptionInputStream(PositionInputStream is, Cipher c) {
			this.in = is;
			this.position = 0;
			this.cipher = c;
			this.blockSize = c.getBlockSize();
			this.inputBuffer = new byte[blockSize];
			this.outputBuffer = new byte[blockSize];
			this.outputLength = 0;
			this.outputIndex = 0;
			this.finished = false;
		}

		@Override
		public int read() throws IOException {
			// After end of input only the bytes left from doFinal are served, then -1.
			if (finished) {
				if (outputIndex == outputLength)
					return -1;
				++position;
				return outputBuffer[outputIndex++] & 0xFF;
			}
			if (outputIndex < outputLength) {
				++position;
				return outputBuffer[outputIndex++] & 0xFF;				
			}

			outputIndex = 0;
			outputLength = 0;
			int count = -1;
			int collected = 0;
			// Keeps reading until a full block is collected, since one read may return fewer
			// bytes.
			do {
				count = in.read(inputBuffer, collected, blockSize - collected);
				if (count == -1) {
					try {
						this.outputLength = cipher.doFinal(outputBuffer, 0);
					} catch (Exception e) {
						throw new IOException(e.getMessage());
					}
					finished = true;
					// The recursive call returns from the freshly filled buffer, or -1 if it is
					// empty.
					return read();
				} else {
					collected += count;
				}
			} while (collected != blockSize);
			
			try {
				this.outputLength = cipher.update(inputBuffer, 0, blockSize, outputBuffer, 0);
			} catch (ShortBufferException e) {
				throw new IOException(e.getMessage());
			}
			return read();
		}

		@Override
		public void close() throws IOException {
			in.close();
		}

		@Override
		public long size() throws IOException {
			// Subtracts the 8-byte length prefix that precedes the encrypted data.
			return in.size() - 8;
		}

		@Override
		public long position() throws IOException {
			return position;
		}

		@Override
		public void position(long position) throws IOException {
			long diff = this.position - position;
			if (diff == 0)
				return;
			// Stays within the current block when possible: with outputIndex 10 and position 20, a
			// target of 14 gives diff 6 and newIndex 4.
			int newIndex = (int) (outputIndex - diff);
			if (newIndex < outputLength && newIndex >= 0) {
				// we still have the data access, just move the index
				outputIndex = newIndex;
				this.position = position;
				return;
			}
			// reset & skip
			
			int blockSize = cipher.getBlockSize();
			// Otherwise seeks to the enclosing block start and skips forward: target 37 with
			// 16-byte blocks gives skip 5, block start 32 and a raw seek to 40, past the prefix.
			int skip = (int) (position % blockSize);
			int newPosition = (int) (position - skip);
			finished = false;
			outputLength = 0;
			outputIndex = 0;
			in.position(8 + newPosition);
			this.skip(skip);
			// Set last, overwriting whatever the skipped reads added to position.
			this.position = position;
		}
	}

}
