/*
 * Each child element of a shape style gets a new reference record. getHandlerWithSetMember stores
 * it in the field named after the child and returns it to be filled next. setAttributes reads
 * nothing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Shape Style
 * <p>lnRef (Line Reference)
 * <p>fillRef (Fill Reference)
 * <p>effectRef (Effect Reference)
 * <p>fontRef (Font Reference)
 * 
 */public class CT_ShapeStyle extends ElementRecord {
/**
 * lnRef, fillRef and effectRef share one type, so only the child's element name decides which
 * field gets the record.
 */
public		CT_StyleMatrixReference		lnRef;


public		CT_StyleMatrixReference		fillRef;


public		CT_StyleMatrixReference		effectRef;


public		CT_FontReference		fontRef;

	/**
	 * @throws SAXException 
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		if ("lnRef".equals(localName)){
			lnRef	=	new CT_StyleMatrixReference();
			return	lnRef;
		}


		if ("fillRef".equals(localName)){
			fillRef	=	new CT_StyleMatrixReference();
			return	fillRef;
		}


		if ("effectRef".equals(localName)){
			effectRef	=	new CT_StyleMatrixReference();
			return	effectRef;
		}


		if ("fontRef".equals(localName)){
			fontRef	=	new CT_FontReference();
			return	fontRef;
		}

		// Any other child name throws a RuntimeException. A repeated child replaces the earlier
		// record instead.
		throw new RuntimeException("Element 'CT_ShapeStyle' sholdn't have child element '"+localName+"'!");
	}

}
