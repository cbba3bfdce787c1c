/*
 * Reads the XML encryption descriptor of an agile-encrypted OOXML EncryptionInfo stream and fills
 * three holder objects from the attributes of the keyData, dataIntegrity and password encryptedKey
 * elements. All the work happens in the constructor: it skips 4 bytes beyond the version words
 * that OOXMLDecrypter.createDecrypter has already read, pull-parses the XML, and then checks that
 * the values are present and agree with each other. OOXMLDecrypter.createDecrypter passes the
 * finished object to OOXMLAgileDecrypter. Malformed XML, numbers or base64 raise
 * FileCorruptedException, and a key encryptor or chaining mode it cannot handle raises
 * UnsupportedCryptographyException.
 */
package com.lanrobex.office.crypto.ooxml;

import com.lanrobex.office.exceptions.FileCorruptedException;
import com.lanrobex.office.exceptions.UnsupportedCryptographyException;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The encryption info of OOXML files encrypted by agile encryption.
 * 
 */
public class OOXMLAgileEncryption {
	/**
	 * Namespace URI that the root, keyData, dataIntegrity, keyEncryptors and keyEncryptor elements
	 * must carry to be recognised.
	 */
	private static final String NS_EN = "http://schemas.microsoft.com/office/2006/encryption";
	/**
	 * Used twice: as the namespace of the encryptedKey element, and as the value every
	 * keyEncryptor's uri attribute must have.
	 */
	private static final String NS_P = "http://schemas.microsoft.com/office/2006/keyEncryptor/password";
	/**
	 * The attributes of the keyData element.
	 * <p>
	 * Read attributes:
	 * <ul>
	 * <li><code>saltSize</code></li>
	 * <li><code>blockSize</code></li>
	 * <li><code>keyBits</code></li>
	 * <li><code>hashSize</code></li>
	 * <li><code>cipherAlgorithm</code></li>
	 * <li><code>cipherChaining</code></li>
	 * <li><code>hashAlgorithm</code></li>
	 * <li><code>saltValue</code></li>
	 * </ul>
	 */
	static class KeyData {
		/**
		 * A numeric attribute that is absent stays 0. For saltSize this makes the later length
		 * check fail unless the decoded salt is empty.
		 */
		int saltSize;
		int blockSize;
		int keyBits;
		int hashSize;
		String cipherAlgorithm;
		String cipherChaining;
		String hashAlgorithm;
		byte[] salt;
	}

	/**
	 * The attributes of the dataIntegrity element.
	 * <p>
	 * Read attributes:
	 * <ul>
	 * <li><code>encryptedHmacKey</code></li>
	 * <li><code>encryptedHmacValue</code></li>
	 * </ul>
	 */
	static class DataIntegrity {
		byte[] encryptedHmacKey;
		byte[] encryptedHmacValue;
	}

	/**
	 * The attributes of the password encryptedKey element.
	 * <p>
	 * Read attributes:
	 * <ul>
	 * <li><code>saltSize</code></li>
	 * <li><code>blockSize</code></li>
	 * <li><code>keyBits</code></li>
	 * <li><code>hashSize</code></li>
	 * <li><code>cipherAlgorithm</code></li>
	 * <li><code>cipherChaining</code></li>
	 * <li><code>hashAlgorithm</code></li>
	 * <li><code>saltValue</code></li>
	 * <li><code>spinCount</code></li>
	 * <li><code>encryptedVerifierHashInput</code></li>
	 * <li><code>encryptedVerifierHashValue</code></li>
	 * <li><code>encryptedKeyValue</code></li>
	 * </ul>
	 */
	static class EncryptedKey {
		/**
		 * Same defaults as KeyData: an absent numeric attribute leaves 0, so a missing spinCount
		 * reads as 0 and still passes the final negativity check.
		 */
		int saltSize;
		int blockSize;
		int keyBits;
		int hashSize;
		String cipherAlgorithm;
		String cipherChaining;
		String hashAlgorithm;
		byte[] salt;
		int spinCount;
		byte[] encryptedVerifierHashInput;
		byte[] encryptedVerifierHashValue;
		byte[] encryptedKeyValue;
	}

	/**
	 * Each field is assigned at most once, because a repeated element throws. After the
	 * constructor returns normally, all three are non-null.
	 */
	KeyData keyData;
	DataIntegrity dataIntegrity;
	EncryptedKey encryptedKey;

	/**
	 * Reads an encryption info stream of an ooxml file as Agile Encryption.
	 * 
	 * @param stream
	 *            The stream to read.
	 * @throws FileCorruptedException
	 *             If the file is corrupted.
	 * @throws IOException
	 *             If IO error occurs.
	 */
	public OOXMLAgileEncryption(InputStream stream) throws FileCorruptedException, IOException {
		// The try block only covers parsing. The validation after it runs on the finished fields,
		// outside these catches.
		try {
			// Skip header
			stream.skip(4);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xpp = factory.newPullParser();
			// Without namespace processing, getNamespace would not return the URIs that the checks
			// below compare against. No element would match, and the constructor would end in
			// FileCorruptedException.
			xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			xpp.setInput(new InputStreamReader(stream, "UTF-8"));
			int eventType = xpp.getEventType();

			// getName and getNamespace are read on every event. They only matter under START_TAG,
			// so their values for text or end events go unused.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String tagName = xpp.getName();
				String ns = xpp.getNamespace();
				switch (eventType) {
				case XmlPullParser.COMMENT:
					break;
				case XmlPullParser.START_DOCUMENT:
					// Start of an XML document.
					break;
				case XmlPullParser.START_TAG:
					// The root and keyEncryptors elements are only containers. Their children
					// arrive as later START_TAG events, so nothing is read here.
					if (NS_EN.equals(ns) && "encryption".equals(tagName)) {
						break;
					} else if (NS_EN.equals(ns) && "keyData".equals(tagName)) {
						if (keyData != null) {
							throw new FileCorruptedException();
						}
						keyData = new KeyData();
						for (int i = 0; i < xpp.getAttributeCount(); i++) {
							String namespace = xpp.getAttributeNamespace(i);
							String name = xpp.getAttributeName(i);
							String value = xpp.getAttributeValue(i);
							// Only attributes without a namespace are stored. Namespaced ones are
							// skipped without reaching the else branch.
							if ("".equals(namespace)) {
								if ("saltSize".equals(name)) {
									keyData.saltSize = Integer.parseInt(value);
								} else if ("blockSize".equals(name)) {
									keyData.blockSize = Integer.parseInt(value);
								} else if ("keyBits".equals(name)) {
									keyData.keyBits = Integer.parseInt(value);
								} else if ("hashSize".equals(name)) {
									keyData.hashSize = Integer.parseInt(value);
								} else if ("cipherAlgorithm".equals(name)) {
									keyData.cipherAlgorithm = value;
								} else if ("cipherChaining".equals(name)) {
									keyData.cipherChaining = value;
								} else if ("hashAlgorithm".equals(name)) {
									keyData.hashAlgorithm = value;
								} else if ("saltValue".equals(name)) {
									keyData.salt = Base64.decode(value, 0);
								} else {
									System.out.println(name);
								}
							}
						}
						break;
					} else if (NS_EN.equals(ns) && "dataIntegrity".equals(tagName)) {
						if (dataIntegrity != null) {
							throw new FileCorruptedException();
						}
						dataIntegrity = new DataIntegrity();
						for (int i = 0; i < xpp.getAttributeCount(); i++) {
							String namespace = xpp.getAttributeNamespace(i);
							String name = xpp.getAttributeName(i);
							String value = xpp.getAttributeValue(i);
							// Unlike keyData, a namespaced attribute here falls through to the
							// else branch along with unknown names.
							if ("".equals(namespace) && "encryptedHmacKey".equals(name)) {
								dataIntegrity.encryptedHmacKey = Base64.decode(value, 0);
							} else if ("".equals(namespace) && "encryptedHmacValue".equals(name)) {
								dataIntegrity.encryptedHmacValue = Base64.decode(value, 0);
							} else {
								System.out.println(name);
							}
						}
						break;
					} else if (NS_EN.equals(ns) && "keyEncryptors".equals(tagName)) {
						break;
					} else if (NS_EN.equals(ns) && "keyEncryptor".equals(tagName)) {
						// Every keyEncryptor must name the password namespace. A descriptor that
						// also lists another kind of encryptor, such as a certificate one, is
						// rejected as a whole.
						boolean validateUri = false;
						for (int i = 0; i < xpp.getAttributeCount(); i++) {
							String namespace = xpp.getAttributeNamespace(i);
							String name = xpp.getAttributeName(i);
							String value = xpp.getAttributeValue(i);
							// The scan stops at the first matching uri attribute. A uri with any
							// other value just lets the loop continue, and ends in the throw below
							// if nothing matches.
							if ("".equals(namespace) && "uri".equals(name) && NS_P.equals(value)) {
								validateUri = true;
								break;
							}
						}
						if (!validateUri) {
							throw new UnsupportedCryptographyException();
						}
						break;
					} else if (NS_P.equals(ns) && "encryptedKey".equals(tagName)) {
						if (encryptedKey != null) {
							throw new FileCorruptedException();
						}
						encryptedKey = new EncryptedKey();
						for (int i = 0; i < xpp.getAttributeCount(); i++) {
							String namespace = xpp.getAttributeNamespace(i);
							String name = xpp.getAttributeName(i);
							String value = xpp.getAttributeValue(i);
							if ("".equals(namespace)) {
								if ("saltSize".equals(name)) {
									encryptedKey.saltSize = Integer.parseInt(value);
								} else if ("blockSize".equals(name)) {
									encryptedKey.blockSize = Integer.parseInt(value);
								} else if ("keyBits".equals(name)) {
									encryptedKey.keyBits = Integer.parseInt(value);
								} else if ("hashSize".equals(name)) {
									encryptedKey.hashSize = Integer.parseInt(value);
								} else if ("cipherAlgorithm".equals(name)) {
									encryptedKey.cipherAlgorithm = value;
								} else if ("cipherChaining".equals(name)) {
									encryptedKey.cipherChaining = value;
								} else if ("hashAlgorithm".equals(name)) {
									encryptedKey.hashAlgorithm = value;
								} else if ("saltValue".equals(name)) {
									encryptedKey.salt = Base64.decode(value, 0);
								} else if ("spinCount".equals(name)) {
									encryptedKey.spinCount = Integer.parseInt(value);
								} else if ("encryptedVerifierHashInput".equals(name)) {
									encryptedKey.encryptedVerifierHashInput = Base64.decode(value, 0);
								} else if ("encryptedVerifierHashValue".equals(name)) {
									encryptedKey.encryptedVerifierHashValue = Base64.decode(value, 0);
								} else if ("encryptedKeyValue".equals(name)) {
									encryptedKey.encryptedKeyValue = Base64.decode(value, 0);
								} else {
									System.out.println(name);
								}
							}
						}
						break;
					}
					// Start tags with any other name or namespace are ignored, so unknown elements
					// and their children do not break parsing.
					break;
				case XmlPullParser.END_TAG:
					break;
				case XmlPullParser.TEXT:
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e) {
			throw new FileCorruptedException(e);
		} catch (IllegalArgumentException e) {
			// A numeric attribute that is not a number or an attribute that is not valid base64.
			throw new FileCorruptedException();
		}
		// All three elements are required. A descriptor lacking any of them is treated as
		// corrupted rather than unsupported.
		if (keyData == null || dataIntegrity == null || encryptedKey == null) {
			throw new FileCorruptedException();
		}
		// Now check for presence of elements.
		if (keyData.cipherAlgorithm == null || keyData.hashAlgorithm == null || keyData.salt == null) {
			throw new FileCorruptedException();
		}
		// A missing cipherChaining leaves null, which matches neither mode. It is therefore
		// reported as unsupported, not as corrupted.
		if (!"ChainingModeCBC".equals(keyData.cipherChaining) && !"ChainingModeCFB".equals(keyData.cipherChaining)) {
			throw new UnsupportedCryptographyException();
		}
		// The declared size must match the decoded bytes exactly. For example, saltSize="16" with
		// a base64 value that decodes to 16 bytes passes, while 12 decoded bytes throws.
		if (keyData.salt.length != keyData.saltSize) {
			throw new FileCorruptedException();
		}
		// Now check for presence of elements.
		if (encryptedKey.cipherAlgorithm == null || encryptedKey.hashAlgorithm == null || encryptedKey.salt == null || encryptedKey.encryptedVerifierHashInput == null
				|| encryptedKey.encryptedVerifierHashValue == null || encryptedKey.encryptedKeyValue == null) {
			throw new FileCorruptedException();
		}
		// Check for consistencies.
		if (keyData.cipherAlgorithm.compareTo(encryptedKey.cipherAlgorithm) != 0) {
			throw new FileCorruptedException();
		}
		if (keyData.hashAlgorithm.compareTo(encryptedKey.hashAlgorithm) != 0) {
			throw new FileCorruptedException();
		}
		if (!"ChainingModeCBC".equals(encryptedKey.cipherChaining) && !"ChainingModeCFB".equals(encryptedKey.cipherChaining)) {
			throw new UnsupportedCryptographyException();
		}
		if (encryptedKey.salt.length != encryptedKey.saltSize) {
			throw new FileCorruptedException();
		}
		// Integer.parseInt accepts a leading minus sign, so this catches an explicitly negative
		// spin count. Zero is allowed.
		if (encryptedKey.spinCount < 0) {
			throw new FileCorruptedException();
		}
	}
}
