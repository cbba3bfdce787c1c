/*
 * Holds HTML publish settings. Optional attributes keep their defaults when absent, and the
 * relationship id is always read. Each of the children sldAll, sldRg, custShow and extLst gets its
 * own record; any other child raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_HtmlPublishProperties extends ElementRecord{
	/**
	 * Defaults used when the attribute is missing: notes shown, pubBrowser "v3v4", and no title.
	 */
	public boolean showSpeakerNotes = true;
	public String pubBrowser = "v3v4";
	public String title=null;
	public String id=null;
	public CT_Empty sldAll=null;
	public CT_IndexRange sldRg=null;
	public CT_CustomShowId custShow=null;
	public CT_ExtensionList extLst =null;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException{
		String str=null;
		str=attr.getValue("showSpeakerNotes");
		if(str!=null){
			this.showSpeakerNotes=Boolean.parseBoolean(str)?true: "1".equals(str);
		}
		str=attr.getValue("pubBrowser");
		if(str!=null){
			this.pubBrowser=new String(str);
		}
		str=attr.getValue("title");
		if(str!=null){
			this.title=new String(str);
		}
		// Unlike the optional attributes above, the r:id lookup has no null check, so a missing id
		// makes new String throw NullPointerException.
		str=attr.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		this.id=new String(str);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		// sldAll, sldRg and custShow are stored independently; nothing here stops more than one of
		// them from being set.
		if("sldAll".equals(localName)){
			sldAll=new CT_Empty();
			return sldAll;
		}
		else if("sldRg".equals(localName)){
			sldRg=new CT_IndexRange();
			return sldRg;
		}
		else if("custShow".equals(localName)){
			custShow=new CT_CustomShowId();
			return custShow;
		}
		else if("extLst".equals(localName)){
			extLst=new CT_ExtensionList();
			return extLst;
		}
		else
			throw new RuntimeException("Element 'CT_HtmlPublishProperties' sholdn't have child element '"+localName+"'!");
	}	
}
