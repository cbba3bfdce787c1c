/*
 * Builds one paragraph as it is parsed. Paragraph properties, end-of-paragraph character
 * properties and a math equation each sit in a single field, while runs, line breaks and fields
 * are appended to one shared list.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_14M;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextParagraph extends ElementRecord {

	public CT_TextParagraphProperties pPr;
	/**
	 * Runs (r), breaks (br) and fields (fld) share this list so that their document order is kept.
	 * For example, the children r, br, r give a run, a line break and a run at indexes 0 to 2.
	 */
	public List<ElementRecord> textList = new ArrayList<ElementRecord>();
	public CT_TextCharacterProperties endParaRPr;
	public CT_14M mathEquation;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	/**
	 * A repeated pPr, endParaRPr or m replaces the earlier record, unlike list children, which
	 * accumulate. Any other name, including a bare t, throws a RuntimeException.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("pPr".equals(name)) {
			pPr = new CT_TextParagraphProperties();
			return pPr;
		} else if ("r".equals(name)) {
			ElementRecord tmp = new CT_RegularTextRun();
			textList.add(tmp);
			return tmp;
		} else if ("br".equals(name)) {
			ElementRecord tmp = new CT_TextLineBreak();
			textList.add(tmp);
			return tmp;
		} else if ("fld".equals(name)) {
			ElementRecord tmp = new CT_TextField();
			textList.add(tmp);
			return tmp;
		} else if ("endParaRPr".equals(name)) {
			endParaRPr = new CT_TextCharacterProperties();
			return endParaRPr;
		} else if ("m".equals(name)) {
			mathEquation = new CT_14M();
			return mathEquation;
		}
		else
			throw new RuntimeException(
					"Element 'CT_TextParagraph' sholdn't have child element '"
							+ name + "'!");
	}

}
