/*
 * Parses common view settings: the varScale flag comes from an attribute, and optional scale and
 * origin children are each kept in their own field as a newly created handler. Unknown child names
 * throw.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.drawingml.CommentPosition;
import com.lanrobex.office.powerpoint.xml.parser.drawingml.Scale;

import org.xml.sax.Attributes;

public final class CommonViewProperties extends XmlElementHandler {
	/**
	 * <b>a.k.a.:</b> varScale<br>
	 * @default false
	 */
	public boolean varScale = false;
	
	/**
	 * <b>optional:</b> yes
	 */
	public Scale scale;
	
	/**
	 * <b>optional:</b> yes
	 */
	public CommentPosition origin;
	
	@Override
	public final void applyAttributes(Attributes attrs) {
		String varScale_str = null;
		/**
		 * <b>a.k.a.:</b> varScale<br>
		 * @default false
		 */
		varScale_str = attrs.getValue("varScale");
		if (varScale_str != null) {
			// "true" in any case, or "1", yields true; anything else yields false. Without the
			// attribute, the field stays false.
			varScale = Boolean.parseBoolean(varScale_str) || "1".equals(varScale_str);
		}
	}
	
	@Override
	public final XmlElementHandler openChild(String uri) {
		if ("scale".equals(uri))
		{
			scale = new Scale();
			return scale;
		}
		else if ("origin".equals(uri))
		{
			origin = new CommentPosition();
			return origin;
		}
		else throw new RuntimeException("Element 'CT_CommonViewProperties' sholdn't have child element '" + uri + "'!");
	}
}
