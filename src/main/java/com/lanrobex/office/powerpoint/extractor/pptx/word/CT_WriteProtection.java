/*
 * Parses the attributes of a write-protection element into fields; each attribute is optional and
 * its field stays null when absent. Text attributes are kept as strings. The algorithm SID and
 * spin count become BigInteger values through Long.parseLong. The extension, hash and salt
 * attributes are stored as the encoded bytes of their text. Attributes are read one after another,
 * so a number that fails to parse throws after the earlier fields have been set. Child elements
 * raise a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_WriteProtection extends ElementRecord {
	public String recommended;
	public String cryptProviderType;
	public String cryptAlgorithmClass;
	public String cryptAlgorithmType;
	/**
	 * Parsed as a long, so accepted values run from Long.MIN_VALUE to Long.MAX_VALUE. For example,
	 * "100000" gives BigInteger 100000, while text that is not a decimal integer throws
	 * NumberFormatException.
	 */
	public BigInteger cryptAlgorithmSid;
	public BigInteger cryptSpinCount;
	public String cryptProvider;
	public byte[] algIdExt;
	public String algIdExtSource;
	public byte[] cryptProviderTypeExt;
	public String cryptProviderTypeExtSource;
	/**
	 * hash and salt hold the attribute text's characters as encoded by getBytes in the platform
	 * default charset, so the array length follows the text length and charset. No further
	 * decoding happens here.
	 */
	public byte[] hash;
	public byte[] salt;

	public CT_WriteProtection() {
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "recommended");
		if (value != null)
			recommended = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProviderType");
		if (value != null)
			cryptProviderType = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptAlgorithmClass");
		if (value != null)
			cryptAlgorithmClass = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptAlgorithmType");
		if (value != null)
			cryptAlgorithmType = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptAlgorithmSid");
		if (value != null)
			cryptAlgorithmSid = BigInteger.valueOf(Long.parseLong(value));
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptSpinCount");
		if (value != null)
			cryptSpinCount = BigInteger.valueOf(Long.parseLong(value));
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProvider");
		if (value != null)
			cryptProvider = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "algIdExt");
		if (value != null)
			algIdExt = new String(value).getBytes();
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "algIdExtSource");
		if (value != null)
			algIdExtSource = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProviderTypeExt");
		if (value != null)
			cryptProviderTypeExt = new String(value).getBytes();
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProviderTypeExtSource");
		if (value != null)
			cryptProviderTypeExtSource = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hash");
		if (value != null)
			hash = new String(value).getBytes();
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "salt");
		if (value != null)
			salt = new String(value).getBytes();
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_WriteProtection' sholdn't have child element '" + name + "'!");
	}
}
