/*
 * Reads the integer tx and ty attributes into offsetX and offsetY and rejects any child element.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class RelativeOffsetEffect extends XmlElementHandler{
	
	/**
	 * An absent tx or ty leaves its offset at 0; a present but non-integer value throws
	 * NumberFormatException.
	 */
	public int offsetX = 0;
	public int offsetY = 0;
	
	@Override
	public final void readAttributes(Attributes attrs){
		String attr;
		if((attr = attrs.getValue("tx")) != null){
			//offset x
			offsetX = Integer.parseInt(attr);
		}
		if((attr = attrs.getValue("ty")) != null){
			//offset y
			offsetY = Integer.parseInt(attr);
		}
	}
	
	@Override
	public final XmlElementHandler createChild(String name){
		throw new RuntimeException("Element 'CT_RelativeOffsetEffect' sholdn't have child element '"+name+"'!");
	}
}
