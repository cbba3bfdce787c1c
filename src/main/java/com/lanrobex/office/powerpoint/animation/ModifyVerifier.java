/*
 * Reads the attributes that describe how a modify password is verified: provider and algorithm
 * settings, iteration count, salt and hash, plus optional extension fields. Seven attributes are
 * required and read first; the five optional ones are read afterwards, each only when present. The
 * element takes no children.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ModifyVerifier extends ElementHandler {
	@Override
	public final void readAttributes(Attributes atts) {
		
		// Each required value is used without a null check, so the first missing one throws and
		// the optional fields below are left unread.
		cryptProviderType = new String(atts.getValue("cryptProviderType"));
		
		cryptAlgorithmClass = new String(atts.getValue("cryptAlgorithmClass"));
		
		cryptAlgorithmType = new String(atts.getValue("cryptAlgorithmType"));
		
		// cryptAlgorithmSid and spinCount must be decimal numbers in long range, or
		// NumberFormatException is thrown.
		cryptAlgorithmSid = Long.parseLong(atts.getValue("cryptAlgorithmSid"));
		
		spinCount = Long.parseLong(atts.getValue("spinCount"));
		
		saltData = new String(atts.getValue("saltData"));
		
		hashData = new String(atts.getValue("hashData"));
		String curAttr;
		curAttr = atts.getValue("cryptProvider");
		if (curAttr != null) {
			cryptProvider = new String(curAttr);
		}
		// Absent optional numeric attributes leave algIdExt and cryptProviderTypeExt at 0, which
		// cannot be told apart from an explicit 0.
		curAttr = atts.getValue("algIdExt");
		if (curAttr != null) {
			algIdExt = Long.parseLong(curAttr);
		}
		curAttr = atts.getValue("algIdExtSource");
		if (curAttr != null) {
			algIdExtSource = new String(curAttr);
		}
		curAttr = atts.getValue("cryptProviderTypeExt");
		if (curAttr != null) {
			cryptProviderTypeExt = Long.parseLong(curAttr);
		}
		curAttr = atts.getValue("cryptProviderTypeExtSource");
		if (curAttr != null) {
			cryptProviderTypeExtSource = new String(curAttr);
		}
	}

	@Override
	public final ElementHandler readChild(final String NodeName) {
		throw new RuntimeException(
				"Element 'CT_ModifyVerifier' sholdn't have child element '"
						+ NodeName + "'!");
	}

	public String cryptProviderType;
	public String cryptAlgorithmClass;
	public String cryptAlgorithmType;
	public long cryptAlgorithmSid;
	public long spinCount;
	public String saltData;
	public String hashData;
	public String cryptProvider;
	public long algIdExt;
	public String algIdExtSource;
	public long cryptProviderTypeExt;
	public String cryptProviderTypeExtSource;
	public ModifyVerifier(){
	}
}
