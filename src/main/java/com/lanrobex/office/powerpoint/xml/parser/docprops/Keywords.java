/*
 * Parses a keywords element. Optional title and language come from attributes. Each value child
 * adds a new Keyword handler to the keywords list, so repeated values accumulate in the order
 * openChild is called instead of replacing each other. Other child names throw.
 */
package com.lanrobex.office.powerpoint.xml.parser.docprops;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Keywords extends XmlElementHandler {
	/**
	 * <b>optional:</b> yes
	 */
	public String title;
	
	/**
	 * <b>usage:</b> multiple<br>
	 */
	public List keywords = new ArrayList();
	
	/**
	 * <b>a.k.a.:</b> {http://www.w3.org/XML/1998/namespace}lang<br>
	 * <b>optional:</b> yes
	 */
	public String language;
	
	@Override
	public final void applyAttributes(Attributes attrs) {
		String title_str = null;
		/**
		 * <b>optional:</b> yes
		 */
		title_str = attrs.getValue("");
		if (title_str != null) {
			title = new String(title_str);
		}
		
		String language_str = null;
		/**
		 * <b>a.k.a.:</b> {http://www.w3.org/XML/1998/namespace}lang<br>
		 * <b>optional:</b> yes
		 */
		language_str = attrs.getValue("http://www.w3.org/XML/1998/namespace", "lang");
		// Reads xml:lang by namespace URI and local name; a missing attribute leaves language
		// null.
		if (language_str != null) {
			language = new String(language_str);
		}
	}
	
	@Override
	public final XmlElementHandler openChild(String uri) {
		if ("value".equals(uri))
		{
			Keyword keywords_item = new Keyword();
			// The list is raw-typed; the elements added here are Keyword instances, and the same
			// handler is returned so it can be filled in.
			keywords.add(keywords_item);
			return keywords_item;
		}
		else throw new RuntimeException("Element 'CT_Keywords' sholdn't have child element '" + uri + "'!");
	}
}
