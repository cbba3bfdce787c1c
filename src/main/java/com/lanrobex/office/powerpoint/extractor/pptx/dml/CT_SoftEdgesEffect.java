package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies a Soft Edges Effect
 *
 */public class CT_SoftEdgesEffect extends ElementRecord {

	//***Atributes***


	//Specifies the radius of the desired blur from the original shape's border. The greater the size, the higher the blur intensity.
public		long		rad;

	/**
	 * @throws SAXException 
	 */
	@Override
public	void setAttributes(Attributes attributes) throws SAXException {
		String v = null;	//for read temporary value

       // rad is required. If the attribute is absent, v is null and Long.parseLong throws
       // NumberFormatException. No child elements are accepted.
       v = attributes.getValue("rad");
          rad	=	Long.parseLong(v);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName){

		throw new RuntimeException("Element 'CT_SoftEdgesEffect' sholdn't have child element '"+localName+"'!");
	}

}
