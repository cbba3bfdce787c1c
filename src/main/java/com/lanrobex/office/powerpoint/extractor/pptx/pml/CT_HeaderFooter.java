/*
 * Holds header and footer visibility flags for sldNum, hdr, ftr and dt, plus an optional extLst
 * child; any other child raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_HeaderFooter extends ElementRecord{
	/**
	 * All four flags default to true and keep that value when their attribute is absent.
	 */
	public boolean sldNum=true;
	public boolean hdr=true;
	public boolean ftr=true;
	public boolean dt=true;
	public CT_ExtensionListModify extLst = null;
	
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException{
		String str=null;
		str=attr.getValue("sldNum");
		if(str!=null){
			// A value counts as true when Boolean.parseBoolean accepts it (case-insensitive
			// "true") or when it equals "1". For example "TRUE" gives true, while "0" and "yes"
			// give false.
			this.sldNum=Boolean.parseBoolean(str)?true: "1".equals(str);
		}
		str=attr.getValue("hdr");
		if(str!=null){
			this.hdr=Boolean.parseBoolean(str)?true: "1".equals(str);
		}
		str=attr.getValue("ftr");
		if(str!=null){
			this.ftr=Boolean.parseBoolean(str)?true: "1".equals(str);
		}
		str=attr.getValue("dt");
		if(str!=null){
			this.dt=Boolean.parseBoolean(str)?true: "1".equals(str);
		}
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		if("extLst".equals(localName)){
			extLst = new CT_ExtensionListModify();
			return extLst;
		}
		else
			throw new RuntimeException("Element 'CT_HeaderFooter' sholdn't have child element '"+localName+"'!");
	}
}
