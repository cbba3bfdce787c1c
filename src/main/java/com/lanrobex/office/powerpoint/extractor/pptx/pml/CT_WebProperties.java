/*
 * Reads web publishing settings from six boolean attributes and three string attributes. Each
 * field keeps its default when its attribute is absent, and extLst is the only child element
 * accepted.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_WebProperties extends ElementRecord {
	//Handler Members:
	public boolean showAnimation=false;
	public boolean resizeGraphics=true;
	public boolean allowPng=false;
	public boolean relyOnVml=false;
	public boolean organizeInFolders=true;
	public boolean useLongFilenames=true;
	/**
	 * Kept as raw text; nothing here splits "800x600" into a width and a height.
	 */
	public String imgSz="800x600";
	/**
	 * Has no default, so encoding stays null unless the attribute is present.
	 */
	public String encoding;
	public String clr="whiteTextOnBlack";
	public CT_ExtensionList extLst;
	public void setAttributes (Attributes atts) throws SAXException{
		String tmp = null;
		// Every boolean here follows one rule: a present "1" or "true" in any letter case gives
		// true, and any other present text gives false. So resizeGraphics="0" clears its true
		// default, while omitting the attribute leaves it true.
		tmp = atts.getValue("showAnimation");
		if(tmp!=null)
			showAnimation = Boolean.parseBoolean(tmp) ||"1".equals(tmp);
		tmp = atts.getValue("resizeGraphics");
		if(tmp!=null)
			resizeGraphics = Boolean.parseBoolean(tmp) ||"1".equals(tmp);
		tmp = atts.getValue("allowPng");
		if(tmp!=null)
			allowPng = Boolean.parseBoolean(tmp) ||"1".equals(tmp);
		tmp = atts.getValue("relyOnVml");
		if(tmp!=null)
			relyOnVml = Boolean.parseBoolean(tmp) ||"1".equals(tmp);
		tmp = atts.getValue("organizeInFolders");
		if(tmp!=null)
			organizeInFolders = Boolean.parseBoolean(tmp) ||"1".equals(tmp);
		tmp = atts.getValue("useLongFilenames");
		if(tmp!=null)
			useLongFilenames = Boolean.parseBoolean(tmp) ||"1".equals(tmp);
		tmp = atts.getValue("imgSz");
		if(tmp != null){
			imgSz = new String(tmp);
		}
		tmp = atts.getValue("encoding");
		if(tmp != null){
			encoding = new String(tmp);
		}
		tmp = atts.getValue("clr");
		if(tmp != null){
			clr = new String(tmp);
		}
	}	
	public ElementRecord getHandlerWithSetMember(String tagName){
		if("extLst".equals(tagName)){
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_WebProperties' sholdn't have child element '"+ tagName +"'!");
	}
}
