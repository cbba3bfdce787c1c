/*
 * Holds normal view settings. Boolean and state attributes fall back to defaults when absent. Two
 * view portions and an extension list are accepted as children. Any other child raises a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NormalViewProperties extends ElementRecord{
	/**
	 * Defaults: outline icons shown, no splitter snapping, both bars "restored", single view not
	 * preferred.
	 */
	public boolean showOutlineIcons=true;
	public boolean snapVertSplitter=false;
	public String vertBarState="restored";
	public String horzBarState="restored";
	public boolean preferSingleView=false;
	
	/**
	 * restoredLeft and restoredTop share the CT_NormalViewPortion type, so each has its own sz and
	 * autoAdjust.
	 */
	public CT_NormalViewPortion restoredLeft=null;
	public CT_NormalViewPortion restoredTop=null;
	public CT_ExtensionList extLst=null;
	@Override
	public void setAttributes(Attributes attr) throws SAXException{
		String str=null;
		str=attr.getValue("showOutlineIcons");
		if(str!=null){
			// Accepts case-insensitive "true" or "1" as true. Any other present value, such as
			// "false" or "0", sets false.
			this.showOutlineIcons=Boolean.parseBoolean(str)?true: "1".equals(str);
		}
		str=attr.getValue("snapVertSplitter");
		if(str!=null){
			this.snapVertSplitter=Boolean.parseBoolean(str)?true: "1".equals(str);
		}
		str=attr.getValue("vertBarState");
		if(str!=null){
			// Bar states are stored as given, without checking against a fixed set of values.
			this.vertBarState=new String(str);
		}
		str=attr.getValue("horzBarState");
		if(str!=null){
			this.horzBarState=new String(str);
		}
		str=attr.getValue("preferSingleView");
		if(str!=null){
			this.preferSingleView=Boolean.parseBoolean(str)?true: "1".equals(str);
		}
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		if("restoredLeft".equals(localName)){
			restoredLeft=new CT_NormalViewPortion();
			return restoredLeft;
		}
		else if("restoredTop".equals(localName)){
			restoredTop=new CT_NormalViewPortion();
			return restoredTop;
		}
		else if("extLst".equals(localName)){
			extLst=new CT_ExtensionList();
			return extLst;
		}
		else
			throw new RuntimeException("Element 'CT_NormalViewProperties' sholdn't have child element '"+localName+"'!");
	}
}
