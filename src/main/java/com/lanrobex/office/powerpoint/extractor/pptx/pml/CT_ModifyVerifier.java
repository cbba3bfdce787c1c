/*
 * Copies a modify verifier's attributes into fields: strings are copied and numbers are parsed as
 * longs. The first seven attributes are read without null checks, so each must be present. The
 * last five are optional. The element accepts no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ModifyVerifier extends ElementRecord{
	public String cryptProviderType;
	public String cryptAlgorithmClass;
	public String cryptAlgorithmType;
	/**
	 * cryptAlgorithmSid, spinCount, algIdExt and cryptProviderTypeExt are parsed with
	 * Long.parseLong, so a value above Long.MAX_VALUE raises NumberFormatException.
	 */
	public long cryptAlgorithmSid;
	public long spinCount;
	public String saltData;
	public String hashData;
	public String cryptProvider;
	public long algIdExt;
	public String algIdExtSource;
	public long cryptProviderTypeExt;
	public String cryptProviderTypeExtSource;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException{
		String str=null;
		// From here through hashData, a missing attribute throws: NullPointerException from new
		// String, or NumberFormatException from parseLong.
		str=attr.getValue("cryptProviderType");
		this.cryptProviderType=new String(str);
		str=attr.getValue("cryptAlgorithmClass");
		this.cryptAlgorithmClass=new String(str);
		str=attr.getValue("cryptAlgorithmType");
		this.cryptAlgorithmType=new String(str);
		str=attr.getValue("cryptAlgorithmSid");
		this.cryptAlgorithmSid=Long.parseLong(str);
		str=attr.getValue("spinCount");
		this.spinCount= Long.parseLong(str);
		str=attr.getValue("saltData");
		this.saltData=new String(str);
		str=attr.getValue("hashData");
		this.hashData=new String(str);
		str=attr.getValue("cryptProvider");
		if(str!=null){
			this.cryptProvider=new String(str);
		}
		// When an optional numeric attribute is absent, its field keeps the default 0. That cannot
		// be told apart from an explicit "0".
		str=attr.getValue("algIdExt");
		if(str!=null){
			this.algIdExt=Long.parseLong(str);
		}
		str=attr.getValue("algIdExtSource");
		if(str!=null){
			this.algIdExtSource=new String(str);
		}
		str=attr.getValue("cryptProviderTypeExt");
		if(str!=null){
			this.cryptProviderTypeExt=Long.parseLong(str);
		}
		str=attr.getValue("cryptProviderTypeExtSource");
		if(str!=null){
			this.cryptProviderTypeExtSource=new String(str);
		}		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		throw new RuntimeException("Element 'CT_ModifyVerifier' sholdn't have child element '"+localName+"'!");
	}
}
