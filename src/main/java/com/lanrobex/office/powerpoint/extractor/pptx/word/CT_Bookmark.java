/*
 * Reads five namespaced attributes of an element: id, colFirst and colLast are parsed into
 * BigInteger, displacedByCustomXml and name are kept as text, and every child element is refused.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Bookmark extends ElementRecord{
	/* xml fields */
	public BigInteger id;
	public String displacedByCustomXml;
	public BigInteger colFirst;
	public BigInteger colLast;
	public String name;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");try{
		// id is required: "12" gives 12, and a missing, non-integer or out-of-long-range value
		// makes Long.parseLong throw NumberFormatException.
		this.id = BigInteger.valueOf(Long.parseLong(value));} catch (NullPointerException e){throw e;}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "displacedByCustomXml");if(value!=null){
		displacedByCustomXml = new String(value);
		}
		// colFirst and colLast are optional and stay null when absent, but a present value that is
		// not a long still throws NumberFormatException.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colFirst");if(value!=null){
		this.colFirst = BigInteger.valueOf(Long.parseLong(value));
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colLast");if(value!=null){
		this.colLast = BigInteger.valueOf(Long.parseLong(value));
		}
		// name is required and read last, so if it is missing the earlier fields are already set
		// when NullPointerException leaves the method.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");try{
		name = new String(value);} catch (NullPointerException e){throw e;}
		
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String qName){
		
		throw new RuntimeException("Element 'CT_Bookmark' sholdn't have child element '" + qName +"'!");
		
	}
	
}
