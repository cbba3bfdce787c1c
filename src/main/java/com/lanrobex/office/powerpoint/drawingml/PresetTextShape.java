/*
 * Reads a preset name from the prst attribute and accepts only an avLst child, kept as a
 * ShapeGuideList.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class PresetTextShape extends XmlElementHandler{
	public String presetName;
	
	public ShapeGuideList avList;
	
	@Override
	public final void readAttributes(Attributes attrs){
		// prst is required here: if it is absent, new String(null) throws NullPointerException.
		String prstName = attrs.getValue("prst");
		presetName = new String(prstName);
	}
	
	@Override
	public final XmlElementHandler createChild(String name){
		// A repeated avLst replaces the earlier list.
		if("avLst".equals(name)){
			avList = new ShapeGuideList();
			return avList;
		}
		else{
			throw new RuntimeException("Element 'CT_PresetTextShape' sholdn't have child element '"+name+"'!");
		}
	}
}
