/*
 * Decrypts an agile-encrypted OOXML package given a password. The constructor derives a key from
 * the password with salted, iterated hashing and checks it against the header's verifier pair,
 * then decrypts the data key. It then reads the 8-byte little-endian plaintext length from the
 * front of pack and wraps the rest in AgileInputStream. That stream decrypts the ciphertext in
 * 4096-byte segments, re-initialising the cipher for each segment with an IV hashed from the salt
 * and the segment index. It seeks by restarting at a segment boundary.
 */
package com.lanrobex.office.crypto.ooxml;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.exceptions.PasswordInvalidException;
import com.lanrobex.office.exceptions.UnsupportedCryptographyException;
import com.lanrobex.office.io.PositionInputStream;
import com.lanrobex.office.io.PositionLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.security.DigestException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class OOXMLAgileDecrypter extends OOXMLDecrypter {
	/**
	 * These fixed block keys are hashed after the password hash to derive three separate keys: one
	 * for the verifier input, one for the verifier hash and one for the data key.
	 */
	private static final byte[] BLOCK_KEY_VERIFIER_INPUT =
	{ (byte) 0xfe, (byte) 0xa7, (byte) 0xd2, 0x76, 0x3b, 0x4b, (byte) 0x9e, 0x79 };

	private static final byte[] BLOCK_KEY_VERIFIER_VALUE =
	{ (byte) 0xd7, (byte) 0xaa, 0x0f, 0x6d, 0x30, 0x61, 0x34, 0x4e };

	private static final byte[] BLOCK_KEY_VERIFIER_KEY =
	{ 0x14, 0x6e, 0x0b, (byte) 0xe7, (byte) 0xab, (byte) 0xac, (byte) 0xd0, (byte) 0xd6 };

	private PositionInputStream pack;

	/**
	 * Plaintext length read from the first 8 bytes of pack.
	 */
	private long size;

	/**
	 * Order matters here. The password is checked before any bytes are taken from pack. setSize
	 * must consume the length prefix before AgileInputStream wraps pack, so that segment 0 starts
	 * at the first ciphertext byte.
	 */
	public OOXMLAgileDecrypter(final OOXMLAgileEncryption header, final String password, final PositionInputStream pack, final OOXMLDecrypterConstructionProgressListener listener) throws UnsupportedCryptographyException, PasswordInvalidException, IOException {
		// The password is hashed as UTF-16LE bytes, two per character, with no terminator.
		byte[] passwordData = password.getBytes("UTF-16LE");
		byte[] key = verifyPassword(passwordData, header.encryptedKey, header.keyData.keyBits);
		this.setSize(pack);
		final OOXMLAgileEncryption.KeyData keyData = header.keyData;
		Cipher cipher = getCipherAlgorithm(keyData.cipherAlgorithm, keyData.cipherChaining);
		MessageDigest digest = getHashAlgorithm(keyData.hashAlgorithm);
		// The header's declared block and hash sizes must match what the JCE objects report, or
		// construction stops.
		if(keyData.blockSize != cipher.getBlockSize())
			throw new UnsupportedCryptographyException();
		if(keyData.hashSize != digest.getDigestLength())
			throw new UnsupportedCryptographyException();
		// key is the data key returned by verifyPassword, not the password-derived hash.
		SecretKeySpec secretKey = new SecretKeySpec(key, keyData.cipherAlgorithm);
		this.pack = new AgileInputStream(pack, digest, cipher, secretKey, keyData.salt);
	}

	/**
	 * Verifies the password and decrypts the data key.
	 * @return the decrypted data key
	 * @throws UnsupportedCryptographyException
	 * @throws PasswordInvalidException if the password does not match
	 */
	private byte[] verifyPassword(final byte[] password, final OOXMLAgileEncryption.EncryptedKey verifier, final int dataKeyBits) throws UnsupportedCryptographyException, PasswordInvalidException {
		try {
			Cipher cipher = getCipherAlgorithm(verifier.cipherAlgorithm, verifier.cipherChaining);
			MessageDigest digest = getHashAlgorithm(verifier.hashAlgorithm);
			if(verifier.blockSize != cipher.getBlockSize())
				throw new UnsupportedCryptographyException();
			if(verifier.hashSize != digest.getDigestLength())
				throw new UnsupportedCryptographyException();

			// The initial hash is H(salt || password). Each of the spinCount rounds replaces it
			// with H(i as 4-byte little-endian || hash), so round 0 hashes 00 00 00 00 followed by
			// the previous hash. A spinCount of 0 keeps the initial hash.
			digest.update(verifier.salt);
			digest.update(password);
			byte[] hash = digest.digest();

			byte[] roundBytes = new byte[4];

			for (int i = 0; i < verifier.spinCount; i++) {
				LittleEndian.putInt(roundBytes, 0, i);
				digest.update(roundBytes);
				digest.update(hash);
				// This works because hash came from digest.digest() and so has exactly the digest
				// length; digest(buf, off, len) throws DigestException when len is shorter.
				digest.digest(hash, 0, hash.length);
			}

			byte[] inputKey = generateFinalEncryptionKey(digest, hash, BLOCK_KEY_VERIFIER_INPUT, verifier.keyBits);
			// With no block key, the IV is the salt cut or padded with 0x36 to the block size, so
			// all three verifier decryptions share one IV.
			byte[] inputIV = generateIV(digest, verifier.salt, null, verifier.blockSize);
			cipher.init(Cipher.DECRYPT_MODE, getCipherKey(verifier.cipherAlgorithm, inputKey), new IvParameterSpec(inputIV));
			byte[] input = cipher.doFinal(verifier.encryptedVerifierHashInput);

			byte[] valueKey = generateFinalEncryptionKey(digest, hash, BLOCK_KEY_VERIFIER_VALUE, verifier.keyBits);
			byte[] valueIV = generateIV(digest, verifier.salt, null, verifier.blockSize);
			cipher.init(Cipher.DECRYPT_MODE, getCipherKey(verifier.cipherAlgorithm, valueKey), new IvParameterSpec(valueIV));
			byte[] value = cipher.doFinal(verifier.encryptedVerifierHashValue);

			// Without padding, the decrypted value fills whole cipher blocks. For example, a
			// 20-byte SHA-1 hash comes back as 32 bytes under AES, so only its first
			// inputHash.length bytes are compared.
			byte[] inputHash = digest.digest(input);

			if(!Arrays.equals(inputHash, Arrays.copyOf(value, inputHash.length)))
				throw new PasswordInvalidException();

			// The data key's size comes from keyData rather than the verifier's own keyBits.
			byte[] keyKey = generateFinalEncryptionKey(digest, hash, BLOCK_KEY_VERIFIER_KEY, dataKeyBits);
			byte[] keyIV = generateIV(digest, verifier.salt, null, verifier.blockSize);
			cipher.init(Cipher.DECRYPT_MODE, getCipherKey(verifier.cipherAlgorithm, keyKey), new IvParameterSpec(keyIV));
			return cipher.doFinal(verifier.encryptedKeyValue);
		} catch (DigestException e) {
			throw new UnsupportedCryptographyException(e);
		} catch (InvalidKeyException e) {
			throw new UnsupportedCryptographyException(e);
		} catch (InvalidAlgorithmParameterException e) {
			throw new UnsupportedCryptographyException(e);
		} catch (IllegalBlockSizeException e) {
			throw new UnsupportedCryptographyException(e);
		} catch (BadPaddingException e) {
			throw new UnsupportedCryptographyException(e);
		}
	}

	private void setSize(final InputStream pack) throws IOException {
		size = LittleEndian.readLong(pack);
	}

	/**
	 * Only AES and DES under the CBC or CFB chaining names map to explicit NoPadding
	 * transformations. Any other combination goes to Cipher.getInstance by the bare algorithm
	 * name, so the provider's default mode and padding apply.
	 */
	private static Cipher getCipherAlgorithm(final String algorithm, final String chaining) throws UnsupportedCryptographyException {
		try {
			if("ChainingModeCBC".equals(chaining)) {
				if("AES".equals(algorithm))
					return Cipher.getInstance("AES/CBC/NoPadding");
				if("DES".equals(algorithm))
					return Cipher.getInstance("DES/CBC/NoPadding");
			} else if("ChainingModeCFB".equals(chaining)) {
				if("AES".equals(algorithm))
					return Cipher.getInstance("AES/CFB/NoPadding");
				if("DES".equals(algorithm))
					return Cipher.getInstance("DES/CFB/NoPadding");
			}
			return Cipher.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			throw new UnsupportedCryptographyException(e);
		} catch (NoSuchPaddingException e) {
			throw new UnsupportedCryptographyException(e);
		}
	}

	/**
	 * Returns H(encryptionKey || blockKey) fitted to keyBits/8 bytes. It is truncated when shorter
	 * than the digest: 128 bits with SHA-1 keeps 16 of 20 bytes. Otherwise the digest fills the
	 * front and any rest stays 0x36: 256 bits with SHA-1 gives 20 hash bytes then 12 bytes of
	 * 0x36, while SHA-256 fills all 32.
	 */
	private static byte[] generateFinalEncryptionKey(final MessageDigest digest, final byte[] encryptionKey, final byte[] blockKey, final int keyBits) throws DigestException {
		final int keyBytes = keyBits >> 3;
		final byte[] result = new byte[keyBytes];
		digest.update(encryptionKey);
		digest.update(blockKey);
		if(keyBytes < digest.getDigestLength()) {
			final byte[] digested = digest.digest();
			System.arraycopy(digested, 0, result, 0, keyBytes);
		} else {
			Arrays.fill(result, (byte)0x36);
			digest.digest(result, 0, keyBytes);
		}
		return result;
	}

	/**
	 * Builds a blockSize-byte IV pre-filled with 0x36, taken from the salt when blockKey is null
	 * and from H(salt || blockKey) otherwise. The source is cut to blockSize, so a 20-byte SHA-1
	 * result gives a 16-byte AES IV; a shorter source leaves the tail as 0x36.
	 */
	private static byte[] generateIV(final MessageDigest digest, final byte[] salt, final byte[] blockKey, final int blockSize) {
		byte[] result = new byte[blockSize];
		Arrays.fill(result, (byte)0x36);
		byte[] copyFrom = salt;
		if(blockKey != null) {
			digest.update(salt);
			digest.update(blockKey);
			copyFrom = digest.digest();
		}
		final int copyLength = Math.min(copyFrom.length, blockSize);
		System.arraycopy(copyFrom, 0, result, 0, copyLength);
		return result;
	}
	/**
	 * Each branch builds the spec with the given name as its algorithm.
	 */
	private static SecretKeySpec getCipherKey(final String name, final byte[] key) {
		if("AES".equals(name))
			return new SecretKeySpec(key, "AES");
		else if("DES".equals(name))
			return new SecretKeySpec(key, "DES");
		else
			return new SecretKeySpec(key, name);
	}
	/**
	 * Maps the header's hash names to JCE names. Any unlisted name is passed through as is, and an
	 * unknown one becomes UnsupportedCryptographyException.
	 */
	private static MessageDigest getHashAlgorithm(final String name) throws UnsupportedCryptographyException {
		try {
			if("SHA-1".equals(name))
				return MessageDigest.getInstance("SHA1");
			if("SHA256".equals(name))
				return MessageDigest.getInstance("SHA256");
			if("SHA384".equals(name))
				return MessageDigest.getInstance("SHA384");
			if("SHA512".equals(name))
				return MessageDigest.getInstance("SHA512");
			if("MD5".equals(name))
				return MessageDigest.getInstance("MD5");
			return MessageDigest.getInstance(name);
		} catch (NoSuchAlgorithmException e) {
			throw new UnsupportedCryptographyException(e);
		}
	}

	@Override
	public int size() {
		// Narrows the 8-byte declared length to int.
		return (int) size;
	}

	@Override
	public PositionInputStream getInputStream() throws IOException {
		// Wraps the single AgileInputStream together with the plaintext length read from the
		// prefix.
		return new PositionLengthInputStream(pack, size);
	}

	/**
	 * Decrypts the ciphertext as consecutive 4096-byte segments, all under one key but each with
	 * IV H(salt || segment index as 4-byte little-endian). Plaintext is staged in outputBuffer and
	 * handed out one byte at a time by read().
	 */
	private static final class AgileInputStream extends PositionInputStream {
		private static final int BLOCK_SIZE = 4096;
		private static final int BUFFER_SIZE = BLOCK_SIZE;
		private PositionInputStream in;
		private final MessageDigest digest;
		private Cipher cipher;
		private final SecretKeySpec key;
		private final byte[] salt;
		/**
		 * The index the next initNextBlock call will use; the segment being decrypted is
		 * nextBlockIndex - 1.
		 */
		private int nextBlockIndex;
		/**
		 * Ciphertext bytes still belonging to the current segment.
		 */
		private int blockRemain;
		/**
		 * Plaintext bytes returned so far, or the seek target after position(long).
		 */
		private int position;
		private final byte[] inputBuffer = new byte[BUFFER_SIZE];
		private byte[] outputBuffer;
		private int outputLength;
		private int outputIndex;
		/**
		 * Set once doFinal has run at end of input; after that, only buffered output remains.
		 */
		private boolean finished;
		private byte[] blockKey = new byte[4];

		public AgileInputStream(final PositionInputStream is, final MessageDigest digest, final Cipher cipher, final SecretKeySpec key, final byte[] salt) {
			this.in = is;
			this.digest = digest;
			this.cipher = cipher;
			this.key = key;
			this.salt = salt;
			this.nextBlockIndex = 0;
			this.blockRemain = 0;
			this.position = 0;
			try {
				this.initNextBlock();
				// Segment 0 is keyed up front with a full 4096 bytes to go, so the first read
				// takes the update-only branch.
				this.blockRemain = BLOCK_SIZE;
			} catch (Exception e) {
				throw new UnsupportedCryptographyException();
			}
		}

		@Override
		public int read() throws IOException {
			// After end of input, drains what is left and then returns -1.
			if(finished) {
				if(outputIndex == outputLength)
					return -1;
				++position;
				return outputBuffer[outputIndex++] & 0xFF;
			} else {
				// read or decrypt data
				if(outputIndex < outputLength) {
					++position;
					return outputBuffer[outputIndex++] & 0xFF;
				} else {
					// The buffer is empty, so it is refilled. This loops because a cipher without
					// padding may output nothing from update until a whole cipher block has
					// arrived; for example, a 5-byte read under AES yields 0 bytes.
					outputIndex = 0;
					outputLength = 0;
					for(;outputLength == 0;) {
						// The output buffer only grows, never shrinks.
						final int outputSize = cipher.getOutputSize(inputBuffer.length);
						if(outputBuffer == null || outputBuffer.length < outputSize)
							outputBuffer = new byte[outputSize];
						final int byteCount = in.read(inputBuffer);
						if(byteCount == -1) {
							// end of pack detected
							try {
								// Writing at offset 0 is correct because the loop runs only while
								// outputLength is 0.
								outputLength += cipher.doFinal(outputBuffer, 0);
							} catch (Exception e) {
								throw new IOException(e.getMessage());
							}
							finished = true;
							break;
						}
						try {
							// byteCount never exceeds 4096, so a read crosses at most one segment
							// boundary. Example: with blockRemain 500, a 1000-byte read decrypts
							// 500 bytes, finishes the segment, rekeys and decrypts the other 500,
							// leaving blockRemain 3596.
							if(byteCount <= blockRemain) {
								// just decrypt using update()
								outputLength += cipher.update(inputBuffer, 0, byteCount, outputBuffer, 0);
								blockRemain -= byteCount;
							} else {
								// end of block detected, init a new block
								if(blockRemain > 0) {
									outputLength += cipher.update(inputBuffer, 0, blockRemain, outputBuffer, 0);
									outputLength += cipher.doFinal(outputBuffer, outputLength);
								}
								// If blockRemain was already 0, the previous segment ended with
								// the last read, so this only rekeys.
								initNextBlock();
								final int remain = byteCount - blockRemain;
								outputLength += cipher.update(inputBuffer, blockRemain, remain, outputBuffer, outputLength);
								blockRemain = BLOCK_SIZE - remain;
							}
						} catch (Exception e) {
							throw new UnsupportedCryptographyException(e);
						}
					}
					// Recurses to return the first new byte, or -1 when end of input produced no
					// output.
					return read();
				}
			}
		}

		@Override
		public void close() throws IOException {
			in.close();
		}

		/**
		 * nextBlockIndex is post-incremented, so the segment just keyed becomes the current one.
		 */
		private void initNextBlock() throws InvalidKeyException, InvalidAlgorithmParameterException {
			LittleEndian.putInt(blockKey, 0, nextBlockIndex++);
			final byte[] iv = generateIV(digest, salt, blockKey, cipher.getBlockSize());
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
		}

		@Override
		public long size() throws IOException {
			// Excludes the 8-byte length prefix ahead of the ciphertext.
			return in.size() - 8;
		}

		@Override
		public long position() {
			return position;
		}

		@Override
		public void position(final long position) throws IOException {
			// The bound is the underlying size, which includes the 8-byte prefix.
			if(position < 0 || position > in.size())
				throw new IOException();

			// Example: position 10000 gives blockIndex 2, covering 8192 to 12287.
			int blockIndex = (int) (position / BLOCK_SIZE);
			if(blockIndex + 1 == nextBlockIndex) {
				// in the current block
				final long diff = position - this.position;
				// A forward move decrypts and discards bytes through skip, which must consume
				// exactly diff bytes or IOException is thrown.
				if(diff == 0) {
					return;
				}
				else if(diff > 0) {
					// move forward
					if(skip(diff) != diff)
						throw new IOException();
					return;
				} else {
					// move backward
					final int newOutputIndex = (int) (outputIndex + diff);
					// A backward move only rewinds within outputBuffer: outputIndex 100 moved back
					// 50 becomes 50. Anything farther falls through to a restart.
					if(newOutputIndex >= 0) {
						outputIndex = newOutputIndex;
						this.position = (int) position;
						return;
					}
				}
			}
			// restart decryption at the start of the target block (after the 8 byte size)
			final int readPosition = blockIndex * BLOCK_SIZE;
			// Ciphertext offsets equal plaintext offsets, so reading resumes at the segment start
			// plus the 8-byte prefix. For target 10000, reading starts at 8200 and 1808 decrypted
			// bytes are skipped.
			final long skip = position - readPosition;
			in.position(readPosition + 8);
			// blockRemain 0, with nextBlockIndex set to the target segment, sends the next read
			// into the boundary branch, which rekeys with that segment's IV before decrypting.
			blockRemain = 0;
			outputLength = 0;
			outputIndex = 0;
			finished = false;
			nextBlockIndex = blockIndex;
			this.position = readPosition;
			if(skip(skip) != skip)
				throw new IOException();
		}
	}
}
