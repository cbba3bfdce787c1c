/*
 * Holds a notes slide. It reads two visibility flags from attributes and stores records for its
 * cSld, clrMapOvr and extLst children. Any other child raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ColorMappingOverride;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NotesSlide extends ElementRecord{
	/**
	 * Both flags default to true and change only when their attribute is present.
	 */
	public boolean showMasterSp=true;
	public boolean showMasterPhAnim=true;
	public CT_CommonSlideData cSld=null;
	public CT_ColorMappingOverride clrMapOvr=null;
	public CT_ExtensionListModify extLst=null;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException{
		String str=null;
		str=attr.getValue("showMasterSp");
		if(str!=null){
			// "1" or case-insensitive "true" gives true; for example "0" gives false.
			this.showMasterSp=Boolean.parseBoolean(str)?true: "1".equals(str);
		}
		str=attr.getValue("showMasterPhAnim");
		if(str!=null){
			this.showMasterPhAnim=Boolean.parseBoolean(str)?true: "1".equals(str);
		}
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		if("cSld".equals(localName)){
			cSld=new CT_CommonSlideData();
			return cSld;
		}
		else if("clrMapOvr".equals(localName)){
			// Uses the override colour mapping type, unlike the masters, which take a full
			// CT_ColorMapping.
			clrMapOvr=new CT_ColorMappingOverride();
			return clrMapOvr;
		}
		else if("extLst".equals(localName)){
			extLst=new CT_ExtensionListModify();
			return extLst;
		}
		else
			throw new RuntimeException("Element 'CT_NotesSlide' sholdn't have child element '"+localName+"'!");
	}
}
