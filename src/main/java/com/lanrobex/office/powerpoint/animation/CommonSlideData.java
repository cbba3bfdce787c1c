/*
 * Holds the parsed content of a common slide data element: an optional name attribute and up to
 * five child handlers for background, shape tree, customer data list, controls and extension list.
 * applyAttributes copies the name. openChild creates a fresh handler for each recognised child,
 * stores it in the matching field and returns it; any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class CommonSlideData extends XmlElementHandler {
	/**
	 * <b>a.k.a.:</b> bg<br>
	 * <b>optional:</b> yes
	 */
	public Background background;
	
	/**
	 * Set only when an spTree child is opened; stays null until then.
	 */
	public ShapeTree spTree;
	
	/**
	 * <b>a.k.a.:</b> custDataLst<br>
	 * <b>optional:</b> yes
	 */
	public CustomerDataList custDataLst;
	
	/**
	 * <b>optional:</b> yes
	 */
	public Controls controls;
	
	/**
	 * <b>optional:</b> yes
	 */
	public ExtensionList extLst;
	
	/**
	 * <b>a.k.a.:</b> name<br>
	 * <b>optional:</b> yes
	 */
	public String name;
	
	@Override
	public final void applyAttributes(Attributes attrs) {
		String name_str = null;
		/**
		 * <b>a.k.a.:</b> name<br>
		 * <b>optional:</b> yes
		 */
		name_str = attrs.getValue("name");
		// A missing name leaves the field null; an empty value is still copied.
		if (name_str != null) {
			name = new String(name_str);
		}
	}
	
	@Override
	public final XmlElementHandler openChild(String uri) {
		// Opening the same child twice replaces the earlier handler, so only the last one stays
		// reachable through the field.
		if ("bg".equals(uri))
		{
			background = new Background();
			return background;
		}
		else if ("spTree".equals(uri))
		{
			spTree = new ShapeTree();
			return spTree;
		}
		else if ("custDataLst".equals(uri))
		{
			custDataLst = new CustomerDataList();
			return custDataLst;
		}
		else if ("controls".equals(uri))
		{
			controls = new Controls();
			return controls;
		}
		else if ("extLst".equals(uri))
		{
			extLst = new ExtensionList();
			return extLst;
		}
		else throw new RuntimeException("Element 'CT_CommonSlideData' sholdn't have child element '" + uri + "'!");
	}
}
