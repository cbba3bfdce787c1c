/*
 * Gathers the children of a numbering element and takes no attributes. Picture bullets, abstract
 * definitions and numbering instances may repeat and are appended to lists in document order,
 * while numIdMacAtCleanup is held as a single number. Each child record is created by
 * getHandlerWithSetMember, added or assigned to its field, and returned to the caller.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Numbering extends ElementRecord{
	
	// data wrapper
	
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_NumPicBullet> numPicBullet;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_AbstractNum> abstractNum;
	public List<com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Num> num;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_DecimalNumber numIdMacAtCleanup;
	
	{
		// All three lists exist from construction, so readers can iterate them without null checks
		// even when no such children appear.
		numPicBullet = new ArrayList<CT_NumPicBullet>();
		abstractNum = new ArrayList<CT_AbstractNum>();
		num = new ArrayList<CT_Num>();
	}
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		// just do nothing
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		//parse choice element
		
		//CT_NumPicBullet
		if("numPicBullet".equals(localName)){
			CT_NumPicBullet tmp = new CT_NumPicBullet();
			numPicBullet.add(tmp);
			return tmp;
		}
		
		//CT_AbstractNum
		if("abstractNum".equals(localName)){
			CT_AbstractNum tmp = new CT_AbstractNum();
			abstractNum.add(tmp);
			return tmp;
		}
		
		//CT_Num
		if("num".equals(localName)){
			CT_Num tmp = new CT_Num();
			num.add(tmp);
			return tmp;
		}
		
		if("numIdMacAtCleanup".equals(localName)){
			// Unlike the lists, a repeated numIdMacAtCleanup replaces the previous record.
			numIdMacAtCleanup = new CT_DecimalNumber();
			return numIdMacAtCleanup;
		}
		// else should never reach here!!
		throw new RuntimeException("Element 'CT_Numbering' sholdn't have child element '" + localName + "'!");	
	}

	 
}
