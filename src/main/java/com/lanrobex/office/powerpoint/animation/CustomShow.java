/*
 * Parses a custom show: its name and numeric id come from attributes, while optional slide list
 * and extension list children are created in openChild and stored in fields. Other child names
 * throw.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class CustomShow extends XmlElementHandler {
	/**
	 * <b>a.k.a.:</b> sldLst<br>
	 * <b>optional:</b> yes
	 */
	public BaseValue slides;
	
	/**
	 * <b>a.k.a.:</b> extLst<br>
	 * <b>optional:</b> yes
	 */
	public ExtensionList extLst;
	
	/**
	 * <b>a.k.a.:</b> name<br>
	 */
	public String name;
	
	/**
	 * <b>a.k.a.:</b> id<br>
	 */
	public long id;
	
	@Override
	public final void applyAttributes(Attributes attrs) {
		String name_str = null;
		/**
		 * <b>a.k.a.:</b> name<br>
		 */
		name_str = attrs.getValue("name");
		{
			// There is no null check here: without a name attribute the String constructor throws
			// a NullPointerException.
			name = new String(name_str);
		}
		String id_str = null;
		/**
		 * <b>a.k.a.:</b> id<br>
		 */
		id_str = attrs.getValue("id");
		{
			// Long.parseLong throws NumberFormatException when id is absent or not a decimal
			// integer, for example "12a".
			id = Long.parseLong(id_str);
		}
	}
	
	@Override
	public final XmlElementHandler openChild(String uri) {
		if ("sldLst".equals(uri))
		{
			slides = new BaseValue();
			return slides;
		}
		else if ("extLst".equals(uri))
		{
			extLst = new ExtensionList();
			return extLst;
		}
		else throw new RuntimeException("Element 'CT_CustomShow' sholdn't have child element '" + uri + "'!");
	}
}
