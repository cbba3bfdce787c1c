/*
 * Presentation properties container with no attributes: getHandlerWithSetMember maps six child
 * names to new records, five from this package and clrMru from the dml package, storing each in
 * its field and returning it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ColorMRU;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PresentationProperties extends ElementRecord {
	
	


	/**
	 * All six stay null unless the matching child element appears.
	 */
	public CT_HtmlPublishProperties  htmlPubPr;
	public CT_WebProperties  webPr;
	public CT_PrintProperties  prnPr;
	public CT_ShowProperties  showPr;
	public CT_ColorMRU  clrMru;
	public CT_ExtensionList  extLst;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
	
		if ("htmlPubPr".equals(localName)) {
			htmlPubPr = new CT_HtmlPublishProperties();
			return htmlPubPr;
		}
	
		if ("webPr".equals(localName)) {
			webPr = new CT_WebProperties();
			return webPr;
		}
	
		if ("prnPr".equals(localName)) {
			prnPr = new CT_PrintProperties();
			return prnPr;
		}
	
		if ("showPr".equals(localName)) {
			showPr = new CT_ShowProperties();
			return showPr;
		}
	
		if ("clrMru".equals(localName)) {
			clrMru = new CT_ColorMRU();
			return clrMru;
		}
	
		if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
	
		// Any other child name, including one with different letter case, ends in this unchecked
		// exception.
		throw new RuntimeException(
				"Element 'CT_PresentationProperties' sholdn't have child element '"
						+ localName + "'!");
	}

}
