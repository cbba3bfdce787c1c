/*
 * Records eleven picture lock flags from an element's attributes and accepts only an extLst child,
 * which it keeps as an ExtensionList.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class PictureLocking extends XmlElementHandler{
	/**
	 * Every flag starts false, so an absent attribute leaves that edit unlocked.
	 */
	public boolean noGroup = false;
	
	public boolean noSelect = false;
	
	public boolean noRotate = false;
	
	public boolean noChangeAspect = false;
	
	public boolean noMove = false;
	
	public boolean noResize = false;
	
	public boolean noEditPoints = false;
	
	public boolean noAdjustHandles = false;
	
	public boolean noChangeArrowheads = false;
	
	public boolean noChangeShapeType = false;
	
	public boolean noCrop = false;
	
	/**
	 * Set only when an extLst child is created; stays null otherwise.
	 */
	public ExtensionList extensionList;
	
	/**
	 * Each attribute that is present overwrites its flag. The flag becomes true for "true" in any
	 * letter case or for "1", and false for anything else, so noRot="TRUE" gives true and
	 * noMove="0" gives false. The XML names noGrp and noRot map to noGroup and noRotate.
	 */
	@Override
	public final void readAttributes(Attributes attrs){
		String attr;
		
		if ((attr = attrs.getValue("noGrp")) != null) {
			noGroup = Boolean.parseBoolean(attr) || "1".equals(attr);
		}
		
		if ((attr = attrs.getValue("noSelect")) != null) {
			noSelect = Boolean.parseBoolean(attr) || "1".equals(attr);
		}
		
		if ((attr = attrs.getValue("noRot")) != null) {
			noRotate = Boolean.parseBoolean(attr) || "1".equals(attr);
		}
		
		if ((attr = attrs.getValue("noChangeAspect")) != null) {
			noChangeAspect = Boolean.parseBoolean(attr) || "1".equals(attr);
		}
		
		if ((attr = attrs.getValue("noMove")) != null) {
			noMove = Boolean.parseBoolean(attr) || "1".equals(attr);
		}
		
		if ((attr = attrs.getValue("noResize")) != null) {
			noResize = Boolean.parseBoolean(attr) || "1".equals(attr);
		}
		
		if ((attr = attrs.getValue("noEditPoints")) != null) {
			noEditPoints = Boolean.parseBoolean(attr) || "1".equals(attr);
		}
		
		if ((attr = attrs.getValue("noAdjustHandles")) != null) {
			noAdjustHandles = Boolean.parseBoolean(attr) || "1".equals(attr);
		}
		
		if ((attr = attrs.getValue("noChangeArrowheads")) != null) {
			noChangeArrowheads = Boolean.parseBoolean(attr) || "1".equals(attr);
		}
		
		if ((attr = attrs.getValue("noChangeShapeType")) != null) {
			noChangeShapeType = Boolean.parseBoolean(attr) || "1".equals(attr);
		}
		
		if ((attr = attrs.getValue("noCrop")) != null) {
			noCrop = Boolean.parseBoolean(attr) || "1".equals(attr);
		}
	}
	
	@Override
	public final XmlElementHandler createChild(String name){
		// A second extLst child replaces the first list; any other name throws RuntimeException.
		if("extLst".equals(name)){
			extensionList = new ExtensionList();
			return extensionList;
		}
		else{
			throw new RuntimeException("Element 'CT_PictureLocking' sholdn't have child element '"+name+"'!");
		}
	}
}
