/*
 * Bookmark property keys, numbered from 400; the static block passes the class to
 * PropertyNames.addFromClass.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class BookmarkProperties extends HashMapElementProperties {
	private static final long serialVersionUID = 1L;

	 public static final int Name = 400;
	 public static final int Hidden = 401;

	 static 
	 {
		 PropertyNames.addFromClass(BookmarkProperties.class);
	 }
}
