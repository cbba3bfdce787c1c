/*
 * Reads up to fifteen optional attributes of a leaf element that accepts no children. Each value
 * is kept in one of three forms: plain text, an integer parsed through long and held as
 * BigInteger, or the byte array of the attribute text. Absent attributes leave their fields
 * unchanged.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DocProtect extends ElementRecord {

	public String edit;
	public String formatting;
	public String enforcement;
	public String cryptProviderType;
	public String cryptAlgorithmClass;
	public String cryptAlgorithmType;
	/**
	 * These two are BigInteger but are built from long values, so they never hold a number outside
	 * the long range.
	 */
	public BigInteger cryptAlgorithmSid;
	public BigInteger cryptSpinCount;
	public String cryptProvider;
	/**
	 * The byte[] fields hold the bytes of the attribute text itself, encoded with the platform
	 * default charset, not any value the text stands for.
	 */
	public byte[] algIdExt;
	public String algIdExtSource;
	public byte[] cryptProviderTypeExt;
	public String cryptProviderTypeExtSource;
	public byte[] hash;
	public byte[] salt;

	/**
	 * Every lookup is null-checked, so any attribute may be missing; they are read in declaration
	 * order, so a NumberFormatException on cryptAlgorithmSid or cryptSpinCount ends the method and
	 * leaves every later field unset.
	 */
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "edit");
		if (value != null)
			edit = new String(value);
	
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "formatting");
		if (value != null)
			formatting = new String(value);
	
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "enforcement");
		if (value != null)
			enforcement = new String(value);
			
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProviderType");
		if (value != null)
			cryptProviderType = new String(value);
	
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptAlgorithmClass");
		if (value != null)
			cryptAlgorithmClass = new String(value);
		
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptAlgorithmType");
		if (value != null)
			cryptAlgorithmType = new String(value);
	
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptAlgorithmSid");
		// Long.parseLong accepts only a plain decimal integer such as "4" and throws on anything
		// else.
		if (value != null)
			cryptAlgorithmSid = BigInteger.valueOf(Long.parseLong(value));
	
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptSpinCount");
		// For example "100000" becomes 100000, while "1e5" or a value past the long range throws
		// NumberFormatException.
		if (value != null)
			cryptSpinCount = BigInteger.valueOf(Long.parseLong(value));
	
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProvider");
		if (value != null)
			cryptProvider = new String(value);
	
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "algIdExt");
		// getBytes encodes the text without decoding it, so a value of "AB" yields two bytes, one
		// per character of ASCII text.
		if (value != null)
			algIdExt = new String(value).getBytes();
	
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "algIdExtSource");
		if (value != null)
			algIdExtSource = new String(value);
	
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProviderTypeExt");
		if (value != null)
			cryptProviderTypeExt = new String(value).getBytes();
	
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProviderTypeExtSource");
		if (value != null)
			cryptProviderTypeExtSource = new String(value);
	
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hash");
		// hash and salt follow the same rule: their arrays are the encoded characters of the
		// attribute text.
		if (value != null)
			hash = new String(value).getBytes();
	
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "salt");
		if (value != null)
			salt = new String(value).getBytes();
	
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		throw new RuntimeException("Element 'CT_DocProtect' sholdn't have child element '"+childName+"'!");
	}

}
